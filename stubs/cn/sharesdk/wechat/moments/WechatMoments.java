/* Stand-in for ShareSDK's WechatMoments platform (not served on Maven Central): only its NAME, which this app passes to ShareManager. */
package cn.sharesdk.wechat.moments;

public class WechatMoments {

    public static final String NAME = "WechatMoments";
}
