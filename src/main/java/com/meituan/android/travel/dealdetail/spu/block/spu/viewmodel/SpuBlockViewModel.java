/*
 * Groups the state of one SPU block. It keeps the Context weakly and creates a sift state, a
 * selection manager and a tag store, each with its own tag map field, which this class does not
 * link together.
 */
package com.meituan.android.travel.dealdetail.spu.block.spu.viewmodel;

import android.content.Context;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

public class SpuBlockViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RipperModel ripperModel;
    private WeakReference<Context> contextRef;
    public SpuSiftState siftState;
    public SpuSelectionManager selectionManager;
    public SpuTagStore tagStore;

    public SpuBlockViewModel(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "4c05afb98f48df9e3dfb9028bc63bf90", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "4c05afb98f48df9e3dfb9028bc63bf90", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // A null context leaves contextRef null rather than wrapping null in a WeakReference.
        if (context != null) {
            this.contextRef = new WeakReference<>(context);
        }
        // The three helpers are created only on the unpatched path, so a patched constructor
        // leaves them null.
        this.siftState = new SpuSiftState();
        this.selectionManager = new SpuSelectionManager();
        this.tagStore = new SpuTagStore();
    }
}
