/*
 * Renders one point-of-interest row in a list: cover image, name, star grade, rating, sales, price
 * block, corner tag, distance, recommendation line and a row of colored labels. A constructor
 * picks the compact new layout or the big one, and initViews caches every child view and the image
 * size to request. bindPoi then fills all of these from a ShowPoi. It calls setPoiRecommendBoothVO
 * before setLabels, because the label row's empty-state visibility reads the recommendation line's
 * visibility. Label TextViews pass through a static pool that every cell shares. Each method first
 * asks PatchProxy whether to redirect, and skips its own body when it does.
 */
package com.meituan.android.travel.poi;

import com.meituan.android.travel.utils.TravelUtils;
import com.meituan.android.travel.utils.ImageUrlUtils2;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.travel.R;
import com.meituan.android.travel.trip.list.poilist.bean.NewPoiTag;
import com.meituan.android.travel.block.PoiDetailTour;
import com.meituan.android.travel.poi.retrofit.PoiRecommendBoothVO;
import com.meituan.android.travel.utils.ImageUrlHelper;
import com.meituan.android.travel.utils.PerfTracker;
import com.meituan.android.travel.widgets.LabelLinearLayout;
import com.meituan.android.travel.widgets.ObliqueTagView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.ColorUtils;
import com.sankuai.android.spawn.utils.CollectionUtils2;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.ThrowableCallback;

import java.util.LinkedList;
import java.util.List;

public class PoiListCellView extends FrameLayout {
    /**
     * Consulted by every PatchProxy.isSupport check in this class; when a check succeeds, the call
     * goes to accessDispatch and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    // Label views shared between cells for reuse.
    private static LinkedList recycledViews;
    /**
     * One shared instance, wrap-content wide and 14dp tall, is passed to addView for every label
     * in every cell.
     */
    private static LinearLayout.LayoutParams tagLayoutParams;
    private Context context;
    private View itemView;
    /**
     * Pixel size requested from the image server, fixed once in initViews according to the style.
     */
    private int imageHeight;
    private int imageWidth;
    private ImageView imageView;
    private ObliqueTagView noAppointmentTag;
    private TextView nameView;
    private TextView tourStarView;
    private LabelLinearLayout labelsLayout;
    private TextView ratingCountView;
    private View ratingDivider;
    private TextView soldCountView;
    private TextView priceTitleView;
    private View pricePreView;
    private TextView priceView;
    private TextView priceQiView;
    private TextView distanceView;
    private View dividerView;
    /**
     * Chooses the layout, the requested image size, whether the artificial tag can show, and
     * whether an empty label row becomes INVISIBLE or GONE.
     */
    private boolean isNewStyle;
    /**
     * Recommendation line; its visibility, set in setPoiRecommendBoothVO, also decides how
     * setLabels hides an empty label row.
     */
    private TextView fatherSonDescView;
    private TextView extendView;

