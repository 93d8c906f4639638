/* Stand-in for ShareSDK's QQ platform (not served on Maven Central): only its NAME, which this app passes to ShareManager. */
package cn.sharesdk.tencent.qq;

public class QQ {

    public static final String NAME = "QQ";
}
