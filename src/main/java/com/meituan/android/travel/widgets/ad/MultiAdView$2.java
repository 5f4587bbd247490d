package com.meituan.android.travel.widgets.ad;

import android.view.View;

import com.meituan.android.travel.widgets.ad.bean.AdConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MultiAdView$2 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MultiAdView this$0;
    public final AdConfig val$config;

    public MultiAdView$2(MultiAdView multiAdView, AdConfig adConfig) {
        this.this$0 = multiAdView;
        this.val$config = adConfig;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "", new Class[]{View.class}, Void.TYPE);
            return;
        }
        if (MultiAdView.getListener(this.this$0) != null) {
            MultiAdView.getListener(this.this$0).onAdClick(view);
        }
        MultiAdView.onAdClicked(this.this$0, this.val$config);
    }
}
