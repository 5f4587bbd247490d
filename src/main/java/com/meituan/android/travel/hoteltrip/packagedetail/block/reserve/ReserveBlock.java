/*
 * Joins a ReservePresenter to a RipperModel through WeaverBlock and carries the order channel
 * string that ReservePresenter.onEvent appends to reserve links.
 */
package com.meituan.android.travel.hoteltrip.packagedetail.block.reserve;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.block.WeaverBlock;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ReserveBlock extends WeaverBlock {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Package-private so ReservePresenter can read it once it has checked that its block is a
     * ReserveBlock. A null value would be appended to the link as the text null, through Java
     * string concatenation.
     */
    String orderChannel;

    public ReserveBlock(ReservePresenter presenter, RipperModel model, String orderChannel) {
        super(presenter, model);
        if (PatchProxy.isSupport(new Object[]{presenter, model, orderChannel}, this, changeQuickRedirect, false, "7447c992e9582fca7bf88ba7b177f049", 6917529027641081856L, new Class[]{ReservePresenter.class, RipperModel.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{presenter, model, orderChannel}, this, changeQuickRedirect, false, "7447c992e9582fca7bf88ba7b177f049", new Class[]{ReservePresenter.class, RipperModel.class, String.class}, Void.TYPE);
            return;
        }
        this.orderChannel = "";
        this.orderChannel = orderChannel;
    }
}
