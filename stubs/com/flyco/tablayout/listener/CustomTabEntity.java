/* Stand-in for FlycoTabLayout's CustomTabEntity (com.flyco, not served on Maven Central): only the members this app calls. */
package com.flyco.tablayout.listener;

/**
 * One tab of a CommonTabLayout: its title and its icons (0 for none).
 */
public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
