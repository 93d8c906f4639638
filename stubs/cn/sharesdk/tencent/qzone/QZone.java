/* Stand-in for ShareSDK's QZone platform (not served on Maven Central): only its NAME, which this app passes to ShareManager. */
package cn.sharesdk.tencent.qzone;

public class QZone {

    public static final String NAME = "QZone";
}
