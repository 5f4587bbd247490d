/*
 * Inflates the deal notice layout, keeps its child views in fields, and wires two click paths.
 * Tapping the "more" row goes through MoreClickListener to onMoreClicked, which hands the current
 * notice bean to the registered OnMoreNoticeListener. Tapping the qualification text opens
 * noticeUrl if it is non-empty. The fields notice, noticeUrl and purchaseTips are read but never
 * assigned within this class, so they keep their defaults unless other code in the package sets
 * them.
 */
package com.meituan.android.travel.grouptour.dealdetail.block.dealnotice;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.dealdetail.bean.PurchaseTipsBean;
import com.meituan.android.travel.dealdetail.neoblock.DealShopNeoBlock;
import com.meituan.android.travel.grouptour.dealdetail.bean.DealNoticeBean;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DealNoticeView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The bean handed to the more-notice listener; it is null until something outside this class
     * assigns it.
     */
    DealNoticeBean notice;
    /**
     * Read at click time by the qualification listener, so a later assignment takes effect without
     * rewiring the click handler.
     */
    String noticeUrl;
    private OnMoreNoticeListener moreNoticeListener;
    private RelativeLayout moreLayout;
    private TextView moreText;
    PurchaseTipsBean purchaseTips;
    DealShopNeoBlock providerBlock;
    TextView providerHeader;
    TextView qualificationText;
    LinearLayout stepsLayout;
    LinearLayout contentsLayout;

    /**
     * Static accessor through which the anonymous click listener reads noticeUrl.
     */
    public static String getNoticeUrl(DealNoticeView view) {
        return view.noticeUrl;
    }

    public DealNoticeView(final Context context) {
        super(context);
        // There are two hooks here: the outer one replaces the whole constructor and the inner one
        // replaces only the setup body. If the outer one is registered, its dispatch runs in the
        // final else branch, nothing is inflated, and every view field stays null.
        if (!(PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "7a99ef5f96c588e95ed181faf97185c8",
                6917529027641081856L, new Class[]{Context.class}, Void.TYPE))) {
            if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "7eb81b0974b21dc0953b2248780e52c9",
                    4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false,
                        "7eb81b0974b21dc0953b2248780e52c9", new Class[]{Context.class}, Void.TYPE);
            } else {
                // Because this view is passed as the root, the inflated children are attached to
                // it directly, which is what lets the findViewById calls below find them.
                inflate(context, R.layout.trip_travel__deal_detail_module_notice, this);
                this.stepsLayout = (LinearLayout) findViewById(R.id.group_deal_notice_steps);
                this.contentsLayout = (LinearLayout) findViewById(R.id.group_deal_notice_contents);
                this.providerBlock = (DealShopNeoBlock) findViewById(R.id.group_deal_module_provider_content);
                this.providerBlock.setPhoneIcon(R.drawable.trip_travel__ic_poi_detail_phone_group);
                this.providerHeader = (TextView) findViewById(R.id.group_deal_module_provider_header);
                ((TextView) findViewById(R.id.group_deal_deal_notice_title)).setText(R.string.trip_travel__order_book_tips);
                this.qualificationText = (TextView) findViewById(R.id.group_module_provider_business_qualification);
                this.moreText = (TextView) findViewById(R.id.group_deal_notice_more);
                this.moreText.setText(R.string.trip_travel__order_book_group_more);
                this.moreLayout = (RelativeLayout) findViewById(R.id.group_deal_notice_more_layout);
                // The more row's click is routed through MoreClickListener, which calls the static
                // onMoreClicked with this view.
                this.moreLayout.setOnClickListener(MoreClickListener.create(this));
                this.qualificationText.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "bd8650ebef17d716c1aa13392de7dcee",
                                4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false,
                                    "bd8650ebef17d716c1aa13392de7dcee", new Class[]{View.class}, Void.TYPE);
                        } else if (!TextUtils.isEmpty(DealNoticeView.getNoticeUrl(DealNoticeView.this))) {
                            // Uses the context captured from the constructor parameter, not
                            // getContext().
                            CollectionUtils2.openUrl(context, DealNoticeView.getNoticeUrl(DealNoticeView.this));
                        }
                    }
                });
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false,
                    "7a99ef5f96c588e95ed181faf97185c8", new Class[]{Context.class}, Void.TYPE);
        }
    }

    /**
     * Static so that MoreClickListener can reach the private listener field. The clicked View
     * argument is not used. With no listener registered, the tap is ignored; otherwise the
     * listener receives notice, which may still be null.
     */
    public static void onMoreClicked(DealNoticeView view, View view2) {
        if (PatchProxy.isSupport(new Object[]{view, view2}, null, changeQuickRedirect, true, "10f8218061e30f2e4d3a6763720bf65e",
                4611686018427387904L, new Class[]{DealNoticeView.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, view2}, null, changeQuickRedirect, true,
                    "10f8218061e30f2e4d3a6763720bf65e", new Class[]{DealNoticeView.class, View.class}, Void.TYPE);
        } else if (view.moreNoticeListener != null) {
            view.moreNoticeListener.onMoreNotice(view.notice);
        }
    }

    /**
     * Only one listener is kept. A later call replaces the earlier one, and passing null turns the
     * callback off.
     */
    public void setOnClickMoreNoticeListener(OnMoreNoticeListener onMoreNoticeListener) {
        this.moreNoticeListener = onMoreNoticeListener;
    }

    /**
     * Callback that receives the notice bean held by the view when the more row is tapped.
     */
    public interface OnMoreNoticeListener {
        void onMoreNotice(DealNoticeBean dealNoticeBean);
    }
}
