/*
 * Connects HeaderBlock to the page's keyed event stream. When ReviewHeaderData arrives, the
 * presenter drops POIs that have no comments, stores the result in the block's HeaderModel and
 * marks it pending, so the next onViewReady rebuilds the tabs. In the other direction, tab
 * selections that reach onEvent as ReviewHeaderAction objects are posted again under the
 * ReviewHeaderAction key for other listeners.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.reviewlist.block.header;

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

import java.util.Iterator;

import rx.functions.Action1;

public final class HeaderPresenter extends BasePresenter<HeaderBlock> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public HeaderPresenter(Context context, HeaderBlock view) {
        super(context, view);
        if (PatchProxy.isSupport(new Object[]{context, view}, this, changeQuickRedirect, false, "742f0f8170e4768851f5d219a37073e1", 6917529027641081856L, new Class[]{Context.class, HeaderBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, view}, this, changeQuickRedirect, false, "742f0f8170e4768851f5d219a37073e1", new Class[]{Context.class, HeaderBlock.class}, Void.TYPE);
        }
    }

    @Override
    public final void setBlock(RipperBlock2 block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "846542a5a4e6b74e98ef1a82f8e77c48", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "846542a5a4e6b74e98ef1a82f8e77c48", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        // The subscription is registered after the base setBlock. Each call to setBlock adds
        // another subscription.
        super.setBlock(block);
        subscribeKey(Event.getKey(ReviewHeaderData.class), ReviewHeaderData.class, new Action1<ReviewHeaderData>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(ReviewHeaderData reviewHeaderData) {
                if (PatchProxy.isSupport(new Object[]{reviewHeaderData}, this, changeQuickRedirect, false, "50230e51b4dfd34e57be26e712e696b3", 4611686018427387904L, new Class[]{ReviewHeaderData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{reviewHeaderData}, this, changeQuickRedirect, false, "50230e51b4dfd34e57be26e712e696b3", new Class[]{ReviewHeaderData.class}, Void.TYPE);
                } else if (reviewHeaderData != null && !ListUtils.isEmpty(reviewHeaderData.pois)) {
                    HeaderModel model = (HeaderModel) HeaderPresenter.this.getView().getModel();
                    // pending is set before filtering. If every POI is then removed, the model
                    // still receives an empty list, and HeaderBlock hides the strip on its next
                    // onViewReady.
                    model.pending = true;
                    if (PatchProxy.isSupport(new Object[]{reviewHeaderData}, model, HeaderModel.changeQuickRedirect, false, "c4750ab3ae76993184c39e77b8f92bdc", 4611686018427387904L, new Class[]{ReviewHeaderData.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{reviewHeaderData}, model, HeaderModel.changeQuickRedirect, false, "c4750ab3ae76993184c39e77b8f92bdc", new Class[]{ReviewHeaderData.class}, Void.TYPE);
                        return;
                    } else if (reviewHeaderData == null || ListUtils.isEmpty(reviewHeaderData.pois)) {
                        return;
                    } else {
                        // keep only pois that have comments
                        Iterator<ReviewPoiInfo> it = reviewHeaderData.pois.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                // The value is stored only after the whole list has been filtered,
                                // so the model never holds a partly filtered list.
                                model.setValue(reviewHeaderData);
                                return;
                            }
                            ReviewPoiInfo next = it.next();
                            if (next == null || next.commentCount <= 0) {
                                it.remove();
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public final void onEvent(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "f53c5ca70cf00154936f2ab2b9a520ea", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "f53c5ca70cf00154936f2ab2b9a520ea", new Class[]{Object.class}, Void.TYPE);
        } else if (obj instanceof ReviewHeaderAction) {
            // Any other event type is dropped. The action is posted under its class key, so
            // subscribers to ReviewHeaderAction receive the selected tab index.
            postKeyedEvent(Event.getKey(ReviewHeaderAction.class), (ReviewHeaderAction) obj);
        }
    }
}
