/* Stand-in for the WeChat SDK's PayReq (libammsdk, not served on Maven Central): the fields of a pay request this app fills. */
package com.tencent.mm.sdk.modelpay;

public class PayReq {

    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
