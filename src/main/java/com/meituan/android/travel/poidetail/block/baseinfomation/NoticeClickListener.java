/*
 * Opens the scenic notice page when its view is tapped, passing the notice title and content as
 * intent extras and then sending a tracker event.
 */
package com.meituan.android.travel.poidetail.block.baseinfomation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.meituan.android.travel.poidetail.PoiDetailTracker;
import com.meituan.android.travel.poidetail.retrofit.bean.BaseInfoBean;

public final class NoticeClickListener implements View.OnClickListener {

    private final BaseInfomationView blockView;
    private final BaseInfoBean infoBean;

    public NoticeClickListener(final BaseInfomationView blockView, final BaseInfoBean infoBean) {
        this.blockView = blockView;
        this.infoBean = infoBean;
    }

    @Override
    public final void onClick(final View v){
        if(infoBean!=null && infoBean.scenicNotice!=null){
            Context context = blockView.getContext();
            // The extras come from the block view's baseInfo field as it stands at tap time, not
            // from the bean given to the constructor.
            BaseInfoBean baseInfo = blockView.baseInfo;
            // 打开景区须知页面
            Bundle bundle = new Bundle();
            bundle.putString("noticeTitle", baseInfo.scenicNotice.contentTitle);
            bundle.putString("notice", baseInfo.scenicNotice.content);
            // The intent names no component, only the notice-page URI, so the system picks the
            // activity that handles that URI.
            Intent intent = new Intent();
            intent.putExtras(bundle);
            intent.setData(Uri.parse("travelapp://www.travel.example/travel/poidetail/notice").buildUpon().build());
            context.startActivity(intent);
            PoiDetailTracker.sendThirdBlockClick();
        }
    }
}
