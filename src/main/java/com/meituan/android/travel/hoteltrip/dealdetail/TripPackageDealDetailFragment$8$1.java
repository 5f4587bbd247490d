/*
 * Click listener that opens the chat bean's URL with an ACTION_VIEW intent started from the
 * clicked view's context.
 */
package com.meituan.android.travel.hoteltrip.dealdetail;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.meituan.android.travel.dealdetail.bean.TravelDealDetailChatBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TripPackageDealDetailFragment$8$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This bean was captured when the chat container was shown, at which point its data.url was
     * checked to be non-empty.
     */
    public final TravelDealDetailChatBean bean;
    public final TripPackageDealDetailFragment$8 parent;

    public TripPackageDealDetailFragment$8$1(TripPackageDealDetailFragment$8 chatAction, TravelDealDetailChatBean travelDealDetailChatBean) {
        this.parent = chatAction;
        this.bean = travelDealDetailChatBean;
    }

    @Override
    public final void onClick(View view) {
        // When PatchProxy reports support, the click is passed to accessDispatch instead.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "1ab4931d0f68d17194a1a654293b7749", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "1ab4931d0f68d17194a1a654293b7749", new Class[]{View.class}, Void.TYPE);
        } else {
            // The system resolves which activity handles the URI; the URL string is parsed as it
            // stands.
            view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.bean.data.url)));
        }
    }
}
