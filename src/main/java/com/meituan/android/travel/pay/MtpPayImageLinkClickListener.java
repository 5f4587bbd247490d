/*
 * Handles a tap on the image link module of the pay result fragment. It opens the module's uri
 * from the fragment's context, then tags the travel statistics channel and sends a click event.
 * The fragment and the bean are fixed at construction and read only when a click happens. The
 * PatchProxy check runs before everything else, and when it applies it replaces the whole click.
 */
package com.meituan.android.travel.pay;

import android.view.View;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.android.travel.poiscenicIntroduction.retrofit.data.ImageLinkModuleBean;
import com.meituan.android.travel.utils.MgeEventBuilder;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

/**
 * 图片链接模块的点击处理：打开链接并上报点击
 */
public final class MtpPayImageLinkClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MtpPayResultFragment fragment;
    public final ImageLinkModuleBean imageLinkModuleBean;

    public MtpPayImageLinkClickListener(MtpPayResultFragment mtpPayResultFragment, ImageLinkModuleBean imageLinkModuleBean) {
        this.fragment = mtpPayResultFragment;
        this.imageLinkModuleBean = imageLinkModuleBean;
    }

    @Override
    public final void onClick(View v) {
        // When PatchProxy reports support, the click is dispatched there, and the return skips the
        // opening and all the reporting below.
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "18396880f947857075a960b2d15ff436", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "18396880f947857075a960b2d15ff436", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The link is opened first, then the tag and click event are recorded.
        TravelCompatUtils.openUrl(this.fragment.getContext(), this.imageLinkModuleBean.uri);
        HashMap hashMap = new HashMap();
        hashMap.put("source", "payresult_travel_ticket_map");
        // Nesting gives {"payresult_travel_ticket": {"source": "payresult_travel_ticket_map"}}
        // under the "travel" tag.
        HashMap hashMap2 = new HashMap();
        hashMap2.put("payresult_travel_ticket", hashMap);
        Statistics.getChannel("travel").updateTag("travel", hashMap2);
        // A click event is sent with bid "b_d7jobhgz" on every unpatched click, whatever openUrl
        // did.
        MgeEventBuilder mgeEventBuilder = new MgeEventBuilder();
        // Only the bid and the event name are set on the event before it is sent.
        mgeEventBuilder.valBid = "b_d7jobhgz";
        mgeEventBuilder.eventName = EventName.CLICK;
        mgeEventBuilder.send();
    }
}
