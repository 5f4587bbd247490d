package com.meituan.android.travel.widgets.picasso;

import android.view.ViewGroup;

import com.dianping.picasso.PicassoView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DynamicLayoutActivity$2 implements com.meituan.android.dynamiclayout.PicassoViewCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final DynamicLayoutActivity activity;
    public final ViewGroup group;

    public DynamicLayoutActivity$2(DynamicLayoutActivity dynamicLayoutActivity, ViewGroup viewGroup) {
        this.activity = dynamicLayoutActivity;
        this.group = viewGroup;
    }

    @Override
    public final void onPicassoViewCreated(PicassoView picassoView) {
        if (PatchProxy.isSupport(new Object[]{picassoView}, this, changeQuickRedirect, false, "8b009b1741857cae87f4e50e5b7910dd", 4611686018427387904L, new Class[]{PicassoView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{picassoView}, this, changeQuickRedirect, false, "8b009b1741857cae87f4e50e5b7910dd", new Class[]{PicassoView.class}, Void.TYPE);
            return;
        }
        if (picassoView != null && this.group != null && this.group.getContext() != null) {
            this.group.addView(picassoView);
        }
        this.activity.showState(1);
    }
}
