/*
 * Builds the styled text and small tag views shown on deal cells: a title with a colored prefix, a
 * row of outlined or icon-led tags, and a struck-through price. renderContentInfos clears a
 * container and fills it with one view per non-null content info. Each of those views is built by
 * wrap, which uses createBorderDrawable for the outline outside single mode. Every method, the
 * constructor included, first asks PatchProxy.isSupport, and when it returns true it returns what
 * PatchProxy.accessDispatch gives instead of running its own body.
 */
package com.meituan.android.travel.poidetail.block.shelf.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.poidetail.block.newshelf.bean.PoiDealCellBean;
import com.meituan.android.travel.utils.ImageUtils;
import com.meituan.android.travel.utils.PriceUtils;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.CollectionUtils;

import java.util.List;

public final class ShelfTagViews {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ShelfTagViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d60cf4f3fee16d650340595cdc2e3754", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d60cf4f3fee16d650340595cdc2e3754", new Class[0], Void.TYPE);
        }
    }

    /**
     * Returns stid unchanged when there is no pre-title text. Otherwise it returns the pre-title
     * text followed by stid, with only the pre-title part colored. Example: pre-title "Hot " and
     * stid "Tour" give "Hot Tour", with characters 0 to 4 in the pre-title color.
     */
    public static CharSequence prefixWithPreTitle(String stid, PoiDealCellBean.PreTitle preTitle) {
        if (PatchProxy.isSupport(new Object[]{stid, preTitle}, null, changeQuickRedirect, true, "e34a99346840881a0e2b4dd9eff0b3be", 4611686018427387904L, new Class[]{String.class, PoiDealCellBean.PreTitle.class}, CharSequence.class)) {
            return (CharSequence) PatchProxy.accessDispatch(new Object[]{stid, preTitle}, null, changeQuickRedirect, true, "e34a99346840881a0e2b4dd9eff0b3be", new Class[]{String.class, PoiDealCellBean.PreTitle.class}, CharSequence.class);
        } else if (preTitle == null || TextUtils.isEmpty(preTitle.getText())) {
            return stid;
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append(preTitle.getText()).append(stid);
            // The second argument is the fallback color; -16777216 is 0xFF000000 as an ARGB int,
            // which is opaque black.
            int fontColor = TravelCompatUtils.parseColor(preTitle.getColor(), -16777216);
            SpannableString spannableString = new SpannableString(sb.toString());
            // Flag 33 is Spanned.SPAN_EXCLUSIVE_INCLUSIVE, so text inserted right at the end of
            // the prefix would take its color too.
            spannableString.setSpan(new ForegroundColorSpan(fontColor), 0, preTitle.getText().length(), 33);
            return spannableString;
        }
    }

    public static void renderContentInfos(Context context, ViewGroup parent, List<PoiDealCellBean.NewContentInfo> contentInfoList, boolean single) {
        if (PatchProxy.isSupport(new Object[]{context, parent, contentInfoList, new Byte(single ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "036520510532a060441222a833aae0e7", 4611686018427387904L, new Class[]{Context.class, ViewGroup.class, List.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, parent, contentInfoList, new Byte(single ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "036520510532a060441222a833aae0e7", new Class[]{Context.class, ViewGroup.class, List.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Clearing first means rendering the same list twice leaves one set of tags, not two.
        parent.removeAllViews();
        if (!CollectionUtils.isEmpty(contentInfoList)) {
            parent.setVisibility(View.VISIBLE);
            // Null entries are skipped. If every entry is null, the container ends up visible but
            // empty.
            for (PoiDealCellBean.NewContentInfo newContentInfo : contentInfoList) {
                if (newContentInfo != null) {
                    parent.addView(wrap(context, newContentInfo, single));
                }
            }
            return;
        }
        // The parent is set to GONE only for a null or empty list. A non-empty list makes it
        // visible again.
        parent.setVisibility(View.GONE);
    }

    /**
     * Builds one tag. Without a pre-picture URL it returns a bare TextView; with one, it returns a
     * horizontal LinearLayout holding an ImageView followed by that TextView. Single mode uses the
     * h11 text size and draws no outline. Otherwise the tag uses h10 and a border in the tag
     * color.
     */
    private static View wrap(Context context, PoiDealCellBean.NewContentInfo newContentInfo, boolean single) {
        if (PatchProxy.isSupport(new Object[]{context, newContentInfo, new Byte(single ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "ee24704e240112cb534e471ca21deff0", 4611686018427387904L, new Class[]{Context.class, PoiDealCellBean.NewContentInfo.class, Boolean.TYPE}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{context, newContentInfo, new Byte(single ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "ee24704e240112cb534e471ca21deff0", new Class[]{Context.class, PoiDealCellBean.NewContentInfo.class, Boolean.TYPE}, View.class);
        } else if (newContentInfo == null) {
            return null;
        } else {
            TextView tagTextView = new TextView(context);
            int textSize = single ? context.getResources().getDimensionPixelSize(R.dimen.trip_travel__travel_text_size_h11) : context.getResources().getDimensionPixelSize(R.dimen.trip_travel__travel_text_size_h10);
            int padding = DisplayUtils.dp2px(context, 4.0f);
            // Height is the text size plus one padding. For example, if the padding converts to 8
            // px, a 24 px text size gives a 32 px tag.
            int defaultHeight = textSize + padding;
            // The dimension is already in pixels.
            tagTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) textSize);
            tagTextView.setHeight(defaultHeight);
            tagTextView.setPadding(padding, 0, padding, 0);
            tagTextView.setText(newContentInfo.getTitle());
            tagTextView.setGravity(Gravity.CENTER);
            // fontColor is computed even when no color string is given, because the border still
            // needs a color. The text color is only overridden for a non-empty string, so
            // otherwise the TextView keeps its default color.
            int fontColor = TravelCompatUtils.parseColor(newContentInfo.getColor(), -16777216);
            if (!TextUtils.isEmpty(newContentInfo.getColor())) {
                tagTextView.setTextColor(fontColor);
            }
            // Stores the info bean on the view, where getTag() returns it.
            tagTextView.setTag(newContentInfo);
            // Because of this early return, the pre-picture URL is always non-empty from here on.
            if (TextUtils.isEmpty(newContentInfo.getPrePicUrl())) {
                if (!single) {
                    tagTextView.setBackground(createBorderDrawable(context, fontColor));
                }
                return tagTextView;
            }
            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // The icon is square: textSize on each side in single mode and defaultHeight
            // otherwise, so outside single mode it matches the tag's height.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(single ? textSize : defaultHeight, (single ? textSize : defaultHeight));
            linearLayout.setGravity(Gravity.CENTER_VERTICAL);
            linearLayout.addView(imageView, params);
            if (!single) {
                linearLayout.setBackground(createBorderDrawable(context, fontColor));
            }
            linearLayout.addView(tagTextView);
            if (!single) {
                // Outside single mode a bundled drawable is set first, and the URL load below is
                // still started for the same ImageView.
                imageView.setImageResource(R.drawable.trip_travel__ic_poi_detail_deal_book);
            } else if (!TextUtils.isEmpty(newContentInfo.getPrePicUrl())) {
                // Since the URL is non-empty here, single mode always takes this branch. The icon
                // keeps its layout space while invisible and carries the single flag, which is
                // true, as its tag.
                imageView.setVisibility(View.INVISIBLE);
                imageView.setTag(Boolean.valueOf(single));
            } else {
                imageView.setVisibility(View.GONE);
            }
            // The load is given half the screen width as its size argument.
            ImageUtils.loadScaledImage(context, imageView, newContentInfo.getPrePicUrl(), DisplayUtils.getScreenWidth(context) / 2.0f);
            return linearLayout;
        }
    }

    /**
     * Returns a drawable with a transparent fill (color 0), a 1 px stroke in the given color and
     * corners rounded by 1 dp. It returns null only for a null context.
     */
    private static Drawable createBorderDrawable(Context context, int color) {
        if (PatchProxy.isSupport(new Object[]{context, new Integer(color)}, null, changeQuickRedirect, true, "86213038a15f98255ea49ed13a80c564", 4611686018427387904L, new Class[]{Context.class, Integer.TYPE}, Drawable.class)) {
            return (Drawable) PatchProxy.accessDispatch(new Object[]{context, new Integer(color)}, null, changeQuickRedirect, true, "86213038a15f98255ea49ed13a80c564", new Class[]{Context.class, Integer.TYPE}, Drawable.class);
        } else if (context == null) {
            return null;
        } else {
            GradientDrawable borderDrawable = new GradientDrawable();
            borderDrawable.setColor(0);
            borderDrawable.setStroke(1, color);
            borderDrawable.setCornerRadius((float) DisplayUtils.dp2px(context, 1.0f));
            return borderDrawable;
        }
    }

    /**
     * Formats price with PriceUtils into the trip_travel__price_format string, then strikes
     * through from index 1 to the end, leaving the first character unstruck. For example, a
     * formatted "¥88" would show the line over "88" only.
     */
    public static CharSequence formatStrikePrice(Context context, double price) {
        if (PatchProxy.isSupport(new Object[]{context, new Double(price)}, null, changeQuickRedirect, true, "ea8e2fffb484dd1565a66d069e288607", 4611686018427387904L, new Class[]{Context.class, Double.TYPE}, CharSequence.class)) {
            return (CharSequence) PatchProxy.accessDispatch(new Object[]{context, new Double(price)}, null, changeQuickRedirect, true, "ea8e2fffb484dd1565a66d069e288607", new Class[]{Context.class, Double.TYPE}, CharSequence.class);
        }
        String priceString = context.getResources().getString(R.string.trip_travel__price_format, new Object[]{PriceUtils.formatPrice(price)});
        SpannableString spannableString = new SpannableString(priceString);
        spannableString.setSpan(new StrikethroughSpan(), 1, priceString.length(), 33);
        return spannableString;
    }
}
