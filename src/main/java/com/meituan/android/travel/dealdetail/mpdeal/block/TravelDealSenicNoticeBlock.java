/*
 * Shows a deal's scenic notice banner. initViews inflates the layout and hides the block; onDeal
 * then reads MpDeal.scenicNotices and either keeps it hidden or fills the text, tag and icon,
 * shows it and logs an exposure. onDeal also stores the joined poi ids in poiIds and attaches a
 * TravelDealSenicNoticeClickListener. That listener later calls the static onNoticeClick, which
 * reads poiIds and dealId back from the block. setDealId has to come before onDeal, because the
 * exposure log reads dealId at that moment.
 */
package com.meituan.android.travel.dealdetail.mpdeal.block;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.common.base.Joiner;
import com.meituan.android.singleton.PicassoHolder;
import com.meituan.android.base.util.ImageUrlUtils;
import com.meituan.android.travel.R;
import com.meituan.android.travel.deal.DealEventTracker;
import com.meituan.android.travel.dealdetail.mpdeal.DealListener;
import com.meituan.android.travel.dealdetail.mpdeal.bean.MpDeal;
import com.meituan.android.travel.dealdetail.mpdeal.bean.MpDeal.ScenicNotice;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.utils.CollectionUtils2;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class TravelDealSenicNoticeBlock extends LinearLayout implements DealListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private ImageView trumpetView;
    private ImageView arrowView;
    private TextView noticeView;
    private TextView tagView;
    private Picasso picasso;
    /**
     * A string for the trackers. It stays null until setDealId runs, and any exposure or click
     * logged before then receives null.
     */
    private String dealId;
    /**
     * Written by onDeal and read by onNoticeClick. It is not cleared when a later onDeal hides the
     * block, so it keeps the previous ids.
     */
    private String poiIds;

    public TravelDealSenicNoticeBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context},
                this, changeQuickRedirect, false,
                "",
                6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context},
                    this, changeQuickRedirect, false,
                    "",
                    new Class[]{Context.class}, Void.TYPE);
        } else {
            initViews();
        }
    }

    public TravelDealSenicNoticeBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this,
                changeQuickRedirect, false,
                "",
                6917529027641081856L, new Class[]{Context.class, AttributeSet.class},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this,
                    changeQuickRedirect, false,
                    "",
                    new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        } else {
            initViews();
        }
    }

    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0],
                    Void.TYPE);
        } else {
            // Inflating with this as root attaches the layout as the block's children. The
            // findViewById calls below therefore search the block itself.
            View view = LayoutInflater.from(getContext())
                    .inflate(R.layout.trip_travel__deal_notice_block, this);
            picasso = PicassoHolder.getPicasso();
            trumpetView = (ImageView) view.findViewById(R.id.trumpet);
            arrowView = (ImageView) view.findViewById(R.id.notice_arrow);
            noticeView = (TextView) view.findViewById(R.id.notice);
            tagView = (TextView) view.findViewById(R.id.notice_tag);
            // 没有取到公告内容就不显示
            setVisibility(View.GONE);
        }
    }

    public void setDealId(long dealId) {
        if (PatchProxy.isSupport(new Object[]{new Long(dealId)}, this,
                changeQuickRedirect, false,
                "",
                4611686018427387904L, new Class[]{Long.TYPE},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(dealId)}, this,
                    changeQuickRedirect, false,
                    "",
                    new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.dealId = String.valueOf(dealId);
        }
    }

    @Override
    public final void onDeal(MpDeal data) {
        // The block is hidden when data is null, the list is empty, or the first notice is null or
        // has an empty title. Only the first notice is tested here.
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false,
                "",
                4611686018427387904L, new Class[]{MpDeal.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "",
                    new Class[]{MpDeal.class}, Void.TYPE);
        } else if (data == null || CollectionUtils2.isEmpty(data.scenicNotices)
                || data.scenicNotices.get(0) == null
                || TextUtils.isEmpty(data.scenicNotices.get(0).title)) {
            // 没取到公告内容，不显示
            setVisibility(View.GONE);
        } else {
            List<ScenicNotice> list = data.scenicNotices;
            // noticeList takes only non-empty poi names for display, while poiIdList takes one id
            // per notice whatever its name. The two lists can therefore differ in length.
            List<String> noticeList = new ArrayList<>();
            List<String> poiIdList = new ArrayList<>();
            // 有几个公告
            if (list.size() == 1) {
                // With exactly one notice, its title is shown and the tag is hidden. The arrow is
                // hidden when the notice has no content, which onNoticeClick also treats as not
                // openable.
                noticeView.setText(list.get(0).title);
                tagView.setVisibility(View.GONE);
                poiIdList.add(String.valueOf(list.get(0).poiId));
                if (arrowView != null && TextUtils.isEmpty(list.get(0).content)) {
                    // 没有公告详情就不显示箭头
                    arrowView.setVisibility(View.GONE);
                }
            } else {
                // 公告多个时候，拼接景点名称
                for (ScenicNotice notice : list) {
                    // Example: notices named "A" and "" with ids 5 and 7 give noticeList ["A"] and
                    // poiIdList ["5","7"]. The text comes from A alone, but both ids are logged.
                    if (!TextUtils.isEmpty(notice.poiName)) {
                        noticeList.add(notice.poiName);
                    }
                    poiIdList.add(String.valueOf(notice.poiId));
                }
                if (!CollectionUtils2.isEmpty(noticeList)) {
                    noticeView.setText(Joiner.on("").join(noticeList));
                    tagView.setText(getResources().getString(R.string.trip_travel__deal_detail_notice_tag_info));
                } else {
                    // If none of several notices has a name, the block is hidden and the method
                    // returns before poiIds, the icon, the exposure log and the click listener are
                    // set.
                    setVisibility(View.GONE);
                    return;
                }
            }
            if (!CollectionUtils2.isEmpty(poiIdList)) {
                poiIds = Joiner.on("").join(poiIdList);
            }
            // The icon comes only from the first notice, with the trumpet drawable as placeholder.
            // When the icon is empty, trumpetView keeps what it already shows.
            if (!TextUtils.isEmpty(list.get(0).icon) && trumpetView != null) {
                ImageUrlUtils.loadImage(getContext(), picasso, list.get(0).icon,
                        R.drawable.trip_travel__notice_trumpet, trumpetView);
            }
            setVisibility(View.VISIBLE);
            // Each onDeal call that reaches this line logs one exposure, so repeated calls with
            // notices log repeatedly.
            DealEventTracker.logExposeAreaNotice(poiIds, dealId);
            // The listener captures this call's list and data. It is replaced only when a later
            // onDeal reaches this line again.
            setOnClickListener(TravelDealSenicNoticeClickListener.create(this, list, data));
        }
    }

    /**
     * Called by TravelDealSenicNoticeClickListener. Being static, it reads poiIds and dealId from
     * the block it is given.
     */
    public static void onNoticeClick(TravelDealSenicNoticeBlock block, List list, MpDeal deal, View view) {
        if (PatchProxy.isSupport(
                new Object[]{block, list, deal, view}, null, changeQuickRedirect, true, "",
                4611686018427387904L, new Class[]{TravelDealSenicNoticeBlock.class, List.class, MpDeal.class, View.class},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block, list, deal, view}, null,
                    changeQuickRedirect, true,
                    "",
                    new Class[]{TravelDealSenicNoticeBlock.class, List.class, MpDeal.class,
                            View.class}, Void.TYPE);
        } else {
            // A single notice without content counts as disabled: only that click is logged and
            // nothing opens. With several notices, the screen opens even if none has content.
            if (list.size() == 1 && TextUtils.isEmpty(((ScenicNotice) list.get(0)).content)) {
                DealEventTracker.logClickDisabledNotice(block.poiIds, block.dealId);
            } else {
                DealEventTracker.logClickAreaNotice(block.poiIds, block.dealId);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The whole deal.scenicNotices list goes under key deal_senic_notice.
                // putParcelableArrayList requires that field to be an ArrayList of Parcelable
                // items.
                bundle.putParcelableArrayList("deal_senic_notice",
                        deal.scenicNotices);
                intent.putExtras(bundle);
                intent.setData(Uri.parse("iapp://www.travel.example/travel/dealdetail/notice").buildUpon().build());
                // The intent has data but no component, so Android resolves the target activity
                // from the URI and starts it with the block's context.
                block.getContext().startActivity(intent);
            }
        }
    }
}
