package com.meituan.android.travel.dealdetail.album;

import android.view.View;

import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.utils.AnalyseUtils;

/**
 * Back button: a visible popup is closed first. Only when no popup is showing does it log the tap
 * and finish.
 */
public final class AlbumDetailActivity$3 implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final AlbumDetailActivity this$0;

    public AlbumDetailActivity$3(AlbumDetailActivity albumDetailActivity) {
        this.this$0 = albumDetailActivity;
    }

    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "540e4fa8196848f0d31a341bb497c971", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "540e4fa8196848f0d31a341bb497c971", new Class[]{View.class}, Void.TYPE);
        } else if (AlbumDetailActivity.getPopupWindow(this.this$0).isShowing()) {
            AlbumDetailActivity.getPopupWindow(this.this$0).dismiss();
        } else {
            // The deal id is sent as a JSON string, e.g. {"dealId":1024} for id 1024.
            AnalyseUtils.bidmge("0102100376", this.this$0.getString(R.string.trip_travel__group_deal_detail_schedule_cid), this.this$0.getString(R.string.trip_travel__group_deal_detail_photo_back_act), null, String.format("{\"dealId\":%d}", new Object[]{Long.valueOf(AlbumDetailActivity.getDealId(this.this$0))}));
            this.this$0.finish();
        }
    }
}
