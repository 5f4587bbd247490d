/*
 * Serializable link target made of display text, an image URL and a URI.
 */
package com.meituan.android.travel.scenicmap.data;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class RedirectInfo implements Serializable {
    public String text;
    public String imageUrl;
    public String uri;
}
