package com.meituan.android.travel.widgets.travelmediaplayer.newplayer;

/**
 * Mutable holder with public fields. Defaults are 0 and false, and it does no synchronization.
 */
public class PlaybackState {
    public long positionMillis;
    public boolean playing;
    // The POI whose video this is; the container opens its gallery.
    public long poiId;
}
