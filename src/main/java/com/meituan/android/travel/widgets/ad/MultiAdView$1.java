package com.meituan.android.travel.widgets.ad;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MultiAdView$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MultiAdView this$0;

    public MultiAdView$1(MultiAdView multiAdView) {
        this.this$0 = multiAdView;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "", new Class[]{View.class}, Void.TYPE);
            return;
        }
        MultiAdView.onCloseClicked(this.this$0);
        // clear the shown ads and reset the current position
        MultiAdView multiAdView = this.this$0;
        if (PatchProxy.isSupport(new Object[0], multiAdView, MultiAdView.changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], multiAdView, MultiAdView.changeQuickRedirect, false, "", new Class[0], Void.TYPE);
        } else if (multiAdView.adContainer != null) {
            multiAdView.currentIndex = -1;
            multiAdView.adContainer.removeAllViews();
        }
        if (MultiAdView.getListener(this.this$0) != null) {
            MultiAdView.getListener(this.this$0).onCloseClick(view);
        }
    }
}
