/*
 * Renders one city card in scenic search results: a horizontal white row inflated from a layout,
 * holding an image, a title and a row of colored tag labels. setData binds a ScenicSearchDistrict,
 * rebuilds the label views and installs a click handler that passes the bound district to the
 * CityCardClickListener stored by setListener. The handler reads the listener field only at click
 * time, so setListener may be called before or after setData. The constructors, setData and the
 * click handler first hand the call to PatchProxy.accessDispatch when PatchProxy.isSupport reports
 * a redirect for them.
 */
package com.meituan.android.travel.search.scenicsearchresult.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.search.scenicsearchresult.data.ScenicSearchDistrict;
import com.meituan.android.travel.trip.list.poilist.bean.NewPoiTag;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.ImageUrlUtils;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.widgets.LabelLinearLayout;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class SearchResultCityCardView extends LinearLayout {
    /**
     * Checked by the PatchProxy.isSupport calls in this class; when one reports a redirect, the
     * call goes to PatchProxy.accessDispatch instead, and where a return follows, the rest of the
     * body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView cityImage;
    private TextView titleView;
    private LabelLinearLayout labelLayout;
    /**
     * Last object passed to setData, used only for the reference check that skips rebinding the
     * same object.
     */
    private ScenicSearchDistrict district;
    /**
     * Read when the card is clicked, not when setData runs; while it is null, clicks do nothing.
     */
    private CityCardClickListener listener;

    /**
     * Receives the district from the setData call that installed the current click handler.
     */
    public interface CityCardClickListener {
        void onClick(ScenicSearchDistrict destinationCardViewData);
    }

    public SearchResultCityCardView(final Context context) {
        // All view setup happens in the three-argument constructor reached through this chain.
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "db747b9bb99cc937c8f1763910b5bfc2", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "db747b9bb99cc937c8f1763910b5bfc2", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public SearchResultCityCardView(final Context context,@Nullable final AttributeSet attrs) {
        this(context, null, 0);
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, false, "cf4f518739d1ea1fb8cf39545da2e625", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, false, "cf4f518739d1ea1fb8cf39545da2e625", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public SearchResultCityCardView(final Context context,@Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs, Integer.valueOf(0)}, this, changeQuickRedirect, false, "c924b5cb4c72bcd12fd9099f3c401b92", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, Integer.valueOf(0)}, this, changeQuickRedirect, false, "c924b5cb4c72bcd12fd9099f3c401b92", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "01e640a0a072e254442ae74c186f5f89", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "01e640a0a072e254442ae74c186f5f89", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.setOrientation(HORIZONTAL);
        this.setBackgroundColor(Color.WHITE);
        // Inflating with this view as root attaches the layout's children directly to the card, so
        // the findViewById calls below find them among the card's own descendants.
        inflate(context, R.layout.trip_travel__search_result_scenic_city_card_view, this);
        this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        cityImage = (ImageView) findViewById(R.id.result_city_card_image_view);
        titleView = (TextView) findViewById(R.id.result_city_card_title);
        labelLayout = (LabelLinearLayout) findViewById(R.id.result_city_card_labels);
    }

    public void setData(final ScenicSearchDistrict destinationCardViewData) {
        if (PatchProxy.isSupport(new Object[]{destinationCardViewData}, this, changeQuickRedirect, false, "f8771055ed9f30885867b9fddf4b9091", 4611686018427387904L, new Class[]{ScenicSearchDistrict.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{destinationCardViewData}, this, changeQuickRedirect, false, "f8771055ed9f30885867b9fddf4b9091", new Class[]{ScenicSearchDistrict.class}, Void.TYPE);
            return;
        }
        // The comparison is by reference: passing the same object again returns at once, including
        // null while nothing has been bound yet. A different object with equal content is still
        // rebound.
        if (district == destinationCardViewData) {
            return;
        }
        // Stored before the null check, so binding X, then null, then X again rebinds X on the
        // third call, because the field then holds null.
        district = destinationCardViewData;
        if (destinationCardViewData == null) {
            this.setVisibility(GONE);
            return;
        } else {
            this.setVisibility(VISIBLE);
        }
        CollectionUtils2.loadImage(getContext(), ImageUrlUtils.getImageUrl(destinationCardViewData.image), 6, cityImage, R.drawable.trip_travel__poi_detail_bee_img_holder);
        TravelCompatUtils.setHtmlText(destinationCardViewData.cityName, titleView);
        List<NewPoiTag> tags = destinationCardViewData.recommendTags;
        // Cleared on every bind so labels from the previous district never pile up; with null or
        // empty tags the label row stays empty.
        labelLayout.removeAllViews();
        if (!TravelCompatUtils.isCollectionEmpty(tags)) {
            labelLayout.setMarginLeft(DisplayUtils.dpToPx(getContext(), 4.0F));

            for (NewPoiTag tag : tags) {
                // Tags with a null or empty title get no view.
                if (TextUtils.isEmpty(tag.title)) {
                    continue;
                }
                TextView mTvCategory = new TextView(getContext());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DisplayUtils.dpToPx(getContext(), 17.0F));
                int padding = DisplayUtils.dpToPx(getContext(), 4.0F);
                mTvCategory.setPadding(padding, padding, padding, padding);
                mTvCategory.setGravity(Gravity.CENTER);
                mTvCategory.setIncludeFontPadding(false);
                mTvCategory.setMaxLines(1);
//               title
                mTvCategory.setTextColor(TravelCompatUtils.parseColor(tag.textColor == null ? "" : tag.textColor.trim(), Color.BLACK));
                mTvCategory.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                mTvCategory.setText(tag.title);
//                bg
                GradientDrawable drawable = new GradientDrawable();
                drawable.setColor(TravelCompatUtils.parseColor(tag.backGroundColor == null ? "" : tag.backGroundColor.trim(), Color.WHITE));
                drawable.setCornerRadius(DisplayUtils.dpToPx(getContext(), 3.0F));
                // The stroke width is 1 raw pixel, not converted from dp, while the corner radius
                // is converted from 3dp.
                drawable.setStroke(1, TravelCompatUtils.parseColor(tag.borderColor == null ? "" : tag.borderColor.trim(), Color.BLACK));
                mTvCategory.setBackground(drawable);

                labelLayout.addView(mTvCategory, lp);
            }
        }

        // Each bind replaces the previous handler. It captures this call's destinationCardViewData
        // rather than reading the district field.
        setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "b389d5f5e48007da3e7354c54ba92cdd", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "b389d5f5e48007da3e7354c54ba92cdd", new Class[]{View.class}, Void.TYPE);
                } else {
                    if (listener != null) {
                        listener.onClick(destinationCardViewData);
                    }

                }
            }
        });
    }

    public void setListener(final CityCardClickListener listener) {
        // Has no PatchProxy check. It affects clicks from now on, even on a card that was bound
        // earlier.
        this.listener = listener;
    }
}
