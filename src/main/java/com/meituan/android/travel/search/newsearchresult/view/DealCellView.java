/*
 * Shows one deal row in the search results: the constructors end in the three-argument one, which
 * inflates the deal cell layout, caches its child views and strikes through the market price, and
 * setData then binds a Deal into them. setData keeps the last Deal and does nothing when handed
 * the same object again; otherwise it sets the name, booking tip, recommend image, a row of
 * bordered tag labels and the three price texts. The recommend image arrives later through a
 * Picasso target, and renderPrice builds the styled sale price.
 */
package com.meituan.android.travel.search.newsearchresult.view;

import android.content.Context;
import com.meituan.android.travel.utils.CollectionUtils2;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.search.newsearchresult.TravelTripSearchResultData;
import com.meituan.android.travel.utils.ImageUrlUtils2.ImageUrlBuilder;
import com.meituan.android.travel.utils.TravelUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.ColorStringUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoDrawable;
import com.squareup.picasso.PicassoDrawableTarget;

public class DealCellView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Last Deal bound; setData compares against it by reference, so binding the same object again
     * is a no-op even if its fields were changed in between.
     */
    private TravelTripSearchResultData.Deal deal;
    private LinearLayout labelsLayout;
    private TextView marketPriceText;
    private TextView nameText;
    private ImageView recommendImage;
    private TextView saleCountText;
    private TextView salePriceText;
    private TextView tipsText;

    public DealCellView(@NonNull Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "05b8a82eae84edca2b5d78b57433fc77", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "05b8a82eae84edca2b5d78b57433fc77", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public DealCellView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, null, 0);
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, false, "336993dbaa87cdb18f3b8be75a235fd7", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, false, "336993dbaa87cdb18f3b8be75a235fd7", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public DealCellView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(0)}, this, changeQuickRedirect, false, "cf12d57fbe2c5e356216c66a06933b43", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(0)}, this, changeQuickRedirect, false, "cf12d57fbe2c5e356216c66a06933b43", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Attaching the layout to this card must come before the lookups below, which find the
        // cached child views inside it.
        inflate(context, R.layout.trip_travel__search_result_deal_cell, this);
        this.nameText = (TextView) findViewById(R.id.textDealName);
        this.tipsText = (TextView) findViewById(R.id.textTips);
        this.recommendImage = (ImageView) findViewById(R.id.imageRecommendTag);
        this.labelsLayout = (LinearLayout) findViewById(R.id.linearLabels);
        this.salePriceText = (TextView) findViewById(R.id.textSalePrice);
        this.marketPriceText = (TextView) findViewById(R.id.textMarketPrice);
        this.saleCountText = (TextView) findViewById(R.id.textDealSaleCount);
        // Strike through the market price
        this.marketPriceText.setPaintFlags(this.marketPriceText.getPaintFlags() | 16);
    }

    /**
     * Binds deal2 into every child view; bookingTag must be non-null because getDisplayText is
     * called on it without a check.
     */
    public void setData(@NonNull TravelTripSearchResultData.Deal deal2) {
        int tagCount;
        if (PatchProxy.isSupport(new Object[]{deal2}, this, changeQuickRedirect, false, "820810f5d1b414d5986fab93dfd7f623", 4611686018427387904L, new Class[]{TravelTripSearchResultData.Deal.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{deal2}, this, changeQuickRedirect, false, "820810f5d1b414d5986fab93dfd7f623", new Class[]{TravelTripSearchResultData.Deal.class}, Void.TYPE);
        } else if (this.deal != deal2) {
            this.deal = deal2;
            this.nameText.setText(deal2.title);
            if (TextUtils.isEmpty(deal2.bookingTag.getDisplayText())) {
                this.tipsText.setVisibility(View.GONE);
            } else {
                this.tipsText.setVisibility(View.VISIBLE);
                this.tipsText.setText(deal2.bookingTag.getDisplayText());
                // The tip color comes from bookingTag.color, with #ff007bdc passed to
                // CollectionUtils2.parseColor as the default argument.
                this.tipsText.setTextColor(CollectionUtils2.parseColor(deal2.bookingTag.color, Color.parseColor("#ff007bdc")));
            }
            // An empty recommendTag hides the image; otherwise it is loaded from a URL built with
            // a fixed height of dp2px(16).
            if (TextUtils.isEmpty(deal2.recommendTag)) {
                this.recommendImage.setVisibility(View.GONE);
            } else {
                this.recommendImage.setVisibility(View.VISIBLE);
                int recommendHeight = CollectionUtils2.dp2px(16);
                // i is a final copy of the height so the anonymous target below can read it.
                final int i = recommendHeight;
                ImageUrlBuilder builder = new ImageUrlBuilder(deal2.recommendTag);
                builder.height = recommendHeight;
                String url = builder.buildUrl();
                // The load runs through Picasso, and the view is only resized and given the
                // drawable inside the target callback, not at this point.
                Picasso.with(getContext().getApplicationContext()).load(url).into(new PicassoDrawableTarget() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override // com.squareup.picasso.PicassoDrawableTarget
                    public final void a(PicassoDrawable picassoDrawable, Picasso.LoadedFrom loadedFrom) {
                        if (PatchProxy.isSupport(new Object[]{picassoDrawable, loadedFrom}, this, changeQuickRedirect, false, "16f3a347bb30987909fb0cd02633fcee", 4611686018427387904L, new Class[]{PicassoDrawable.class, Picasso.LoadedFrom.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{picassoDrawable, loadedFrom}, this, changeQuickRedirect, false, "16f3a347bb30987909fb0cd02633fcee", new Class[]{PicassoDrawable.class, Picasso.LoadedFrom.class}, Void.TYPE);
                            return;
                        }
                        // The base target handling runs before the size check below.
                        super.a(picassoDrawable, loadedFrom);
                        int height = picassoDrawable.getIntrinsicHeight();
                        int width = picassoDrawable.getIntrinsicWidth();
                        // A drawable without an intrinsic size reports -1, and a zero height would
                        // divide by zero, so such results leave the image view unchanged.
                        if (height > 0 && width > 0) {
                            // Keep the image's aspect ratio at the fixed tag height
                            ViewGroup.LayoutParams layoutParams = DealCellView.this.recommendImage.getLayoutParams();
                            // Width scales with the fixed height to keep the aspect ratio; e.g. a
                            // 90x30 pixel image shown at i = 48 gets width 90 * 48 / 30 = 144, and
                            // multiplying before dividing keeps integer division from losing
                            // precision.
                            layoutParams.width = (width * i) / height;
                            DealCellView.this.recommendImage.setLayoutParams(layoutParams);
                            DealCellView.this.recommendImage.setImageDrawable(picassoDrawable);
                        }
                    }
                });
            }
            // A null listTags list counts as zero tags, which also hides the label row below.
            if (deal2.listTags == null) {
                tagCount = 0;
            } else {
                tagCount = deal2.listTags.size();
            }
            // Old labels are removed so rebinding to another deal does not stack rows.
            this.labelsLayout.removeAllViews();
            // The border is 0.5dp as a float pixel value; the int cast in setStroke truncates it,
            // e.g. 1.5 at density 3 becomes 1 and 0.5 at density 1 becomes 0.
            float borderWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, getResources().getDisplayMetrics());
            int cornerRadius = CollectionUtils2.dp2px(2);
            this.labelsLayout.setVisibility(tagCount > 0 ? View.VISIBLE : View.GONE);
            for (int i2 = 0; i2 < tagCount; i2++) {
                TravelTripSearchResultData.Tag tag = deal2.listTags.get(i2);
                // A fresh background is built for each tag since each one can have its own border
                // color.
                GradientDrawable background = new GradientDrawable();
                // setShape(0) selects GradientDrawable.RECTANGLE, whose corners get the dp2px(2)
                // radius, and setColor(-1) fills it opaque white.
                background.setShape(0);
                background.setCornerRadius((float) cornerRadius);
                background.setColor(-1);
                // The border color is parsed by CollectionUtils2.parseColor with #4c797b7c as the
                // default, while the text color below goes through ColorStringUtils.parseColor
                // with #B2131415.
                background.setStroke((int) borderWidth, CollectionUtils2.parseColor(tag.borderColor, Color.parseColor("#4c797b7c")));
                int textColor = ColorStringUtils.parseColor(tag.color, Color.parseColor("#B2131415"));
                // Inflated without attaching, then added explicitly once its text, background and
                // color are set.
                View tagView = LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__search_result_poi_label, this.labelsLayout, false);
                TextView tv = (TextView) tagView.findViewById(R.id.textLabel);
                tv.setText(tag.getDisplayText());
                tv.setBackground(background);
                tv.setTextColor(textColor);
                this.labelsLayout.addView(tagView);
            }
            // The price is turned into text with String.valueOf and styled by renderPrice, e.g. 99
            // becomes ￥99起.
            this.salePriceText.setText(renderPrice(String.valueOf(deal2.price)));
            // The market price stays plain text, struck through by the paint flag set in the
            // constructor.
            this.marketPriceText.setText("￥" + deal2.value);
            // The consumers text is shown as given, with no empty check.
            this.saleCountText.setText(deal2.consumers);
        }
    }

    // Builds the sale price text: a small currency sign, the larger price and a trailing suffix
    private Spannable renderPrice(String price) {
        if (PatchProxy.isSupport(new Object[]{price}, this, changeQuickRedirect, false, "1f77d35e49abab528367c13da29f31bf", 4611686018427387904L, new Class[]{String.class}, Spannable.class)) {
            return (Spannable) PatchProxy.accessDispatch(new Object[]{price}, this, changeQuickRedirect, false, "1f77d35e49abab528367c13da29f31bf", new Class[]{String.class}, Spannable.class);
        }
        // Two span objects with the same color are needed because setting one span instance again
        // on the same text moves it instead of adding a second range.
        int pinkR = Color.parseColor("#ffff6230");
        ForegroundColorSpan pinkSpan = new ForegroundColorSpan(pinkR);
        ForegroundColorSpan midSpan = new ForegroundColorSpan(pinkR);
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        int pos = ssb.length();
        ssb.append("￥");
        // Flag 33 is Spannable.SPAN_EXCLUSIVE_EXCLUSIVE, so text appended later does not extend
        // the span; the true argument makes the size 10 in dip units.
        ssb.setSpan(new AbsoluteSizeSpan(10, true), pos, ssb.length(), 33);
        ssb.setSpan(pinkSpan, pos, ssb.length(), 33);
        // pos2 marks where the price starts; for "128" the sign covers [0,1) and the price [1,4).
        int pos2 = ssb.length();
        ssb.append((CharSequence) price);
        ssb.setSpan(new AbsoluteSizeSpan(18, true), pos2, ssb.length(), 33);
        ssb.setSpan(midSpan, pos2, ssb.length(), 33);
        // The suffix falls outside both exclusive spans, so it keeps the TextView's default size
        // and color; e.g. price "128" yields "￥128起" with the suffix at index 4.
        ssb.append("起");
        return ssb;
    }
}
