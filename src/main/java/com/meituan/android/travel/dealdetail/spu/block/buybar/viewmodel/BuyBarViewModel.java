/*
 * Bundles the buy bar's display state: a weakly held Context, an empty-state marker, the current
 * DealSelection and a DealHolder. All of them are created in the constructor, so the presenter can
 * reset selection and dealHolder without null checks.
 */
package com.meituan.android.travel.dealdetail.spu.block.buybar.viewmodel;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

/**
 * 选项Presenter的ViewModel,包含展示所需的数据和状态
 */
public class BuyBarViewModel {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 弱引用持有context
     */
    private WeakReference<Context> contextRef;

    private BuyBarPlaceholder emptyState;
    /**
     * 选中状态及对应的项目
     */
    public DealSelection selection;
    /**
     * 保存的项目
     */
    public DealHolder dealHolder;

    public BuyBarViewModel(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "c0939ee0696f46ef641e37a5143c802d", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "c0939ee0696f46ef641e37a5143c802d", new Class[]{Context.class}, Void.TYPE);
        } else {
            // A null context leaves contextRef null instead of wrapping null. The weak reference
            // does not keep the Context from being collected while this model lives on.
            if (context != null)
                this.contextRef = new WeakReference<>(context);

            emptyState = new BuyBarPlaceholder();
            selection = new DealSelection();
            dealHolder = new DealHolder();
        }
    }

}
