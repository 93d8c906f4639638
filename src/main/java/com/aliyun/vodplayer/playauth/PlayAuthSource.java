/*
 * Supplies the player's source data from a play-auth credential. The constructor takes the
 * credential from the provider. loadSourceInfo Base64-decodes it and parses the JSON into
 * authInfo, and most getters then read from that parsed result. Quality and force-quality come
 * straight from the credential, so they work before loading. Content, spid, app and CA values and
 * the video metadata stay null until a parse succeeds. getMediaInfo merges stream qualities from
 * the inherited media-info result with the parsed metadata, and that metadata also takes
 * precedence over the credential's own video id.
 */
package com.aliyun.vodplayer.playauth;

import com.aliyun.vodplayer.core.QualityHelper;
import com.aliyun.vodplayer.core.SourceProvider;
import com.aliyun.vodplayer.core.source.DataSource;
import com.aliyun.vodplayer.core.source.PlayerSource;
import com.aliyun.vodplayer.core.source.media.model.MediaInfoResult;
import com.aliyun.vodplayer.core.source.media.model.MediaStreamItem;
import com.aliyun.vodplayer.core.source.playauth.model.PlayAuthInfo;
import com.aliyun.vodplayer.core.source.playauth.model.PlayAuthMeta;
import com.aliyun.vodplayer.media.AliyunErrorCode;
import com.aliyun.vodplayer.media.AliyunMediaInfo;
import com.aliyun.vodplayer.media.AliyunPlayAuth;
import com.aliyun.vodplayer.utils.EncodeUtils;
import com.aliyun.vodplayer.utils.VcPlayerLog;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 阿里云视频点播服务的播放资源类，通过PlayAuth的方式播放。
 */
public class PlayAuthSource extends PlayerSource {

    private static final String logTag = "a";

    /**
     * Credential handed over by the provider at construction; hasSource reports true exactly when
     * it is non-null.
     */
    private AliyunPlayAuth playAuth;
    /**
     * Parsed credential contents; null until loadSourceInfo parses successfully, so every getter
     * backed by it returns null before then.
     */
    private PlayAuthInfo authInfo;

    /**
     * 构造函数
     *
     * @param dataSource 数据源
     */
    public PlayAuthSource(SourceProvider dataSource) {
        this.playAuth = dataSource.getPlayAuth();
    }

    @Override
    protected void loadSourceInfo(final DataSource.Listener listener) {
        // Without a credential there is nothing to decode, so the listener is given a data error.
        if (playAuth == null) {
            listener.onError(AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getCode(),
                    AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getDescription());
            return;
        }
        // The credential string is Base64 text wrapping JSON; a null decode result is handled just
        // below.
        String playAuthJson = EncodeUtils.getDecodeBase64(playAuth.getPlayAuth());
        // 不输出playAuth的内容，只记录是否解码成功
        VcPlayerLog.d("devuser" + logTag , "playAuthJson decoded = " + (playAuthJson != null));

        if (playAuthJson == null) {
            return;
        }

        try {
            // Malformed JSON makes the JSONObject constructor throw, and the catch turns that into
            // a data error instead of success.
            JSONObject root = new JSONObject(playAuthJson);
            // authInfo is assigned before onSuccess so that getters called from the listener
            // already see the parsed values.
            this.authInfo = PlayAuthInfo.parse(root);
            if (listener != null) {
                listener.onSuccess();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onError(AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getCode(),
                        AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getDescription());
            }
        }
    }

    @Override
    public String getQuality() {
        // Read from the credential itself rather than authInfo, so it is available before
        // loadSourceInfo runs.
        if (playAuth != null) {
            return playAuth.getQuality();
        }
        return null;
    }

    @Override
    public boolean isForceQuality() {
        if (playAuth != null) {
            return playAuth.isForceQuality();
        }
        return false;
    }

    @Override
    protected boolean hasSource() {
        if (playAuth != null) {
            return true;
        }

        return false;
    }

    @Override
    protected String getContent() {
        if (authInfo != null) {
            return authInfo.getContent();
        }

        return null;
    }

    @Override
    protected String getSpid() {
        if (authInfo != null) {
            return authInfo.getSpid();
        }
        return null;
    }

    @Override
    protected String getAppId() {
        if (authInfo != null) {
            return authInfo.getAppId();
        }
        return null;
    }

    @Override
    protected String getCaId() {
        if (authInfo != null) {
            return authInfo.getCaId();
        }
        return null;
    }

    @Override
    protected String getCaKey() {
        if (authInfo != null) {
            return authInfo.getCaKey();
        }
        return null;
    }

    @Override
    protected String getCaUrl() {
        if (authInfo != null) {
            return authInfo.getCaUrl();
        }
        return null;
    }

    @Override
    protected String getRuleTable() {
        if (authInfo != null) {
            return authInfo.getRuleTable();
        }
        return null;
    }

    @Override
    public String getVideoId() {
        // Starts empty so that having neither a credential nor metadata yields "" rather than
        // null.
        String videoId = "";
        if (playAuth != null) {
            videoId = playAuth.getVideoId();
        }
        // playAuthJson获取到的视频信息会覆盖AliyunPlayAuth中提供的信息
        PlayAuthMeta videoMeta = getVideoMeta();
        // Whenever parsed metadata exists its id wins, e.g. credential id A and metadata id B give
        // B.
        if (videoMeta != null) {
            videoId = videoMeta.getVideoId();
        }
        return videoId;
    }

    @Override
    public AliyunMediaInfo getMediaInfo() {
        AliyunMediaInfo mediaInfo = new AliyunMediaInfo();
        int duration = 0;
        MediaInfoResult mediaInfoResult = getMediaInfoResult();
        if (mediaInfoResult != null) {
            List<MediaStreamItem> streamItems =
                    mediaInfoResult.getStreamItems();
            if (streamItems != null) {
                for (MediaStreamItem item : streamItems) {
                    String quality = QualityHelper.getQualityName(item);
                    VcPlayerLog.d(logTag, "quality = " + quality);
                    mediaInfo.addQuality(quality, item.getQualityData());
                    // Each pass overwrites duration, so the last stream decides: items lasting 120
                    // then 118 give 118; with no items it stays 0.
                    duration = item.getDuration();
                }
            }
            mediaInfo.setDuration(duration);
        }
        // playAuthJson获取到的视频信息会覆盖AliyunPlayAuth中提供的信息
        PlayAuthMeta videoMeta = getVideoMeta();
        // Title, status, id and poster URL come only from parsed metadata, so before loading they
        // are left unset.
        if (videoMeta != null) {
            mediaInfo.setTitle(videoMeta.getTitle());
            mediaInfo.setStatus(videoMeta.getStatus());
            mediaInfo.setVideoId(videoMeta.getVideoId());
            mediaInfo.setPostUrl(videoMeta.getPostUrl());
        }
        return mediaInfo;
    }

    /**
     * Returns null until authInfo has been set by a successful load.
     */
    private PlayAuthMeta getVideoMeta() {
        PlayAuthMeta videoMeta = null;
        if (authInfo != null) {
            videoMeta = authInfo.getVideoMeta();
        }

        return videoMeta;
    }

}
