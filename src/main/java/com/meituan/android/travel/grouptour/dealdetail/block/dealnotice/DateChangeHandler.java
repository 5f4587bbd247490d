/*
 * Receives DateInfo values from the rx subscription that DealNoticePresenter.setBlock registers,
 * and hands each one to the static DealNoticePresenter.onDateChanged together with the presenter
 * it was created for. create and call defer to a PatchProxy replacement when one is registered.
 */
package com.meituan.android.travel.grouptour.dealdetail.block.dealnotice;

import com.meituan.android.travel.buy.lion.session.date.DateInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Implements the raw Action1 type, so call receives a plain Object rather than a typed DateInfo.
 */
public final class DateChangeHandler implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final DealNoticePresenter presenter;

    public DateChangeHandler(final DealNoticePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Factory used by setBlock; it returns a new handler unless a replacement supplies the
     * instance.
     */
    public static Action1 create(final DealNoticePresenter presenter) {
        return PatchProxy.isSupport(new Object[]{presenter}, null, changeQuickRedirect, true, "bd518eb6ae393bde5586e8a613f33718",
            4611686018427387904L, new Class[]{DealNoticePresenter.class}, Action1.class) ? (Action1) PatchProxy
            .accessDispatch(new Object[]{presenter}, null, changeQuickRedirect, true,
                "bd518eb6ae393bde5586e8a613f33718", new Class[]{DealNoticePresenter.class}, Action1.class)
            : new DateChangeHandler(presenter);
    }

    @Override
    public final void call(final Object dateInfo) {
        if (PatchProxy.isSupport(new Object[]{dateInfo}, this, changeQuickRedirect, false, "4ab0c8667eb241e80c96e3b49256088f",
            4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dateInfo}, this, changeQuickRedirect, false,
                "4ab0c8667eb241e80c96e3b49256088f", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The cast throws ClassCastException if anything other than a DateInfo arrives. A null
            // value passes the cast but fails later in onDateChanged once the model holds a bean.
            DealNoticePresenter.onDateChanged(this.presenter, (DateInfo) dateInfo);
        }
    }
}
