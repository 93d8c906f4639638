/* Stand-in for the Aliyun VOD player SDK's IAliyunVodPlayer (not served on Maven Central): only the listener types this app uses. */
package com.aliyun.vodplayer.media;

public interface IAliyunVodPlayer {

    interface OnPreparedListener {
        void onPrepared();
    }

    interface OnCompletionListener {
        void onCompletion();
    }
}
