/*
 * Feeds the highlights block from the page's event bus. Once a block is attached, it subscribes to
 * the HighlightsEvent key and copies each published list into the view's HighlightsModel. The
 * model's needsRefresh flag is the handshake with HighlightsView, which redraws only while the
 * flag is set and clears it afterwards. Events handed to onEvent have no effect.
 */
package com.meituan.android.travel.grouptour.dealdetail.block.highlights;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.grouptour.dealdetail.block.highlights.event.HighlightsEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.functions.Action1;

public final class HighlightsPresenter extends BasePresenter<HighlightsView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public HighlightsPresenter(Context context, HighlightsView view) {
        super(context, view);
        if (PatchProxy.isSupport(new Object[]{context, view}, this, changeQuickRedirect, false, "19ae28b1ba1e01da77095379ed25a1f7", 6917529027641081856L, new Class[]{Context.class, HighlightsView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, view}, this, changeQuickRedirect, false, "19ae28b1ba1e01da77095379ed25a1f7", new Class[]{Context.class, HighlightsView.class}, Void.TYPE);
        }
    }

    /**
     * Empty body, so events passed here change nothing; the list reaches the model only through
     * the key subscription made in setBlock.
     */
    @Override
    public final void onEvent(Object event) {
    }

    @Override
    public final void setBlock(RipperBlock2 block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "95de1e0020117912b8da2ab7768da2c8", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "95de1e0020117912b8da2ab7768da2c8", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        super.setBlock(block);
        // Each value published under the HighlightsEvent key is taken as a raw List and replaces
        // the model value. An empty list is stored as well, and the view then hides itself.
        subscribeKey(Event.getKey(HighlightsEvent.class), List.class, new Action1<List>() {
            public static ChangeQuickRedirect changeQuickRedirect;
            public final void call(List list) {
                List list2 = list;
                if (PatchProxy.isSupport(new Object[]{list2}, this, changeQuickRedirect, false, "194eef39101436447775f92fdd9b4272", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{list2}, this, changeQuickRedirect, false, "194eef39101436447775f92fdd9b4272", new Class[]{List.class}, Void.TYPE);
                    return;
                }
                // The flag is raised before setValue, so anything that reacts to the new value
                // already sees needsRefresh set and rebuilds the rows.
                HighlightsModel model = (HighlightsModel) HighlightsPresenter.this.getView().getModel();
                model.needsRefresh = true;
                ((HighlightsModel) HighlightsPresenter.this.getView().getModel()).setValue(list2);
            }
        });
    }

}
