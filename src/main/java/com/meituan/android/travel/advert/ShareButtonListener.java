/*
 * Click handler for the share button of TravelAdvertSharePopup. If the advert has both an applet
 * id and an applet URL, it shares the advert as an applet. Otherwise, if it has a redirect URL, it
 * starts the travel share dialog activity. After either branch it dismisses the popup's dialog. It
 * reads the popup's public context and dialog fields, so the popup must be fully constructed
 * before a click arrives.
 */
package com.meituan.android.travel.advert;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.travel.advert.bean.TravelAdvert;
import com.meituan.android.travel.share.builder.AdvertShareBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.share.bean.ShareBaseBean;
import com.sankuai.android.share.interfaces.ShareChannel;
import com.sankuai.android.share.util.ShareUtils;

/**
 * sharePopup之分享button监听器
 */
public final class ShareButtonListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelAdvertSharePopup sharePopup;
    public final TravelAdvert advert;

    public ShareButtonListener(TravelAdvertSharePopup sharePopup, TravelAdvert advert) {
        this.sharePopup = sharePopup;
        this.advert = advert;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "dd64d22a1c9b440c0090b1a96731e70f", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "dd64d22a1c9b440c0090b1a96731e70f", new Class[]{View.class}, Void.TYPE);
            return;
        }
        TravelAdvertSharePopup popup = this.sharePopup;
        TravelAdvert travelAdvert = this.advert;
        // This check uses the popup's own redirect hook, so a redirect on TravelAdvertSharePopup
        // can replace the sharing logic while the dialog is still dismissed afterwards.
        if (PatchProxy.isSupport(new Object[]{travelAdvert}, popup, TravelAdvertSharePopup.changeQuickRedirect, false, "f9cace430d6c82dfacabfe42868bea96", 4611686018427387904L, new Class[]{TravelAdvert.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelAdvert}, popup, TravelAdvertSharePopup.changeQuickRedirect, false, "f9cace430d6c82dfacabfe42868bea96", new Class[]{TravelAdvert.class}, Void.TYPE);
        } else if (!TextUtils.isEmpty(travelAdvert.getAppletId()) && !TextUtils.isEmpty(travelAdvert.getAppletUrl())) {
            // 有小程序信息时直接分享小程序
            ShareBaseBean shareBean = AdvertShareBuilder.buildShareBean(popup.context, travelAdvert);
            // Reached only when both applet fields are non-empty; an advert with just one of them
            // falls through to the redirect-URL branch.
            shareBean.setAppletId(travelAdvert.getAppletId());
            shareBean.setAppletUrl(travelAdvert.getAppletUrl());
            shareBean.setBusinessLine("jiulv");
            shareBean.setCategory("jingneidujia");
            // No callback is passed, so the share's outcome is not observed here.
            ShareUtils.share(popup.context, ShareChannel.Type.APPLET, shareBean, null);
        } else if (!TextUtils.isEmpty(travelAdvert.getRedirectUrl())) {
            // extra_from 3 and the whole advert go into the intent; putExtra accepts the advert
            // only because TravelAdvert is Serializable or Parcelable.
            Intent intent = new Intent("com.meituan.android.intent.action.TRAVEL_SHARE_DIALOG");
            intent.putExtra("extra_from", 3);
            intent.putExtra("extra_share_data", travelAdvert);
            popup.context.startActivity(intent);
        }
        // Runs after whichever branch fired, including when no field is set and nothing was
        // shared.
        this.sharePopup.dialog.dismiss();
    }
}