    static {
        // Builds the shared label pool and the label layout params once, when the class loads.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "e379e41f7d2813209ac17d1646db0110", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "e379e41f7d2813209ac17d1646db0110", new Class[0], Void.TYPE);
        } else {
            recycledViews = new LinkedList();
            tagLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, BaseConfig.dp2px(14));
        }
    }

    /**
     * Defaults to the new compact layout, as does the AttributeSet constructor.
     */
    public PoiListCellView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "e31dba16c6126a4b475849d10d39fc20", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "e31dba16c6126a4b475849d10d39fc20", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.isNewStyle = true;
        initViews();
    }

    public PoiListCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "b0f710c2b4749f00ab8be1e4ab5e59ce", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "b0f710c2b4749f00ab8be1e4ab5e59ce", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        this.isNewStyle = true;
        initViews();
    }

    public PoiListCellView(Context context, boolean newStyle) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, new Byte(newStyle ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "87483cb020857bf3520fe4096c691443", 6917529027641081856L, new Class[]{Context.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Byte(newStyle ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "87483cb020857bf3520fe4096c691443", new Class[]{Context.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // The default is replaced by the caller's choice before initViews reads it, so the flag
        // must be set before inflation.
        this.isNewStyle = true;
        this.isNewStyle = newStyle;
        initViews();
    }

    /**
     * Must run once per instance, after isNewStyle is fixed, since both the inflated layout and
     * the image size depend on it.
     */
    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1f39da7b6dd61993bbb89e62aadc9e82", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1f39da7b6dd61993bbb89e62aadc9e82", new Class[0], Void.TYPE);
            return;
        }
        this.context = getContext();
        LayoutInflater from = LayoutInflater.from(this.context);
        setBackgroundResource(R.drawable.listitem_background_new);
        // Inflating with this cell as root attaches the layout and returns the cell itself, so
        // itemView.findViewById and plain findViewById search the same tree.
        this.itemView = from.inflate(this.isNewStyle ? R.layout.trip_travel__listitem_poi_new : R.layout.trip_travel__poi_list_cell_big, this);
        this.imageView = (ImageView) this.itemView.findViewById(R.id.image);
        this.noAppointmentTag = (ObliqueTagView) this.itemView.findViewById(R.id.no_appointment);
        this.nameView = (TextView) this.itemView.findViewById(R.id.name);
        this.tourStarView = (TextView) this.itemView.findViewById(R.id.tour_star);
        this.labelsLayout = (LabelLinearLayout) this.itemView.findViewById(R.id.labels);
        this.ratingCountView = (TextView) this.itemView.findViewById(R.id.rating_count);
        this.ratingDivider = this.itemView.findViewById(R.id.rating_divider);
        this.soldCountView = (TextView) this.itemView.findViewById(R.id.sold_count);
        this.priceTitleView = (TextView) this.itemView.findViewById(R.id.price_title);
        this.pricePreView = this.itemView.findViewById(R.id.price_pre);
        this.priceView = (TextView) this.itemView.findViewById(R.id.price);
        this.priceQiView = (TextView) this.itemView.findViewById(R.id.price_qi);
        this.distanceView = (TextView) this.itemView.findViewById(R.id.distance);
        this.dividerView = this.itemView.findViewById(R.id.divider);
        this.extendView = (TextView) findViewById(R.id.extend);
        this.fatherSonDescView = (TextView) this.itemView.findViewById(R.id.father_son_desc);
        // Image request size: 102x98dp for the new layout, 355x160dp for the big one, converted to
        // pixels.
        this.imageWidth = BaseConfig.dp2px(this.isNewStyle ? 102 : 355);
        this.imageHeight = BaseConfig.dp2px(this.isNewStyle ? 98 : 160);
    }

    /**
     * Fills every child from showPoi; cityId and locationCityId are only handed to the distance
     * text helper. When showPoi or its TravelPoi is null it returns before touching any view, so a
     * reused cell keeps its previous content.
     */
    public final void bindPoi(Picasso picasso, ShowPoi showPoi, long cityId, long locationCityId) {
        if (PatchProxy.isSupport(new Object[]{picasso, showPoi, new Long(cityId), new Long(locationCityId)}, this, changeQuickRedirect, false, "745b4348a36f44188a18489a5a031bc3", 4611686018427387904L, new Class[]{Picasso.class, ShowPoi.class, Long.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{picasso, showPoi, new Long(cityId), new Long(locationCityId)}, this, changeQuickRedirect, false, "745b4348a36f44188a18489a5a031bc3", new Class[]{Picasso.class, ShowPoi.class, Long.TYPE, Long.TYPE}, Void.TYPE);
            return;
        }
        if (showPoi == null || showPoi.getTravelPoi() == null) {
            return;
        }
        TravelPoi travelPoi = showPoi.getTravelPoi();
        // With a URL, a request sized to this cell at quality 50 is built and loaded with timing.
        // Without one, any pending load into the image view is canceled before the default
        // drawable is set, so an older request cannot overwrite it later.
        if (!TextUtils.isEmpty(showPoi.imageUrl)) {
            ImageUrlUtils2.ImageUrlBuilder imageUrlBuilder = new ImageUrlUtils2.ImageUrlBuilder(showPoi.imageUrl);
            imageUrlBuilder.width = this.imageWidth;
            imageUrlBuilder.height = this.imageHeight;
            imageUrlBuilder.quality = 50;
            String imageUrl = imageUrlBuilder.buildUrl();
            // Track image load time: success, timeout or other failure.
            PerfTracker.reportStart("c_8fdvg266_c");
            // Read by both callbacks below, so success and failure each report the milliseconds
            // elapsed since this point.
            long startTime = System.currentTimeMillis();
            // The served Picasso tells a failure without its cause: onError below hands it on here.
            final ThrowableCallback failure = new ThrowableCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void a(String url, Throwable throwable) {
                    if (PatchProxy.isSupport(new Object[]{url, throwable}, this, changeQuickRedirect, false, "da78ccd46bfffca7f85f02de5b24a144", 4611686018427387904L, new Class[]{String.class, Throwable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{url, throwable}, this, changeQuickRedirect, false, "da78ccd46bfffca7f85f02de5b24a144", new Class[]{String.class, Throwable.class}, Void.TYPE);
                        return;
                    }
                    // A null throwable is replaced by one whose message lacks "timeout", so it
                    // reaches the failure branch. Only a message containing "timeout", compared in
                    // lower case, is reported as a timeout.
                    Throwable error = throwable == null ? new Throwable("WTF, throwable is null") : throwable;
                    long duration = System.currentTimeMillis() - startTime;
                    if (TextUtils.isEmpty(error.getMessage()) || !error.getMessage().toLowerCase().contains("timeout")) {
                        PerfTracker.reportFailure("c_8fdvg266_c", duration);
                    } else {
                        PerfTracker.reportTimeout("c_8fdvg266_c", duration);
                    }
                }
            };
            picasso.load(imageUrl).placeholder(R.drawable.bg_loading_poi_list).into(this.imageView, new Callback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onSuccess() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5b239591a1d1eb522bb578ee3c8c6572", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5b239591a1d1eb522bb578ee3c8c6572", new Class[0], Void.TYPE);
                    } else {
                        PerfTracker.reportSuccess("c_8fdvg266_c", System.currentTimeMillis() - startTime);
                    }
                }

                @Override
                public final void onError() {
                    // Picasso's error callback carries no Throwable, so null is passed on and the
                    // load is reported through the failure branch.
                    failure.a(imageUrl, null);
                }
            });
        } else {
            picasso.cancelRequest(this.imageView);
            this.imageView.setImageResource(R.drawable.bg_default_poi_list);
        }
        this.nameView.setText(travelPoi.getName());
        // The star grade is wrapped in parentheses, e.g. "4" becomes "(4)". The tour's star, when
        // non-empty, overrides the POI's own, and an empty result hides the view.
        String starText = !TextUtils.isEmpty(travelPoi.getTourPlaceStar()) ? "(" + travelPoi.getTourPlaceStar() + ")" : "";
        PoiDetailTour tour = travelPoi.getTour();
        if (tour != null && !TextUtils.isEmpty(tour.getTourPlaceStar())) {
            starText = "(" + tour.getTourPlaceStar() + ")";
        }
        if (TextUtils.isEmpty(starText)) {
            this.tourStarView.setVisibility(View.GONE);
        } else {
            this.tourStarView.setVisibility(View.VISIBLE);
            this.tourStarView.setText(starText);
        }
        // The artificial tag appears only in the new layout and only when it is non-empty.
        if (this.isNewStyle && !TextUtils.isEmpty(showPoi.artificialTag)) {
            this.extendView.setText(showPoi.artificialTag);
            this.extendView.setVisibility(View.VISIBLE);
        } else {
            this.extendView.setVisibility(View.GONE);
        }
        // A rate is shown in blue. Without one, a fixed no-rating string is shown in black with
        // its padding cleared.
        if (!TextUtils.isEmpty(travelPoi.getRate())) {
            this.ratingCountView.setVisibility(View.VISIBLE);
            this.ratingCountView.setTextColor(this.context.getResources().getColor(R.color.trip_travel__poicell_text_blue));
            this.ratingCountView.setText(travelPoi.getRate());
        } else {
            this.ratingCountView.setText(R.string.trip_travel__poi_list_rating_no_available);
            this.ratingCountView.setPadding(0, 0, 0, 0);
            this.ratingCountView.setTextColor(this.context.getResources().getColor(R.color.trip_travel__poicell_text_black));
        }
        // The divider between rating and sold count shows only when a consumers text exists.
        if (TextUtils.isEmpty(travelPoi.getConsumers())) {
            this.ratingDivider.setVisibility(View.GONE);
        } else {
            this.ratingDivider.setVisibility(View.VISIBLE);
        }
        this.soldCountView.setText(travelPoi.getConsumers());
        // Must run before setLabels at the end of this method, which reads the recommendation
        // line's visibility.
        setPoiRecommendBoothVO(showPoi);
        String lowestPrice = showPoi.lowestPrice;
        String poiPriceTitle = showPoi.poiPriceTitle;
        // A lowest price of exactly "0" means no price: the block then shows either nothing, or
        // the price title in the suffix view with the price view INVISIBLE rather than GONE. Any
        // other value, null included, is shown as the price followed by the fixed suffix.
        if ("0".equals(lowestPrice)) {
            if (TextUtils.isEmpty(poiPriceTitle)) {
                this.pricePreView.setVisibility(View.GONE);
                this.priceView.setVisibility(View.GONE);
                this.priceQiView.setVisibility(View.GONE);
                this.priceTitleView.setVisibility(View.GONE);
            } else {
                this.pricePreView.setVisibility(View.GONE);
                this.priceView.setText("");
                this.priceView.setVisibility(View.INVISIBLE);
                this.priceQiView.setVisibility(View.VISIBLE);
                // priceTitleView ends up GONE in all three price branches.
                this.priceTitleView.setVisibility(View.GONE);
                this.priceQiView.setText(poiPriceTitle);
            }
        } else {
            this.pricePreView.setVisibility(View.VISIBLE);
            this.priceView.setText(lowestPrice);
            this.priceView.setVisibility(View.VISIBLE);
            this.priceQiView.setVisibility(View.VISIBLE);
            this.priceQiView.setText("起");
            this.priceTitleView.setVisibility(View.GONE);
        }
        // The corner tag shows only with a non-empty title. Null colors become an empty string
        // before parsing, and the fixed integers are the defaults passed to ColorUtils.parseColor.
        NewPoiTag iconTag = travelPoi.getIconTag();
        if (iconTag == null || TextUtils.isEmpty(iconTag.title)) {
            this.noAppointmentTag.setVisibility(View.GONE);
        } else {
            this.noAppointmentTag.setVisibility(View.VISIBLE);
            this.noAppointmentTag.setText(iconTag.title);
            this.noAppointmentTag.setTextColor(ColorUtils.parseColor(iconTag.textColor == null ? "" : iconTag.textColor.trim(), -16777216));
            this.noAppointmentTag.backgroundColor = ColorUtils.parseColor(iconTag.backGroundColor == null ? "" : iconTag.backGroundColor.trim(), -1);
        }
        // The distance text comes from TravelUtils, using both city ids and the localized label
        // for the user's own position.
        this.distanceView.setText(TravelUtils.getPoiLocationText(this.context, showPoi, cityId, locationCityId, getContext().getResources().getString(R.string.trip_travel__poi_list_distance_me)));
        setLabels(travelPoi);
    }

    /**
     * Rebuilds the label row from the POI's new tags. Views are taken from, and returned to, the
     * static pool, so repeated binds reuse TextViews across cells.
     */
    private void setLabels(TravelPoi travelPoi) {
        if (PatchProxy.isSupport(new Object[]{travelPoi}, this, changeQuickRedirect, false, "5a6993077adecadd14deeaeac63abd53", 4611686018427387904L, new Class[]{TravelPoi.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelPoi}, this, changeQuickRedirect, false, "5a6993077adecadd14deeaeac63abd53", new Class[]{TravelPoi.class}, Void.TYPE);
            return;
        }
        // Move the current label views into the shared pool before rebuilding.
        int i = 0;
        // The size check runs before each offer, so the pool grows to at most 11 views: at size 10
        // one more is added, then 11 <= 10 fails. Children past that point are removed below
        // without being pooled.
        while (i < this.labelsLayout.getChildCount() && recycledViews.size() <= 10) {
            recycledViews.offer(this.labelsLayout.getChildAt(i));
            i++;
        }
        this.labelsLayout.removeAllViews();
        this.labelsLayout.setMarginLeft(BaseConfig.dp2px(4));
        List<NewPoiTag> newPoiTags = travelPoi.getNewPoiTags();
        if (!CollectionUtils2.isEmpty(newPoiTags)) {
            for (NewPoiTag poiTag : newPoiTags) {
                // Tags with an empty title add no view.
                if (!TextUtils.isEmpty(poiTag.title)) {
                    TextView textView = (TextView) recycledViews.poll();
                    // A pooled view's tag holds the title it was last styled for. When that equals
                    // the new title, the view is added as is; otherwise it is restyled in full. A
                    // newly created view is built on the application context rather than this
                    // cell's.
                    if (textView == null || !textView.getTag().equals(poiTag.title)) {
                        if (textView == null) {
                            TextView newView = new TextView(this.context.getApplicationContext());
                            newView.setTextSize(10.0f);
                            int dp2px = BaseConfig.dp2px(3);
                            newView.setPadding(dp2px, 0, dp2px, BaseConfig.dp2px(1));
                            newView.setGravity(Gravity.CENTER);
                            textView = newView;
                        }
                        textView.setText(poiTag.title);
                        textView.setTextColor(ColorUtils.parseColor(poiTag.textColor == null ? "" : poiTag.textColor.trim(), -16777216));
                        GradientDrawable gradientDrawable = new GradientDrawable();
                        gradientDrawable.setColor(ColorUtils.parseColor(poiTag.backGroundColor == null ? "" : poiTag.backGroundColor.trim(), -1));
                        gradientDrawable.setCornerRadius(BaseConfig.dp2px(1));
                        // The stroke width is 1 pixel, not 1dp; the corner radius is 1dp.
                        gradientDrawable.setStroke(1, ColorUtils.parseColor(poiTag.borderColor == null ? "" : poiTag.borderColor.trim(), -16777216));
                        textView.setBackground(gradientDrawable);
                        // Stored so that a later bind with the same title can add this view
                        // without restyling it.
                        textView.setTag(poiTag.title);
                        this.labelsLayout.addView(textView, tagLayoutParams);
                    } else {
                        this.labelsLayout.addView(textView, tagLayoutParams);
                    }
                }
            }
        }
        // Reuses i as the visibility value. It is 0 (VISIBLE) when any label was added; otherwise
        // 8 (GONE) in the big layout or when the recommendation line shows; otherwise 4
        // (INVISIBLE), so the new layout keeps the row's space.
        boolean descHidden = this.fatherSonDescView.getVisibility() == View.GONE;
        LabelLinearLayout labelLinearLayout = this.labelsLayout;
        if (labelLinearLayout.getChildCount() > 0) {
            i = 0;
        } else if (!this.isNewStyle || !descHidden) {
            i = 8;
        } else {
            i = 4;
        }
        labelLinearLayout.setVisibility(i);
    }

    /**
     * Prefers the structured booth text with its optional colors, then the plain recommandBooth
     * string, and hides the line when both are empty. Colors are set only when given, so otherwise
     * the view keeps whatever text and background colors it already had.
     */
    private void setPoiRecommendBoothVO(ShowPoi showPoi) {
        if (PatchProxy.isSupport(new Object[]{showPoi}, this, changeQuickRedirect, false, "df7766740f5adf984d8bd45a6253c78f", 4611686018427387904L, new Class[]{ShowPoi.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{showPoi}, this, changeQuickRedirect, false, "df7766740f5adf984d8bd45a6253c78f", new Class[]{ShowPoi.class}, Void.TYPE);
            return;
        }
        PoiRecommendBoothVO poiRecommendBoothVO = showPoi.poiRecommendBoothVO;
        if (poiRecommendBoothVO == null || TextUtils.isEmpty(poiRecommendBoothVO.text)) {
            if (TextUtils.isEmpty(showPoi.recommandBooth)) {
                this.fatherSonDescView.setVisibility(View.GONE);
                return;
            }
            this.fatherSonDescView.setVisibility(View.VISIBLE);
            this.fatherSonDescView.setText(showPoi.recommandBooth);
            return;
        }
        this.fatherSonDescView.setVisibility(View.VISIBLE);
        this.fatherSonDescView.setText(poiRecommendBoothVO.text);
        if (!TextUtils.isEmpty(poiRecommendBoothVO.textColor)) {
            this.fatherSonDescView.setTextColor(ColorUtils.parseColor(poiRecommendBoothVO.textColor, R.color.trip_travel__black5));
        }
        if (TextUtils.isEmpty(poiRecommendBoothVO.backGroundColor)) {
            return;
        }
        this.fatherSonDescView.setBackgroundColor(ColorUtils.parseColor(poiRecommendBoothVO.backGroundColor, android.R.color.white));
    }

    /**
     * Changes the divider only when it exists and has FrameLayout params; otherwise the call does
     * nothing.
     */
    public final void setDividerMargins(int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
        if (PatchProxy.isSupport(new Object[]{new Integer(leftMargin), 0, 0, 0}, this, changeQuickRedirect, false, "b0e0104bd5b81694f198ffc0a159b2e7", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(leftMargin), 0, 0, 0}, this, changeQuickRedirect, false, "b0e0104bd5b81694f198ffc0a159b2e7", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else if (this.dividerView == null || this.dividerView.getLayoutParams() == null || !(this.dividerView.getLayoutParams() instanceof FrameLayout.LayoutParams)) {
        } else {
            // Only the left margin is applied; the others are reset to 0.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.dividerView.getLayoutParams();
            layoutParams.leftMargin = leftMargin;
            layoutParams.topMargin = 0;
            layoutParams.rightMargin = 0;
            layoutParams.bottomMargin = 0;
            this.dividerView.setLayoutParams(layoutParams);
        }
    }
}
