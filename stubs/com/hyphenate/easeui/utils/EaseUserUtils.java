/* Stand-in for the Hyphenate easeui library's EaseUserUtils (not served on Maven Central): only the members this app calls, plus the provider hook that answers them. */
package com.hyphenate.easeui.utils;

import com.hyphenate.easeui.domain.EaseUser;

/**
 * Looks up a contact's profile through the provider the app sets (its contact store).
 */
public class EaseUserUtils {

    public interface EaseUserProfileProvider {
        /** The stored contact for username, or null. */
        EaseUser getUser(String username);
    }

    private static volatile EaseUserProfileProvider userProvider;

    public static void setUserProfileProvider(EaseUserProfileProvider provider) {
        userProvider = provider;
    }

    /** The contact for username, or null when it is unknown or no provider is set. */
    public static EaseUser getUserInfo(String username) {
        EaseUserProfileProvider provider = userProvider;
        if (username == null || provider == null) {
            return null;
        }
        return provider.getUser(username);
    }
}
