/*
 * Reacts to session data by showing either the package content or the empty view, and reports -1
 * when there is nothing to sell.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.hotelpackage;

import com.meituan.android.travel.buy.lion.session.SessionEvent;
import com.sankuai.common.utils.ListUtils;

import rx.functions.Action1;

public final class PackageSessionCallback implements Action1<SessionEvent> {

    private final DealPackageBuyFragment fragment;

    public PackageSessionCallback(DealPackageBuyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(SessionEvent event) {
        // A null event or an empty priceStocks list counts as no data: the listener, if set, gets
        // -1 and the empty view is shown.
        if (event == null || ListUtils.isEmpty(event.priceStocks)) {
            if (DealPackageBuyFragment.getCountListener(fragment) != null) {
                DealPackageBuyFragment.getCountListener(fragment).onPackageCountChanged(-1);
            }
            fragment.updateContentVisibility(2);
            return;
        }

        // Any non-empty priceStocks shows the content view and leaves the count untouched.
        fragment.updateContentVisibility(1);
    }
}
