/*
 * Base layout for ad views: it holds the AdConfig and the contentView that subclasses inflate, and
 * offers no-op bind and click hooks for subclasses to override. Only the close hook does work
 * here, attaching a listener to the view with id close inside contentView.
 */
package com.meituan.android.travel.widgets.ad.adview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.meituan.android.travel.R;
import com.meituan.android.travel.widgets.ad.bean.AdConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BaseView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by setAdConfig and read by subclasses in bind; nothing here checks it.
     */
    protected AdConfig adConfig;
    /**
     * Stays null until a subclass inflates its layout, and setOnAdClose does nothing while it is
     * null.
     */
    protected View contentView;

    public BaseView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "6ca8e7bd433e3bbfe8aa9de703428bfe", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "6ca8e7bd433e3bbfe8aa9de703428bfe", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public void setAdConfig(AdConfig adConfig) {
        this.adConfig = adConfig;
    }

    public void bind() {
    }

    public void setOnAdClickListner(View.OnClickListener onClickListener) {
    }

    public void setOnAdClose(View.OnClickListener onClickListener) {
        if (PatchProxy.isSupport(new Object[]{onClickListener}, this, changeQuickRedirect, false, "dcdbe253029c67c0427274d1d340c89b", 4611686018427387904L, new Class[]{View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{onClickListener}, this, changeQuickRedirect, false, "dcdbe253029c67c0427274d1d340c89b", new Class[]{View.OnClickListener.class}, Void.TYPE);
        } else if (onClickListener == null || this.contentView == null) {
        } else {
            this.contentView.findViewById(R.id.close).setOnClickListener(onClickListener);
        }
    }
}
