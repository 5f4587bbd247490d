/*
 * Sends analytics events for the toplist (ranking) and midbanner modules of a deal detail page
 * through the "travel" statistics channel. Each report method builds an EventInfo whose cid/bid
 * pair depends on alternatePage. It puts deal_id and a nested "custom" map (activity id, module,
 * position) into the lab map, then writes the event keyed by the page info derived from the
 * context. Click methods also store their cid/bid in shared static fields and push them as a tag
 * map on the channel before writing. reportMidBannerEntry can read those fields back later.
 * reportBannerClick also navigates to the campaign's jumpUrl after writing its event.
 */
package com.meituan.android.travel.hoteltrip.dealdetail;

import android.content.Context;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.channel.Channel;
import com.meituan.android.common.statistics.entity.EventInfo;
import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.android.travel.hoteltrip.dealdetail.bean.Compaign;
import com.meituan.android.travel.hoteltrip.dealdetail.bean.Ranking;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.utils.TravelNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.List;

public final class DealDetailTracker {
    /**
     * PatchProxy checks this field at the start of every method, the constructor and the static
     * initializer. When isSupport returns true, accessDispatch runs in place of the normal body,
     * so none of the code below it executes.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in the static initializer and used by every report method. If the redirect branch
     * runs instead, it stays null and any later write would fail.
     */
    private static Channel channel;
    /**
     * Shared across all callers because it is static. A click method overwrites it, and so does
     * reportMidBannerEntry on the normal page. It starts as an empty string.
     */
    private static String currentBid;
    /**
     * Set together with currentBid. The two fields always hold the pair from the same call.
     */
    private static String currentCid;

