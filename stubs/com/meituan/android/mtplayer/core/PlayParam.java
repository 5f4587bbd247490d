// Stand-in for the larger app's video player (a host that is not rebuilt; nothing is decoded):
// what to play, a video's URI with its settings. A URI over http(s) is a network source (type 1).
package com.meituan.android.mtplayer.core;

public class PlayParam {

    public static final int SOURCE_TYPE_LOCAL = 0;
    public static final int SOURCE_TYPE_NETWORK = 1;

    private final String uri;
    private final int sourceType;
    private int videoType;
    private String cachePath;
    private boolean cacheEnabled;
    private boolean looping;
    private boolean autoPlay;
    private boolean needReload;
    private String title;
    private String loadingText;

    public PlayParam(String uri) {
        this.uri = uri;
        this.sourceType = uri != null && (uri.startsWith("http://") || uri.startsWith("https://")) ? SOURCE_TYPE_NETWORK : SOURCE_TYPE_LOCAL;
    }

    public String getUri() {
        return uri;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    public void setCachePath(String cachePath) {
        this.cachePath = cachePath;
    }

    public void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public boolean isLooping() {
        return looping;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public void setNeedReload(boolean needReload) {
        this.needReload = needReload;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLoadingText() {
        return loadingText;
    }

    public void setLoadingText(String loadingText) {
        this.loadingText = loadingText;
    }
}
