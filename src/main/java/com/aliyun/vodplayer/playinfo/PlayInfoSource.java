/*
 * Supplies the player's source data by fetching it from the VOD play-info API with an access-key
 * data source. loadSourceInfo starts a PlayInfoRequest whose callback stores the response and then
 * notifies the listener. Every getter except quality, force-quality, hasSource and getMediaInfo
 * reads from that stored response and returns null until it arrives; getVideoId instead falls back
 * to the data source's id. Whether the request runs in the background and reports back on the main
 * thread follows the inherited isPostToMainThread setting. getVideoId and getMediaInfo prefer the
 * response's video metadata over values from the data source.
 */
package com.aliyun.vodplayer.playinfo;

import com.aliyun.vodplayer.core.QualityHelper;
import com.aliyun.vodplayer.core.SourceProvider;
import com.aliyun.vodplayer.core.source.DataSource;
import com.aliyun.vodplayer.core.source.PlayerSource;
import com.aliyun.vodplayer.core.source.media.model.MediaInfoResult;
import com.aliyun.vodplayer.core.source.media.model.MediaStreamItem;
import com.aliyun.vodplayer.playinfo.request.PlayInfoRequest;
import com.aliyun.vodplayer.core.source.playinfo.request.model.PlayInfoMeta;
import com.aliyun.vodplayer.core.source.playinfo.request.model.PlayInfoResponse;
import com.aliyun.vodplayer.core.source.playinfo.request.model.PlayInfoResult;
import com.aliyun.vodplayer.media.AliyunDataSource;
import com.aliyun.vodplayer.media.AliyunMediaInfo;
import com.aliyun.vodplayer.utils.VcPlayerLog;

import java.util.List;

public class PlayInfoSource extends PlayerSource {

    private static final String logTag = "a";

    /**
     * Data source from the provider; it carries the video id and keys the request signs with, plus
     * the quality settings.
     */
    private AliyunDataSource dataSource;
    /**
     * Set only by a successful request callback; it stays null after an error, leaving the
     * response-backed getters returning null.
     */
    private PlayInfoResponse playInfoResponse;

    /**
     * 构造函数
     *
     * @param dataSource 数据源
     */
    public PlayInfoSource(SourceProvider dataSource) {
        this.dataSource = dataSource.getDataSource();
    }

    @Override
    protected void loadSourceInfo(final DataSource.Listener listener) {
        //获取点播信息
        PlayInfoRequest request = new PlayInfoRequest(dataSource, new PlayInfoRequest.Callback2() {
            @Override
            public void onError(int errorCode, String msg) {
                // Errors are logged and forwarded unchanged, with the code and message the request
                // produced.
                VcPlayerLog.e(logTag, "VideoPlayInfoRequest fail : code = " + errorCode + ", msg = " + msg);
                if (listener != null) {
                    listener.onError(errorCode, msg);
                }
            }

            @Override
            public void onSuccess(PlayInfoResponse response) {
                // Stored before onSuccess so the listener can already read the new values through
                // the getters.
                playInfoResponse = response;
                if (listener != null) {
                    listener.onSuccess();
                }
            }
        });
        // Must be set before start2, because start2 reads the flag to choose between running on
        // the calling thread and on a worker thread.
        request.setPostToMainThread(isPostToMainThread());
        request.start2();
    }

    @Override
    public String getQuality() {
        if (dataSource != null) {
            return dataSource.getQuality();
        }
        return null;
    }

    @Override
    public boolean isForceQuality() {
        // False when there is no data source.
        return dataSource != null && dataSource.isForceQuality();
    }

    @Override
    protected boolean hasSource() {
        if (dataSource != null) {
            return true;
        }
        return false;
    }

    @Override
    protected String getContent() {
        String content = null;

        // Content comes from the video metadata, while spid, app and CA values below come from the
        // play-info result section.
        PlayInfoMeta videoMeta = getVideoMeta();
        if (videoMeta != null) {
            content = videoMeta.getContent();
        }
        return content;
    }

