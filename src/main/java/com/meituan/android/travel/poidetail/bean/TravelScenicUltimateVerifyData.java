/*
 * Plain public-field holder that pairs an isScenicUltimate flag with a strategy string; @Keep
 * retains it during code shrinking.
 */
package com.meituan.android.travel.poidetail.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class TravelScenicUltimateVerifyData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean isScenicUltimate;
    public String strategy;
}
