/*
 * Adapts HeaderImageView's image-click callback to the block that owns it. create builds one
 * forwarder per bind, and each tap sends the list and index on to
 * HeaderImageBlock.dispatchImageClick.
 */
package com.meituan.android.travel.poidetail.blocks.headerimage;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class ImageClickForwarder implements HeaderImageView.ImageClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The block whose presenter receives the click events; fixed when the forwarder is made.
     */
    private final HeaderImageBlock owner;

    public ImageClickForwarder(HeaderImageBlock owner) {
        this.owner = owner;
    }

    /**
     * Returns the PatchProxy result when a redirect is installed; otherwise a new forwarder tied
     * to the given owner.
     */
    public static HeaderImageView.ImageClickListener create(HeaderImageBlock owner) {
        return (HeaderImageView.ImageClickListener) (PatchProxy.isSupport(new Object[]{owner}, null, changeQuickRedirect, true, "44ac64327ca47b32fe2312fc27de983f", 4611686018427387904L, new Class[]{HeaderImageBlock.class}, HeaderImageView.ImageClickListener.class) ? PatchProxy.accessDispatch(new Object[]{owner}, null, changeQuickRedirect, true, "44ac64327ca47b32fe2312fc27de983f", new Class[]{HeaderImageBlock.class}, HeaderImageView.ImageClickListener.class) : new ImageClickForwarder(owner));
    }

    @Override
    public final void onImageClick(List list, int i) {
        if (PatchProxy.isSupport(new Object[]{list, new Integer(i)}, this, changeQuickRedirect, false, "5c565f6c35e58f72d7f481133bf4777d", 4611686018427387904L, new Class[]{List.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list, new Integer(i)}, this, changeQuickRedirect, false, "5c565f6c35e58f72d7f481133bf4777d", new Class[]{List.class, Integer.TYPE}, Void.TYPE);
        } else {
            // Goes through the static helper on the block, so the event reaches the owner's
            // presenter as an ImageSwitchTask.
            HeaderImageBlock.dispatchImageClick(this.owner, list, i);
        }
    }
}
