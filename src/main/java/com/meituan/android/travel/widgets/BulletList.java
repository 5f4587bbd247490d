/*
 * Shows a list of strings as child TextViews, each with a single shared CircleBulletSpan over its
 * text that fills a dot in the margin of the item's first line. setItems rebuilds the children
 * from a list. setColor, setItemSpacing and setTextSize store a value, converting dp and sp to
 * pixels, and then restyle the children already present through applyTextStyle, so style and items
 * can be set in either order. Most methods first ask PatchProxy.isSupport whether to hand the call
 * to PatchProxy.accessDispatch, and run their own body only when that check is false.
 * CircleBulletSpan reserves the margin, paints the dot, and writes its two sizes to a Parcel and
 * reads them back in the same order.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.ColorInt;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BulletSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * Style values are held in pixels once converted; new rows and existing rows read the same fields,
 * so the last setter call wins for every item.
 */
public class BulletList extends LinearLayout {

    /**
     * Static hook passed to every PatchProxy.isSupport check in this class; the nested span and
     * its creator each keep their own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @ColorInt
    private int color;
    /**
     * Pixels, split evenly into top and bottom padding of each row.
     */
    private int itemSpacing;
    /**
     * Pixels, already scaled by the font scale in setTextSize.
     */
    private int textSize;
    /**
     * One span instance is set on every row's text; drawLeadingMargin looks up its start in each
     * text separately, so sharing it across rows works.
     */
    private CircleBulletSpan bulletSpan;

