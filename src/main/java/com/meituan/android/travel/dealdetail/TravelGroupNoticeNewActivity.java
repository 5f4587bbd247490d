/*
 * Shows a tour deal's purchase notice as booking and reminder sections, with a buy bar pinned to
 * the bottom. The activity is started with one of two extras, a DealNoticeBean or a
 * PackageTourDeal, and onCreate reads whichever is present. It builds a FrameLayout from the
 * inflated notice layout plus a DealBuyBarBlock and fills the bar from the notice. setData then
 * fills the sections from whichever source was loaded. Only the notice carries price, status and
 * date, so only that path shows the buy bar.
 */
package com.meituan.android.travel.dealdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.meituan.android.cashier.base.utils.ListUtils;
import com.meituan.android.travel.R;
import com.meituan.android.travel.dealdetail.bean.DataConverter;
import com.meituan.android.travel.dealdetail.block.DealBuyBarBlock;
import com.meituan.android.travel.dealdetail.neoblock.ModuleViewBuilder;
import com.meituan.android.travel.grouptour.dealdetail.bean.DealNoticeBean;
import com.meituan.android.travel.grouptour.dealdetail.bean.GroupTourDealDetailBean;
import com.meituan.android.travel.utils.DateUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.base.BaseActivity;
import com.sankuai.common.utils.PriceFormatUtils;

import java.util.Calendar;

public class TravelGroupNoticeNewActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private DealBuyBarBlock buyBarBlock;
    private PackageTourDeal packageTourDeal;
    /**
     * onCreate reads only one of notice and packageTourDeal, and setData checks notice first.
     */
    private DealNoticeBean notice;
    /**
     * This is the layout's R.id.content container, which setData clears and refills.
     */
    private LinearLayout noticeContainer;

    public TravelGroupNoticeNewActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "91cc3b5dc2816bf9fe36c30e810aa09b", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "91cc3b5dc2816bf9fe36c30e810aa09b", new Class[0], Void.TYPE);
        }
    }

    /**
     * Starts the DealNoticeBean path; the PackageTourDeal path is started by the overload below.
     */
    public static void start(Context context, DealNoticeBean dealNoticeBean) {
        if (PatchProxy.isSupport(new Object[]{context, dealNoticeBean}, null, changeQuickRedirect, true, "bdc85db2e77138e411735668cee7def1", 4611686018427387904L, new Class[]{Context.class, DealNoticeBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, dealNoticeBean}, null, changeQuickRedirect, true, "bdc85db2e77138e411735668cee7def1", new Class[]{Context.class, DealNoticeBean.class}, Void.TYPE);
            return;
        }
        Intent intent = new Intent(context, TravelGroupNoticeNewActivity.class);
        // This key is what onCreate's hasExtra check looks for to choose the notice path over the
        // package path.
        intent.putExtra("extras_group_tour_notice", dealNoticeBean);
        context.startActivity(intent);
    }

    /**
     * Shows the purchase notice of a package tour deal; the buy bar stays hidden.
     */
    public static void start(Context context, PackageTourDeal packageTourDeal) {
        Intent intent = new Intent(context, TravelGroupNoticeNewActivity.class);
        intent.putExtra("extras_package_tour_deal", packageTourDeal);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "29fbc2c9a6a29c1015c0a64047e38509", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "29fbc2c9a6a29c1015c0a64047e38509", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // hasExtra decides the path: when the notice extra is present, packageTourDeal is never
        // read, even if it is also in the intent.
        if (getIntent().hasExtra("extras_group_tour_notice")) {
            this.notice = (DealNoticeBean) getIntent().getSerializableExtra("extras_group_tour_notice");
        } else {
            this.packageTourDeal = (PackageTourDeal) getIntent().getSerializableExtra("extras_package_tour_deal");
        }
        // finish() only requests the close; the rest of onCreate still runs and builds the views.
        if (this.notice == null && (this.packageTourDeal == null || this.packageTourDeal.purchaseNotice == null)) {
            finish();
        }
        FrameLayout frameLayout = new FrameLayout(this);
        // The layout is inflated against frameLayout for its layout params but not attached; it is
        // added before the buy bar, so the bar draws on top.
        View inflate = getLayoutInflater().inflate(R.layout.trip_travel__activity_group_notice_new, frameLayout, false);
        this.noticeContainer = (LinearLayout) inflate.findViewById(R.id.content);
        this.buyBarBlock = new DealBuyBarBlock(this);
        // Fill the buy bar from the notice; hidden when there is none
        DealBuyBarBlock buyBar = this.buyBarBlock;
        DealNoticeBean dealNotice = this.notice;
        // This check uses DealBuyBarBlock's own changeQuickRedirect, so a redirect there takes
        // over the whole bar fill.
        if (PatchProxy.isSupport(new Object[]{dealNotice}, buyBar, DealBuyBarBlock.changeQuickRedirect, false, "9923e3ef60ef2e41d1c6848747da46ec", 4611686018427387904L, new Class[]{DealNoticeBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dealNotice}, buyBar, DealBuyBarBlock.changeQuickRedirect, false, "9923e3ef60ef2e41d1c6848747da46ec", new Class[]{DealNoticeBean.class}, Void.TYPE);
        } else if (dealNotice == null) {
            buyBar.setVisibility(View.GONE);
        } else {
            buyBar.setVisibility(View.VISIBLE);
            buyBar.dealId = dealNotice.dealId;
            buyBar.stid = dealNotice.stid;
            // bookDate keeps the raw timestamp, which also drives the date row below.
            buyBar.bookDate = dealNotice.time;
            buyBar.priceView.setText(PriceFormatUtils.format(dealNotice.price));
            buyBar.originPriceView.setText(buyBar.getContext().getString(R.string.trip_travel__origin_price, PriceFormatUtils.format(dealNotice.marketPrice)));
            // The mapping matches the service-assurance screen: 0 enables the button, 1 and 2
            // disable it, and other values leave the button unchanged.
            if (dealNotice.status == 0) {
                buyBar.buyButton.setText("\u7acb\u5373\u62a2\u8d2d");
                buyBar.buyButton.setEnabled(true);
            } else if (dealNotice.status == 1) {
                buyBar.buyButton.setText("\u5df2\u552e\u7f44");
                buyBar.buyButton.setEnabled(false);
            } else if (dealNotice.status == 2) {
                buyBar.buyButton.setText("\u5df2\u4e0b\u7ebf");
                buyBar.buyButton.setEnabled(false);
            }
            // A time of 0 counts as no date and removes the row from the layout.
            if (dealNotice.time != 0L) {
                long time = dealNotice.time;
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(time);
                String dateText = String.format("\u53d1\u56e2\u65e5\u671f\uff1a%s  %s", DateUtils.ymdFormatter.format(calendar.getTime()), DateUtils.formatDay(calendar.getTimeInMillis(), null, false));
                buyBar.timeView.setText(dateText);
                buyBar.timeView.setVisibility(View.VISIBLE);
            } else {
                buyBar.timeView.setVisibility(View.GONE);
            }
        }
        // Full width, content height and BOTTOM gravity pin the bar to the bottom edge, over the
        // notice content.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM;
        this.buyBarBlock.setLayoutParams(layoutParams);
        frameLayout.addView(inflate);
        frameLayout.addView(this.buyBarBlock);
        setContentView(frameLayout);
        // setData runs after setContentView, so noticeContainer is already attached when its
        // sections are added.
        setData();
    }

    private void setData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7cde52a99935b9052bd3e62bf712782c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7cde52a99935b9052bd3e62bf712782c", new Class[0], Void.TYPE);
        } else if (this.notice != null) {
            GroupTourDealDetailBean.PurchaseNoticeBean purchaseNoticeBean = this.notice.purchaseNoticeBean;
            // The container is made visible when either list has items; otherwise its visibility
            // stays as the layout set it.
            if ((!ListUtils.isEmpty(purchaseNoticeBean.getBookInfo()) || !ListUtils.isEmpty(purchaseNoticeBean.getRemindInfo())) ? true : false) {
                this.noticeContainer.setVisibility(View.VISIBLE);
            }
            // Clearing first keeps sections from piling up if setData runs again.
            this.noticeContainer.removeAllViews();
            // The booking section is added before the reminder section, and that is their order
            // inside the container.
            ModuleViewBuilder.addFormSection(this.noticeContainer, getString(R.string.trip_travel__deal_book_detail), purchaseNoticeBean.getBookInfo());
            ModuleViewBuilder.addFormSection(this.noticeContainer, getString(R.string.trip_travel__deal_remind_detail), purchaseNoticeBean.getRemindInfo());
        } else if (this.packageTourDeal == null || this.packageTourDeal.purchaseNotice == null) {
            this.noticeContainer.setVisibility(View.GONE);
        } else {
            if ((ListUtils.isEmpty(this.packageTourDeal.purchaseNotice.bookInfo) && ListUtils.isEmpty(this.packageTourDeal.purchaseNotice.remindInfo)) ? false : true) {
                this.noticeContainer.setVisibility(View.VISIBLE);
            }
            this.noticeContainer.removeAllViews();
            // DataConverter turns the raw bookInfo and remindInfo lists into form items before
            // they are added, in the same booking-then-reminder order.
            ModuleViewBuilder.addFormSection(this.noticeContainer, getString(R.string.trip_travel__deal_book_detail), DataConverter.bookInfoToFormItems(this.packageTourDeal.purchaseNotice.bookInfo));
            ModuleViewBuilder.addFormSection(this.noticeContainer, getString(R.string.trip_travel__deal_remind_detail), DataConverter.remindInfoToFormItems(this.packageTourDeal.purchaseNotice.remindInfo));
        }
    }
}
