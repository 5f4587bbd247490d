/*
 * Adapts the fragment's result-state callback to the DataObserver interface. onChanged casts each
 * pushed value to Boolean and passes it, together with the held fragment, to the static
 * TravelScenicSearchResultListFragment.onResultStateChanged.
 */
package com.meituan.android.travel.search.scenicsearchresult.destinationlist;

import com.meituan.android.hplus.ripper2.model.DataObserver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ResultStateConsumer implements DataObserver {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final TravelScenicSearchResultListFragment fragment;

    public ResultStateConsumer(TravelScenicSearchResultListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns a new observer bound to the given fragment; if PatchProxy reports a redirect,
     * accessDispatch supplies the observer instead.
     */
    public static DataObserver create(TravelScenicSearchResultListFragment fragment) {
        if (PatchProxy.isSupport(new Object[]{fragment}, null, changeQuickRedirect, true, "09b8a49d0d93bfcdb8caffd6ef018b8f", 4611686018427387904L, new Class[]{TravelScenicSearchResultListFragment.class}, DataObserver.class)) {
            return (DataObserver) PatchProxy.accessDispatch(new Object[]{fragment}, null, changeQuickRedirect, true, "09b8a49d0d93bfcdb8caffd6ef018b8f", new Class[]{TravelScenicSearchResultListFragment.class}, DataObserver.class);
        }
        return new ResultStateConsumer(fragment);
    }

    /**
     * DataObserver is implemented raw here, so the value arrives typed as Object.
     */
    public final void onChanged(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "4470b2c5898668b6ca27dd0819b5e020", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "4470b2c5898668b6ca27dd0819b5e020", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The cast requires every value published to this observer to be a Boolean or null; a
            // value of any other type throws ClassCastException here.
            TravelScenicSearchResultListFragment.onResultStateChanged(this.fragment, (Boolean) obj);
        }
    }
}
