/* Part of the API stand-in (see ApiServer): the endpoints of a designer's industries and offered services. */
package apiserver;

final class ServiceEndpoints {

    private ServiceEndpoints() {
    }

    static void register(final ApiServer s) {
    }
}
