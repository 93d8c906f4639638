/* Part of the API stand-in (see ApiServer): the endpoints of sign-in, registration, passwords and the profile a new user completes. */
package apiserver;

final class AccountEndpoints {

    private AccountEndpoints() {
    }

    static void register(final ApiServer s) {
    }
}
