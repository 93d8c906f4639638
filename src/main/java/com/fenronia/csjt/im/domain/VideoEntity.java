/*
 * Plain public-field holder for a short video's path, title, duration, size, ID.
 */
package com.fenronia.csjt.im.domain;

/**
 * 短视频实体
 */
public class VideoEntity {
    public String filePath;
    public String title;
    public int duration;
    public int size;
    public int ID;
}
