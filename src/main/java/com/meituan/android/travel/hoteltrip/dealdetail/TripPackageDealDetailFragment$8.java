/*
 * Shows the chat entry only for a successful chat response that carries a non-empty URL, and wires
 * its click to open that URL through TripPackageDealDetailFragment$8$1.
 */
package com.meituan.android.travel.hoteltrip.dealdetail;

import android.text.TextUtils;
import android.view.View;

import com.meituan.android.travel.dealdetail.bean.TravelDealDetailChatBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class TripPackageDealDetailFragment$8 implements Action1<TravelDealDetailChatBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TripPackageDealDetailFragment fragment;

    public TripPackageDealDetailFragment$8(TripPackageDealDetailFragment fragment) {
        this.fragment = fragment;
    }

    public final void call(TravelDealDetailChatBean bean) {
        // If PatchProxy reports support, accessDispatch handles the call and the container is not
        // touched.
        if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, "735d1faedb6e9d2f7a9a30b5d71b60a3", 4611686018427387904L, new Class[]{TravelDealDetailChatBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bean}, this, changeQuickRedirect, false, "735d1faedb6e9d2f7a9a30b5d71b60a3", new Class[]{TravelDealDetailChatBean.class}, Void.TYPE);
        } else if (bean != null && bean.isSuccess() && !TextUtils.isEmpty(bean.data.url)) {
            TripPackageDealDetailFragment.getChatContainer(this.fragment).setVisibility(View.VISIBLE);
            // setOnClickListener replaces any earlier listener, so the most recent successful
            // bean's URL is the one that opens.
            TripPackageDealDetailFragment.getChatContainer(this.fragment).setOnClickListener(new TripPackageDealDetailFragment$8$1(this, bean));
        }
    }
}
