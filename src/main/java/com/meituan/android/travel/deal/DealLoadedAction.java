/*
 * Receives the deal from the activity's Rx request and applies it on the activity. It stores the
 * deal even when it is null. When the deal is non-null it shows the buy bar and passes the deal to
 * the buy bar block. For status 0 it also asks for the options menu to be rebuilt.
 */
package com.meituan.android.travel.deal;

import android.view.View;
import com.meituan.android.travel.R;
import com.meituan.android.travel.dealdetail.mpdeal.bean.MpDeal;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public class DealLoadedAction implements Action1<MpDeal> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelWebDealDetailActivity dealDetailActivity;

    public DealLoadedAction(TravelWebDealDetailActivity travelWebDealDetailActivity) {
        this.dealDetailActivity = travelWebDealDetailActivity;
    }

    @Override
    public void call(MpDeal mpDeal) {
        // When a patch is registered for this method, PatchProxy runs the patched code and the
        // body below is skipped.
        if (PatchProxy.isSupport(new Object[]{mpDeal}, this, changeQuickRedirect, false, "7887723e6b004dd526d88993364544f4",
                4611686018427387904L, new Class[]{MpDeal.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{mpDeal}, this, changeQuickRedirect, false,
                    "7887723e6b004dd526d88993364544f4", new Class[]{MpDeal.class}, void.class);
        } else {
            TravelWebDealDetailActivity activity = dealDetailActivity;
            // The activity-side handling has its own patch hook, keyed on the activity's redirect
            // field, so it can be patched separately from this action.
            if (PatchProxy.isSupport(new Object[]{mpDeal}, activity, TravelWebDealDetailActivity.changeQuickRedirect,
                    false, "f02efca44f4bf2f71441f2e7110eb1b2", 4611686018427387904L, new Class[]{MpDeal.class},
                    void.class)) {
                PatchProxy.accessDispatch(new Object[]{mpDeal}, activity,
                        TravelWebDealDetailActivity.changeQuickRedirect, false,
                        "f02efca44f4bf2f71441f2e7110eb1b2", new Class[]{MpDeal.class}, void.class);
            } else {
                // Stored even when null, which is what an error becomes, so the menu and buy taps
                // keep treating the deal as absent.
                activity.deal = mpDeal;
                if (mpDeal != null) {
                    activity.findViewById(R.id.buyBar).setVisibility(View.VISIBLE);
                    activity.buyBarBlock.onDeal(mpDeal);
                    if (mpDeal != null && mpDeal.status == 0) {
                        // Only status 0 triggers a rebuild, which lets onCreateOptionsMenu inflate
                        // the favorite and share items now that deal is set.
                        activity.invalidateOptionsMenu();
                    }
                }
            }
        }
    }
}
