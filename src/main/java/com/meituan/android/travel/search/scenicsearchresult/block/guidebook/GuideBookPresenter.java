/*
 * Connects the guide-book view to block data and to user events. setBlock subscribes to
 * ScenicSearchPlayGuide values published under GuideBookBlock's event key and stores each one in
 * the view's GuideBookModel, marking it pending for the view to apply. onEvent receives the action
 * objects GuideBookView builds from taps. Project clicks and more-row clicks are tagged, tracked
 * and open their uri, while bee actions only record an exposure.
 */
package com.meituan.android.travel.search.scenicsearchresult.block.guidebook;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.search.scenicsearchresult.ScenicSearchTracker;
import com.meituan.android.travel.search.scenicsearchresult.data.ScenicSearchPlayGuide;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class GuideBookPresenter extends BasePresenter<GuideBookView> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public GuideBookPresenter(final Context context, final GuideBookView view) {
        super(context, view);
        if (PatchProxy.isSupport(new Object[]{context, view}, this, changeQuickRedirect, false, "06e0a8bb608f8666fdf851474d6e376f", 6917529027641081856L, new Class[]{Context.class, GuideBookView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, view}, this, changeQuickRedirect, false, "06e0a8bb608f8666fdf851474d6e376f", new Class[]{Context.class, GuideBookView.class}, Void.TYPE);
        }
    }

    @Override
    public final void setBlock(final RipperBlock2 block) {
        // When PatchProxy supports a patch, the patched version replaces the whole method,
        // including the subscription below.
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "e3962ae6b127f07388dab5e8ac8755a6", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "e3962ae6b127f07388dab5e8ac8755a6", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        super.setBlock(block);
        // Only payloads of type ScenicSearchPlayGuide under this key reach call, and each one
        // replaces the previous model value.
        this.subscribeKey(Event.getKey(GuideBookBlock.class), ScenicSearchPlayGuide.class, new Action1<ScenicSearchPlayGuide>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(final ScenicSearchPlayGuide playGuide) {
                if (PatchProxy.isSupport(new Object[]{playGuide}, this, changeQuickRedirect, false, "2b927325e56e029e1f0e5bd3812da7a5", 4611686018427387904L, new Class[]{ScenicSearchPlayGuide.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{playGuide}, this, changeQuickRedirect, false, "2b927325e56e029e1f0e5bd3812da7a5", new Class[]{ScenicSearchPlayGuide.class}, Void.TYPE);
                    return;
                }
                GuideBookModel model = (GuideBookModel) GuideBookPresenter.this.getView().getModel();
                // The flag is raised alongside the value so that GuideBookView.onViewReady knows
                // there is a guide it has not shown yet; onViewReady clears it after reading the
                // value.
                model.dataPending = true;
                model.setValue(playGuide);
            }
        });
    }

    @Override
    public final void onEvent(final Object e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "7d1ca6e7ce35c5e6a12dde67289d8dce", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "7d1ca6e7ce35c5e6a12dde67289d8dce", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // Three action types are handled, and any other event is ignored. ProjectClickAction and
        // GuideBookBeeAction are distinct final classes, so the order of these instanceof checks
        // does not change which branch runs.
        if (e instanceof ProjectClickAction) {
            ProjectClickAction.ProjectClickInfo info = ((ProjectClickAction)e).info;
            // A null payload skips tagging, tracking and navigation alike.
            if (info != null) {
                ScenicSearchTracker.updateGuideBookSearchListTag(info);
                ScenicSearchTracker.updateGuideBookTag(info);
                ScenicSearchTracker.trackGuideBookClick(info);
                // The uri opened is the one the bee layout passed to onUriClickAt.
                CollectionUtils2.openUrl(this.getContext(), info.jumpUri);
            }
        } else if (e instanceof GuideBookBeeAction) {
            GuideBookBeeAction.BeeItemInfo info2 = ((GuideBookBeeAction)e).info;
            // Exposure is recorded without opening any uri.
            ScenicSearchTracker.trackGuideBookExposure(info2);
        } else if (e instanceof GuideBookMoreAction) {
            GuideBookMoreAction.GuideBookMoreInfo info3 = ((GuideBookMoreAction)e).info;
            if (info3 != null) {
                ScenicSearchTracker.updateGuideBookCardSearchListTag(info3);
                ScenicSearchTracker.updateGuideBookCardTag(info3);
                ScenicSearchTracker.trackGuideBookCardClick(info3);
                // Opens the more-row uri after the card tags and the click have been recorded.
                CollectionUtils2.openUrl(this.getContext(), info3.jumpUri);
            }
        }
    }
}
