/*
 * A white deal-list cell that inflates its layout once in the constructor and is then filled by
 * bind. bind loads a square image and sets the optional image tag and range badge, using rounded
 * backgrounds built by the two drawable helpers. It then hands the distance text to setDistance
 * and the tag data to addTags, and finally styles the prices and the rating line. setDistance
 * turns a comma-separated string into labels for a TripLabelLayout. addTags recycles tag TextViews
 * through a static pool shared by every instance; the static initializer creates that pool and the
 * shared layout params.
 */
package com.meituan.android.travel.hoteltrip.list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.travel.R;
import com.meituan.android.travel.hoteltrip.list.bean.DealTag;
import com.meituan.android.travel.hoteltrip.list.bean.JJDealNewCellData;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.ImageUrlUtils2;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.utils.TravelUiUtils;
import com.meituan.android.travel.utils.TravelUtils;
import com.meituan.android.travel.widgets.LabelLinearLayout;
import com.meituan.android.travel.widgets.TripLabelLayout;
import com.meituan.android.travel.widgets.TripLabelView;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.ColorStringUtils;
import com.sankuai.common.utils.PriceFormatUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public class JJDealviewNew extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared by every tag view of every instance: wrap-content wide and 14 dp tall, set in the
     * static block.
     */
    private static LinearLayout.LayoutParams tagLayoutParams;
    /**
     * Static pool of recycled tag views shared across instances. Only addTags fills and drains it,
     * and nothing else in this class trims it.
     */
    private static LinkedList viewPool;
    private Context context;
    private ImageView image;
    private View rootView;
    private TextView leftTag;
    private TextView range;
    private TextView brand;
    private TripLabelLayout distanceContainer;
    private LabelLinearLayout tagsContainer;
    private TextView price;
    private TextView originalPrice;
    private TextView score;
    private View ratingDivider;
    private TextView solds;

    public JJDealviewNew(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "0555b252f7382aa10811a8b34ec86a7d", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "0555b252f7382aa10811a8b34ec86a7d", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // This second redirect check guards the inline setup. When it dispatches, none of the
        // child view fields are assigned.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "db8175924e7bc331eb246c8002bb1f15", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "db8175924e7bc331eb246c8002bb1f15", new Class[]{Context.class}, Void.TYPE);
        } else {
            setBackgroundColor(getResources().getColor(R.color.white));
            this.context = context;
            // Inflating with this as root attaches the layout and returns this, so the lookups on
            // rootView search the cell's own children.
            this.rootView = LayoutInflater.from(context).inflate(R.layout.trip_travel__jj_listitem_deal_new, this);
            this.image = (ImageView) this.rootView.findViewById(R.id.image);
            this.leftTag = (TextView) this.rootView.findViewById(R.id.left_tag);
            this.range = (TextView) this.rootView.findViewById(R.id.range);
            this.brand = (TextView) this.rootView.findViewById(R.id.brand);
            this.distanceContainer = (TripLabelLayout) this.rootView.findViewById(R.id.distance_container);
            this.tagsContainer = (LabelLinearLayout) this.rootView.findViewById(R.id.tags_container);
            this.price = (TextView) this.rootView.findViewById(R.id.price);
            this.originalPrice = (TextView) this.rootView.findViewById(R.id.original_price);
            this.score = (TextView) this.rootView.findViewById(R.id.score);
            // Looked up on this rather than rootView, which is the same view after inflate.
            this.ratingDivider = findViewById(R.id.rating_divider);
            // Replaces the XML layout params: the divider becomes 1 px wide and 9 dp tall, with a
            // 5 dp left margin, centered vertically.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(1, TravelUiUtils.dp2px(9));
            layoutParams.leftMargin = TravelUiUtils.dp2px(5);
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            this.ratingDivider.setLayoutParams(layoutParams);
            this.solds = (TextView) this.rootView.findViewById(R.id.solds);
        }
    }

    public final void bind(Picasso PicassoClient, JJDealNewCellData jjDealNewCellData) {
        if (PatchProxy.isSupport(new Object[]{PicassoClient, jjDealNewCellData}, this, changeQuickRedirect, false, "125eabff408e4efdae3007489d568b5c", 4611686018427387904L, new Class[]{Picasso.class, JJDealNewCellData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{PicassoClient, jjDealNewCellData}, this, changeQuickRedirect, false, "125eabff408e4efdae3007489d568b5c", new Class[]{Picasso.class, JJDealNewCellData.class}, Void.TYPE);
        } else if (jjDealNewCellData != null) {
            // The image URL requests a 120 by 120 dp image, converted to pixels, at quality 50.
            int width = BaseConfig.dp2px(120);
            int height = BaseConfig.dp2px(120);
            ImageUrlUtils2.ImageUrlBuilder urlBuilder = new ImageUrlUtils2.ImageUrlBuilder(jjDealNewCellData.squareimgurl);
            urlBuilder.width = width;
            urlBuilder.height = height;
            urlBuilder.quality = 50;
            String imageUrl = urlBuilder.buildUrl();
            CollectionUtils2.loadImage(getContext(), imageUrl, 6, this.image, R.drawable.bg_loading_poi_list);
            // The tag is shown whenever imgTag exists, but
            // its text and background change only when the content is non-empty.
            this.leftTag.setVisibility(jjDealNewCellData.imgTag == null ? View.GONE : View.VISIBLE);
            if (!(jjDealNewCellData.imgTag == null || TextUtils.isEmpty(jjDealNewCellData.imgTag.content))) {
                this.leftTag.setText(jjDealNewCellData.imgTag.content);
                // Corners are passed as top-left 6, top-right 0, bottom-right 6 and bottom-left 0
                // dp, so two diagonally opposite corners are rounded.
                this.leftTag.setBackground(getImgTagBackground(this.context, jjDealNewCellData.imgTag, 6, 0, 6, 0));
            }
            if (TextUtils.isEmpty(jjDealNewCellData.range)) {
                this.range.setVisibility(View.GONE);
            } else {
                this.range.setVisibility(View.VISIBLE);
                this.range.setText(jjDealNewCellData.range);
                // Only the two bottom corners are rounded, by 6 dp each.
                this.range.setBackground(getRangeBackground(this.context, 0, 0, 6, 6));
            }
            this.brand.setText(jjDealNewCellData.title);
            // Both helpers clear their container first, so a reused cell does not keep the
            // previous item's distance labels or tags.
            setDistance(jjDealNewCellData.distance);
            addTags(this.tagsContainer, jjDealNewCellData.tags);
            String price = PriceFormatUtils.formatPrice(jjDealNewCellData.price);
            String originPrice = PriceFormatUtils.formatPrice(jjDealNewCellData.value);
            if (!TextUtils.isEmpty(price)) {
                // The text needs at least two characters. Index 0 gets 11 dp, the last index gets
                // 10 dp in grey, and everything between gets 19 dp; everything except the last
                // index is red. For a five-character text, index 0 is small and red, indices 1 to
                // 3 are large and red, and index 4 is small and grey. With a single character the
                // middle span would run from 1 back to 0, and setSpan would throw.
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(TravelUtils.getPriceText(this.context, price, false));
                int end = spannableStringBuilder.length();
                spannableStringBuilder.setSpan(new AbsoluteSizeSpan(BaseConfig.dp2px(11)), 0, 1, 17);
                spannableStringBuilder.setSpan(new AbsoluteSizeSpan(BaseConfig.dp2px(19)), 1, end - 1, 33);
                spannableStringBuilder.setSpan(new AbsoluteSizeSpan(BaseConfig.dp2px(10)), end - 1, end, 34);
                spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.trip_travel__grey19)), end - 1, end, 34);
                spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.trip_travel__red16)), 0, end - 1, 33);
                this.price.setText(spannableStringBuilder);
            }
            if (!TextUtils.isEmpty(originPrice)) {
                SpannableStringBuilder ssb = new SpannableStringBuilder(TravelUtils.getPriceText(this.context, originPrice, true));
                // The strikethrough covers the whole text returned by getPriceText.
                ssb.setSpan(new StrikethroughSpan(), 0, ssb.length(), 33);
                this.originalPrice.setText(ssb);
            }
            // The divider shows only when both a rating text and a sold-count text exist. With a
            // rating but no sold count it is hidden, while both texts are still set below.
            if (TextUtils.isEmpty(jjDealNewCellData.ratingText) || TextUtils.isEmpty(jjDealNewCellData.newSoldsString)) {
                this.ratingDivider.setVisibility(View.GONE);
            } else {
                this.ratingDivider.setVisibility(View.VISIBLE);
            }
            this.score.setText(jjDealNewCellData.ratingText);
            this.solds.setText(jjDealNewCellData.newSoldsString);
        }
    }

    // Gradient background for the image tag, with per-corner radii in dp
    private Drawable getImgTagBackground(Context context, DealTag imgTag, int topLeft, int topRight, int bottomRight, int bottomLeft) {
        if (PatchProxy.isSupport(new Object[]{context, imgTag, new Integer(topLeft), new Integer(topRight), new Integer(bottomRight), new Integer(bottomLeft)}, this, changeQuickRedirect, false, "edb4b219232fa0f7f5f36277d4c076db", 4611686018427387904L, new Class[]{Context.class, DealTag.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Drawable.class)) {
            return (Drawable) PatchProxy.accessDispatch(new Object[]{context, imgTag, new Integer(topLeft), new Integer(topRight), new Integer(bottomRight), new Integer(bottomLeft)}, this, changeQuickRedirect, false, "edb4b219232fa0f7f5f36277d4c076db", new Class[]{Context.class, DealTag.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Drawable.class);
        }
        // Both gradient ends parse the same bgColor. If it parses, both ends are that color. If it
        // does not, the start falls back to the resource color and the end falls back to the
        // start, so the two ends match either way.
        int startColor = TravelCompatUtils.parseColor(imgTag.bgColor, context.getResources().getColor(R.color.trip_travel__bee_cell_tag_start));
        int[] colors = {startColor, TravelCompatUtils.parseColor(imgTag.bgColor, startColor)};
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        drawable.setShape(0);
        // setCornerRadii takes an x and a y radius per corner, in the order top-left, top-right,
        // bottom-right, bottom-left. That is why each converted dp value appears twice.
        drawable.setCornerRadii(new float[]{DisplayUtils.dp2px(context, topLeft),
                DisplayUtils.dp2px(context, topLeft),
                DisplayUtils.dp2px(context, topRight),
                DisplayUtils.dp2px(context, topRight),
                DisplayUtils.dp2px(context, bottomRight),
                DisplayUtils.dp2px(context, bottomRight),
                DisplayUtils.dp2px(context, bottomLeft),
                DisplayUtils.dp2px(context, bottomLeft)});
        return drawable;
    }

    // Translucent dark background for the range label, with per-corner radii in dp
    private Drawable getRangeBackground(Context context, int topLeft, int topRight, int bottomRight, int bottomLeft) {
        if (PatchProxy.isSupport(new Object[]{context, new Integer(topLeft), new Integer(topRight), new Integer(bottomRight), new Integer(bottomLeft)}, this, changeQuickRedirect, false, "c93bd967e551c0d638de7b612d55841d", 4611686018427387904L, new Class[]{Context.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Drawable.class)) {
            return (Drawable) PatchProxy.accessDispatch(new Object[]{context, new Integer(topLeft), new Integer(topRight), new Integer(bottomRight), new Integer(bottomLeft)}, this, changeQuickRedirect, false, "c93bd967e551c0d638de7b612d55841d", new Class[]{Context.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Drawable.class);
        }
        // The color string is fixed, so the resource fallback applies only if parsing it fails.
        int color = TravelCompatUtils.parseColor("#99000000", context.getResources().getColor(R.color.trip_travel__bee_cell_tag_start));
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{color, color});
        drawable.setShape(0);
        drawable.setCornerRadii(new float[]{DisplayUtils.dp2px(context, topLeft),
                DisplayUtils.dp2px(context, topLeft),
                DisplayUtils.dp2px(context, topRight),
                DisplayUtils.dp2px(context, topRight),
                DisplayUtils.dp2px(context, bottomRight),
                DisplayUtils.dp2px(context, bottomRight),
                DisplayUtils.dp2px(context, bottomLeft),
                DisplayUtils.dp2px(context, bottomLeft)});
        return drawable;
    }

    private void setDistance(String dist) {
        if (PatchProxy.isSupport(new Object[]{dist}, this, changeQuickRedirect, false, "206c853dd5ae4638ffaa9dec2e2271ed", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dist}, this, changeQuickRedirect, false, "206c853dd5ae4638ffaa9dec2e2271ed", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Old labels are removed first, so an empty or unusable string leaves nothing from a
        // previous bind.
        this.distanceContainer.removeAllViews();
        if (TextUtils.isEmpty(dist)) {
            // The container is INVISIBLE, so it keeps its space in the layout.
            this.distanceContainer.setVisibility(View.INVISIBLE);
            return;
        }
        // Split on full-width commas, falling back to ASCII commas
        String split = "\uff0c";
        // Full-width commas are tried first. Only when that yields a single non-empty piece is
        // that piece split again on ASCII commas, and the separator in use is kept for rebuilding
        // the text.
        String[] array = dist.split("\uff0c");
        if (array.length == 1 && !TextUtils.isEmpty(array[0])) {
            split = ",";
            array = array[0].split(",");
        }
        // Example: "A,B" has no full-width comma, so it becomes ["A", "B"] and the labels read "A"
        // and ",B". String.split drops trailing empty pieces, so "A," gives just "A".
        List<TripLabelView.LabelData> labels = new ArrayList();
        for (int i = 0; i < array.length; i++) {
            String tag = array[i];
            if (i != 0) {
                // Every piece after the first gets its separator back at the front, so the labels
                // joined together reproduce the original text except for dropped empty pieces. A
                // prefixed piece is never empty, so only the first piece can be skipped below.
                tag = split + tag;
            }
            if (!TextUtils.isEmpty(tag)) {
                // Copied into a final local so the anonymous class can capture it.
                final String labelText = tag;
                // Each label shows its piece in grey on a transparent background with a
                // transparent border, whatever position the layout passes in.
                labels.add(new TripLabelView.LabelData() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final CharSequence getLabel() {
                        return labelText;
                    }

                    @Override
                    public final int getColor(int position) {
                        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "38bf292aad977e6d797d075e5831a704", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE)) {
                            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "38bf292aad977e6d797d075e5831a704", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
                        }
                        return JJDealviewNew.this.getResources().getColor(R.color.trip_travel__grey19);
                    }

                    @Override
                    public final int getBackgroundColor(int position) {
                        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "8f1ff80e8a75e920ccc3617b6bad6177", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE)) {
                            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "8f1ff80e8a75e920ccc3617b6bad6177", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
                        }
                        return JJDealviewNew.this.getResources().getColor(R.color.trip_travel__transparent);
                    }

                    @Override
                    public final int getBorderColor(int position) {
                        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "a7898b8bf89a397cccd0eafa0613872e", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE)) {
                            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "a7898b8bf89a397cccd0eafa0613872e", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
                        }
                        return JJDealviewNew.this.getResources().getColor(R.color.trip_travel__transparent);
                    }
                });
            }
        }
        // Reached with an empty list when every piece is empty. A string made only of commas, for
        // example, is split into no pieces at all.
        if (TravelCompatUtils.isCollectionEmpty((Collection) labels)) {
            this.distanceContainer.setVisibility(View.INVISIBLE);
            return;
        }
        this.distanceContainer.setVisibility(View.VISIBLE);
        this.distanceContainer.setData(labels);
    }

    private void addTags(LabelLinearLayout tagsContainer, List<DealTag> dealTags) {
        if (PatchProxy.isSupport(new Object[]{tagsContainer, dealTags}, this, changeQuickRedirect, false, "05295d80e62e3352d88c08b0bcd7b38e", 4611686018427387904L, new Class[]{LabelLinearLayout.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tagsContainer, dealTags}, this, changeQuickRedirect, false, "05295d80e62e3352d88c08b0bcd7b38e", new Class[]{LabelLinearLayout.class, List.class}, Void.TYPE);
            return;
        }
        // Keep the old tag views in a shared pool for reuse
        int i;
        // Before clearing, the current children move to the static pool. The size check runs
        // before each offer, so the pool grows to at most 11 views; any further children are
        // simply dropped by removeAllViews.
        for (i = 0; i < tagsContainer.getChildCount() && viewPool.size() <= 10; i++) {
            viewPool.offer(tagsContainer.getChildAt(i));
        }
        tagsContainer.removeAllViews();
        tagsContainer.setMarginLeft(BaseConfig.dp2px(4));
        if (!com.sankuai.android.spawn.utils.CollectionUtils2.isEmpty(dealTags)) {
            for (DealTag tag : dealTags) {
                // Views are polled in pool order and may come from any instance. A pooled view
                // whose stored tag equals this tag's content is added as it is, keeping the colors
                // and background it was last styled with. Any other pooled view is restyled, and a
                // new view is made when the pool is empty.
                TextView textView = (TextView) viewPool.poll();
                if (textView == null || textView.getTag() == null || !textView.getTag().equals(tag.content)) {
                    if (textView == null) {
                        // New views use the application context, 10 sp text and 3 dp horizontal
                        // padding. Reused views keep the size and padding they were created with.
                        textView = new TextView(this.context.getApplicationContext());
                        textView.setTextSize(10.0f);
                        textView.setPadding(BaseConfig.dp2px(3), 0, BaseConfig.dp2px(3), 0);
                    }
                    // The text color and the 1 px stroke both come from bgColor, trimmed; a null
                    // bgColor is turned into an empty string first, and the fixed int is passed as
                    // ColorStringUtils's default. The fill is transparent.
                    textView.setTextColor(ColorStringUtils.parseColor(tag.bgColor == null ? "" : tag.bgColor.trim(), -16777216));
                    GradientDrawable bg = new GradientDrawable();
                    bg.setCornerRadius((float) BaseConfig.dp2px(3));
                    bg.setStroke(1, ColorStringUtils.parseColor(tag.bgColor == null ? "" : tag.bgColor.trim(), -16777216));
                    bg.setColor(getContext().getResources().getColor(R.color.trip_travel__transparent));
                    textView.setBackground(bg);
                    textView.setText(tag.content);
                    // The content is stored as the view tag, so a later addTags call can match
                    // this view and reuse it without restyling.
                    textView.setTag(tag.content);
                    // Every tag view shares the single static tagLayoutParams object.
                    tagsContainer.addView(textView, tagLayoutParams);
                } else {
                    tagsContainer.addView(textView, tagLayoutParams);
                }
            }
        }
    }

    static {
        // Runs once at class load, before any instance exists, so the pool and the shared params
        // are ready for the first addTags call. If a patch redirect handles it, neither one is
        // created.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "3e3af9b081d9ca9205d65731cf38162d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "3e3af9b081d9ca9205d65731cf38162d", new Class[0], Void.TYPE);
        } else {
            viewPool = new LinkedList();
            tagLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, BaseConfig.dp2px(14));
        }
    }
}
