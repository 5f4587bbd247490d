/*
 * Builds the base-info block of a point-of-interest page as a vertical LinearLayout. The
 * three-argument constructor inflates a layout into the view itself, looks up the name, rating,
 * score, review, address, intro, tag, divider and notice views, and wires click handlers on three
 * row containers. Each handler passes the tapped row and the current baseInfo to an optional
 * callback set through the matching setter. It does nothing while that callback or baseInfo is
 * null, and the review row also waits until position is above 0. This class never sets baseInfo or
 * writes text into the views; those fields are package-visible.
 */
package com.meituan.android.travel.poidetail.block.baseinfo;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.poidetail.retrofit.bean.BaseInfoBean;
import com.meituan.android.travel.widgets.LabelLinearLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BaseInfoView extends LinearLayout {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used only to gate review clicks: the constructor sets it to 0, and the review handler checks
     * position > 0.
     */
    int position;
    TextView nameView;
    RatingBar ratingBar;
    TextView shopScoreView;
    TextView reviewInfoView;
    TextView addressView;
    TextView introductionView;
    LabelLinearLayout tagLayout;
    TextView introView;
    View lastDivider;
    ScenicNoticeView scenicNoticeView;
    View scenicNoticeDivider;

    RelativeLayout introLayout;
    /**
     * Passed unchanged to every listener; until it is set, all three click handlers do nothing.
     */
    BaseInfoBean baseInfo;

    /**
     * Row containers wired in the constructor; the listeners sit on these rows, not on the text
     * views inside them.
     */
    private LinearLayout reviewLayout;
    private RelativeLayout addressLayout;
    /**
     * These can be set at any time, before or after construction, because each handler reads the
     * field at click time rather than capturing it.
     */
    private ReviewClickListener reviewClickListener;
    private AddressClickListener addressClickListener;
    private IntroductionClickListener introductionClickListener;

    /**
     * The callback receives the clicked row container, not the inner text view, plus whatever
     * baseInfo holds at click time.
     */
    public interface ReviewClickListener {
        void onReviewClick(View v, BaseInfoBean baseInfo);
    }

    public interface AddressClickListener {
        void onAddressClick(View v, BaseInfoBean baseInfo);
    }

    public interface IntroductionClickListener {
        void onIntroductionClick(View v, BaseInfoBean baseInfo);
    }

    public void setReviewClickListener(ReviewClickListener reviewClickListener) {
        this.reviewClickListener = reviewClickListener;
    }

    public void setAddressClickListener(AddressClickListener addressClickListener) {
        this.addressClickListener = addressClickListener;
    }

    public void setIntroductionClickListener(IntroductionClickListener introductionClickListener) {
        this.introductionClickListener = introductionClickListener;
    }

    public BaseInfoView(Context context) {
        // Chains to the two-argument form, so all setup happens in the three-argument constructor;
        // the PatchProxy check here runs only after that setup.
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "f028acb85c76eed370fbb54b29fddfe2", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "f028acb85c76eed370fbb54b29fddfe2", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public BaseInfoView(Context context, @Nullable AttributeSet attrs) {
        // Passes a style of 0, so every constructor path reaches the same setup.
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, false, "25641bd10e954e6ef9b3122855372d30", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, false, "25641bd10e954e6ef9b3122855372d30", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public BaseInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // The superclass always receives 0 as the default style attribute, whatever defStyleAttr
        // holds.
        super(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs, Integer.valueOf(0)}, this, changeQuickRedirect, false, "e469fae9e5425be881aa6f289b025318", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, Integer.valueOf(0)}, this, changeQuickRedirect, false, "e469fae9e5425be881aa6f289b025318", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            // Returning here skips all setup below, which leaves every view field null.
            return;
        }
        this.position = 0;
        // A second PatchProxy point covers only the view setup; if it dispatches, position is
        // already 0, but no layout is inflated and no listener is set.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c428b643a61764c06fd31e779ddb7169", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c428b643a61764c06fd31e779ddb7169", new Class[0], Void.TYPE);
            return;
        }
        setOrientation(LinearLayout.VERTICAL);
        // Inflating with this as the root attaches the layout's children directly to this view,
        // which is why the findViewById calls below search this view.
        inflate(getContext(), R.layout.trip_travel__poi_detail_base_info_view, this);

        nameView = (TextView) findViewById(R.id.poi_detail_base_info_name);
        nameView.getPaint().setFakeBoldText(true); // 标题置黑
        // Each cast assumes the layout defines the id with a matching widget type; a missing id
        // yields null, and a wrong type throws ClassCastException.
        ratingBar = (RatingBar) findViewById(R.id.poi_detail_base_info_rating);
        shopScoreView = (TextView) findViewById(R.id.poi_detail_base_info_shop_score);
        reviewInfoView = (TextView) findViewById(R.id.poi_detail_base_info_review_info);
        addressView = (TextView) findViewById(R.id.poi_detail_base_info_address);
        introductionView = (TextView) findViewById(R.id.poi_detail_base_info_introduction);
        tagLayout = (LabelLinearLayout) findViewById(R.id.poi_detail_base_info_tag);
        introView = (TextView) findViewById(R.id.poi_detail_base_info_intro);
        lastDivider = findViewById(R.id.poi_detail_base_info_last_divider);
        scenicNoticeView = (ScenicNoticeView) findViewById(R.id.poi_detail_base_info_scenic_notice);
        scenicNoticeDivider = findViewById(R.id.poi_detail_base_info_scenic_notice_divider);
        reviewLayout = (LinearLayout) findViewById(R.id.poi_detail_base_info_review_ll);
        addressLayout = (RelativeLayout) findViewById(R.id.poi_detail_base_info_address_rl);
        introLayout = (RelativeLayout) findViewById(R.id.poi_detail_base_info_intro_rl);
        // The listeners are anonymous inner classes, so they read reviewClickListener, position
        // and baseInfo from this view at the moment of the click.
        reviewLayout.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "c37e8b53bce69661f935c761cc8e4176", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "c37e8b53bce69661f935c761cc8e4176", new Class[]{View.class}, Void.TYPE);
                } else if (reviewClickListener != null && position > 0 && baseInfo != null) {
                    reviewClickListener.onReviewClick(v, baseInfo);
                }
            }
        });
        addressLayout.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "29ef81459843e34d6e113f1fc766a405", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "29ef81459843e34d6e113f1fc766a405", new Class[]{View.class}, Void.TYPE);
                } else if (addressClickListener != null && baseInfo != null) {
                    addressClickListener.onAddressClick(v, baseInfo);
                }
            }
        });
        introLayout.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "433f4146087404415f0ab1669d065069", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "433f4146087404415f0ab1669d065069", new Class[]{View.class}, Void.TYPE);
                } else if (introductionClickListener != null && baseInfo != null) {
                    introductionClickListener.onIntroductionClick(v, baseInfo);
                }
            }
        });
    }
}
