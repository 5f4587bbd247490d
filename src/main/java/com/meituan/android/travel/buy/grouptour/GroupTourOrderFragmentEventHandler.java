/*
 * Delivers order results from an RxJava stream to GroupTourOrderFragment. create wraps the
 * fragment as an Action1, and each call hands the emitted value to the fragment's static
 * handleOrderResult. As in the other adapters, PatchProxy may take over either method when a patch
 * is registered for it.
 */
package com.meituan.android.travel.buy.grouptour;

import com.meituan.android.travel.buy.grouptour.network.model.GroupTourOrderModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class GroupTourOrderFragmentEventHandler implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final GroupTourOrderFragment fragment;

    public GroupTourOrderFragmentEventHandler(GroupTourOrderFragment groupTourOrderFragment) {
        this.fragment = groupTourOrderFragment;
    }

    public static Action1 create(GroupTourOrderFragment groupTourOrderFragment) {
        if (PatchProxy.isSupport(new Object[]{groupTourOrderFragment}, null, changeQuickRedirect, true, "dad693b460b210d7e1b8e939891180bf", 4611686018427387904L, new Class[]{GroupTourOrderFragment.class}, Action1.class)) {
            return (Action1) PatchProxy.accessDispatch(new Object[]{groupTourOrderFragment}, null, changeQuickRedirect, true, "dad693b460b210d7e1b8e939891180bf", new Class[]{GroupTourOrderFragment.class}, Action1.class);
        }
        return new GroupTourOrderFragmentEventHandler(groupTourOrderFragment);
    }

    /**
     * Invoked once per emitted item. The argument arrives as Object because Action1 is implemented
     * without a type parameter.
     */
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "7e65fc8cc4a28fcf9e98225791be8c14", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "7e65fc8cc4a28fcf9e98225791be8c14", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The cast requires each emitted value to be a GroupTourOrderModel.OrderResult2 or
            // null. Any other type throws ClassCastException here, before the fragment is reached.
            GroupTourOrderFragment.handleOrderResult(this.fragment, (GroupTourOrderModel.OrderResult2) obj);
        }
    }
}
