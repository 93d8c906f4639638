/*
 * Maps a play-authorisation reply to rs holding a lesson video id, lvid, and its playAuth text.
 * This is the same pair CurriPlayDeatil_Bean carries.
 */
package com.fenronia.csjt.bean;

/**
 * Play authorisation of a lesson video.
 */
public class GetVideoAuthBean {

    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        private int lvid;
        private String playAuth;

        public int getLvid() {
            return lvid;
        }

        public String getPlayAuth() {
            return playAuth;
        }
    }
}
