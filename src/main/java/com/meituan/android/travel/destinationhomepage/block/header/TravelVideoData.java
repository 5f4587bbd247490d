/*
 * Holds a header video's URL, cover image, size and autoplay flag.
 */
package com.meituan.android.travel.destinationhomepage.block.header;

import android.support.annotation.Keep;

@Keep
public class TravelVideoData {
    public String videoUrl;
    public String imageUrl;
    public float videoSize;
    public boolean autoPlay;
}