    @Override
    protected String getSpid() {
        String spid = null;
        // Each of these getters goes through getPlayInfoResult, so all of them return null until a
        // response has been stored.
        PlayInfoResult playInfoResult = getPlayInfoResult();
        if (playInfoResult != null) {
            spid = playInfoResult.getSpid();
        }
        return spid;
    }

    @Override
    protected String getAppId() {
        String appID = null;
        PlayInfoResult playInfoResult = getPlayInfoResult();
        if (playInfoResult != null) {
            appID = playInfoResult.getAppId();
        }
        return appID;
    }

    @Override
    protected String getCaId() {
        String caID = null;
        PlayInfoResult playInfoResult = getPlayInfoResult();
        if (playInfoResult != null) {
            caID = playInfoResult.getCaId();
        }
        return caID;
    }

    @Override
    protected String getCaKey() {
        String caKey = null;
        PlayInfoResult playInfoResult = getPlayInfoResult();
        if (playInfoResult != null) {
            caKey = playInfoResult.getCaKey();
        }
        return caKey;
    }

    @Override
    protected String getCaUrl() {
        String caURL = null;
        PlayInfoResult playInfoResult = getPlayInfoResult();
        if (playInfoResult != null) {
            caURL = playInfoResult.getCaUrl();
        }
        return caURL;
    }

    @Override
    protected String getRuleTable() {
        String ruleTable = null;
        PlayInfoResult playInfoResult = getPlayInfoResult();
        if (playInfoResult != null) {
            ruleTable = playInfoResult.getRuleTable();
        }
        return ruleTable;
    }

    @Override
    public String getVideoId() {
        String videoId = dataSource != null ? dataSource.getVideoId() : "";
        // PlayInfo返回的视频信息会覆盖AliyunDataSource中提供的信息
        if (playInfoResponse != null) {
            // Once a response with metadata exists its id replaces the data source's, e.g. data
            // source id A and response id B give B.
            PlayInfoMeta videoMeta = getVideoMeta();
            if (videoMeta != null) {
                videoId = videoMeta.getVideoId();
            }
        }
        return videoId;
    }

    @Override
    public AliyunMediaInfo getMediaInfo() {
        AliyunMediaInfo mediaInfo = new AliyunMediaInfo();
        int duration = 0;
        MediaInfoResult mediaInfoResult = getMediaInfoResult();
        if (mediaInfoResult != null) {
            List<MediaStreamItem> streamItems = mediaInfoResult.getStreamItems();
            if (streamItems != null) {
                for (MediaStreamItem item : streamItems) {
                    String quality = QualityHelper.getQualityName(item);
                    VcPlayerLog.d(logTag, "quality = " + quality);
                    mediaInfo.addQuality(quality, item.getQualityData());
                    // Overwritten for each stream, so the last stream's duration is kept, e.g. 120
                    // then 118 gives 118; with no items it stays 0.
                    duration = item.getDuration();
                }
            }
            mediaInfo.setDuration(duration);
        }
        // PlayInfo返回的视频信息会覆盖AliyunDataSource中提供的信息
        PlayInfoMeta videoMeta = getVideoMeta();
        // Metadata fields are copied only once a response has arrived; before that the returned
        // info has no title, status, id or poster URL.
        if (videoMeta != null) {
            mediaInfo.setTitle(videoMeta.getTitle());
            mediaInfo.setStatus(videoMeta.getStatus());
            mediaInfo.setVideoId(videoMeta.getVideoId());
            mediaInfo.setPostUrl(videoMeta.getPostUrl());
        }
        return mediaInfo;
    }

    /**
     * Null-safe accessor for the result section; null before a response is stored.
     */
    private PlayInfoResult getPlayInfoResult() {
        if (playInfoResponse != null) {
            return playInfoResponse.getPlayInfoResult();
        }
        return null;
    }

    /**
     * Null-safe accessor for the video metadata; null before a response is stored.
     */
    private PlayInfoMeta getVideoMeta() {
        if (playInfoResponse != null) {
            return playInfoResponse.getVideoMeta();
        }
        return null;
    }


}