    public void setItems(List<String> stringList) {
        // When the dispatch check accepts the call, the whole body below is skipped.
        if (PatchProxy.isSupport(new Object[]{stringList}, this, changeQuickRedirect, false, "4a7656f14509422dfbcbe1fec65576f0", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stringList}, this, changeQuickRedirect, false, "4a7656f14509422dfbcbe1fec65576f0", new Class[]{List.class}, Void.TYPE);
        } else {
            // Old rows are dropped first, so a null or empty list leaves the widget with no
            // children.
            this.removeAllViews();
            if (stringList != null && stringList.size() != 0) {
                for (String item : stringList) {
                    View view;
                    // Building a single row can be redirected on its own; whatever view comes back
                    // is added with the same layout params.
                    if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "b2ee620f667e883f197198fa260f7978", 4611686018427387904L, new Class[]{String.class}, View.class)) {
                        view = (View) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "b2ee620f667e883f197198fa260f7978", new Class[]{String.class}, View.class);
                    } else {
                        // A null or empty item becomes one space, so the span covers a character
                        // instead of an empty range.
                        if (TextUtils.isEmpty(item)) {
                            item = " ";
                        }
                        TextView tv = new TextView(this.getContext());
                        view = tv;
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(item);
                        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE; the span starts at index 0,
                        // which drawLeadingMargin relies on to put the dot only on the line that
                        // starts the item.
                        spannableStringBuilder.setSpan(this.bulletSpan, 0, spannableStringBuilder.length(), 33);
                        tv.setText(spannableStringBuilder);
                        // Styles from the current fields, so setters called before setItems still
                        // apply to these new rows.
                        this.applyTextStyle(tv);
                    }
                    // Full width lets long items wrap inside the row; wrapped lines keep the
                    // margin indent but get no dot.
                    this.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            }
        }
    }

    private void applyTextStyle(TextView tv) {
        if (PatchProxy.isSupport(new Object[]{tv}, this, changeQuickRedirect, false, "78ed48631f7a13894819b2e321cc596f", 4611686018427387904L, new Class[]{TextView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tv}, this, changeQuickRedirect, false, "78ed48631f7a13894819b2e321cc596f", new Class[]{TextView.class}, Void.TYPE);
        } else {
            tv.setTextColor(this.color);
            // textSize was already converted from sp to pixels.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) this.textSize);
            // Half the spacing above and half below makes the gap between two rows equal the
            // spacing; integer division drops an odd pixel, e.g. 9 px gives 4 + 4 = 8.
            tv.setPadding(0, this.itemSpacing / 2, 0, this.itemSpacing / 2);
        }
    }

    private void applyTextStyleToItems() {
        // Declared before the check but used only by the loop below.
        int i = 0;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e33337a6a7e337b7c56e2a3840cf38aa", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e33337a6a7e337b7c56e2a3840cf38aa", new Class[0], Void.TYPE);
        } else {
            for (; i < this.getChildCount(); i++) {
                View child = this.getChildAt(i);
                // Children that are not TextViews, such as a view returned by a redirected row
                // builder, are left untouched.
                if (child instanceof TextView) {
                    this.applyTextStyle((TextView) child);
                }
            }
        }
    }

    public void setColor(@ColorInt int color) {
        if (PatchProxy.isSupport(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, "c2da8fd721ad94739ce12de1c8967574", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, "c2da8fd721ad94739ce12de1c8967574", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            this.color = color;
            // Restyles rows already present; rows made later pick up the field in applyTextStyle.
            this.applyTextStyleToItems();
        }
    }

    public void setItemSpacing(int itemSpacing) {
        if (PatchProxy.isSupport(new Object[]{new Integer(itemSpacing)}, this, changeQuickRedirect, false, "cb93d00199c34c8592609a5988ed054c", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(itemSpacing)}, this, changeQuickRedirect, false, "cb93d00199c34c8592609a5988ed054c", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            int spacing;
            // Only the dp-to-pixel step can be redirected here; storing the result and restyling
            // still happen below.
            if (PatchProxy.isSupport(new Object[]{new Integer(itemSpacing)}, this, changeQuickRedirect, false, "9a4997f28d9c8ae3b80d048e37abedd5", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE)) {
                spacing = ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(itemSpacing)}, this, changeQuickRedirect, false, "9a4997f28d9c8ae3b80d048e37abedd5", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
            } else {
                DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
                // The argument is taken in dp, and the cast truncates. Example: 8
                // dp at density 2.0 gives 16 px.
                spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) itemSpacing, displayMetrics);
            }

            this.itemSpacing = spacing;
            this.applyTextStyleToItems();
        }
    }

    public void setTextSize(int textSize) {
        if (PatchProxy.isSupport(new Object[]{new Integer(textSize)}, this, changeQuickRedirect, false, "410ce71931429e2faf5b733dd4c800fe", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(textSize)}, this, changeQuickRedirect, false, "410ce71931429e2faf5b733dd4c800fe", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            int size;
            // Only the sp-to-pixel step can be redirected here; storing the result and restyling
            // still happen below.
            if (PatchProxy.isSupport(new Object[]{new Integer(textSize)}, this, changeQuickRedirect, false, "a7c2814cc7e73a8c271fecbfe97f8d8c", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE)) {
                size = ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(textSize)}, this, changeQuickRedirect, false, "a7c2814cc7e73a8c271fecbfe97f8d8c", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
            } else {
                DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
                // The size also follows the user's font scale. Example: 14 sp at scaled
                // density 3.0 gives 42 px.
                size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, (float) textSize, displayMetrics);
            }

            this.textSize = size;
            this.applyTextStyleToItems();
        }
    }

    protected BulletList() {
        super((Context) null);
    }

    /**
     * Margin width and dot size come from the two ints it is given, used directly as pixels when
     * measuring and drawing.
     */
    public static class CircleBulletSpan extends BulletSpan {

        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Rebuilds spans from a Parcel through the Parcel constructor; assigned once in the static
         * block.
         */
        public static final Parcelable.Creator<CircleBulletSpan> CREATOR;
        private int gapWidth;
        private int bulletRadius;
        /**
         * Circle outline built lazily on the first hardware-accelerated draw and reused for every
         * later one, including draws for other texts sharing this span.
         */
        private Path path;

        static {
            if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "c386bce6aed128cc2e73a7fb67691c03", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "c386bce6aed128cc2e73a7fb67691c03", new Class[0], Void.TYPE);
                // a patched initializer leaves the creator unset
                CREATOR = null;
            } else {
                CREATOR = new Parcelable.Creator() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final Object createFromParcel(Parcel parcel) {
                        // Reads the fields in the order writeToParcel writes them.
                        return PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, "59f50f081af5462d25c25d421b355c0c", 4611686018427387904L, new Class[]{Parcel.class}, CircleBulletSpan.class) ? (CircleBulletSpan) PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, "59f50f081af5462d25c25d421b355c0c", new Class[]{Parcel.class}, CircleBulletSpan.class) : new CircleBulletSpan(parcel);
                    }

                    @Override
                    public final Object[] newArray(int i) {
                        // Array of the concrete span type, with every slot null.
                        return new CircleBulletSpan[i];
                    }
                };
            }
        }

        public CircleBulletSpan(int gapWidth, int bulletRadius) {
            if (PatchProxy.isSupport(new Object[]{new Integer(gapWidth), new Integer(bulletRadius)}, this, changeQuickRedirect, false, "f5c828a3f3b1f89944d25c5f713626c0", 6917529027641081856L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(gapWidth), new Integer(bulletRadius)}, this, changeQuickRedirect, false, "f5c828a3f3b1f89944d25c5f713626c0", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            } else {
                this.path = null;
                this.gapWidth = gapWidth;
                this.bulletRadius = bulletRadius;
            }
        }

        /**
         * Reads gapWidth then bulletRadius; this order must match writeToParcel or the two values
         * swap.
         */
        public CircleBulletSpan(Parcel parcel) {
            if (PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, "068967a1735682b99553e35efbf93bc6", 6917529027641081856L, new Class[]{Parcel.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, "068967a1735682b99553e35efbf93bc6", new Class[]{Parcel.class}, Void.TYPE);
            } else {
                this.path = null;
                this.gapWidth = parcel.readInt();
                this.bulletRadius = parcel.readInt();
            }
        }

        /**
         * The first flag is ignored, so every line of the item, wrapped ones included, is indented
         * by the dot's diameter plus the gap. Example: radius 3 and gap 8 give 3 * 2 + 8 = 14 px.
         */
        @Override
        public int getLeadingMargin(boolean first) {
            return this.bulletRadius * 2 + this.gapWidth;
        }

        @Override
        public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
            if (PatchProxy.isSupport(new Object[]{c, p, new Integer(x), new Integer(dir), new Integer(top), new Integer(baseline), new Integer(bottom), text, new Integer(start), new Integer(end), new Byte((byte) (first ? 1 : 0)), layout}, this, changeQuickRedirect, false, "dbf4b4dbdbf1e967ec8e0573f5040fef", 4611686018427387904L, new Class[]{Canvas.class, Paint.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, CharSequence.class, Integer.TYPE, Integer.TYPE, Boolean.TYPE, Layout.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{c, p, new Integer(x), new Integer(dir), new Integer(top), new Integer(baseline), new Integer(bottom), text, new Integer(start), new Integer(end), new Byte((byte) (first ? 1 : 0)), layout}, this, changeQuickRedirect, false, "dbf4b4dbdbf1e967ec8e0573f5040fef", new Class[]{Canvas.class, Paint.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, CharSequence.class, Integer.TYPE, Integer.TYPE, Boolean.TYPE, Layout.class}, Void.TYPE);
            } else if (((Spanned) text).getSpanStart(this) == start) {
                // The paint is shared with text drawing, so its style is saved here and restored
                // after the dot is filled.
                Style style = p.getStyle();
                p.setStyle(Style.FILL);
                // Centres the dot in the line height with added spacing removed and the multiplier
                // undone. Example: top 0, bottom 60, no added spacing and multiplier 1.5 give 60 /
                // 1.5 / 2 = 20.
                float yPosition = ((bottom - top - layout.getSpacingAdd()) / layout.getSpacingMultiplier() / 2.0F) + (float) top;
                if (c.isHardwareAccelerated()) {
                    // The path is centred on the origin and moved into place by translate, so one
                    // path serves every position.
                    if (this.path == null) {
                        this.path = new Path();
                        // This path's radius is 1.2 times bulletRadius, so the dot on hardware
                        // canvases is larger than the one drawn in software.
                        this.path.addCircle(0.0F, 0.0F, 1.2F * (float) this.bulletRadius, Path.Direction.CW);
                    }

                    // save and restore keep the translation from affecting later drawing on the
                    // same canvas.
                    c.save();
                    // dir is 1 for left-to-right and -1 for right-to-left, so the centre sits one
                    // radius inward from the margin edge x. Example: x 0, dir 1, radius 3 puts it
                    // at 3.
                    c.translate((float) (this.bulletRadius * dir + x), yPosition);
                    c.drawPath(this.path, p);
                    c.restore();
                } else {
                    // Software canvases draw the circle directly at the same centre with radius
                    // bulletRadius.
                    c.drawCircle((float) (this.bulletRadius * dir + x), yPosition, (float) this.bulletRadius, p);
                }

                p.setStyle(style);
            }
        }

        @Override
        public int getSpanTypeId() {
            return 0;
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so no content flags are reported.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "c1407afafe36a2358c6bb51745d56ef6", 4611686018427387904L, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "c1407afafe36a2358c6bb51745d56ef6", new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
            } else {
                // Written in the order the Parcel constructor reads them back.
                dest.writeInt(this.gapWidth);
                dest.writeInt(this.bulletRadius);
            }
        }
    }
}
