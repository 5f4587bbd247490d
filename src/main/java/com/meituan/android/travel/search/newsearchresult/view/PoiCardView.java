/*
 * Card view that shows one search-result point of interest: its image, an optional icon, its name,
 * its area and distance, coloured tag labels, a styled price and a sales line. The three-argument
 * constructor inflates the card layout and caches its child views, and the other two constructors
 * chain into it. setData then fills those cached views from a Poi and remembers that Poi, so it
 * must run after construction and does nothing when handed the same Poi instance again. Each
 * member first asks PatchProxy.isSupport, using changeQuickRedirect, whether to hand the call to
 * accessDispatch; if so, it skips its own body.
 */
package com.meituan.android.travel.search.newsearchresult.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.search.newsearchresult.TravelTripSearchResultData;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.ImageUrlUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PoiCardView extends FrameLayout {

    /**
     * Static hook passed to every PatchProxy.isSupport and accessDispatch call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView poiImage;
    private TextView nameText;
    private TextView distanceText;
    private ImageView iconView;
    private LinearLayout labelsLayout;
    private TextView priceText;
    private TextView salesText;
    /**
     * Last Poi bound by setData. It is compared by reference, so binding the same object again
     * leaves the views as they are.
     */
    private TravelTripSearchResultData.Poi poi;

    /**
     * Constructor for code use: chains to the two-argument form with no attributes, which ends in
     * the three-argument constructor that builds the views.
     */
    public PoiCardView(@NonNull final Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "f7487de6f387295f948c3e4c94cf3a8d", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "f7487de6f387295f948c3e4c94cf3a8d", new Class[]{Context.class}, Void.TYPE);
        }
    }

    /**
     * Chains with defStyleAttr 0, so no default style attribute is looked up.
     */
    public PoiCardView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "f9df591acc5660928bcb8caa0e9a1880", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "f9df591acc5660928bcb8caa0e9a1880", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public PoiCardView(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "408ab45cadff0b38f18e45a6cf819997", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "408ab45cadff0b38f18e45a6cf819997", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        } else {
            // Inflating with this as the root attaches the card layout directly under this
            // FrameLayout, so the findViewById lookups below search that inflated tree. Each field
            // is null if the layout lacks the matching id, and setData relies on all of them being
            // present.
            inflate(context, R.layout.trip_travel__search_result_poi_card, this);
            this.poiImage = (ImageView)this.findViewById(R.id.imagePoi);
            this.nameText = (TextView)this.findViewById(R.id.textPoiName);
            this.distanceText = (TextView)this.findViewById(R.id.textPoiDistance);
            this.iconView = (ImageView)this.findViewById(R.id.imageIcon);
            this.labelsLayout = (LinearLayout)this.findViewById(R.id.linearLabels);
            this.priceText = (TextView)this.findViewById(R.id.textPoiPrice);
            this.salesText = (TextView)this.findViewById(R.id.textSaleCount);
        }
    }

    public void setData(@NonNull final TravelTripSearchResultData.Poi poi) {
        if (PatchProxy.isSupport(new Object[]{poi}, this, changeQuickRedirect, false, "134860d54f03def8f537fdf773e2798d", 4611686018427387904L, new Class[]{TravelTripSearchResultData.Poi.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{poi}, this, changeQuickRedirect, false, "134860d54f03def8f537fdf773e2798d", new Class[]{TravelTripSearchResultData.Poi.class}, Void.TYPE);
        } else if (this.poi != poi) {
            this.poi = poi;
            ImageUrlUtils2.ImageUrlBuilder url = new ImageUrlUtils2.ImageUrlBuilder(poi.frontImg);
            // Only the height is set on the image builder, as 120dp converted by dp2px, before the
            // URL is built.
            url.height = CollectionUtils2.dp2px(120);
            final String imageUrl = url.buildUrl();
            // Loads the built URL into poiImage, passing bg_loading_poi_list as the drawable
            // resource argument.
            CollectionUtils2.loadImage(this.getContext(), imageUrl, 2, this.poiImage, R.drawable.bg_loading_poi_list);
            // The icon view is hidden when the Poi has a null or empty icon string, so a reused
            // card does not keep showing the previous Poi's icon.
            if (TextUtils.isEmpty(poi.icon)) {
                this.iconView.setVisibility(View.GONE);
            } else {
                this.iconView.setVisibility(View.VISIBLE);
                // The icon is requested square: the same 10dp pixel value is used for both width
                // and height.
                final int required = CollectionUtils2.dp2px(10);
                final ImageUrlUtils2.ImageUrlBuilder iconUrl = new ImageUrlUtils2.ImageUrlBuilder(poi.icon);
                iconUrl.width = required;
                iconUrl.height = required;
                final String iconImageUrl = iconUrl.buildUrl();
                CollectionUtils2.loadSimpleImage(this.getContext(), iconImageUrl, this.iconView);
            }
            this.nameText.setText((CharSequence)poi.title);
            this.nameText.requestLayout();
            // The distance line needs both areaName and distance; if either is null or empty, the
            // whole line is hidden. Otherwise the text is areaName, then the fixed literal, then
            // distance; for example, areaName "A" and distance "2km" give "A，距我2km".
            if (TextUtils.isEmpty((CharSequence)poi.areaName) || TextUtils.isEmpty((CharSequence)poi.distance)) {
                this.distanceText.setVisibility(View.GONE);
            } else {
                this.distanceText.setVisibility(View.VISIBLE);
                this.distanceText.setText((CharSequence)(poi.areaName + "，距我" + poi.distance));
            }
            // A null tag list counts as zero tags, so the visibility check and the loop below both
            // see 0 and never touch poi.tags.
            final int i = (poi.tags == null) ? 0 : poi.tags.size();
            // Old labels are removed first so that binding a new Poi does not append to the labels
            // of the previous one.
            this.labelsLayout.removeAllViews();
            final int labelRadius = CollectionUtils2.dp2px(2);
            this.labelsLayout.setVisibility((i > 0) ? View.VISIBLE : View.GONE);
            for (int j = 0; j < i; ++j) {
                final TravelTripSearchResultData.Tag tag = poi.tags.get(j);
                // Each label gets its own drawable: shape 0 is GradientDrawable.RECTANGLE, with
                // 2dp rounded corners.
                final GradientDrawable backgroundDrawable = new GradientDrawable();
                backgroundDrawable.setShape(0);
                backgroundDrawable.setCornerRadius((float)labelRadius);
                // Background and text colours come from the tag's bgColor and color strings, with
                // the literal colours passed to parseColor as the second argument.
                backgroundDrawable.setColor(CollectionUtils2.parseColor(tag.bgColor, Color.parseColor("#ccffffff")));
                final int textColor = CollectionUtils2.parseColor(tag.color, Color.parseColor("#045a9e"));
                // Inflating with attachToRoot false gives the label layout params from
                // labelsLayout without attaching it; it is added explicitly after its text and
                // colours are set.
                final View child = LayoutInflater.from(this.getContext()).inflate(R.layout.trip_travel__search_result_poi_label, this.labelsLayout, false);
                final TextView labelText = (TextView)child.findViewById(R.id.textLabel);
                labelText.setText((CharSequence)tag.getDisplayText());
                labelText.setBackground(backgroundDrawable);
                labelText.setTextColor(textColor);
                this.labelsLayout.addView(child);
            }
            // The price is built from up to three sized spans: the currency sign at 11dip,
            // lowestPrice at 20dip when present, and the trailing character at 10dip. Flag 33 is
            // SPAN_EXCLUSIVE_EXCLUSIVE. With lowestPrice "99" the text is "￥99起"; with lowestPrice
            // null or empty it is "￥起".
            final SpannableStringBuilder sb = new SpannableStringBuilder();
            // Each start is taken before its append, so each span covers exactly the characters
            // just added.
            int start = sb.length();
            sb.append((CharSequence)"￥");
            sb.setSpan(new AbsoluteSizeSpan(11, true), start, sb.length(), 33);
            start = sb.length();
            if (!TextUtils.isEmpty((CharSequence)poi.lowestPrice)) {
                sb.append((CharSequence)poi.lowestPrice);
                sb.setSpan(new AbsoluteSizeSpan(20, true), start, sb.length(), 33);
            }
            start = sb.length();
            sb.append((CharSequence)"起");
            sb.setSpan(new AbsoluteSizeSpan(10, true), start, sb.length(), 33);
            this.priceText.setText((CharSequence)sb);
            // The sales line is shown only when the consumers text is non-empty, and its text is
            // used as is.
            if (TextUtils.isEmpty((CharSequence)poi.consumers)) {
                this.salesText.setVisibility(View.GONE);
            } else {
                this.salesText.setVisibility(View.VISIBLE);
                this.salesText.setText((CharSequence)poi.consumers);
            }
        }
    }

}