    static {
        // Initializes the channel and resets both shared ids to empty strings unless a redirect
        // handles the class initialization.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "04c704c7b6a1b1f6e7f13b81c8d3dbdb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "04c704c7b6a1b1f6e7f13b81c8d3dbdb", new Class[0], Void.TYPE);
        } else {
            channel = Statistics.getChannel("travel");
            currentBid = "";
            currentCid = "";
        }
    }

    /**
     * Writes a MODEL_VIEW event for the toplist module, with position fixed at 0. A null ranking
     * writes nothing, and this method never touches the shared currentBid/currentCid.
     */
    public static void reportRankingView(Ranking ranking, Context context, boolean alternatePage) {
        if (PatchProxy.isSupport(new Object[]{ranking, context, new Byte((byte) (alternatePage ? 1 : 0))}, null, changeQuickRedirect, true, "86e55507e82058e1827a6863baf498a7", 4611686018427387904L, new Class[]{Ranking.class, Context.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ranking, context, new Byte((byte) (alternatePage ? 1 : 0))}, null, changeQuickRedirect, true, "86e55507e82058e1827a6863baf498a7", new Class[]{Ranking.class, Context.class, Boolean.TYPE}, Void.TYPE);
        } else if (ranking != null) {
            EventInfo eventInfo = new EventInfo();
            String bid = "b_p4w83t9a";
            String cid = "dealdetail_travel_zeus";
            // The alternate page replaces both ids together, so cid and bid always come from the
            // same page variant.
            if (alternatePage) {
                bid = "b_d1fj1z9z";
                cid = "c_LTXn0";
            }
            eventInfo.val_cid = cid;
            eventInfo.val_bid = bid;
            eventInfo.nm = EventName.MODEL_VIEW;
            // The lab map has two keys: deal_id at the top level, and "custom" holding the
            // module-specific fields. The click methods reuse this same shape.
            HashMap lab = new HashMap();
            HashMap custom = new HashMap();
            custom.put("activity_id", ranking.activityId);
            custom.put("module", "toplist");
            custom.put("position", 0);
            lab.put("deal_id", ranking.dealId);
            lab.put("custom", custom);
            eventInfo.val_lab = lab;
            // Events are keyed by the context's page info, so the same context groups events under
            // one page.
            channel.writeEvent(AppUtil.generatePageInfoKey(context), eventInfo);
        }
    }

    /**
     * Reports a toplist click. Unlike the view report, it first records the chosen ids in the
     * shared fields. Those fields then feed the tag update and the event, so both carry the same
     * cid/bid.
     */
    public static void reportRankingClick(Ranking ranking, Context context, boolean alternatePage) {
        if (PatchProxy.isSupport(new Object[]{ranking, context, new Byte((byte) (alternatePage ? 1 : 0))}, null, changeQuickRedirect, true, "214d8a158a5a27965f7656d6b07618c9", 4611686018427387904L, new Class[]{Ranking.class, Context.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ranking, context, new Byte((byte) (alternatePage ? 1 : 0))}, null, changeQuickRedirect, true, "214d8a158a5a27965f7656d6b07618c9", new Class[]{Ranking.class, Context.class, Boolean.TYPE}, Void.TYPE);
        } else if (ranking != null) {
            if (alternatePage) {
                currentBid = "b_95j67cns";
                currentCid = "c_LTXn0";
            } else {
                currentBid = "b_frqvojgx";
                currentCid = "dealdetail_travel_zeus";
            }
            // The tag map is keyed by cid. Its value repeats the event fields plus the bid, and it
            // is pushed under the "travel" key before the click event is written.
            HashMap tags = new HashMap();
            HashMap tagInfo = new HashMap();
            tagInfo.put("activity_id", ranking.activityId);
            tagInfo.put("module", "toplist");
            tagInfo.put("bid", currentBid);
            tagInfo.put("position", 0);
            tagInfo.put("deal_id", ranking.dealId);
            tags.put(currentCid, tagInfo);
            channel.updateTag("travel", tags);
            EventInfo eventInfo = new EventInfo();
            eventInfo.val_cid = currentCid;
            eventInfo.val_bid = currentBid;
            eventInfo.nm = EventName.CLICK;
            HashMap lab = new HashMap();
            HashMap custom = new HashMap();
            custom.put("activity_id", ranking.activityId);
            custom.put("module", "toplist");
            custom.put("position", 0);
            lab.put("deal_id", ranking.dealId);
            lab.put("custom", custom);
            eventInfo.val_lab = lab;
            channel.writeEvent(AppUtil.generatePageInfoKey(context), eventInfo);
        }
    }

    /**
     * Reports a view of one midbanner entry, identified by its index in ranking.bannerList. The
     * activity id comes from that banner, not from the ranking.
     */
    public static void reportBannerView(Ranking ranking, Context context, boolean alternatePage, int position) {
        if (PatchProxy.isSupport(new Object[]{ranking, context, new Byte((byte) (alternatePage ? 1 : 0)), new Integer(position)}, null, changeQuickRedirect, true, "fad395f94fe9025c3db339b804c95f0e", 4611686018427387904L, new Class[]{Ranking.class, Context.class, Boolean.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ranking, context, new Byte((byte) (alternatePage ? 1 : 0)), new Integer(position)}, null, changeQuickRedirect, true, "fad395f94fe9025c3db339b804c95f0e", new Class[]{Ranking.class, Context.class, Boolean.TYPE, Integer.TYPE}, Void.TYPE);
        } else if (ranking != null) {
            long dealId = ranking.dealId;
            List<Compaign> bannerList = ranking.bannerList;
            // All four conditions must hold, or nothing is written. For example, with three
            // banners, position 2 reports the third banner, while position 3 fails because size 3
            // is not greater than 3. A dealId of 0 or below is also skipped.
            if (position >= 0 && dealId > 0 && !TravelCompatUtils.isCollectionEmpty(bannerList) && bannerList.size() > position) {
                Compaign compaign = bannerList.get(position);
                EventInfo eventInfo = new EventInfo();
                String bid = "b_6grxlg1j";
                String cid = "dealdetail_travel_zeus";
                if (alternatePage) {
                    bid = "b_izo82c8w";
                    cid = "c_LTXn0";
                }
                eventInfo.val_cid = cid;
                eventInfo.val_bid = bid;
                eventInfo.nm = EventName.MODEL_VIEW;
                HashMap lab = new HashMap();
                HashMap custom = new HashMap();
                custom.put("activity_id", compaign.activityId);
                custom.put("module", "midbanner");
                custom.put("position", position);
                lab.put("deal_id", Long.valueOf(dealId));
                lab.put("custom", custom);
                eventInfo.val_lab = lab;
                channel.writeEvent(AppUtil.generatePageInfoKey(context), eventInfo);
            }
        }
    }

    /**
     * Reports a midbanner click, then opens the clicked banner's jumpUrl. When the guard fails,
     * neither the event nor the navigation happens.
     */
    public static void reportBannerClick(Ranking ranking, Context context, boolean alternatePage, int position) {
        if (PatchProxy.isSupport(new Object[]{ranking, context, new Byte((byte) (alternatePage ? 1 : 0)), new Integer(position)}, null, changeQuickRedirect, true, "668063b5a1e860e46d2bfa96cd0cdea6", 4611686018427387904L, new Class[]{Ranking.class, Context.class, Boolean.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ranking, context, new Byte((byte) (alternatePage ? 1 : 0)), new Integer(position)}, null, changeQuickRedirect, true, "668063b5a1e860e46d2bfa96cd0cdea6", new Class[]{Ranking.class, Context.class, Boolean.TYPE, Integer.TYPE}, Void.TYPE);
        } else if (ranking != null) {
            long dealId = ranking.dealId;
            List<Compaign> bannerList = ranking.bannerList;
            if (dealId > 0 && position >= 0 && !TravelCompatUtils.isCollectionEmpty(bannerList) && bannerList.size() > position) {
                Compaign compaign = bannerList.get(position);
                // The shared ids are only overwritten after the guard passes, so a rejected call
                // keeps the ids from the previous click.
                if (alternatePage) {
                    currentBid = "b_zitua4h9";
                    currentCid = "c_LTXn0";
                } else {
                    currentBid = "b_xxtuocne";
                    currentCid = "dealdetail_travel_zeus";
                }
                HashMap tags = new HashMap();
                HashMap tagInfo = new HashMap();
                tagInfo.put("activity_id", compaign.activityId);
                tagInfo.put("module", "midbanner");
                tagInfo.put("bid", currentBid);
                tagInfo.put("deal_id", Long.valueOf(dealId));
                tagInfo.put("position", Integer.valueOf(position));
                tags.put(currentCid, tagInfo);
                channel.updateTag("travel", tags);
                EventInfo eventInfo = new EventInfo();
                eventInfo.val_cid = currentCid;
                eventInfo.val_bid = currentBid;
                eventInfo.nm = EventName.CLICK;
                HashMap lab = new HashMap();
                HashMap custom = new HashMap();
                custom.put("activity_id", compaign.activityId);
                custom.put("module", "midbanner");
                custom.put("position", Integer.valueOf(position));
                lab.put("deal_id", Long.valueOf(dealId));
                lab.put("custom", custom);
                eventInfo.val_lab = lab;
                channel.writeEvent(AppUtil.generatePageInfoKey(context), eventInfo);
                // Navigation happens last, after the tag update and the click event have been
                // written for the same banner.
                TravelNavigator.openUrl(context, compaign.jumpUrl);
            }
        }
    }

    /**
     * Writes a CLICK event for the midbanner module that carries only deal_id and module, with no
     * activity id or position. A null ranking writes nothing.
     */
    public static void reportMidBannerEntry(Ranking ranking, Context context, boolean alternatePage) {
        if (PatchProxy.isSupport(new Object[]{ranking, context, new Byte((byte) (alternatePage ? 1 : 0))}, null, changeQuickRedirect, true, "d5556d05ee7537038ba5e1f23b564409", 4611686018427387904L, new Class[]{Ranking.class, Context.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ranking, context, new Byte((byte) (alternatePage ? 1 : 0))}, null, changeQuickRedirect, true, "d5556d05ee7537038ba5e1f23b564409", new Class[]{Ranking.class, Context.class, Boolean.TYPE}, Void.TYPE);
        } else if (ranking != null) {
            // On the alternate page the ids from the last click are reused
            if (!alternatePage) {
                currentBid = "b_8vf1q610";
                currentCid = "dealdetail_travel_zeus";
            }
            // If no click method has run yet on the alternate page, the event goes out with the
            // empty ids set by the static initializer.
            EventInfo eventInfo = new EventInfo();
            eventInfo.val_cid = currentCid;
            eventInfo.val_bid = currentBid;
            eventInfo.nm = EventName.CLICK;
            HashMap lab = new HashMap();
            HashMap custom = new HashMap();
            custom.put("module", "midbanner");
            lab.put("deal_id", Long.valueOf(ranking.dealId));
            lab.put("custom", custom);
            eventInfo.val_lab = lab;
            channel.writeEvent(AppUtil.generatePageInfoKey(context), eventInfo);
        }
    }

    /**
     * The constructor only performs the redirect check. All reporting happens through the static
     * methods, which need no instance.
     */
    public DealDetailTracker() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "636af19b7033810f223faba4977f5015", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "636af19b7033810f223faba4977f5015", new Class[0], Void.TYPE);
        }
    }
}
