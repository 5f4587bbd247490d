/*
 * Builds the deal's buy bar and fills it from the GroupBuyInfo in this view's GroupBuyModel.
 * createView creates the TravelGroupTourDealBuyBarBlock. It wires the bar's chat click to
 * whiteboard calls on GroupBuyPresenter and the buy click to onBuy. onViewReady then copies the
 * deal id, title, price, status, departure date, quota and deadline into the bar's fields and
 * widgets. onViewReady dereferences barBlock when a value is present, so createView must have run
 * first. onBuy records analytics for clicks on deals of one category.
 */
package com.meituan.android.travel.grouptour.reuseblock.groupbuyview;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.grouptour.dealdetail.bean.DealSupplierData;
import com.meituan.android.travel.grouptour.dealdetail.network.model.DealCategory;
import com.meituan.android.travel.grouptour.view.TravelGroupTourDealBuyBarBlock;
import com.meituan.android.travel.utils.DateUtils;
import com.meituan.android.travel.utils.ActivityResultListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.PriceFormatUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;

public class GroupBuyView extends BaseRipperView implements TravelGroupTourDealBuyBarBlock.BuyClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TravelGroupTourDealBuyBarBlock barBlock;
    /**
     * Handed to the bar in onViewReady only when it is non-null.
     */
    private ActivityResultListener resultLauncher;

    /**
     * Both static accessors return getPresenter(). The chat listener uses them to reach the
     * presenter's whiteboard from inside its anonymous class.
     */
    public static BasePresenter presenterFrom(GroupBuyView groupBuyView) {
        return groupBuyView.getPresenter();
    }

    public static BasePresenter presenterOf(GroupBuyView groupBuyView) {
        return groupBuyView.getPresenter();
    }

    @Override
    public final ValueHolder createModel() {
        // Supplies the GroupBuyModel that GroupBuyPresenter casts getModel() to, unless a patch
        // returns its own model.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e21c3e9d68ecd2b2cd8d8c88c0f8d008", 4611686018427387904L, new Class[0], GroupBuyModel.class) ? (GroupBuyModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e21c3e9d68ecd2b2cd8d8c88c0f8d008", new Class[0], GroupBuyModel.class) : new GroupBuyModel();
    }

    public GroupBuyView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "b27499614fd1016488581ee7251c5d2c", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "b27499614fd1016488581ee7251c5d2c", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "209a491d67079f7b6a4b8928387484c9", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "209a491d67079f7b6a4b8928387484c9", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // Each call builds a new bar and replaces the previous barBlock reference.
        this.barBlock = new TravelGroupTourDealBuyBarBlock(getContext2());
        this.barBlock.setChatClickListener(new TravelGroupTourDealBuyBarBlock.ChatClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onChatClick(long id) {
                if (PatchProxy.isSupport(new Object[]{new Long(id)}, this, changeQuickRedirect, false, "6352b54ea6ad012415d2109ce8863d72", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Long(id)}, this, changeQuickRedirect, false, "6352b54ea6ad012415d2109ce8863d72", new Class[]{Long.TYPE}, Void.TYPE);
                    return;
                }
                // Show progress, then request the supplier data for the chat.
                ((GroupBuyPresenter) GroupBuyView.presenterFrom(GroupBuyView.this)).resolveWhiteBoard().putValue("showProgressDialog", (Object) null);
                ((GroupBuyPresenter) GroupBuyView.presenterOf(GroupBuyView.this)).resolveWhiteBoard().requestData(Event.getKey(DealSupplierData.class));
            }
        });
        // Registers this view as the bar's BuyClickListener, so the bar's clicks reach
        // onBuy.
        this.barBlock.setMGEClickListener(this);
        return this.barBlock;
    }

    @Override
    public final void onViewReady(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "15e38c70f586c3c0bb747b0113d00b33", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "15e38c70f586c3c0bb747b0113d00b33", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        super.onViewReady(view, bundle, viewGroup);
        // With no model or no GroupBuyInfo yet, the bar is left as constructed and nothing below
        // runs.
        if (getModel() != null) {
            GroupBuyInfo value = ((GroupBuyModel) getModel()).getValue();
            if (value != null) {
                // The price reaches the bar twice: through setData here, and below as text
                // formatted by PriceFormatUtils.formatPrice on priceView.
                this.barBlock.setData(value.price);
                TravelGroupTourDealBuyBarBlock buyBar = this.barBlock;
                long dealId = value.dealId;
                String title = value.title;
                int status = value.status;
                double price = value.price;
                long departureTime = value.departureTime;
                // If a patch handles the combined update, it replaces the whole block below,
                // including the departure-date line. Otherwise the basic fields and the date line
                // are handled as separate steps.
                if (PatchProxy.isSupport(new Object[]{new Long(dealId), title, new Integer(status), new Double(price), new Long(departureTime)}, buyBar, TravelGroupTourDealBuyBarBlock.changeQuickRedirect, false, "08a0cc0b18b824e569895ebac80539e1", 4611686018427387904L, new Class[]{Long.TYPE, String.class, Integer.TYPE, Double.TYPE, Long.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Long(dealId), title, new Integer(status), new Double(price), new Long(departureTime)}, buyBar, TravelGroupTourDealBuyBarBlock.changeQuickRedirect, false, "08a0cc0b18b824e569895ebac80539e1", new Class[]{Long.TYPE, String.class, Integer.TYPE, Double.TYPE, Long.TYPE}, Void.TYPE);
                } else {
                    // A patch here replaces only the id, title, price and status step. The
                    // departure-date step after it still runs.
                    if (PatchProxy.isSupport(new Object[]{new Long(dealId), title, new Integer(status), new Double(price)}, buyBar, TravelGroupTourDealBuyBarBlock.changeQuickRedirect, false, "eb4d9b67ecaf85955b5d026e588dbee6", 4611686018427387904L, new Class[]{Long.TYPE, String.class, Integer.TYPE, Double.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Long(dealId), title, new Integer(status), new Double(price)}, buyBar, TravelGroupTourDealBuyBarBlock.changeQuickRedirect, false, "eb4d9b67ecaf85955b5d026e588dbee6", new Class[]{Long.TYPE, String.class, Integer.TYPE, Double.TYPE}, Void.TYPE);
                    } else {
                        buyBar.dealId = dealId;
                        buyBar.stid = title;
                        buyBar.priceView.setText(PriceFormatUtils.formatPrice(price));
                        // 0: on sale, 1: sold out, 2: offline
                        if (status == 0) {
                            buyBar.buyButton.setText("立即抢购");
                            buyBar.buyButton.setEnabled(true);
                        } else if (status == 1) {
                            buyBar.buyButton.setText("已售罄");
                            buyBar.buyButton.setEnabled(false);
                        } else if (status == 2) {
                            buyBar.buyButton.setText("已下线");
                            buyBar.buyButton.setEnabled(false);
                        }
                    }
                    // A departure time of zero means no date, and the line is hidden. A non-zero
                    // value is also stored as the bar's bookDate.
                    if (departureTime != 0) {
                        buyBar.bookDate = departureTime;
                        Calendar calendar = Calendar.getInstance(DateUtils.chinaTimeZone);
                        calendar.setTimeInMillis(departureTime);
                        // The text joins two renderings of the same instant: the output of
                        // ymdFormatter, and DateUtils.formatDay called with a yyyy-MM-dd pattern.
                        buyBar.timeView.setText(String.format("发团日期：%s  %s", new Object[]{DateUtils.ymdFormatter.format(calendar.getTime()), DateUtils.formatDay(calendar.getTimeInMillis(), new SimpleDateFormat("yyyy-MM-dd"), false)}));
                        buyBar.timeView.setVisibility(View.VISIBLE);
                    } else {
                        // The hidden line takes no space.
                        buyBar.timeView.setVisibility(View.GONE);
                    }
                }
                // quota goes into the bar's scheduleIndex and deadline into its poiId, without
                // conversion. A patch for this step replaces both writes.
                TravelGroupTourDealBuyBarBlock scheduleBar = this.barBlock;
                int quota = value.quota;
                long deadline = value.deadline;
                if (PatchProxy.isSupport(new Object[]{new Integer(quota), new Long(deadline)}, scheduleBar, TravelGroupTourDealBuyBarBlock.changeQuickRedirect, false, "c25c114717fdfeeb078595e3f7b04bf6", 4611686018427387904L, new Class[]{Integer.TYPE, Long.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(quota), new Long(deadline)}, scheduleBar, TravelGroupTourDealBuyBarBlock.changeQuickRedirect, false, "c25c114717fdfeeb078595e3f7b04bf6", new Class[]{Integer.TYPE, Long.TYPE}, Void.TYPE);
                } else {
                    scheduleBar.scheduleIndex = quota;
                    scheduleBar.poiId = deadline;
                }
                // The launcher is handed over only after the bar's fields are filled, and only
                // when one has been set.
                if (this.resultLauncher != null) {
                    this.barBlock.setStartActivityForResult(this.resultLauncher);
                }
            }
        }
    }

    @Override
    public final void onBuy(long dealId, long poiId, int type) {
        if (PatchProxy.isSupport(new Object[]{new Long(dealId), new Long(poiId), Integer.valueOf(type)}, this, changeQuickRedirect, false, "8af8b856643a479898a9b75641553758", 4611686018427387904L, new Class[]{Long.TYPE, Long.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(dealId), new Long(poiId), Integer.valueOf(type)}, this, changeQuickRedirect, false, "8af8b856643a479898a9b75641553758", new Class[]{Long.TYPE, Long.TYPE, Integer.TYPE}, Void.TYPE);
        } else if ("亲子游".equals(DealCategory.getName(type))) {
            // Two maps are built. tagValues is nested under the tag key for updateTag, while
            // clickValues carries only the ids for writeModelClick. For example, dealId 42 with
            // poiId 0 gives tagValues {deal_id=42, bid} and clickValues {deal_id=42}.
            HashMap tags = new HashMap();
            HashMap tagValues = new HashMap();
            tagValues.put("deal_id", Long.valueOf(dealId));
            // A poiId of 0 is treated as absent and is left out of both maps.
            if (poiId != 0) {
                tagValues.put("poi_id", Long.valueOf(poiId));
            }
            tagValues.put("bid", "b_usx2bl9u");
            tags.put("dealdetail_travel_all_paternity", tagValues);
            // The tag update is called before the click is written, and both go to the "travel"
            // channel.
            Statistics.getChannel("travel").updateTag("travel", tags);
            HashMap clickValues = new HashMap();
            clickValues.put("deal_id", Long.valueOf(dealId));
            if (poiId != 0) {
                clickValues.put("poi_id", Long.valueOf(poiId));
            }
            // The page key comes from AppUtil.generatePageInfoKey on this view's context. The
            // click uses the same bid and tag key as the tag update.
            Statistics.getChannel("travel").writeModelClick(AppUtil.generatePageInfoKey(getContext2()), "b_usx2bl9u", clickValues, "dealdetail_travel_all_paternity");
        }
    }
}
