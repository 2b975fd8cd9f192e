package com.pribelio.bean;

/**
 * One folder of videos: its path ending in "/", how many videos it holds and the video whose
 * thumbnail stands for it.
 */
public class SelectFileObject {
    private String title;
    private int count;
    private VideoInfo videoInfo;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public VideoInfo getVideoInfo() {
        return videoInfo;
    }

    public void setVideoInfo(VideoInfo videoInfo) {
        this.videoInfo = videoInfo;
    }
}
