// Stand-in for the larger app's video library settings (the video player is a host that is not
// rebuilt): keeps the folder where recorded and cached videos go.
package com.meituan.android.videolib;

public final class VideoLibConfig {

    private static final VideoLibConfig INSTANCE = new VideoLibConfig();

    private volatile String recordDirectory;

    private VideoLibConfig() {
    }

    public static VideoLibConfig getInstance() {
        return INSTANCE;
    }

    public void setRecordDirectory(String recordDirectory) {
        this.recordDirectory = recordDirectory;
    }

    public String getRecordDirectory() {
        return recordDirectory;
    }
}
