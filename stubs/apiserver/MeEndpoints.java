/* Part of the API stand-in (see ApiServer): the endpoints of the Me tab, profile, settings, verification, money, coupons, guarantee, partners, privacy and shielding. */
package apiserver;

final class MeEndpoints {

    private MeEndpoints() {
    }

    static void register(final ApiServer s) {
    }
}
