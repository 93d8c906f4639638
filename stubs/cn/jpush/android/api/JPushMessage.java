/* Stand-in for the JPush SDK's JPushMessage (not served on Maven Central): the result of an alias
 * operation, handed to the receiver's callbacks; the app reads none of its members. */
package cn.jpush.android.api;

/**
 * Has no getters here; the SDK's JPushMessage exposes alias, sequence and error code.
 */
public class JPushMessage {
}
