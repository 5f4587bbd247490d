package com.meituan.adview.bean;

/**
 * Stands in for Advert of the larger app's ads (ads host: not rebuilt): one ad, its id, type and
 * link.
 */
public class Advert {
    private long id;
    private int type;
    private String url;

    public long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
