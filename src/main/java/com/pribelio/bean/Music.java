package com.pribelio.bean;

/**
 * One song of the media store. The time is a string of milliseconds, for example "185000"; the
 * ablumsid is the media store's album id.
 */
public class Music {
    private String name;
    private String singer;
    private String time;
    private long ablumsid;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSinger() {
        return singer;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public long getAblumsid() {
        return ablumsid;
    }

    public void setAblumsid(long ablumsid) {
        this.ablumsid = ablumsid;
    }
}
