package com.fenronia.csjt.bean;

import java.io.Serializable;

/**
 * Extra data of a push notification: what to open (contentType, dataId or url) and which
 * message to mark read.
 */
public class JPushNotifyBean implements Serializable {

    /**
     * All values are text here, unlike the int fields of MsgListBean rows. No serialVersionUID is
     * declared, so changing the fields changes the computed one, and streams written before can no
     * longer be read.
     */
    private String contentType;
    private String dataId;
    private String isUrl;
    private String messageId;
    private String messageTitle;
    private String messageType;
    private String url;

    public String getContentType() {
        return contentType;
    }

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public String getIsUrl() {
        return isUrl;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public String getMessageType() {
        return messageType;
    }

    public String getUrl() {
        return url;
    }
}
