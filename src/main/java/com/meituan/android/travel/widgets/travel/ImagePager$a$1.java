/*
 * Click listener made for one page of an ImagePager image adapter: it keeps the adapter and the
 * page position and reports clicks on that page to the pager's item click listener, if one is set.
 */
package com.meituan.android.travel.widgets.travel;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ImagePager$a$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ImagePager.ImageAdapter adapter;
    public final int position;

    public ImagePager$a$1(ImagePager.ImageAdapter imageAdapter, int i) {
        this.adapter = imageAdapter;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "83a970dec1aa278e61c0f26abe099075", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "83a970dec1aa278e61c0f26abe099075", new Class[]{View.class}, Void.TYPE);
        } else if (ImagePager.getItemClickListener(this.adapter.pager) != null) {
            ImagePager.getItemClickListener(this.adapter.pager).onClick(view, this.position);
        }
    }
}
