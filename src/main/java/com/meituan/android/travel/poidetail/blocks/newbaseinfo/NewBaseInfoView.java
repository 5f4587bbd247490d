/*
 * Shows the POI detail base-info header: the constructor inflates one layout into this vertical
 * LinearLayout, stores each child view in a field, and wires taps on three areas. A tap on the
 * review row, the address row or the intro container goes, with the current baseInfo, to a
 * listener that outside code sets through a setter; the review and intro taps also send a tracking
 * event. Listeners, baseInfo and reviewCount are read only when a tap happens, so they may be set
 * or replaced any time after construction. The nested NoticeClickListener builds a notice bundle
 * from a BaseInfoBean's scenicNotice and passes the tap on.
 */
package com.meituan.android.travel.poidetail.blocks.newbaseinfo;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.poidetail.PoiDetailTracker;
import com.meituan.android.travel.poidetail.block.baseinfomation.RankListInfoView;
import com.meituan.android.travel.poidetail.block.baseinfomation.ScenicNoticeView;
import com.meituan.android.travel.poidetail.retrofit.bean.BaseInfoBean;
import com.meituan.android.travel.widgets.EllipsizeTextView;
import com.meituan.android.travel.widgets.LabelLinearLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.DecimalFormat;

public class NewBaseInfoView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Child views are package-private and filled once in the constructor from the inflated layout;
     * findViewById leaves a field null if the layout has no view with that id.
     */
    TextView name;
    TextView shopScore;
    TextView shopScoreUnit;
    TextView reviewInfo;
    TextView address;
    ImageView arrow;
    TextView description;
    LinearLayout shopExpressionLayout;
    ImageView shopExpressionIcon;
    TextView shopExpressionReview;
    LabelLinearLayout tagLayout;
    RelativeLayout importantNoticeLayout;
    TextView importantNoticeTitle;
    EllipsizeTextView importantNoticeContent;
    ImageView addressIcon;
    ScenicNoticeView scenicNoticeView;
    RankListInfoView rankListInfoView;
    View scenicNoticeDivider;
    LinearLayout container;
    TextView introduction;
    private RelativeLayout addressLayout;
    LinearLayout introLayout;
    private RelativeLayout reviewLayout;
    DecimalFormat decimalFormat;
    /**
     * Static readers used by the anonymous click listeners below; they return the field's value at
     * tap time, so later setter calls or data updates are seen.
     */
    public static ReviewClickListener getReviewClickListener(NewBaseInfoView newBaseInfoView ){
        return newBaseInfoView.reviewClickListener;
    }
    public static int getReviewCount(NewBaseInfoView newBaseInfoView){
        return newBaseInfoView.reviewCount;
    }
    public static BaseInfoBean getBaseInfo(NewBaseInfoView newBaseInfoView){
        return newBaseInfoView.baseInfo;
    }
    public static AddressClickListener getAddressClickListener(NewBaseInfoView newBaseInfoView){
       return newBaseInfoView.addressClickListener;
    }
    public static IntroductionClickListener getIntroductionClickListener(NewBaseInfoView newBaseInfoView){
        return newBaseInfoView.introductionClickListener;
    }
    private ReviewClickListener reviewClickListener;
    /**
     * reviewCount and baseInfo are package-private, so classes in this package can set them; the
     * review tap needs reviewCount above 0 and a non-null baseInfo, the other taps only baseInfo.
     */
    int reviewCount;
    BaseInfoBean baseInfo;
    private AddressClickListener addressClickListener;
    private IntroductionClickListener introductionClickListener;

    /**
     * Delegates to the two-argument constructor with no attributes; the patch check comes after,
     * since this(...) must be the first statement.
     */
    public NewBaseInfoView(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "", new Class[]{Context.class}, Void.TYPE);
        }
    }
    /**
     * Delegates to the three-argument constructor, passing 0 as the last argument.
     */
    public NewBaseInfoView(Context context, @Nullable AttributeSet attributeSet){
        this(context, attributeSet,0);
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, false, "", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }
    /**
     * All setup happens here, guarded by two patch checks: the first covers the whole constructor,
     * the second covers everything after decimalFormat is created.
     */
    public NewBaseInfoView(Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, 0);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, new Integer(0)}, this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, new Integer(0)}, this, changeQuickRedirect, false, "", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.decimalFormat = new DecimalFormat();
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
        setOrientation(VERTICAL);
        // Inflating with this as the parent attaches the layout's children to this view, which
        // lets the findViewById lookups below find them; any lookup moved above this line would
        // return null.
        inflate(getContext(), R.layout.trip_travel__poi_detail_new_base_info_view, this);
        this.name = (TextView) findViewById(R.id.poi_detail_base_info_name);
        // Fake bold makes the name render bold through its Paint rather than through a bold
        // typeface.
        this.name.getPaint().setFakeBoldText(true);
        this.importantNoticeLayout = (RelativeLayout) findViewById(R.id.poi_detail_base_info_important_notice);
        this.importantNoticeTitle = (TextView) findViewById(R.id.poi_detail_base_info_important_notice_title);
        this.importantNoticeContent = (EllipsizeTextView) findViewById(R.id.poi_detail_base_info_important_notice_content);
        this.shopScore = (TextView) findViewById(R.id.poi_detail_base_info_shop_score);
        this.shopScoreUnit = (TextView) findViewById(R.id.poi_detail_base_info_shop_score_unit);
        this.reviewInfo = (TextView) findViewById(R.id.poi_detail_base_info_review_info);
        this.arrow = (ImageView) findViewById(R.id.poi_detail_base_info_arrow);
        this.address = (TextView) findViewById(R.id.poi_detail_base_info_address);
        this.introduction = (TextView) findViewById(R.id.poi_detail_base_info_introduction);
        this.tagLayout = (LabelLinearLayout) findViewById(R.id.poi_detail_base_info_tag);
        this.description = (TextView) findViewById(R.id.poi_detail_base_info_des);
        this.scenicNoticeView = (ScenicNoticeView) findViewById(R.id.poi_detail_base_info_scenic_notice);
        this.scenicNoticeDivider = findViewById(R.id.poi_detail_base_info_scenic_notice_divider);
        this.shopExpressionLayout = (LinearLayout) findViewById(R.id.poi_detail_base_info_shop_expression);
        this.shopExpressionIcon = (ImageView) findViewById(R.id.poi_detail_base_info_shop_expression_icon);
        this.shopExpressionReview = (TextView) findViewById(R.id.poi_detail_base_info_shop_expression_review);
        this.reviewLayout = (RelativeLayout) findViewById(R.id.poi_detail_base_info_review_ll);
        this.addressLayout = (RelativeLayout) findViewById(R.id.poi_detail_base_info_address_rl);
        this.addressIcon = (ImageView) findViewById(R.id.poi_detail_base_info_address_icon);
        this.container = (LinearLayout) findViewById(R.id.poi_detail_base_info_container);
        this.introLayout = (LinearLayout) findViewById(R.id.poi_detail_base_info_intro_rl);
        this.rankListInfoView = (RankListInfoView) findViewById(R.id.poi_detail_base_info_rank_list);

        // A review tap is forwarded only when a review listener is set, reviewCount is above 0 and
        // baseInfo is non-null; e.g. with reviewCount 0 the tap is ignored and no tracking event
        // is sent.
        this.reviewLayout.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "", new Class[]{View.class}, Void.TYPE);
                } else if (NewBaseInfoView.getReviewClickListener(NewBaseInfoView.this) != null && NewBaseInfoView.getReviewCount(NewBaseInfoView.this) > 0 && NewBaseInfoView.getBaseInfo(NewBaseInfoView.this) != null) {
                    // The review tracking event is sent only after the listener has been called.
                    NewBaseInfoView.getReviewClickListener(NewBaseInfoView.this).onReviewClick(view, NewBaseInfoView.getBaseInfo(NewBaseInfoView.this));
                    PoiDetailTracker.sendReviewClick();
                }
            }
        });
        // An address tap needs only the address listener and baseInfo, and it sends no tracking
        // event.
        this.addressLayout.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "", new Class[]{View.class}, Void.TYPE);
                } else if (NewBaseInfoView.getAddressClickListener(NewBaseInfoView.this) != null && NewBaseInfoView.getBaseInfo(NewBaseInfoView.this) != null) {
                    NewBaseInfoView.getAddressClickListener(NewBaseInfoView.this).onAddressClick(view, NewBaseInfoView.getBaseInfo(NewBaseInfoView.this));
                }
            }
        });
        // A tap on the container goes to the introduction listener and then sends the first-block
        // tracking event.
        this.container.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "", new Class[]{View.class}, Void.TYPE);
                } else if (NewBaseInfoView.getIntroductionClickListener(NewBaseInfoView.this) != null && NewBaseInfoView.getBaseInfo(NewBaseInfoView.this) != null) {
                    NewBaseInfoView.getIntroductionClickListener(NewBaseInfoView.this).onIntroductionClick(view, NewBaseInfoView.getBaseInfo(NewBaseInfoView.this));
                    PoiDetailTracker.sendFirstBlockClick();
                }
            }
        });
    }

    public RankListInfoView getRankListInfoView() {
        return this.rankListInfoView;
    }

    /**
     * Setters store the listener for the tap handlers to read later; passing null turns that tap
     * into a no-op.
     */
    public void setReviewClickListener(ReviewClickListener reviewClickListener){
        this.reviewClickListener = reviewClickListener;
    }

    public void setAddressClickListener(AddressClickListener addressClickListener){
        this.addressClickListener = addressClickListener;
    }
    public void setIntroductionClickListener(IntroductionClickListener introductionClickListener){
        this.introductionClickListener = introductionClickListener;
    }

    /**
     * Each callback gets the tapped view and the baseInfo current at tap time, which is never null
     * because the handlers check it first.
     */
    public interface IntroductionClickListener {
        void onIntroductionClick(View view, BaseInfoBean baseInfoBean);
    }

    public interface AddressClickListener {
        void onAddressClick(View view,BaseInfoBean baseInfoBean);
    }

    public interface ReviewClickListener {
        void onReviewClick(View view, BaseInfoBean baseInfoBean);
    }

    /**
     * A tap on the important notice opens the notice page with the notice's text and heading, as
     * the scenic notice row does.
     */
    static final class NoticeClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The view supplies the Context for the notice page; data is the bean read on each tap.
         */
        private final NewBaseInfoView view;
        private final BaseInfoBean data;

        NoticeClickListener(NewBaseInfoView view, BaseInfoBean data) {
            this.view = view;
            this.data = data;
        }

        @Override
        public final void onClick(View v) {
            // Without a bean or its scenicNotice there is nothing to show, so the tap is ignored.
            if (this.data == null || this.data.scenicNotice == null) {
                return;
            }
            // The bundle uses the same notice and noticeTitle keys as ScenicNoticeClickListener.
            android.os.Bundle bundle = new android.os.Bundle();
            bundle.putString("notice", this.data.scenicNotice.content);
            bundle.putString("noticeTitle", this.data.scenicNotice.contentTitle);
            // PoiAnnouncementClickListener.newInstance gets the notice, the bundle and the view's
            // Context, and this tap is passed straight to its onClick.
            com.meituan.android.travel.poidetail.utils.PoiAnnouncementClickListener.newInstance(this.data.scenicNotice, bundle, this.view.getContext()).onClick(v);
        }
    }
}
