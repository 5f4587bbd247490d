/*
 * Favorite status record with an id string, a favorite flag and a success flag, all public and set
 * without checks.
 */
package com.meituan.android.travel.data;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class TravelFavoriteData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String favorId;
    public boolean favorite;
    public boolean success;
}
