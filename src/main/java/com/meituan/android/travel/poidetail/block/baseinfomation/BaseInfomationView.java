/*
 * Renders the header block of a point-of-interest detail screen. The constructor inflates a fixed
 * layout once and caches its child views in fields. bindBaseInfo fills the tag row and its arrow
 * image from a BaseInfoBean. Three click areas forward taps to listeners set from outside. Each
 * click handler reads the package-visible baseInfo field at tap time, so a tap does nothing while
 * that field or the matching listener is null; NoticeClickListener reads the same field when
 * opening the notice page.
 */
package com.meituan.android.travel.poidetail.block.baseinfomation;

import com.meituan.robust.ChangeQuickRedirect;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.poidetail.PoiDetailTracker;
import com.meituan.android.travel.poidetail.retrofit.bean.BaseInfoBean;
import com.meituan.android.travel.utils.ImageUrlUtils2;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.widgets.EllipsizeTextView;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;

public class BaseInfomationView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    private LinearLayout reviewLayout;
    private LinearLayout containerLayout;
    private RelativeLayout addressLayout;
    private ReviewClickListener reviewClickListener;
    private AddressClickListener addressClickListener;
    private IntroductionClickListener introductionClickListener;

    RankListInfoView rankListInfoView;
    TextView nameView;
    ImageView arrowView;
    ImageView reviewArrowView;
    RatingBar ratingBar;
    TextView shopScoreView;
    TextView shopScoreUnitView;
    TextView reviewInfoView;
    TextView addressView;
    TextView introductionView;
    TextView mapView;
    ScenicNoticeView scenicNoticeView;
    RelativeLayout importantNoticeLayout;
    TextView importantNoticeTitle;
    EllipsizeTextView importantNoticeContent;
    LabelLinearLayout tagLayout;
    LinearLayout introLayout;
    View scenicNoticeDivider;
    ImageView addressIconView;

    DecimalFormat decimalFormat = new DecimalFormat();

    /**
     * Shared with NoticeClickListener, which reads its scenic notice on tap; every click handler
     * below also returns early while this is null.
     */
    BaseInfoBean baseInfo;
    /**
     * Review taps are ignored while this is zero or negative, so an area with no reviews stays
     * inert even with a listener set.
     */
    int reviewCount;


    public BaseInfomationView(Context context) {
        this(context, null);
    }

    public BaseInfomationView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseInfomationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, 0);

        setOrientation(LinearLayout.VERTICAL);

        // Inflating with this view as root attaches the layout's children directly under this
        // vertical LinearLayout, so the findViewById lookups below only succeed after this call.
        inflate(getContext(), R.layout.trip_travel__poi_detail_base_infomation_view, this);
        nameView = (TextView) findViewById(R.id.poi_detail_base_info_name);
        // Fake bold makes the paint draw the name heavier without needing a bold typeface.
        nameView.getPaint().setFakeBoldText(true);
        importantNoticeLayout = (RelativeLayout)findViewById(R.id.poi_detail_base_info_important_notice);
        importantNoticeTitle=(TextView)findViewById(R.id.poi_detail_base_info_important_notice_title);
        importantNoticeContent=(EllipsizeTextView)findViewById(R.id.poi_detail_base_info_important_notice_content);
        shopScoreView = (TextView) findViewById(R.id.poi_detail_base_info_shop_score);
        shopScoreUnitView = (TextView) findViewById(R.id.poi_detail_base_info_shop_score_unit);
        reviewInfoView = (TextView) findViewById(R.id.poi_detail_base_info_review_info);
        arrowView = (ImageView) findViewById(R.id.poi_detail_base_info_arrow);
        addressView = (TextView) findViewById(R.id.poi_detail_base_info_address);
        introductionView = (TextView) findViewById(R.id.poi_detail_base_info_introduction);
        scenicNoticeView = (ScenicNoticeView) findViewById(R.id.poi_detail_base_info_scenic_notice);
        scenicNoticeDivider = findViewById(R.id.poi_detail_base_info_scenic_notice_divider);
        reviewLayout = (LinearLayout) findViewById(R.id.poi_detail_base_info_review_ll);
        addressLayout = (RelativeLayout) findViewById(R.id.poi_detail_base_info_address_rl);
        addressIconView = (ImageView) findViewById(R.id.poi_detail_base_info_address_icon);
        containerLayout = (LinearLayout) findViewById(R.id.poi_detail_base_info_container);
        introLayout= (LinearLayout)findViewById(R.id.poi_detail_base_info_intro_rl);
        rankListInfoView = (RankListInfoView) findViewById(R.id.poi_detail_base_info_rank_list);
        mapView = (TextView) findViewById(R.id.poi_detail_base_info_map);
        ratingBar = (RatingBar) findViewById(R.id.poi_detail_base_info_rating);
        tagLayout = (LabelLinearLayout) findViewById(R.id.poi_detail_base_info_tag);
        reviewArrowView = (ImageView) findViewById(R.id.poi_detail_base_info_review_arrow);
        // SRC_ATOP keeps the arrow drawable's shape and alpha but fills it with the score colour
        // resource, whatever colour the drawable itself has.
        PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(getResources().getColor(R.color.trip_travel__new_base_info_score), PorterDuff.Mode.SRC_ATOP);
        reviewArrowView.setColorFilter(colorFilter);

        reviewLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The tracker event is sent only after the listener has been called, so a rejected
                // tap is never counted.
                if (reviewClickListener == null || reviewCount <= 0 || baseInfo == null) {
                    return;
                }
                reviewClickListener.onClick(v, baseInfo);
                PoiDetailTracker.sendSecondBlockClick();
            }
        });
        addressLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other two areas, an address tap sends no tracker event.
                if (addressClickListener == null || baseInfo == null) {
                    return;
                }
                addressClickListener.onClick(v, baseInfo);
            }
        });
        containerLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // bindBaseInfo also switches this container's clickability, so with no tags this
                // handler receives no taps at all.
                if (introductionClickListener == null || baseInfo == null) {
                    return;
                }
                introductionClickListener.onClick(v, baseInfo);
                PoiDetailTracker.sendFirstBlockClick();
            }
        });
    }


    public RankListInfoView getRankListInfoView() {
        return rankListInfoView;
    }

    /**
     * Mutates the bean: a non-null descInfo is appended to its tags list as one more tag, so
     * binding the same bean twice adds that tag twice. With tags, the container becomes clickable
     * and the arrow visible. With an empty tag list, the tag row and arrow are hidden and the
     * container stops taking clicks.
     */
    void bindBaseInfo(BaseInfoBean baseInfo) {
    	//将描述信息追加为标签
    	if (baseInfo.descInfo != null) {
    		BaseInfoBean.TagModel tagModel = new BaseInfoBean.TagModel();
    		tagModel.textColor = "#007BDC";
    		tagModel.title = baseInfo.descInfo.text;
    		baseInfo.tags.add(tagModel);
    	}


        final int dimens4 = DisplayUtils.dp2px(getContext(), 5f);
        final int dimens5 = DisplayUtils.dp2px(getContext(), 5f);
        final int dimens10 = DisplayUtils.dp2px(getContext(), 3f);
        final int dimens6 = DisplayUtils.dp2px(getContext(), 5f);
        final int dimens1 = DisplayUtils.dp2px(getContext(), 2f);

    	if (!TravelCompatUtils.isCollectionEmpty(baseInfo.tags)) {
    		containerLayout.setClickable(true);
		    arrowView.setVisibility(View.VISIBLE);

    		// When a description exists, the arrow view shows the description's image. The image
    		// is requested at width 60 through the URL builder and loaded asynchronously by
    		// Picasso.
    		if (baseInfo.descInfo != null) {
    			ImageUrlUtils2.ImageUrlBuilder imageUrlBuilder = new ImageUrlUtils2.ImageUrlBuilder(baseInfo.descInfo.imageUrl);
    			imageUrlBuilder.width = 60;
    			String builderUrl = imageUrlBuilder.buildUrl();

    			Picasso.with(getContext()).load(builderUrl).into(arrowView);
    		}

            tagLayout.setVisibility(View.VISIBLE);
            // Clearing first makes a rebind replace the previous tags rather than append to them.
            tagLayout.removeAllViews();
        	int count = baseInfo.tags.size();
        	//每个标签后添加分割线，末尾多余的分割线在循环后移除
        	for (int i=0; i<count; i++) {
        		BaseInfoBean.TagModel tagModel = baseInfo.tags.get(i);
        		// Tags are single-line and end-ellipsized, so a long title shortens instead of
        		// wrapping the row.
        		TextView tagView = new TextView(getContext());
                tagView.setText(tagModel.title);
                tagView.setTextSize(12);
                tagView.setTextColor(TravelCompatUtils.getColor(tagModel.textColor));
                tagView.setIncludeFontPadding(false);
                tagView.setSingleLine();
                tagView.setEllipsize(TextUtils.TruncateAt.END);

                // Each divider is 1dp by 10dp with 6dp side margins, vertically centred;
                // LabelLinearLayout adds those margins when deciding how many children fit.
                View dividerView = new View(getContext());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        DisplayUtils.dp2px(getContext(), 1), DisplayUtils.dp2px(getContext(), 10));
                int leftRightMargin = DisplayUtils.dp2px(getContext(), 6);
                lp.gravity = Gravity.CENTER_VERTICAL;
                lp.setMargins(leftRightMargin, 0, leftRightMargin, 0);
                dividerView.setLayoutParams(lp);
                dividerView.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.trip_travel__poi_detail_base_infomation_divider, null));

                tagLayout.addView(tagView);
                tagLayout.addView(dividerView);
        	}

            // After the loop the last child is a divider, so it is dropped. Example: three tags
            // give six children, and removing the trailing divider leaves five, alternating tag,
            // divider, tag, divider, tag.
            View view = tagLayout.getChildAt(tagLayout.getChildCount() - 1);
            if (!(view instanceof TextView)) {
                tagLayout.removeView(view);
            }
    	} else {
            tagLayout.setVisibility(View.GONE);
            containerLayout.setClickable(false);
            arrowView.setVisibility(View.GONE);
        }

    }


    /**
     * Passing null turns off review click handling, since the handler returns early on a null
     * listener; the other two setters behave the same way.
     */
    public void setReviewClickListener(ReviewClickListener reviewClickListener) {
        this.reviewClickListener = reviewClickListener;
    }

    public void setAddressClickListener(AddressClickListener addressClickListener) {
        this.addressClickListener = addressClickListener;
    }

    public void setIntroductionClickListener(IntroductionClickListener introductionClickListener) {
        this.introductionClickListener = introductionClickListener;
    }

    /**
     * Each of the three listeners receives the tapped view and the bean held in baseInfo at that
     * moment.
     */
    public static interface AddressClickListener {
        void onClick(View v, BaseInfoBean baseInfoBean);
    }

    public static interface IntroductionClickListener {
        void onClick(View v, BaseInfoBean baseInfoBean);
    }

    public static interface ReviewClickListener {
        void onClick(View v, BaseInfoBean baseInfoBean);
    }

}
