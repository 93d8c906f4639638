/* Stand-in for the Hyphenate (Easemob) IM SDK's EMMessageBody (not served on Maven Central): the base of a message's content. */
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
