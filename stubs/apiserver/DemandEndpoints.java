/* Part of the API stand-in (see ApiServer): the endpoints of demands and designers. */
package apiserver;

final class DemandEndpoints {

    private DemandEndpoints() {
    }

    static void register(final ApiServer s) {
    }
}
