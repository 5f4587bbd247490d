/*
 * Shows a deal's service-assurance details above a buy bar. The static start method puts a
 * GroupBaseInfo into the intent under "key_group_base_info". onCreate reads it back and hands its
 * serviceAssurance to the assurance block. It then writes the deal's id, stid, prices, status and
 * departure date straight into the buy bar's fields and views. Both blocks are looked up in the
 * inflated layout, so setContentView must run before those lookups. If the intent carries no
 * GroupBaseInfo, neither block is filled and both show what the layout gives them.
 */
package com.meituan.android.travel.dealdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.meituan.android.travel.R;
import com.meituan.android.travel.dealdetail.block.DealBuyBarAgencyBlock;
import com.meituan.android.travel.dealdetail.block.ServiceAssuranceGroupDetailBlock;
import com.meituan.android.travel.grouptour.dealdetail.bean.GroupBaseInfo;
import com.meituan.android.travel.utils.DateUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.base.BaseActivity;
import com.sankuai.common.utils.PriceFormatUtils;

import java.util.Calendar;

public class ServiceAssuranceGroupDetailActivity extends BaseActivity {
    /**
     * Each PatchProxy.isSupport call in this class checks this field; when it reports a redirect,
     * accessDispatch runs instead of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private ServiceAssuranceGroupDetailBlock serviceAssuranceBlock;
    private DealBuyBarAgencyBlock buyBarBlock;

    public ServiceAssuranceGroupDetailActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4f1ab2d197a4890c8ca126c6ea5a83c3", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4f1ab2d197a4890c8ca126c6ea5a83c3", new Class[0], Void.TYPE);
        }
    }

    public static void start(Context context, GroupBaseInfo groupBaseInfo) {
        if (PatchProxy.isSupport(new Object[]{context, groupBaseInfo}, null, changeQuickRedirect, true, "0f387cd1fa8dc49124f945bd7b16cdf4", 4611686018427387904L, new Class[]{Context.class, GroupBaseInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, groupBaseInfo}, null, changeQuickRedirect, true, "0f387cd1fa8dc49124f945bd7b16cdf4", new Class[]{Context.class, GroupBaseInfo.class}, Void.TYPE);
            return;
        }
        Intent intent = new Intent(context, ServiceAssuranceGroupDetailActivity.class);
        // The key must match the one onCreate passes to getSerializableExtra, or onCreate sees
        // null and fills nothing.
        intent.putExtra("key_group_base_info", groupBaseInfo);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // When a redirect is installed, the whole onCreate, including super.onCreate, is handed to
        // it and the method returns early.
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "0c9c488706593f5671916e6986c74f33", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "0c9c488706593f5671916e6986c74f33", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.trip_travel__activity_tour_serviece_assruance_group_detail);
        // These casts depend on the layout declaring these ids with these block types; any other
        // view type there throws ClassCastException here.
        this.serviceAssuranceBlock = (ServiceAssuranceGroupDetailBlock) findViewById(R.id.block_service_assurance);
        this.buyBarBlock = (DealBuyBarAgencyBlock) findViewById(R.id.block_service_buy_bar);
        GroupBaseInfo groupBaseInfo = (GroupBaseInfo) getIntent().getSerializableExtra("key_group_base_info");
        if (groupBaseInfo != null) {
            // Only the serviceAssurance part goes to this block; the remaining fields feed the buy
            // bar below.
            this.serviceAssuranceBlock.setData(groupBaseInfo.serviceAssurance);
            // Fill the buy bar with the deal's price, status and departure date
            DealBuyBarAgencyBlock buyBar = this.buyBarBlock;
            long dealId = groupBaseInfo.id;
            String dealStid = groupBaseInfo.dealStid;
            int dealStatus = groupBaseInfo.dealStatus;
            double dealPrice = groupBaseInfo.dealPrice;
            double dealValue = groupBaseInfo.dealValue;
            PackageTourDeal.ExtraParams extraParams = groupBaseInfo.extraParams;
            // This check uses the buy bar class's own changeQuickRedirect, so a redirect installed
            // on DealBuyBarAgencyBlock takes over the whole fill, including the date row.
            if (PatchProxy.isSupport(new Object[]{new Long(dealId), dealStid, new Integer(dealStatus), new Double(dealPrice), new Double(dealValue), extraParams}, buyBar, DealBuyBarAgencyBlock.changeQuickRedirect, false, "dc220f319261ea573a447dec97f058f4", 4611686018427387904L, new Class[]{Long.TYPE, String.class, Integer.TYPE, Double.TYPE, Double.TYPE, PackageTourDeal.ExtraParams.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Long(dealId), dealStid, new Integer(dealStatus), new Double(dealPrice), new Double(dealValue), extraParams}, buyBar, DealBuyBarAgencyBlock.changeQuickRedirect, false, "dc220f319261ea573a447dec97f058f4", new Class[]{Long.TYPE, String.class, Integer.TYPE, Double.TYPE, Double.TYPE, PackageTourDeal.ExtraParams.class}, Void.TYPE);
            } else {
                buyBar.dealId = dealId;
                buyBar.stid = dealStid;
                buyBar.tourDeal = extraParams;
                // priceView first shows dealPrice, but whenever extraParams is non-null it is
                // overwritten below with extraParams.rate; the origin-price line always uses
                // dealValue.
                buyBar.priceView.setText(PriceFormatUtils.format(dealPrice));
                buyBar.originPriceView.setText(buyBar.getContext().getString(R.string.trip_travel__origin_price, PriceFormatUtils.format(dealValue)));
                // Status 0 sets its label and enables the button; 1 and 2 set their own labels and
                // disable it; any other value leaves the button's text and enabled state as they
                // were.
                if (dealStatus == 0) {
                    buyBar.buyButton.setText("\u7acb\u5373\u62a2\u8d2d");
                    buyBar.buyButton.setEnabled(true);
                } else if (dealStatus == 1) {
                    buyBar.buyButton.setText("\u5df2\u552e\u7f44");
                    buyBar.buyButton.setEnabled(false);
                } else if (dealStatus == 2) {
                    buyBar.buyButton.setText("\u5df2\u4e0b\u7ebf");
                    buyBar.buyButton.setEnabled(false);
                }
                if (extraParams != null) {
                    long departDate = extraParams.timestamp;
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(departDate);
                    // The date row reads: the fixed prefix, then the ymdFormatter date of the
                    // timestamp, two spaces, then formatDay's text for the same instant.
                    String dateText = String.format("\u53d1\u56e2\u65e5\u671f\uff1a%s  %s", DateUtils.ymdFormatter.format(calendar.getTime()), DateUtils.formatDay(calendar.getTimeInMillis(), null, false));
                    buyBar.timeView.setText(dateText);
                    buyBar.timeView.setVisibility(View.VISIBLE);
                    double price = extraParams.rate;
                    buyBar.priceView.setText(PriceFormatUtils.format(price));
                } else {
                    // Without extraParams there is no departure date, so the row is taken out of
                    // the layout (GONE, not INVISIBLE).
                    buyBar.timeView.setVisibility(View.GONE);
                }
            }
        }
    }
}
