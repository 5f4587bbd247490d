/*
 * Shows a scenic notice strip and reports its use to the "travel" statistics channel. Either
 * constructor sets alpha and then calls initView, which inflates the layout into the block, caches
 * its child views and the channel, and hides the block. Three static helpers take the block and a
 * TravelPoi. One logs an exposure event only when the tracker reports the notice as shown, one
 * logs a click and opens the notice detail page, and one logs a click on a notice that cannot be
 * opened. Each event carries the poi id under "poiid".
 */
package com.meituan.android.travel.block;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.channel.Channel;
import com.meituan.android.common.statistics.entity.EventInfo;
import com.meituan.android.singleton.PicassoProvider;
import com.meituan.android.travel.R;
import com.meituan.android.travel.poi.TravelPoi;
import com.meituan.android.travel.utils.ExposureTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

/**
 * 景点公告view
 */
public class TravelPoiSenicNoticeBlock extends LinearLayout {
    /**
     * Handed to every PatchProxy check in this class. When a check succeeds, the call goes to
     * accessDispatch and the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public ImageView noticeArrow;
    public ImageView trumpet;
    public ExposureTracker noticeHelper;
    public TextView notice;
    public View noticeContentBlock;
    public TravelPoi.ScenicNotice scenicNotice;
    public Picasso picasso;

    private float alpha;
    /**
     * Set once in initView. reportNoticeShown writes through this cached channel, while the other
     * two helpers look the channel up again.
     */
    private Channel statisticsChannel;

    public TravelPoiSenicNoticeBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "09e4e8e72cd115eb94ba5840b8e8564e", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "09e4e8e72cd115eb94ba5840b8e8564e", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Both constructors follow the same order, setting alpha and then calling initView, so
        // both construction paths build the same view tree.
        this.alpha = 0.1f;
        initView();
    }

    public TravelPoiSenicNoticeBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "cfdffd01c16ca2c4180e736978fdb483", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "cfdffd01c16ca2c4180e736978fdb483", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        this.alpha = 0.1f;
        initView();
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c6a27a8ac3001a9674c53f0f3b6351d7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c6a27a8ac3001a9674c53f0f3b6351d7", new Class[0], Void.TYPE);
            return;
        }
        // Inflating with this as root attaches the layout and returns the block, so the lookups
        // below find its own children.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__poi_notice_block, this);
        this.picasso = PicassoProvider.getInstance();
        this.trumpet = (ImageView) inflate.findViewById(R.id.trumpet);
        this.notice = (TextView) inflate.findViewById(R.id.notice);
        this.noticeArrow = (ImageView) inflate.findViewById(R.id.notice_arrow);
        this.noticeContentBlock = inflate.findViewById(R.id.notice_content_block);
        // Hidden from the start, so the strip takes no space until it is made visible.
        setVisibility(View.GONE);
        this.statisticsChannel = Statistics.getChannel("travel");
    }

    /**
     * Called with the tracker's display state. Only DisplayState.Show writes an event; every other
     * state returns without logging. It reads the block's statisticsChannel, so the block must
     * have gone through initView first.
     */
    public static void reportNoticeShown(TravelPoiSenicNoticeBlock travelPoiSenicNoticeBlock, TravelPoi travelPoi, ExposureTracker.DisplayState displayState) {
        if (!PatchProxy.isSupport(new Object[]{travelPoiSenicNoticeBlock, travelPoi, displayState}, null, changeQuickRedirect, true, "2df9bb00f116c5354230e8f4896a7d4a", 4611686018427387904L, new Class[]{TravelPoiSenicNoticeBlock.class, TravelPoi.class, ExposureTracker.DisplayState.class}, Void.TYPE)) {
            if (displayState == ExposureTracker.DisplayState.Show) {
                EventInfo eventInfo = new EventInfo();
                eventInfo.val_bid = "0102200787";
                eventInfo.val_cid = "新版POI详情页-旅游";
                eventInfo.val_act = "露出景区公告";
                // An anonymous HashMap whose instance initializer puts the single "poiid" entry,
                // reading travelPoi from the method's parameters.
                eventInfo.val_lab = new HashMap<String, Object>() {
                    {
                        put("poiid", travelPoi.getId());
                    }
                };
                travelPoiSenicNoticeBlock.statisticsChannel.writeEvent(eventInfo);
                return;
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[]{travelPoiSenicNoticeBlock, travelPoi, displayState}, null, changeQuickRedirect, true, "2df9bb00f116c5354230e8f4896a7d4a", new Class[]{TravelPoiSenicNoticeBlock.class, TravelPoi.class, ExposureTracker.DisplayState.class}, Void.TYPE);
    }

    public static void openNoticeDetail(TravelPoiSenicNoticeBlock travelPoiSenicNoticeBlock, TravelPoi travelPoi, Bundle bundle, View view) {
        if (!PatchProxy.isSupport(new Object[]{travelPoiSenicNoticeBlock, travelPoi, bundle, view}, null, changeQuickRedirect, true, "556c047fefcf4f05047c55a8d6018e84", 4611686018427387904L, new Class[]{TravelPoiSenicNoticeBlock.class, TravelPoi.class, Bundle.class, View.class}, Void.TYPE)) {
            // The click is logged before navigation, so the event is written even if starting the
            // activity fails.
            EventInfo eventInfo = new EventInfo();
            eventInfo.val_bid = "0102200788";
            eventInfo.val_cid = "新版POI详情页-旅游";
            eventInfo.val_act = "点击可点击景区公告";
            eventInfo.val_lab = new HashMap<String, Object>() {
                {
                    put("poiid", travelPoi.getId());
                }
            };
            Statistics.getChannel("travel").writeEvent(eventInfo);
            Intent intent = new Intent();
            intent.putExtras(bundle);
            // The Intent names no component, so the system resolves it from this data URI, and the
            // extras copied from the bundle travel with it to the detail page. buildUpon().build()
            // yields the same URI that Uri.parse returns.
            intent.setData(Uri.parse("imeituan://www.meituan.com/travel/poidetail/notice").buildUpon().build());
            travelPoiSenicNoticeBlock.getContext().startActivity(intent);
            return;
        }
        PatchProxy.accessDispatch(new Object[]{travelPoiSenicNoticeBlock, travelPoi, bundle, view}, null, changeQuickRedirect, true, "556c047fefcf4f05047c55a8d6018e84", new Class[]{TravelPoiSenicNoticeBlock.class, TravelPoi.class, Bundle.class, View.class}, Void.TYPE);
    }

    /**
     * Builds the same event shape as openNoticeDetail, with its own bid and action text, but only
     * logs and opens nothing.
     */
    public static void reportNoticeClickDisabled(TravelPoiSenicNoticeBlock travelPoiSenicNoticeBlock, TravelPoi travelPoi, View view) {
        if (!PatchProxy.isSupport(new Object[]{travelPoiSenicNoticeBlock, travelPoi, view}, null, changeQuickRedirect, true, "bff2bcc9f1a6616501709c63be1425c6", 4611686018427387904L, new Class[]{TravelPoiSenicNoticeBlock.class, TravelPoi.class, View.class}, Void.TYPE)) {
            EventInfo eventInfo = new EventInfo();
            eventInfo.val_bid = "0102200789";
            eventInfo.val_cid = "新版POI详情页-旅游";
            eventInfo.val_act = "点击不可点击景区公告";
            eventInfo.val_lab = new HashMap<String, Object>() {
                {
                    put("poiid", travelPoi.getId());
                }
            };
            Statistics.getChannel("travel").writeEvent(eventInfo);
            return;
        }
        PatchProxy.accessDispatch(new Object[]{travelPoiSenicNoticeBlock, travelPoi, view}, null, changeQuickRedirect, true, "bff2bcc9f1a6616501709c63be1425c6", new Class[]{TravelPoiSenicNoticeBlock.class, TravelPoi.class, View.class}, Void.TYPE);
    }
}
