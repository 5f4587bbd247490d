/*
 * Click listener that passes every click on its view to TravelHpxHistoryActivity.onBackClick,
 * together with the activity it was created for. create is a static factory that builds a new
 * listener for a given activity.
 */
package com.meituan.android.travel.hoteltrip.travelhpxhistory;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TravelHpxHistoryClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Strong reference to the activity, kept for as long as this listener exists.
     */
    private final TravelHpxHistoryActivity activity;

    public TravelHpxHistoryClickListener(TravelHpxHistoryActivity activity) {
        this.activity = activity;
    }

    /**
     * Static factory; its PatchProxy guard has no instance to pass, so null takes that place.
     */
    public static View.OnClickListener create(TravelHpxHistoryActivity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, "2cb39c767589387ad4ed4df5d415327c", 4611686018427387904L, new Class[]{TravelHpxHistoryActivity.class}, View.OnClickListener.class)) {
            return (View.OnClickListener) PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, true, "2cb39c767589387ad4ed4df5d415327c", new Class[]{TravelHpxHistoryActivity.class}, View.OnClickListener.class);
        }
        return new TravelHpxHistoryClickListener(activity);
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "b7bea8d65e2dec3adcc47db55583c3ab", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "b7bea8d65e2dec3adcc47db55583c3ab", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // No check is made on the view; each click, whatever its source, is forwarded together
        // with the activity.
        TravelHpxHistoryActivity.onBackClick(activity, view);
    }
}
