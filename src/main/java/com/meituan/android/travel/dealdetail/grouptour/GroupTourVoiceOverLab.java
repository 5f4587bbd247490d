/*
 * A String-to-Object map filled at construction with one entry, "voiceOver", set to "ON" when
 * isTalkBack is true and "OFF" otherwise; the activity and the flag are kept as final fields.
 */
package com.meituan.android.travel.dealdetail.grouptour;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.HashMap;

public final class GroupTourVoiceOverLab extends HashMap<String, Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final boolean isTalkBack;
    public final TravelGroupTourDealDetailActivity activity;

    public GroupTourVoiceOverLab(TravelGroupTourDealDetailActivity travelGroupTourDealDetailActivity, boolean isTalkBack) {
        this.activity = travelGroupTourDealDetailActivity;
        this.isTalkBack = isTalkBack;
        put("voiceOver", this.isTalkBack ? "ON" : "OFF");
    }
}
