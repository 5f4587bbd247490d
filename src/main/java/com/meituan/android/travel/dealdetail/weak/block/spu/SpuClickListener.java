/*
 * Click listener for the SPU block. It keeps the view and the SPU it was bound with, and hands
 * both, plus the clicked view, to WeakSpuView.onSpuClicked.
 */
package com.meituan.android.travel.dealdetail.weak.block.spu;

import android.view.View;

import com.meituan.android.travel.dealdetail.weak.bean.WeakDealV2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SpuClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final WeakSpuView view;
    /**
     * Captured when WeakSpuView.onViewReady builds the listener. A click reports the SPU from that
     * bind until a later bind installs a new listener.
     */
    private final WeakDealV2.WeakSpu spu;

    public SpuClickListener(WeakSpuView weakSpuView, WeakDealV2.WeakSpu weakSpu) {
        this.view = weakSpuView;
        this.spu = weakSpu;
    }

    /**
     * Factory used by onViewReady. Unless PatchProxy handles the call, it just wraps the
     * constructor.
     */
    public static View.OnClickListener create(WeakSpuView weakSpuView, WeakDealV2.WeakSpu weakSpu) {
        return !PatchProxy.isSupport(new Object[]{weakSpuView, weakSpu}, null, changeQuickRedirect, true, "f25fc0ff8494fa4a0d27964aae007cc9", 4611686018427387904L, new Class[]{WeakSpuView.class, WeakDealV2.WeakSpu.class}, View.OnClickListener.class) ? new SpuClickListener(weakSpuView, weakSpu) : (View.OnClickListener) PatchProxy.accessDispatch(new Object[]{weakSpuView, weakSpu}, null, changeQuickRedirect, true, "f25fc0ff8494fa4a0d27964aae007cc9", new Class[]{WeakSpuView.class, WeakDealV2.WeakSpu.class}, View.OnClickListener.class);
    }

    @Override
    public final void onClick(View clickedView) {
        if (PatchProxy.isSupport(new Object[]{clickedView}, this, changeQuickRedirect, false, "1a404615de52d20248ccc0b753e495dc", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{clickedView}, this, changeQuickRedirect, false, "1a404615de52d20248ccc0b753e495dc", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // All click handling lives in the static WeakSpuView.onSpuClicked.
        WeakSpuView.onSpuClicked(this.view, this.spu, clickedView);
    }
}
