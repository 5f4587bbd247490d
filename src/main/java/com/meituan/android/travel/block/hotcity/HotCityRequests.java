package com.meituan.android.travel.block.hotcity;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * The requests of the hot destination blocks (the play method list of a category, read by
 * PlayMethodParser); callers build them inline and guard them with this hook.
 */
public final class HotCityRequests {
    public static ChangeQuickRedirect changeQuickRedirect;

    private HotCityRequests() {
    }
}
