/* Part of the API stand-in (see ApiServer): the endpoints of creating and paying for projects and publishing demands. */
package apiserver;

final class ProjectCreateEndpoints {

    private ProjectCreateEndpoints() {
    }

    static void register(final ApiServer s) {
    }
}
