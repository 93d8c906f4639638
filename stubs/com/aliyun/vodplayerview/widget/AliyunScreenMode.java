/* Stand-in for the Aliyun player view's AliyunScreenMode (not served on Maven Central). */
package com.aliyun.vodplayerview.widget;

public enum AliyunScreenMode {
    Small, Full
}
