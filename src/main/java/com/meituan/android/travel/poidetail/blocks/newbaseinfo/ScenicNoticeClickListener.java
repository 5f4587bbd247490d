/*
 * Handles a tap on the view it is set on by opening the notice page. It copies the notice title
 * and content from the BaseInfoBean given at construction into a bundle, starts an activity for a
 * fixed deep link with those extras, then sends the third-block tracking event.
 */
package com.meituan.android.travel.poidetail.blocks.newbaseinfo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.meituan.android.travel.poidetail.PoiDetailTracker;
import com.meituan.android.travel.poidetail.retrofit.bean.BaseInfoBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ScenicNoticeClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final BaseInfoBean baseInfo;
    public final NewBaseInfoView infoView;

    public ScenicNoticeClickListener(NewBaseInfoView infoView, BaseInfoBean baseInfo) {
        this.infoView = infoView;
        this.baseInfo = baseInfo;
    }

    @Override
    public final void onClick(View view) {
        // Does nothing when the bean or its scenicNotice is null, so no page opens and no tracking
        // is sent.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "", new Class[]{View.class}, Void.TYPE);
        } else if (this.baseInfo != null && this.baseInfo.scenicNotice != null) {
            Bundle bundle = new Bundle();
            bundle.putString("noticeTitle", this.baseInfo.scenicNotice.contentTitle);
            bundle.putString("notice", this.baseInfo.scenicNotice.content);
            Intent intent = new Intent();
            intent.putExtras(bundle);
            // The deep link is parsed and rebuilt unchanged through buildUpon; the intent carries
            // no action or component, so its data URI decides which activity opens.
            intent.setData(Uri.parse("travelapp://www.travel.example/travel/poidetail/notice").buildUpon().build());
            this.infoView.getContext().startActivity(intent);
            PoiDetailTracker.sendThirdBlockClick();
        }
    }
}
