/* Stand-in for ShareSDK's Wechat platform (not served on Maven Central): only its NAME, which this app passes to ShareManager. */
package cn.sharesdk.wechat.friends;

public class Wechat {

    public static final String NAME = "Wechat";
}
