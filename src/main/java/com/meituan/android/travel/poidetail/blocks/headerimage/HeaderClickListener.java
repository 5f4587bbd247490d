/*
 * Click listener that keeps a HeaderImageView and the HeaderImageBean it was built for, and on
 * click passes both, plus the clicked View, to HeaderImageView.onScenicMapClick. The create
 * factory and onClick each let an installed Robust patch take over through PatchProxy before doing
 * their own work.
 */
package com.meituan.android.travel.poidetail.blocks.headerimage;

import android.view.View;

import com.meituan.android.travel.poidetail.retrofit.bean.HeaderImageBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HeaderClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final HeaderImageView headerImageView;
    /**
     * Final and set only at construction, so every click reports the bean this listener was made
     * with, even if the view is later bound to other data.
     */
    private final HeaderImageBean bean;

    public HeaderClickListener(HeaderImageView headerImageView, HeaderImageBean headerImageBean) {
        this.headerImageView = headerImageView;
        this.bean = headerImageBean;
    }

    public static View.OnClickListener create(HeaderImageView headerImageView, HeaderImageBean headerImageBean) {
        return PatchProxy.isSupport(new Object[]{headerImageView, headerImageBean}, null, changeQuickRedirect, true, "", 4611686018427387904L, new Class[]{HeaderImageView.class, HeaderImageBean.class}, View.OnClickListener.class) ? (View.OnClickListener) PatchProxy.accessDispatch(new Object[]{headerImageView, headerImageBean}, null, changeQuickRedirect, true, "", new Class[]{HeaderImageView.class, HeaderImageBean.class}, View.OnClickListener.class) : new HeaderClickListener(headerImageView, headerImageBean);
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "", new Class[]{View.class}, Void.TYPE);
        } else {
            HeaderImageView.onScenicMapClick(headerImageView, bean, view);
        }
    }
}
