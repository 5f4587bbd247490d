/*
 * Shows an order's detail header in a white vertical LinearLayout: a title, an optional subtitle,
 * a row of labels each with a leading icon, and a "more" text. setData binds an OrderDetailData
 * but skips all work when it gets the same object again, and it hides the whole view on null. The
 * public flags mExpanded and mCollapsible decide whether the label-and-more row is rebuilt or
 * hidden, and callers can change them between calls. A tap on the more text first shows the
 * brief-info popup, if one was set, and then calls the external more listener.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.dealdetail.weak.bean.WeakDeal;
import com.meituan.android.travel.dealdetail.weak.bean.WeakDealV2;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.widget.flowlayout.FlowLayout;

import java.util.Collection;
import java.util.List;

public class TravelOrderDetailView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Popup shown from the more text on tap; it may stay null, and then only the more listener
     * runs.
     */
    private BasePopup briefInfoPopup;
    private FlowLayout labelLayout;
    /**
     * Starts true; it matters only while mExpanded is true, where false makes setData hide the
     * label row instead of rebuilding it.
     */
    public boolean mCollapsible;
    /**
     * Starts false; while it is false, setData always rebuilds the label row regardless of
     * mCollapsible.
     */
    public boolean mExpanded;
    public boolean hasSendOrder;
    public boolean dealModifyFailed;
    private View.OnClickListener moreClickListener;
    private TextView moreView;
    /**
     * Last object passed to setData, compared by reference, so changing fields on the same object
     * and passing it again does not refresh the view.
     */
    private OrderDetailData ticketOrderDetailData;
    private TextView titleView;
    private TextView tvTicketOrderDetailSubTitle;
    private LinearLayout tyydealinfolabandmore;
    private boolean showSubTitle;
    /**
     * Pixel paddings computed once in the constructor; bindLabels restores them all, while setData
     * may set the bottom one to 0.
     */
    private int horizontalPadding;
    private int bottomPadding;
    private int topPadding;

    public interface OrderDetailData {
        TextInfoPopup.TextInfo getBriefInfo();

        List<WeakDeal.BookNote> getBookNotes();

        List<WeakDealV2.BookNote> getBookNotesV2();

        List<String> getLabels();

        String getMoreText();

        String getSubTitle();

        String getTitle();

        boolean isBriefInfoShown();
    }

    public TravelOrderDetailView(Context context, boolean showSubTitle) {
        super(context);
        // If a redirect is reported, the constructor returns with no padding, layout or children,
        // and with both flags left at their default false.
        if (PatchProxy.isSupport(new Object[]{context, new Byte(showSubTitle ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "1ac5e7cd5bc7855e2ba689d175ae6f50", 6917529027641081856L, new Class[]{Context.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Byte(showSubTitle ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "1ac5e7cd5bc7855e2ba689d175ae6f50", new Class[]{Context.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.mExpanded = false;
        this.mCollapsible = true;
        this.showSubTitle = showSubTitle;
        setOrientation(VERTICAL);
        // 15dp on the sides, 14dp on top and 6dp at the bottom are kept in fields so that later
        // padding changes can restore them.
        this.horizontalPadding = DisplayUtils.dp2px(context, 15.0f);
        this.bottomPadding = DisplayUtils.dp2px(context, 6.0f);
        this.topPadding = DisplayUtils.dp2px(context, 14.0f);
        setPadding(this.horizontalPadding, this.topPadding, this.horizontalPadding, this.bottomPadding);
        setBackgroundColor(Color.WHITE);
        // The children must exist before the findViewById lookups below, so inflate comes first.
        inflate(context, R.layout.trip_travel__combine_order_detail_view, this);
        this.titleView = (TextView) findViewById(R.id.title);
        this.tvTicketOrderDetailSubTitle = (TextView) findViewById(R.id.sub_title);
        this.labelLayout = (FlowLayout) findViewById(R.id.lab_layout);
        this.moreView = (TextView) findViewById(R.id.more);
        this.tyydealinfolabandmore = (LinearLayout) findViewById(R.id.deal_info_lab_and_more);
        // Enlarges the more text's tap target by 15dp on every side through TravelCompatUtils,
        // with this view passed as the enclosing view.
        int touchPadding = DisplayUtils.dp2px(getContext(), 15.0f);
        TravelCompatUtils.expandTouchArea(this.moreView, touchPadding, touchPadding, touchPadding, touchPadding, this);
        // Tags the more text with a tracking key for IcebergTracker.
        IcebergTracker.bindTag(this.moreView, "order_detail_more");
        this.moreView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "e3fac9654484d2377081f62fef2b6fb5", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "e3fac9654484d2377081f62fef2b6fb5", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                if (TravelOrderDetailView.this.briefInfoPopup != null) {
                    // Both animations are loaded on each tap from the constructor's context, which
                    // this listener captures.
                    TravelOrderDetailView.this.briefInfoPopup.show(view, AnimationUtils.loadAnimation(context, R.anim.trip_hplus_mongoliapopupwindow_top_popup_window_in), AnimationUtils.loadAnimation(context, R.anim.trip_hplus_mongoliapopupwindow_top_popup_window_out));
                }
                // This runs after the popup call, so when both are set a single tap triggers both
                // of them.
                if (TravelOrderDetailView.this.moreClickListener != null) {
                    TravelOrderDetailView.this.moreClickListener.onClick(view);
                }
            }
        });
    }

    /**
     * Replaces the earlier listener; passing null leaves only the popup behaviour on tap.
     */
    public void setMoreTxtClickListener(View.OnClickListener onClickListener) {
        this.moreClickListener = onClickListener;
    }

    /**
     * Replaces the earlier popup; passing null stops taps from showing any popup.
     */
    public void setBriefInfoPopupWindow(BasePopup basePopup) {
        this.briefInfoPopup = basePopup;
    }

    /**
     * Rebuilds the label-and-more row from scratch by showing the row, restoring the normal
     * padding, removing old label views, adding one view per label and then showing or hiding the
     * more text. The caller must pass non-null data, but the labels and more text may be empty.
     */
    private void bindLabels(OrderDetailData orderDetailData) {
        if (PatchProxy.isSupport(new Object[]{orderDetailData}, this, changeQuickRedirect, false, "f1f201aedb1ea881829afd60ba1242ea", 4611686018427387904L, new Class[]{OrderDetailData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderDetailData}, this, changeQuickRedirect, false, "f1f201aedb1ea881829afd60ba1242ea", new Class[]{OrderDetailData.class}, Void.TYPE);
            return;
        }
        this.tyydealinfolabandmore.setVisibility(View.VISIBLE);
        // Restores the 6dp bottom padding that setData clears when it hides the row.
        setPadding(this.horizontalPadding, this.topPadding, this.horizontalPadding, this.bottomPadding);
        // Old label views are removed first so that repeated binds do not pile them up.
        this.labelLayout.removeAllViews();
        List<String> labels = orderDetailData.getLabels();
        if (TravelCompatUtils.isCollectionEmpty((Collection) labels)) {
            // With no labels, the layout is hidden but still occupies its space in
            // the row.
            this.labelLayout.setVisibility(View.INVISIBLE);
        } else {
            // Each label, duplicates included, becomes its own view in list order.
            for (String str : labels) {
                View labelView;
                // A redirect here supplies the view for one label in place of the TextView built
                // below.
                if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "a1f69c557374ab95767aa5d0c1907657", 4611686018427387904L, new Class[]{String.class}, View.class)) {
                    labelView = (View) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "a1f69c557374ab95767aa5d0c1907657", new Class[]{String.class}, View.class);
                } else {
                    TextView textView = new TextView(getContext());
                    labelView = textView;
                    textView.setTextColor(getResources().getColor(R.color.trip_travel__grey22));
                    // The 12 scales with the user's font size
                    // setting.
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
                    textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.trip_travel__ic_sign_yes, 0, 0, 0);
                    // Adds a 5dp gap between the leading icon and the text, and setSingleLine
                    // keeps each label on one line.
                    textView.setCompoundDrawablePadding(DisplayUtils.dp2px(getContext(), 5.0f));
                    textView.setSingleLine();
                    textView.setText(str);
                }
                this.labelLayout.addView(labelView);
            }
            this.labelLayout.setVisibility(View.VISIBLE);
        }
        String moreText = orderDetailData.getMoreText();
        // A null or empty more text is hidden with GONE so it takes no space, unlike the INVISIBLE
        // label layout.
        if (TextUtils.isEmpty(moreText)) {
            this.moreView.setVisibility(View.GONE);
            return;
        }
        this.moreView.setText(moreText);
        this.moreView.setVisibility(View.VISIBLE);
    }

    public void setData(OrderDetailData orderDetailData) {
        if (PatchProxy.isSupport(new Object[]{orderDetailData}, this, changeQuickRedirect, false, "d0d4572d2b524eefd5cc65cd02b24bbd", 4611686018427387904L, new Class[]{OrderDetailData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderDetailData}, this, changeQuickRedirect, false, "d0d4572d2b524eefd5cc65cd02b24bbd", new Class[]{OrderDetailData.class}, Void.TYPE);
        } else if (this.ticketOrderDetailData != orderDetailData) {
            this.ticketOrderDetailData = orderDetailData;
            if (orderDetailData != null) {
                this.titleView.setText(orderDetailData.getTitle());
                String subTitle;
                // Because of short-circuiting, the subtitle is fetched only when showSubTitle is
                // true; a null or empty subtitle hides its view.
                if (!this.showSubTitle || TextUtils.isEmpty(subTitle = orderDetailData.getSubTitle())) {
                    this.tvTicketOrderDetailSubTitle.setVisibility(View.GONE);
                } else {
                    this.tvTicketOrderDetailSubTitle.setText(subTitle);
                    this.tvTicketOrderDetailSubTitle.setVisibility(View.VISIBLE);
                }
                // There are three cases: when not expanded, the labels are rebuilt; when expanded
                // and collapsible, they are also rebuilt; when expanded and not collapsible, the
                // row is hidden and the bottom padding drops to 0. For example, mExpanded=true
                // with mCollapsible=false gives padding of 15dp, 14dp, 15dp and 0.
                if (!this.mExpanded) {
                    bindLabels(orderDetailData);
                } else if (this.mCollapsible) {
                    bindLabels(orderDetailData);
                } else {
                    setPadding(this.horizontalPadding, this.topPadding, this.horizontalPadding, 0);
                    this.tyydealinfolabandmore.setVisibility(View.GONE);
                }
                // The view is shown again in case an earlier null had hidden it.
                setVisibility(View.VISIBLE);
                return;
            }
            // Null hides the whole view, and the old child contents stay until the next non-null
            // bind.
            setVisibility(View.GONE);
        }
    }
}
