/*
 * Drives the booking-notes block. When the block is attached, it subscribes to the recommend-event
 * key. Each delivered MpplusDeal is stored, and its booking-note categories are pushed into the
 * view's model. Clicks coming back from the view are sorted by their event type and reported to
 * MpplusStatistics with the stored deal's id.
 */
package com.meituan.android.travel.mpplus.packageInfo;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.mpplus.MpplusStatistics;
import com.meituan.android.travel.mpplus.bean.MpplusDeal;
import com.meituan.android.travel.mpplus.net.MpplusRecommendEvent;

public class BookNotePresenter extends BasePresenter<BookNoteView> {

    /**
     * Last deal bound by bindDeal; stays null until the first non-null deal arrives.
     */
    private MpplusDeal deal;

    public BookNotePresenter(Context context, BookNoteView bookNoteListView) {
        super(context, bookNoteListView);
    }

    @Override
    public final void setBlock(RipperBlock2 block) {
        super.setBlock(block);
        // The subscription needs the block, so super.setBlock must run first.
        subscribeKey(Event.getKey(MpplusRecommendEvent.class), MpplusDeal.class, BookNoteSubscriber.create(this));
    }

    /**
     * Static so BookNoteSubscriber can reach the private deal field; a null deal is ignored, which
     * keeps the previous deal and model value.
     */
    public static void bindDeal(BookNotePresenter presenter, MpplusDeal deal) {
        if (deal != null) {
            presenter.deal = deal;
            presenter.getView().getModel().setValue(deal.getBookNoteCategories());
        }
    }

    @Override
    public final void onEvent(Object object) {
        // View events that arrive before any deal is bound are dropped, because there is no deal
        // id to report.
        if (object == null || deal == null) {
            return;
        }
        if (object instanceof PackageInfoPlaceholder) {
            // A PackageInfoPlaceholder is sent by the view's expand listener.
            postEventWithBlock("", null);
            MpplusStatistics.onPackageMoreClick(deal.getDealId());
        } else if (object instanceof BookNoteEvent) {
            MpplusStatistics.onPackagePhoneClick(deal.getDealId());
        }
    }
}
