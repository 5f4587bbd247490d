/*
 * Renders one point-of-interest card in travel search results and passes taps on it back to the
 * caller. The constructor inflates the cell layout into this RelativeLayout and caches its child
 * views and the image size. bind then fills those views from a ShowPoi and its TravelPoi, and
 * setListener routes clicks back together with the bound item. A card can be bound again with
 * other data, so bind resets each view it touches by hiding, clearing or replacing content rather
 * than leaving the earlier item's values. Most methods first ask the Robust PatchProxy whether a
 * patch replaces them and, if so, dispatch there and skip their own body.
 */
package com.meituan.android.travel.search.searchresult.block;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.base.util.ImageUrlUtils;
import com.meituan.android.travel.R;
import com.meituan.android.travel.block.PoiDetailTour;
import com.meituan.android.travel.poi.ShowPoi;
import com.meituan.android.travel.poi.TravelPoi;
import com.meituan.android.travel.search.searchresult.utils.PoiCardView2;
import com.meituan.android.travel.trip.list.poilist.bean.NewPoiTag;
import com.meituan.android.travel.utils.ImageUrlUtils2;
import com.meituan.android.travel.widgets.LabelLinearLayout;
import com.meituan.android.travel.widgets.ObliqueTagView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.utils.CollectionUtils2;
import com.sankuai.common.utils.ColorStringUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Keeps the views found once at construction so bind does no repeated lookups. It implements
 * PoiCardView2 so list code can bind it, get it back as a View and read the item it shows.
 */
public class SearchResultPoiView extends RelativeLayout implements PoiCardView2<ShowPoi> {
    /**
     * The PatchProxy calls read this field to decide whether a patched body runs instead of the
     * code that follows them.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private ImageView imageView;
    private ObliqueTagView tagView;
    private TextView nameView;
    private TextView tourStarView;
    private LabelLinearLayout labelLayout;
    private TextView ratingCountView;
    private View ratingDividerView;
    private TextView soldCountView;
    private TextView extendView;
    private TextView priceView;
    private TextView distanceView;
    /**
     * Pixel size of the 128dp by 90dp image slot. It is computed once in the constructor and
     * written into each image URL builder.
     */
    private int imageWidth;
    private int imageHeight;
    /**
     * Last item passed to bind. getData reads it, and so does the click listener at tap time, so a
     * reused card reports what it currently shows. It is null until bind runs.
     */
    private ShowPoi poi;

