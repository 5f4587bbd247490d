package com.meituan.android.travel.hoteltrip.dealdetail.block.shopinfo;

import android.text.Layout;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * One-shot layout check that reveals the "more" control when the title text was cut off.
 */
public final class DealShopInfoView$2 implements ViewTreeObserver.OnGlobalLayoutListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final DealShopInfoView val$shopInfoView;
    public final TextView val$titleView;

    public DealShopInfoView$2(DealShopInfoView dealShopInfoView, TextView textView) {
        this.val$shopInfoView = dealShopInfoView;
        this.val$titleView = textView;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b98f194b6f6fe79bc36ec04442ddde3d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b98f194b6f6fe79bc36ec04442ddde3d", new Class[0], Void.TYPE);
            return;
        }
        // Removed before anything else so the check runs only on the first layout pass.
        this.val$titleView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        Layout layout = this.val$titleView.getLayout();
        // If the text has not been laid out yet, the control stays as it is.
        if (layout != null) {
            int lineCount = layout.getLineCount();
            if (lineCount > 0) {
                int i = 0;
                while (i < lineCount) {
                    // Any line with ellipsized characters means text is hidden; 0 is VISIBLE.
                    if (layout.getEllipsisCount(i) <= 0) {
                        i++;
                    } else {
                        DealShopInfoView.getMoreView(this.val$shopInfoView).setVisibility(View.VISIBLE);
                        return;
                    }
                }
            }
        }
    }
}
