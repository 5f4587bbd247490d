package com.meituan.android.travel.homepage.block.newguesslike.itemview;

import android.text.Layout;

import com.meituan.android.travel.homepage.bean.NewGuessLikeDataHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Rewrites the message text once it has been laid out, so the distance part is not the only thing
 * cut off.
 */
public final class CompositeView$1 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final NewGuessLikeDataHelper.PoiCardDataBean bean;
    public final CompositeView view;
    public final String text;

    public CompositeView$1(CompositeView compositeView, NewGuessLikeDataHelper.PoiCardDataBean poiCardDataBean, String str) {
        this.view = compositeView;
        this.bean = poiCardDataBean;
        this.text = str;
    }

    @Override
    public final void run() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ab4bbd71534f35fb23994860168a7348", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ab4bbd71534f35fb23994860168a7348", new Class[0], Void.TYPE);
            return;
        }
        // getLayout() is null until the TextView has been laid out. In that case the text is left
        // unchanged.
        Layout layout = CompositeView.getMessageView(this.view).getLayout();
        if (layout != null) {
            int lineCount = layout.getLineCount();
            // if only the distance suffix got ellipsized, cut the text itself instead
            if (layout.getEllipsisCount(lineCount - 1) == this.bean.distanceStr.length() + 1) {
                int ellipsisStart = layout.getLineStart(lineCount - 1) + layout.getEllipsisStart(lineCount - 1);
                // Assumes ellipsisStart is at least 1; otherwise substring gets a negative end.
                CompositeView.getMessageView(this.view).setText(this.text.substring(0, ellipsisStart - 1).concat("..."));
            }
        }
    }
}
