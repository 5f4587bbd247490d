/*
 * Click listener for one image adapter page that, like the first listener, passes the click and
 * position to the pager's item click listener, then also tells the pager's banner listener.
 */
package com.meituan.android.travel.widgets.travel;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ImagePager$a$2 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ImagePager.ImageAdapter adapter;
    public final int position;

    public ImagePager$a$2(ImagePager.ImageAdapter imageAdapter, int i) {
        this.adapter = imageAdapter;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "ff2bda3bff09a8536dc3a3dc5eff39dc", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "ff2bda3bff09a8536dc3a3dc5eff39dc", new Class[]{View.class}, Void.TYPE);
        } else if (ImagePager.getItemClickListener(this.adapter.pager) != null) {
            ImagePager.getItemClickListener(this.adapter.pager).onClick(view, this.position);
            // The banner listener is reached only inside the item-listener branch, so with no item
            // click listener it hears nothing; when set, it gets onItemClick before logClick, both
            // with the same position.
            if (ImagePager.getBannerListener(this.adapter.pager) != null) {
                ImagePager.getBannerListener(this.adapter.pager).onItemClick(view, this.position);
                ImagePager.getBannerListener(this.adapter.pager).logClick(this.position);
            }
        }
    }
}
