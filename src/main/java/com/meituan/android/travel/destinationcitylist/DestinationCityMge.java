package com.meituan.android.travel.destinationcitylist;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Statistics of the destination city list. ListReactionWithAnchorGroup sends the city-click event
 * inline and checks this class's patch redirect before doing so.
 */
public final class DestinationCityMge {
    public static ChangeQuickRedirect changeQuickRedirect;
}
