package com.meituan.adview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.meituan.adview.bean.Advert;

/**
 * Stands in for AdIntents of the larger app's ads (ads host: not rebuilt): the intent that opens
 * an ad's link, or null when the ad has none.
 */
public final class AdIntents {
    private AdIntents() {
    }

    public static Intent getIntent(Context context, Advert advert) {
        if (advert == null || TextUtils.isEmpty(advert.getUrl())) {
            return null;
        }
        return new Intent(Intent.ACTION_VIEW, Uri.parse(advert.getUrl()));
    }
}
