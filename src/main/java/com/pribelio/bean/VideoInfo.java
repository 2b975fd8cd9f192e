package com.pribelio.bean;

/**
 * One video file. The date is a string of digits, milliseconds since the epoch; the duration is in
 * seconds.
 */
public class VideoInfo {
    private String path;
    private String date;
    private long duration;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
