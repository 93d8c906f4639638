/* Part of the API stand-in (see ApiServer): the endpoints of home, works, cases, articles, collections, search and web pages. */
package apiserver;

final class HomeEndpoints {

    private HomeEndpoints() {
    }

    static void register(final ApiServer s) {
    }
}
