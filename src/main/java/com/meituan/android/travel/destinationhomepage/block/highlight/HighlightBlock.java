/*
 * Presenter for the highlight block. It listens on a bus key for HighLightData and stores each
 * payload in the view's HighlightModel. It handles cell clicks sent up from the view by reporting
 * them and opening the cell's URI. On fragment DESTROY it releases the view's visibility tracker.
 * The data subscription is made in setBlock, and the event key given to the constructor picks
 * which published data this block receives. Every method first asks PatchProxy whether a
 * replacement is installed, and if one is, it runs that instead of its own body.
 */
package com.meituan.android.travel.destinationhomepage.block.highlight;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.travel.destinationhomepage.HomepageAnalytics;
import com.meituan.android.travel.destinationhomepage.block.DestinationBlockPresenter;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class HighlightBlock extends DestinationBlockPresenter<HighlightViewBlock> {
    /**
     * Key subscribed to in setBlock. It is assigned only in the constructor's unpatched branch.
     */
    private String eventKey;
    public static ChangeQuickRedirect changeQuickRedirect;

    public HighlightBlock(final Context context, final HighlightViewBlock view, final String str) {
        super(context, view);
        // If a patch is registered for this constructor, the patch runs in place of the body
        // below, so eventKey is left unassigned.
        if (PatchProxy.isSupport(new Object[]{context, view, str}, this, changeQuickRedirect, false, "28e83611e60cdef0a6d18fbf3801c00e", 6917529027641081856L, new Class[]{Context.class, HighlightViewBlock.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, view, str}, this, changeQuickRedirect, false, "28e83611e60cdef0a6d18fbf3801c00e", new Class[]{Context.class, HighlightViewBlock.class, String.class}, Void.TYPE);
        } else {
            this.eventKey = str;
        }
    }

    @Override
    public final void setBlock(final RipperBlock2 block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "64778b3d5475b37cd91cf16f3d2de058", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "64778b3d5475b37cd91cf16f3d2de058", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        // The base call comes first, so the block is attached before subscribeKey registers the
        // listener.
        super.setBlock(block);
        // Each published HighLightData replaces the model value. The view reads that value back in
        // onViewReady and isCacheable.
        subscribeKey(this.eventKey, HighLightData.class, new Action1<HighLightData>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // rx.functions.Action1
            public final void call(final HighLightData highLightData) {
                HighLightData highLightData2 = highLightData;
                if (PatchProxy.isSupport(new Object[]{highLightData2}, this, changeQuickRedirect, false, "e77b2e1aaa3253dbf6e6cc1cd9c111dc", 4611686018427387904L, new Class[]{HighLightData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{highLightData2}, this, changeQuickRedirect, false, "e77b2e1aaa3253dbf6e6cc1cd9c111dc", new Class[]{HighLightData.class}, Void.TYPE);
                } else {
                    ((HighlightModel) HighlightBlock.this.getView().getModel()).setValue(highLightData2);
                }
            }
        });
    }

    @Override
    public final void onEvent(final Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "e5d3cadb659a86378ab11f71f51403e5", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "e5d3cadb659a86378ab11f71f51403e5", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        super.onEvent(obj);
        // Only CellClickAction gets extra handling here; every other event reaches only the base
        // class. The action is created by the cell click listener that
        // HighlightViewBlock.createContentView installs.
        if (obj instanceof CellClickAction) {
            // The click is reported to analytics before the cell's URI is opened in this block's
            // context.
            HomepageAnalytics.reportHighLightClick(((CellClickAction) obj).cell);
            CollectionUtils2.openUri(getContext(), ((CellClickAction) obj).cell.getUri());
        }
    }

    @Override
    public final void onLifecycleEvent(final com.trello.rxlifecycle.android.FragmentEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "0ae50affe65597b27a57d49c70e7e67d", 4611686018427387904L, new Class[]{com.trello.rxlifecycle.android.FragmentEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "0ae50affe65597b27a57d49c70e7e67d", new Class[]{com.trello.rxlifecycle.android.FragmentEvent.class}, Void.TYPE);
            return;
        }
        super.onLifecycleEvent(event);
        // On DESTROY the view's tracker is released and its field is set to null. Because of the
        // null check, a second DESTROY does nothing, and so does a DESTROY that arrives before
        // createContentView has made a tracker.
        if (event == com.trello.rxlifecycle.android.FragmentEvent.DESTROY) {
            final HighlightViewBlock view = getView();
            // This patch hook belongs to the view's tracker-release step, so it is checked against
            // HighlightViewBlock's redirect field rather than this presenter's.
            if (PatchProxy.isSupport(new Object[0], view, HighlightViewBlock.changeQuickRedirect, false, "67e2afc8463e55eff3adfec804d7fbfd", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], view, HighlightViewBlock.changeQuickRedirect, false, "67e2afc8463e55eff3adfec804d7fbfd", new Class[0], Void.TYPE);
            } else if (view.visibilityTracker != null) {
                view.visibilityTracker.release();
                view.visibilityTracker = null;
            }
        }
    }
}
