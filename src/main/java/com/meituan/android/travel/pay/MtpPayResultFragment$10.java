/*
 * Click listener built around a MtpPayResultFragment; each click opens the recently viewed screen
 * and passes it the key "_bviewedmptorder" together with the fragment's location converted by
 * CollectionUtils2.
 */
package com.meituan.android.travel.pay;

import android.view.View;

import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.TravelNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 浏览历史按钮的点击处理
 */
public final class MtpPayResultFragment$10 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MtpPayResultFragment fragment;

    public MtpPayResultFragment$10(MtpPayResultFragment mtpPayResultFragment) {
        this.fragment = mtpPayResultFragment;
    }

    @Override
    public final void onClick(View v) {
        // When PatchProxy.isSupport reports support for this call, the click is routed through
        // accessDispatch and the local navigation is skipped.
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "44a7eabb161dafd69bed6b7122d00df4", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "44a7eabb161dafd69bed6b7122d00df4", new Class[]{View.class}, Void.TYPE);
        } else {
            TravelNavigator.openRecentlyViewed(v.getContext(), "_bviewedmptorder", CollectionUtils2.convert(MtpPayResultFragment.getLocation(this.fragment)));
        }
    }
}
