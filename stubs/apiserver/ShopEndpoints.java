/* Part of the API stand-in (see ApiServer): the endpoints of the private shop and its white list. */
package apiserver;

final class ShopEndpoints {

    private ShopEndpoints() {
    }

    static void register(final ApiServer s) {
    }
}
