/*
 * Click listener that binds a HeaderImageView to a fixed long id and, on click, forwards both
 * along with the clicked View to HeaderImageView.onVideoCardClick; the create factory and onClick
 * each defer to a Robust patch when PatchProxy reports one.
 */
package com.meituan.android.travel.poidetail.blocks.headerimage;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class IdClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final HeaderImageView headerImageView;
    private final long id;

    public IdClickListener(HeaderImageView headerImageView, long j) {
        this.headerImageView = headerImageView;
        this.id = j;
    }

    public static View.OnClickListener create(HeaderImageView headerImageView, long j) {
        // The primitive id is boxed into a Long for the patch argument array, while Long.TYPE in
        // the signature array still describes the parameter as a primitive long.
        return PatchProxy.isSupport(new Object[]{headerImageView, new Long(j)}, null, changeQuickRedirect, true, "", 4611686018427387904L, new Class[]{HeaderImageView.class, Long.TYPE}, View.OnClickListener.class) ? (View.OnClickListener) PatchProxy.accessDispatch(new Object[]{headerImageView, new Long(j)}, null, changeQuickRedirect, true, "", new Class[]{HeaderImageView.class, Long.TYPE}, View.OnClickListener.class) : new IdClickListener(headerImageView, j);
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "", new Class[]{View.class}, Void.TYPE);
        } else {
            HeaderImageView.onVideoCardClick(headerImageView, id, view);
        }
    }
}