    public SearchResultPoiView(Context context) {
        super(context);
        // If a patch covers this constructor, the patch runs and the inflation below is skipped,
        // which leaves the view fields null.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "f28f0fb2f4d8507ce2e038aeca2a3cee", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "f28f0fb2f4d8507ce2e038aeca2a3cee", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // A second patch point, with no arguments, for the setup block; it also returns early when
        // patched.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3f224dfdc6c7b5b8d11c433e19e0bdf3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3f224dfdc6c7b5b8d11c433e19e0bdf3", new Class[0], Void.TYPE);
            return;
        }
        // getContext() returns the context given to super; it is used later for resources and
        // image loading.
        this.context = getContext();
        // Inflates the cell with this view as parent, so the layout's children become children of
        // this RelativeLayout and the findViewById calls below can reach them.
        inflate(this.context, R.layout.trip_travel__search_result_poi_cell, this);
        setBackground(getResources().getDrawable(R.drawable.listitem_background_new));
        // The card fills the parent's width and takes only the height its content needs; the
        // padding is 10dp left and right and 12dp top and bottom.
        setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setPadding(BaseConfig.dp2px(10), BaseConfig.dp2px(12), BaseConfig.dp2px(10), BaseConfig.dp2px(12));
        this.imageView = (ImageView) findViewById(R.id.image);
        this.tagView = (ObliqueTagView) findViewById(R.id.no_appointment);
        this.nameView = (TextView) findViewById(R.id.name);
        this.tourStarView = (TextView) findViewById(R.id.tour_star);
        this.labelLayout = (LabelLinearLayout) findViewById(R.id.labels);
        this.ratingCountView = (TextView) findViewById(R.id.rating_count);
        this.ratingDividerView = findViewById(R.id.rating_divider);
        this.soldCountView = (TextView) findViewById(R.id.sold_count);
        this.distanceView = (TextView) findViewById(R.id.distance);
        this.extendView = (TextView) findViewById(R.id.extend);
        this.priceView = (TextView) findViewById(R.id.price);
        this.imageWidth = BaseConfig.dp2px(128);
        this.imageHeight = BaseConfig.dp2px(90);
    }

    @Override // com.meituan.android.travel.search.searchresult.utils.PoiCardView2
    public final void bind(Context context, Picasso picasso, ShowPoi showPoi) {
        if (PatchProxy.isSupport(new Object[]{context, picasso, showPoi}, this, changeQuickRedirect, false, "a69029d329421e0eda4782c6ef49841b", 4611686018427387904L, new Class[]{Context.class, Picasso.class, ShowPoi.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, picasso, showPoi}, this, changeQuickRedirect, false, "a69029d329421e0eda4782c6ef49841b", new Class[]{Context.class, Picasso.class, ShowPoi.class}, Void.TYPE);
            return;
        }
        // The item is stored before the patch check and the null checks, so getData returns it
        // even when bind returns early.
        this.poi = showPoi;
        ShowPoi showPoi2 = this.poi;
        // Patch point for the inner binding step; when it is patched, none of the view contents
        // below are updated here.
        if (PatchProxy.isSupport(new Object[]{picasso, showPoi2}, this, changeQuickRedirect, false, "ca0ca181fb89dd799df39d20a577813b", 4611686018427387904L, new Class[]{Picasso.class, ShowPoi.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{picasso, showPoi2}, this, changeQuickRedirect, false, "ca0ca181fb89dd799df39d20a577813b", new Class[]{Picasso.class, ShowPoi.class}, Void.TYPE);
            return;
        }
        // A null item, or one without a TravelPoi, leaves every view showing the previous item's
        // content.
        if (showPoi2 == null || showPoi2.getTravelPoi() == null) {
            return;
        }
        TravelPoi travelPoi = showPoi2.getTravelPoi();
        // With no image URL, any pending Picasso load into this ImageView is cancelled first.
        // Otherwise that load could finish later and cover the default image with a picture from
        // an item bound earlier.
        if (TextUtils.isEmpty(showPoi2.imageUrl)) {
            picasso.cancelRequest(this.imageView);
            this.imageView.setImageResource(R.drawable.bg_default_poi_list);
        } else {
            // Builds a URL sized for the 128dp by 90dp slot at quality 50; loadImage shows the
            // loading drawable until the picture arrives.
            ImageUrlUtils2.ImageUrlBuilder imageUrlBuilder = new ImageUrlUtils2.ImageUrlBuilder(showPoi2.imageUrl);
            imageUrlBuilder.width = this.imageWidth;
            imageUrlBuilder.height = this.imageHeight;
            imageUrlBuilder.quality = 50;
            ImageUrlUtils.loadImage(this.context, picasso, imageUrlBuilder.buildUrl(), R.drawable.bg_loading_poi_list, this.imageView);
        }
        this.nameView.setText(travelPoi.getName());
        // The tour's star level wins over the POI's own. With a POI value of 5A and a tour value
        // of 4A, str ends as (4A); with neither, it stays empty and the view is hidden.
        String str = "";
        if (!TextUtils.isEmpty(travelPoi.getTourPlaceStar())) {
            str = "(" + travelPoi.getTourPlaceStar() + ")";
        }
        PoiDetailTour tour = travelPoi.getTour();
        if (tour != null && !TextUtils.isEmpty(tour.getTourPlaceStar())) {
            str = "(" + tour.getTourPlaceStar() + ")";
        }
        if (!TextUtils.isEmpty(str)) {
            // GONE gives the name the freed width.
            this.tourStarView.setVisibility(View.VISIBLE);
            this.tourStarView.setText(str);
        } else {
            this.tourStarView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(showPoi2.artificialTag)) {
            this.extendView.setText(showPoi2.artificialTag);
            this.extendView.setVisibility(View.VISIBLE);
        } else {
            this.extendView.setVisibility(View.GONE);
        }
        // A present rate is shown in blue. When it is missing, a placeholder string in black is
        // shown with zero padding, and visibility is not touched in that branch.
        if (!TextUtils.isEmpty(travelPoi.getRate())) {
            this.ratingCountView.setVisibility(View.VISIBLE);
            this.ratingCountView.setTextColor(this.context.getResources().getColor(R.color.trip_travel__poicell_text_blue));
            this.ratingCountView.setText(travelPoi.getRate());
        } else {
            this.ratingCountView.setText(R.string.trip_travel__poi_list_rating_no_available);
            this.ratingCountView.setPadding(0, 0, 0, 0);
            this.ratingCountView.setTextColor(this.context.getResources().getColor(R.color.trip_travel__poicell_text_black));
        }
        // The divider before the sold count shows only when a consumer count exists. The count
        // text itself is set either way, so an empty value blanks it.
        if (TextUtils.isEmpty(travelPoi.getConsumers())) {
            this.ratingDividerView.setVisibility(View.GONE);
        } else {
            this.ratingDividerView.setVisibility(View.VISIBLE);
        }
        this.soldCountView.setText(travelPoi.getConsumers());
        this.priceView.setText(showPoi2.lowestPrice);
        NewPoiTag iconTag = travelPoi.getIconTag();
        // The corner tag needs a non-empty title. Null colour strings become empty strings and
        // others are trimmed before parsing; the text colour is parsed with opaque black
        // (-16777216) as second argument and the background with white (-1).
        if (iconTag == null || TextUtils.isEmpty(iconTag.title)) {
            this.tagView.setVisibility(View.GONE);
        } else {
            this.tagView.setVisibility(View.VISIBLE);
            this.tagView.setText(iconTag.title);
            this.tagView.setTextColor(ColorStringUtils.parseColor(iconTag.textColor == null ? "" : iconTag.textColor.trim(), -16777216));
            this.tagView.backgroundColor = ColorStringUtils.parseColor(iconTag.backGroundColor == null ? "" : iconTag.backGroundColor.trim(), -1);
        }
        // An empty distance clears this view's text.
        if (!TextUtils.isEmpty(showPoi2.localDistance)) {
            this.distanceView.setText(showPoi2.localDistance);
        } else {
            this.distanceView.setText("");
        }
        // Removes the labels from the previous bind first; without this, each rebind would append
        // another set.
        this.labelLayout.removeAllViews();
        this.labelLayout.setMarginLeft(BaseConfig.dp2px(4));
        List<NewPoiTag> newPoiTags = travelPoi.getNewPoiTags();
        if (!CollectionUtils2.isEmpty(newPoiTags)) {
            // Adds one bordered TextView per tag that has a title and skips untitled tags. Each
            // label gets 10sp text, a background rounded by 1dp with a 1px border, 3dp side
            // padding and a fixed 14dp height. Colour strings get the same null-to-empty and trim
            // handling as the corner tag.
            for (NewPoiTag newPoiTag : newPoiTags) {
                if (!TextUtils.isEmpty(newPoiTag.title)) {
                    TextView textView = new TextView(getContext());
                    textView.setText(newPoiTag.title);
                    textView.setTextSize(10.0f);
                    textView.setTextColor(ColorStringUtils.parseColor(newPoiTag.textColor == null ? "" : newPoiTag.textColor.trim(), -16777216));
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setColor(ColorStringUtils.parseColor(newPoiTag.backGroundColor == null ? "" : newPoiTag.backGroundColor.trim(), -1));
                    gradientDrawable.setCornerRadius(BaseConfig.dp2px(1));
                    gradientDrawable.setStroke(1, ColorStringUtils.parseColor(newPoiTag.borderColor == null ? "" : newPoiTag.borderColor.trim(), -16777216));
                    textView.setBackground(gradientDrawable);
                    int dp2px = BaseConfig.dp2px(3);
                    textView.setPadding(dp2px, 0, dp2px, BaseConfig.dp2px(1));
                    textView.setGravity(Gravity.CENTER);
                    this.labelLayout.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, BaseConfig.dp2px(14)));
                }
            }
        }
        // With no labels the row keeps its space in the layout, unlike GONE.
        this.labelLayout.setVisibility(this.labelLayout.getChildCount() > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override // com.meituan.android.travel.search.searchresult.utils.PoiCardView2
    public View getView() {
        // The card itself is the view that list code adds to its container.
        return this;
    }

    @Override // com.meituan.android.travel.search.searchresult.utils.PoiCardView2
    public ShowPoi getData() {
        return this.poi;
    }

    /**
     * Installs the listener on the whole card, replacing any earlier one; under a patch, no
     * listener is installed here.
     */
    @Override // com.meituan.android.travel.search.searchresult.utils.PoiCardView2
    public void setListener(AbstractPoiHangDealsView.PoiItemClickListener<ShowPoi> poiItemClickListener) {
        if (PatchProxy.isSupport(new Object[]{poiItemClickListener}, this, changeQuickRedirect, false, "2aece06345b3e9997d31cf97e238d03f", 4611686018427387904L, new Class[]{AbstractPoiHangDealsView.PoiItemClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{poiItemClickListener}, this, changeQuickRedirect, false, "2aece06345b3e9997d31cf97e238d03f", new Class[]{AbstractPoiHangDealsView.PoiItemClickListener.class}, Void.TYPE);
        } else {
            setOnClickListener(new View.OnClickListener() { // from class: com.meituan.android.travel.search.searchresult.block.SearchResultPoiView.1
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "112e1144c2ed69eefe6d54c30fd73ffe", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "112e1144c2ed69eefe6d54c30fd73ffe", new Class[]{View.class}, Void.TYPE);
                    } else {
                        // poi is read when the card is tapped, not when the listener is set, so
                        // rebinding the card needs no new listener and a card never bound passes
                        // null.
                        poiItemClickListener.onClick(view, SearchResultPoiView.this.poi);
                    }
                }
            });
        }
    }
}
