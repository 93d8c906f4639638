/* Stand-in for the Hyphenate (Easemob) IM SDK's EMConnectionListener (not served on Maven Central): only the members this app calls. */
package com.hyphenate;

public interface EMConnectionListener {

    void onConnected();

    void onDisconnected(int errorCode);
}
