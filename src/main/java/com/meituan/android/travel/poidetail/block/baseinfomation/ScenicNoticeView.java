/*
 * Shows a single scenic-area announcement (icon, title and optional arrow) and reports when it is
 * shown or clicked. initView inflates the layout and hides the view, and setAnnouncement fills it
 * in, makes it visible and creates a VisibilityTracker for it. Whether content is present decides
 * which click handler the content block gets. startScrolling asks the tracker to re-check
 * visibility, and release drops the tracker. The static report methods write statistics events to
 * the "travel" channel using the stored announcement's poi id.
 */
package com.meituan.android.travel.poidetail.block.baseinfomation;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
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
import com.meituan.android.travel.poidetail.utils.PoiAnnouncementClickListener;
import com.meituan.android.travel.poidetail.utils.UtilsPatch;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.VisibilityTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

public class ScenicNoticeView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView trumpetIcon;          // 喇叭图标
    private TextView noticeText;            // 消息内容
    private ImageView arrowView;          // 箭头
    private View contentBlock;
    /**
     * Null until setAnnouncement receives a non-null announcement, and null again after release;
     * startScrolling does nothing while it is null.
     */
    private VisibilityTracker noticeScroller;
    /**
     * Set only for a non-null announcement; reportClickDisabled reads its poiId through the view.
     */
    private BaseInfoBean.PoiAnnouncementInfo announcement;      // 景区消息内容
    /**
     * Fetched once in initView and used by reportShow; reportClickDisabled fetches the channel
     * again instead of using this field.
     */
    private Channel statisticsChannel;          // 统计插件
    /**
     * Passed as the third argument to every VisibilityTracker this view creates.
     */
    private float scrollRatio = 0.1f;

    public ScenicNoticeView(Context context) {
        // The two-argument constructor, and with it initView, has already run before this check.
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "6dafbb6f4db2d35c8d02b883c08df446", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "6dafbb6f4db2d35c8d02b883c08df446", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public ScenicNoticeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "315acb31a9e88bd200b118cf31a09838", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "315acb31a9e88bd200b118cf31a09838", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        } else {
            // initView runs only when the constructor is not dispatched, so otherwise the child
            // view fields stay null. The null checks in setAnnouncement cover that case.
            initView();
        }
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4c3081fea9287f119421b84a7db25040", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4c3081fea9287f119421b84a7db25040", new Class[0], Void.TYPE);
            return;
        }
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        // Passing this as the root attaches the layout's children straight to this view, so the
        // lookups below search its hierarchy.
        final View root = inflater.inflate(R.layout.trip_travel__poi_detail_scenic_notice_view, this);
        trumpetIcon = (ImageView) root.findViewById(R.id.trumpet);
        noticeText = (TextView) root.findViewById(R.id.notice);
        arrowView = (ImageView) root.findViewById(R.id.notice_arrow);
        contentBlock = root.findViewById(R.id.notice_content_block);
        // Stays hidden until setAnnouncement receives a non-null announcement.
        setVisibility(GONE);
        statisticsChannel = Statistics.getChannel("travel");
    }

    /**
     * A null argument only hides the view, and the earlier announcement and tracker are kept. A
     * non-null one shows the view, creates a new tracker to replace the old field value, and
     * refreshes the icon, the title and the click behavior.
     */
    public final void setAnnouncement(BaseInfoBean.PoiAnnouncementInfo announcement) {
        if (PatchProxy.isSupport(new Object[]{announcement}, this, changeQuickRedirect, false, "77d1102751ec64d0e238dd9addbfb641", 4611686018427387904L, new Class[]{BaseInfoBean.PoiAnnouncementInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{announcement}, this, changeQuickRedirect, false, "77d1102751ec64d0e238dd9addbfb641", new Class[]{BaseInfoBean.PoiAnnouncementInfo.class}, Void.TYPE);
            return;
        }
        if (announcement == null) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            noticeScroller = new VisibilityTracker(this, ScenicNoticeStateListener.forNotice(this, announcement), scrollRatio);
            this.announcement = announcement;
            // Loads only for a non-empty icon URL, and passes the trumpet drawable resource along
            // with it.
            if (!TextUtils.isEmpty(this.announcement.icon) && trumpetIcon != null) {
                CollectionUtils2.loadImage(getContext(), this.announcement.icon, R.drawable.trip_travel__notice_trumpet, trumpetIcon);
            }
            // An empty title leaves the text view's current text as it is.
            if (!TextUtils.isEmpty(this.announcement.title) && noticeText != null) {
                noticeText.setText(this.announcement.title);
            }
            // The arrow and the click handler are set only when both views were found.
            if (arrowView != null && contentBlock != null) {
                if (!TextUtils.isEmpty(this.announcement.content)) {
                    arrowView.setVisibility(VISIBLE);
                    Context context = getContext();
                    BaseInfoBean.PoiAnnouncementInfo info = this.announcement;
                    View block = this.contentBlock;
                    // The branch below runs in place when no redirect is registered: it packs
                    // content and contentTitle into a Bundle and makes a
                    // PoiAnnouncementClickListener the content block's click handler.
                    if (PatchProxy.isSupport(new Object[]{context, info, block}, null, UtilsPatch.changeQuickRedirect, true, "f3a19c985cd9214ad6573256c91f4a59", 4611686018427387904L, new Class[]{Context.class, BaseInfoBean.PoiAnnouncementInfo.class, View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{context, info, block}, null, UtilsPatch.changeQuickRedirect, true, "f3a19c985cd9214ad6573256c91f4a59", new Class[]{Context.class, BaseInfoBean.PoiAnnouncementInfo.class, View.class}, Void.TYPE);
                    } else {
                        // 点击公告时把公告内容和标题传给详情页
                        Bundle bundle = new Bundle();
                        // The keys "notice" and "noticeTitle" are the names under which the bundle
                        // carries the content and title.
                        bundle.putString("notice", info.content);
                        bundle.putString("noticeTitle", info.contentTitle);
                        block.setOnClickListener(PoiAnnouncementClickListener.newInstance(info, bundle, context));
                    }
                } else {
                    // When there is no content, the arrow is hidden and clicks go to a
                    // ScenicNoticeClickListener built for this view.
                    contentBlock.setOnClickListener(ScenicNoticeClickListener.forNotice(this));
                    arrowView.setVisibility(GONE);
                }
            }
        }
    }

    /**
     * Static, so callers pass in the view and its announcement. Only a Show state writes an event,
     * and every other state does nothing.
     */
    public static void reportShow(final ScenicNoticeView notice, final BaseInfoBean.PoiAnnouncementInfo announcement, VisibilityTracker.VisibilityState state) {
        if (PatchProxy.isSupport(new Object[]{notice, announcement, state}, null, changeQuickRedirect, true, "bdecb3b249f77a92515d1111d4581d25", 4611686018427387904L, new Class[]{ScenicNoticeView.class, BaseInfoBean.PoiAnnouncementInfo.class, VisibilityTracker.VisibilityState.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{notice, announcement, state}, null, changeQuickRedirect, true, "bdecb3b249f77a92515d1111d4581d25", new Class[]{ScenicNoticeView.class, BaseInfoBean.PoiAnnouncementInfo.class, VisibilityTracker.VisibilityState.class}, Void.TYPE);
        } else if (state == VisibilityTracker.VisibilityState.Show) {
            EventInfo show = new EventInfo();
            show.val_bid = "0102200787";
            show.val_cid = "新版POI详情页-旅游";
            show.val_act = "露出景区公告";
            // The double-brace anonymous HashMap captures the announcement parameter, which must
            // be non-null here or the put throws.
            show.val_lab = new HashMap<String, Object>() {{
                put("poiid", announcement.poiId);
            }};
            // Uses the channel stored in initView, so the view must have run initView.
            notice.statisticsChannel.writeEvent(show);
        }
    }

    /**
     * Writes a click event for an announcement that has no content. notice.announcement must
     * already be set, or reading poiId throws.
     */
    public static void reportClickDisabled(final ScenicNoticeView notice, View clickedView) {
        if (PatchProxy.isSupport(new Object[]{notice, clickedView}, null, changeQuickRedirect, true, "9a3557ee3183d5e5c0eb933c00f4bc5b", 4611686018427387904L, new Class[]{ScenicNoticeView.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{notice, clickedView}, null, changeQuickRedirect, true, "9a3557ee3183d5e5c0eb933c00f4bc5b", new Class[]{ScenicNoticeView.class, View.class}, Void.TYPE);
        } else {
            EventInfo clickEvent = new EventInfo();
            clickEvent.val_bid = "0102200789";
            clickEvent.val_cid = "新版POI详情页-旅游";
            clickEvent.val_act = "点击不可点击景区公告";
            clickEvent.val_lab = new HashMap<String, Object>() {
                {
                    put("poiid", notice.announcement.poiId);
                }
            };
            Statistics.getChannel("travel").writeEvent(clickEvent);
        }
    }

    /**
     * Only hands off to the tracker's checkVisibility; before a non-null setAnnouncement, or after
     * release, it does nothing.
     */
    public final void startScrolling() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "451a452f3be9b64b1188c6f34dbd9ae9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "451a452f3be9b64b1188c6f34dbd9ae9", new Class[0], Void.TYPE);
            return;
        }
        if (noticeScroller != null) {
            noticeScroller.checkVisibility();
        }
    }

    /**
     * Drops the notice's visibility tracker, so it stops watching this view once the page goes.
     */
    public final void release() {
        // Setting the field to null makes a second release call and any later startScrolling call
        // do nothing until setAnnouncement creates a new tracker.
        if (noticeScroller != null) {
            noticeScroller.release();
            noticeScroller = null;
        }
    }
}
