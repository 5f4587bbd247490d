/*
 * Shows a scenic-area notice row and reports analytics events for it. The constructors inflate the
 * row into this view, keep references to its icon, text, arrow and content block, hide the view
 * with GONE, and cache the statistics channel named travel. Three static helpers take the view as
 * an argument. One logs an exposure event only for the Show state, one logs a click and then
 * starts an activity for the notice URI with the given extras, and one logs a click without
 * navigating. Both click helpers read poiId from announcementInfo, so that field must be set
 * first.
 */
package com.meituan.android.travel.poidetail.block.baseinfo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.channel.Channel;
import com.meituan.android.common.statistics.entity.EventInfo;
import com.meituan.android.travel.R;
import com.meituan.android.travel.poidetail.retrofit.bean.BaseInfoBean;
import com.meituan.android.travel.utils.ExposureTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

public class ScenicNoticeView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    ExposureTracker exposureTracker;
    View contentBlock;
    ImageView trumpetView;
    TextView noticeView;
    ImageView arrowView;
    /**
     * Source of the poiId sent with the click events; nothing in this class assigns it, so it
     * stays null until it is set from outside.
     */
    BaseInfoBean.PoiAnnouncementInfo announcementInfo;
    private float dimAlpha;
    /**
     * Looked up once in the constructor and used only by trackExposure; the two click helpers
     * fetch the channel again on each call.
     */
    private Channel travelChannel;

    public ScenicNoticeView(Context context) {
        // Delegates so that every instance goes through the two-argument setup.
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "59a8d98c1d19949e63f81767d8ff7c64", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "59a8d98c1d19949e63f81767d8ff7c64", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public ScenicNoticeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "ad9f6ed61cfaa9c6a8dc916486f77357", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "ad9f6ed61cfaa9c6a8dc916486f77357", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            // Returning here skips dimAlpha and all of the view setup.
            return;
        }
        this.dimAlpha = 0.1f;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7cb2c3086dd0ef1b2d574cfb7ab1462f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7cb2c3086dd0ef1b2d574cfb7ab1462f", new Class[0], Void.TYPE);
        } else {
            // With this as the root, inflate adds the layout under this view and returns this
            // view, so the lookups below search it.
            View contentView = LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__poi_detail_scenic_notice_view, this);
            trumpetView = (ImageView) contentView.findViewById(R.id.trumpet);
            noticeView = (TextView) contentView.findViewById(R.id.notice);
            arrowView = (ImageView) contentView.findViewById(R.id.notice_arrow);
            contentBlock = contentView.findViewById(R.id.notice_content_block);
            // Starts hidden, and nothing in this class makes it visible again, so any code that
            // shows a notice must change the visibility.
            this.setVisibility(View.GONE);
            travelChannel = Statistics.getChannel("travel");
        }
    }

    /**
     * Writes an event only when displayState is Show; any other state does nothing. It uses the
     * channel cached by the constructor, so the view must have completed normal construction.
     */
    public static void trackExposure(ScenicNoticeView scenicNoticeView, BaseInfoBean.PoiAnnouncementInfo info, ExposureTracker.DisplayState displayState) {
        if (PatchProxy.isSupport(new Object[]{scenicNoticeView, info, displayState}, null, changeQuickRedirect, true, "925bd566533e3bcc8a4f0970c57f0d32", 4611686018427387904L, new Class[]{ScenicNoticeView.class, BaseInfoBean.PoiAnnouncementInfo.class, ExposureTracker.DisplayState.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{scenicNoticeView, info, displayState}, null, changeQuickRedirect, true, "925bd566533e3bcc8a4f0970c57f0d32", new Class[]{ScenicNoticeView.class, BaseInfoBean.PoiAnnouncementInfo.class, ExposureTracker.DisplayState.class}, Void.TYPE);
        } else if (displayState == ExposureTracker.DisplayState.Show) {
            EventInfo eventInfo = new EventInfo();
            eventInfo.val_bid = "0102200787";
            eventInfo.val_cid = "新版POI详情页-旅游";
            eventInfo.val_act = "露出景区公告";
            // The double-brace map is an anonymous HashMap subclass whose initializer runs right
            // away, so info must be non-null here; poiId is read now, not when the event is sent.
            eventInfo.val_lab = new HashMap<String, Object>() {
                {
                    put("poiid", info.poiId);
                }
            };
            scenicNoticeView.travelChannel.writeEvent(eventInfo);
        }
    }

    /**
     * Logs the click first and then navigates, so the event is written even if starting the
     * activity fails.
     */
    public static void openNotice(ScenicNoticeView scenicNoticeView, Bundle bundle, View noticeView) {
        if (PatchProxy.isSupport(new Object[]{scenicNoticeView, bundle, noticeView}, null, changeQuickRedirect, true, "61bc9f758b1a1e8cbffe2838c4406efa", 4611686018427387904L, new Class[]{ScenicNoticeView.class, Bundle.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{scenicNoticeView, bundle, noticeView}, null, changeQuickRedirect, true, "61bc9f758b1a1e8cbffe2838c4406efa", new Class[]{ScenicNoticeView.class, Bundle.class, View.class}, Void.TYPE);
        } else {
            EventInfo eventInfo = new EventInfo();
            eventInfo.val_bid = "0102200788";
            eventInfo.val_cid = "新版POI详情页-旅游";
            eventInfo.val_act = "点击可点击景区公告";
            eventInfo.val_lab = new HashMap<String, Object>() {
                {
                    put("poiid", getAnnouncementInfo(scenicNoticeView).poiId);
                }
            };
            Statistics.getChannel("travel").writeEvent(eventInfo);
            // The intent names no component, so Android resolves it by its data URI to an activity
            // that handles that scheme and path; if none does, startActivity throws
            // ActivityNotFoundException.
            Intent intent = new Intent();
            intent.putExtras(bundle);
            intent.setData(Uri.parse("travelapp://www.travelapp.example/travel/poidetail/notice").buildUpon().build());
            // Launches from the context the view was created with.
            scenicNoticeView.getContext().startActivity(intent);
        }
    }

    /**
     * Only logs the event; unlike openNotice, it starts nothing.
     */
    public static void trackUnclickableClick(ScenicNoticeView scenicNoticeView, View noticeView) {
        if (PatchProxy.isSupport(new Object[]{scenicNoticeView, noticeView}, null, changeQuickRedirect, true, "bf79a77ceac2c3e237edd07cd0349283", 4611686018427387904L, new Class[]{ScenicNoticeView.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{scenicNoticeView, noticeView}, null, changeQuickRedirect, true, "bf79a77ceac2c3e237edd07cd0349283", new Class[]{ScenicNoticeView.class, View.class}, Void.TYPE);
        } else {
            EventInfo eventInfo = new EventInfo();
            eventInfo.val_bid = "0102200789";
            eventInfo.val_cid = "新版POI详情页-旅游";
            eventInfo.val_act = "点击不可点击景区公告";
            eventInfo.val_lab = new HashMap<String, Object>() {
                {
                    put("poiid", getAnnouncementInfo(scenicNoticeView).poiId);
                }
            };
            Statistics.getChannel("travel").writeEvent(eventInfo);
        }
    }

    /**
     * Returns the field as is, or null if it was never set; both click helpers read poiId from the
     * result directly, so a null here makes them throw a NullPointerException.
     */
    public static BaseInfoBean.PoiAnnouncementInfo getAnnouncementInfo(ScenicNoticeView scenicNoticeView) {
        return scenicNoticeView.announcementInfo;
    }
}
