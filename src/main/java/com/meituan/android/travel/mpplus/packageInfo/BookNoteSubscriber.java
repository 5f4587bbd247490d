/*
 * An RxJava Action1 that forwards each MpplusDeal from the recommend-event subscription into
 * BookNotePresenter.bindDeal.
 */
package com.meituan.android.travel.mpplus.packageInfo;

import com.meituan.android.travel.mpplus.bean.MpplusDeal;

/**
 * 得到bookNoteList后，绑定在BookNoteView中，记录deal即可。。
 */
public final class BookNoteSubscriber implements rx.functions.Action1 {
    private final BookNotePresenter presenter;

    public BookNoteSubscriber(BookNotePresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(BookNotePresenter presenter) {
        return new BookNoteSubscriber(presenter);
    }

    @Override
    public final void call(Object object) {
        // A value that is not an MpplusDeal fails this cast with ClassCastException; a null passes
        // the cast and is then ignored by bindDeal.
        BookNotePresenter.bindDeal(presenter, (MpplusDeal) object);
    }
}
