/*
 * Plain holder of public fields: a background image URL, a list of TripCategory entries, an
 * isNewStyle integer and a fixed float constant.
 */
package com.meituan.android.travel.destinationhomepage.data;

import android.support.annotation.Keep;

import com.meituan.android.travel.data.TripCategory;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

@Keep
public class TripCateRequestData {
    public static final float BG_IMAGE_WHR = 1.93f;
    public static ChangeQuickRedirect changeQuickRedirect;
    public String bgImageUrl;
    public List<TripCategory> cateInfos;
    public int isNewStyle;
}
