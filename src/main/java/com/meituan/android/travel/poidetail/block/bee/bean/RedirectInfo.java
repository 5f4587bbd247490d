/*
 * Serializable, @Keep-annotated model that pairs display text and an image URL with a uri string.
 */
package com.meituan.android.travel.poidetail.block.bee.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

@Keep
public class RedirectInfo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String imageUrl;
    public String text;
    public String uri;
}
