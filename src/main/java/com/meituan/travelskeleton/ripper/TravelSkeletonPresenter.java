/*
 * Listens for a Boolean published under the given key and copies it into the view's skeleton
 * model, marking that visibility must be refreshed. The constructor stores the key, and setBlock
 * later subscribes with it. The subscriber only writes model state. Actual showing or hiding
 * happens when the view next runs onViewReady. Events passed to onEvent are ignored, so the key
 * subscription is the only input.
 */
package com.meituan.travelskeleton.ripper;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class TravelSkeletonPresenter extends BasePresenter<TravelSkeletonView> {
    public static ChangeQuickRedirect changeQuickRedirect; // Robust patch changeQuickRedirect
    private String key; // 决定是否使用skeleton的key

    public TravelSkeletonPresenter(Context context, TravelSkeletonView view, String key) {
        super(context, view);
        // When PatchProxy reports a patch for this method, the call goes to accessDispatch and the
        // normal body is skipped. The same guard opens every method below.
        if (PatchProxy.isSupport(new Object[]{context, view, key}, this, changeQuickRedirect, false, "4e3b5a2d454cf1d8766c434ef92e4b06", 6917529027641081856L, new Class[]{Context.class, TravelSkeletonView.class, String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, view, key}, this, changeQuickRedirect, false, "4e3b5a2d454cf1d8766c434ef92e4b06", new Class[]{Context.class, TravelSkeletonView.class, String.class}, void.class);
            return;
        }
        // Must be set here, before setBlock, because subscribeKey reads this field.
        this.key = key;
    }

    @Override
    public final void setBlock(RipperBlock2 block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "b0c5e97771d375f651793880a6262508", 4611686018427387904L, new Class[]{RipperBlock2.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "b0c5e97771d375f651793880a6262508", new Class[]{RipperBlock2.class}, void.class);
            return;
        }
        // The base call runs before subscribing, so the block is already in place when
        // subscribeKey registers.
        super.setBlock(block);
        subscribeKey(key, Boolean.class, new Action1<Boolean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Writes the new value and raises pendingUpdate without touching any view. The view
            // applies both on its next onViewReady, e.g. publishing false leads to GONE there.
            @Override
            public final void call(Boolean aBoolean) {
                if (PatchProxy.isSupport(new Object[]{aBoolean}, this, changeQuickRedirect, false, "b71208838db704af4f5b22624efc5be7", 4611686018427387904L, new Class[]{Boolean.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{aBoolean}, this, changeQuickRedirect, false, "b71208838db704af4f5b22624efc5be7", new Class[]{Boolean.class}, void.class);
                    return;
                }
                ((TravelSkeletonModel) view.model).setValue(aBoolean);
                ((TravelSkeletonModel) view.model).pendingUpdate = true;  // 直接标记UI以后需要更新
            }
        });
    }

    /**
     * No events are handled here.
     */
    @Override
    public final void onEvent(Object event) {

    }
}
