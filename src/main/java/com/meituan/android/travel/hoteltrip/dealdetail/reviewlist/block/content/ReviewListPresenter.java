/*
 * Feeds the review content block from two event streams. Header data becomes the list of review
 * targets in the view's model: one target per entry with reviews, with the selection reset and
 * dataChanged raised so the view rebuilds its pager. Header actions only change the selected index
 * in that same model. Both handlers write into the shared ReviewPagerData, and the view reads it
 * in onViewReady.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.reviewlist.block.content;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.hoteltrip.dealdetail.reviewlist.block.header.action.ReviewHeaderAction;
import com.meituan.android.travel.hoteltrip.dealdetail.reviewlist.model.ReviewHeaderData;
import com.meituan.android.travel.hoteltrip.dealdetail.reviewlist.model.ReviewPoiInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public final class ReviewListPresenter extends BasePresenter<ReviewContentView> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ReviewListPresenter(Context context, ReviewContentView block) {
        super(context, block);
        if (PatchProxy.isSupport(new Object[]{context, block}, this, changeQuickRedirect, false, "8747db0436df9fc4d39b62d27a972537", 6917529027641081856L, new Class[]{Context.class, ReviewContentView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, block}, this, changeQuickRedirect, false, "8747db0436df9fc4d39b62d27a972537", new Class[]{Context.class, ReviewContentView.class}, Void.TYPE);
        }
    }

    @Override
    public final void setBlock(RipperBlock2 blocks) {
        if (PatchProxy.isSupport(new Object[]{blocks}, this, changeQuickRedirect, false, "d817138525d0380f9df4dd4a2ca87726", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{blocks}, this, changeQuickRedirect, false, "d817138525d0380f9df4dd4a2ca87726", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        // The base setup runs first, so the view and its model are in place before the
        // subscriptions below read them.
        super.setBlock(blocks);
        // Header data that is null or has an empty poi list leaves the model as it is, with no
        // flag raised and no targets replaced.
        subscribeKey(Event.getKey(ReviewHeaderData.class), ReviewHeaderData.class, new rx.functions.Action1<ReviewHeaderData>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(ReviewHeaderData data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "aed9656f0688c081485cd95bdef146d3", 4611686018427387904L, new Class[]{ReviewHeaderData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "aed9656f0688c081485cd95bdef146d3", new Class[]{ReviewHeaderData.class}, Void.TYPE);
                } else if (data != null && !ListUtils.isEmpty(data.pois)) {
                    ReviewContentModel model = (ReviewContentModel) ReviewListPresenter.this.getView().getModel();
                    // Raised before the targets are rebuilt; the view clears it after making a new
                    // adapter.
                    model.dataChanged = true;
                    if (PatchProxy.isSupport(new Object[]{data}, model, ReviewContentModel.changeQuickRedirect, false, "5cc03648b9a388fa5741006fa7df8fce", 4611686018427387904L, new Class[]{ReviewHeaderData.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{data}, model, ReviewContentModel.changeQuickRedirect, false, "5cc03648b9a388fa5741006fa7df8fce", new Class[]{ReviewHeaderData.class}, Void.TYPE);
                    } else if (data != null && !ListUtils.isEmpty(data.pois)) {
                        // Creates the pager data if the model holds none, so the target list below
                        // always has a place to go.
                        if (model.getValue() == null) {
                            model.setValue(new ReviewPagerData());
                        }
                        // Only entries that have reviews get a page; type 0 is keyed by poi, others by deal
                        List<ReviewTarget> targets = new ArrayList<>();
                        for (ReviewPoiInfo poi : data.pois) {
                            // Entries that are null or have no comments are left out; e.g. pois
                            // (type 0, poi 10, 3 comments), (type 1, deal 20, 0 comments), (type
                            // 2, deal 30, 5 comments) give targets (10, 0) and (30, 2).
                            if (poi != null && poi.commentCount > 0) {
                                ReviewTarget target = new ReviewTarget();
                                target.type = poi.type;
                                if (poi.type == 0) {
                                    target.id = poi.poiId;
                                } else {
                                    target.id = poi.dealId;
                                }
                                targets.add(target);
                            }
                        }
                        // A new list takes the place of the old one, so an adapter built earlier
                        // keeps its own list until the view builds a new one.
                        model.getValue().targets = targets;
                        // A new target list always starts on the first page.
                        model.getValue().selectedIndex = 0;
                    }
                }
            }
        });
        // A header action only stores a page position; the view checks its range and uses page 0
        // when it is outside the targets.
        subscribeKey(Event.getKey(ReviewHeaderAction.class), ReviewHeaderAction.class, new rx.functions.Action1<ReviewHeaderAction>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(ReviewHeaderAction action) {
                if (PatchProxy.isSupport(new Object[]{action}, this, changeQuickRedirect, false, "e79e5415e59a05f0fddc83750798d1d1", 4611686018427387904L, new Class[]{ReviewHeaderAction.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{action}, this, changeQuickRedirect, false, "e79e5415e59a05f0fddc83750798d1d1", new Class[]{ReviewHeaderAction.class}, Void.TYPE);
                } else if (action != null) {
                    int position = PatchProxy.isSupport(new Object[0], action, ReviewHeaderAction.changeQuickRedirect, false, "340f9e43d262cdffb7e37a31e71ec9d8", 4611686018427387904L, new Class[0], Integer.class) ? (Integer) PatchProxy.accessDispatch(new Object[0], action, ReviewHeaderAction.changeQuickRedirect, false, "340f9e43d262cdffb7e37a31e71ec9d8", new Class[0], Integer.class) : action.position;
                    ReviewContentModel model = (ReviewContentModel) ReviewListPresenter.this.getView().getModel();
                    if (PatchProxy.isSupport(new Object[]{new Integer(position)}, model, ReviewContentModel.changeQuickRedirect, false, "061d8cf63fecaa2d6689e9c5b90ddbb0", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Integer(position)}, model, ReviewContentModel.changeQuickRedirect, false, "061d8cf63fecaa2d6689e9c5b90ddbb0", new Class[]{Integer.TYPE}, Void.TYPE);
                    } else if (model.getValue() != null) {
                        model.getValue().selectedIndex = position;
                    }
                }
            }
        });
    }

    /**
     * Does nothing; this presenter acts only through the two subscriptions made in setBlock.
     */
    @Override
    public final void onEvent(Object any) {
    }
}
