/* Part of the API stand-in (see ApiServer): the endpoints of projects: detail, stages, pause, stop, results and ratings. */
package apiserver;

final class ProjectEndpoints {

    private ProjectEndpoints() {
    }

    static void register(final ApiServer s) {
    }
}
