/*
 * Forwards each value published under the "dateCache" key, which DatePresenter.setBlock subscribes
 * it to, into DatePresenter.handleDateSelected as a date string. It keeps only the presenter it
 * was built with and adds nothing beyond the cast.
 */
package com.meituan.android.travel.buy.ticketcombine.block.date;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DateCacheCallback implements rx.functions.Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final DatePresenter presenter;

    public DateCacheCallback(DatePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Factory used by setBlock; when PatchProxy reports a patch for this method, accessDispatch
     * supplies the instance instead of the constructor below.
     */
    public static rx.functions.Action1 create(DatePresenter datePresenter) {
        if (PatchProxy.isSupport(new Object[]{datePresenter}, null, changeQuickRedirect, true, "e281cc84b5c246c6d50cea8bc7d27dcc", 4611686018427387904L, new Class[]{DatePresenter.class}, rx.functions.Action1.class)) {
            return (rx.functions.Action1) PatchProxy.accessDispatch(new Object[]{datePresenter}, null, changeQuickRedirect, true, "e281cc84b5c246c6d50cea8bc7d27dcc", new Class[]{DatePresenter.class}, rx.functions.Action1.class);
        }
        return new DateCacheCallback(datePresenter);
    }

    @Override
    public final void call(Object date) {
        if (PatchProxy.isSupport(new Object[]{date}, this, changeQuickRedirect, false, "c9fa4c1e93e0dd35512a705b185870fa", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{date}, this, changeQuickRedirect, false, "c9fa4c1e93e0dd35512a705b185870fa", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The cast assumes the keyed value is a String, matching the String.class type given
            // at subscription; any other type throws ClassCastException here.
            DatePresenter.handleDateSelected(presenter, (String) date);
        }
    }
}
