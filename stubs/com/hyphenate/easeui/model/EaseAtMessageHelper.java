/* Stand-in for the Hyphenate easeui library's EaseAtMessageHelper (not served on Maven Central): only the members this app calls. */
package com.hyphenate.easeui.model;

import java.util.HashSet;
import java.util.Set;

/**
 * Remembers the groups in which the current user was mentioned with @. The in-memory chat has no
 * groups, so the set only shrinks when a group conversation is deleted.
 */
public class EaseAtMessageHelper {

    private static EaseAtMessageHelper instance;

    private final Set<String> atMeGroups = new HashSet<String>();

    private EaseAtMessageHelper() {
    }

    public static synchronized EaseAtMessageHelper get() {
        if (instance == null) {
            instance = new EaseAtMessageHelper();
        }
        return instance;
    }

    public void removeAtMeGroup(String groupId) {
        synchronized (atMeGroups) {
            atMeGroups.remove(groupId);
        }
    }
}
