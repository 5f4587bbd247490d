/*
 * Renders a list of guarantee tags as a row of rounded chips inside a TagLayout, which is a plain
 * LinearLayout with the three standard view constructors. TagRowRenderer converts its dp sizes to
 * pixels once, using the context it is built with, and reuses them for every chip. Each renderTags
 * call clears the target layout, then appends one chip per tag that has a title. A chip is a
 * horizontal LinearLayout with a bordered GradientDrawable background, an optional icon loaded
 * through Picasso, and one line of text. Colors come from the tag's strings, and each kind has a
 * default handed to TravelCompatUtils.parseColor.
 */
package com.meituan.android.travel.dealdetail.weak;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.utils.ImageUrlUtils2;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.utils.ValidateUtils;
import com.meituan.android.travel.widgets.guarantee.GuaranteeData;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.Picasso;

import java.util.Iterator;
import java.util.List;

/**
 * Tag layout
 */
public class TagLayout extends LinearLayout {

    public TagLayout(Context context) {
        super(context);
    }

    public TagLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TagLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Holds the pixel sizes and default colors shared by all chips it builds. The sizes follow the
     * screen density of the context given to the constructor.
     */
    public static final class TagRowRenderer {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int defaultBorderColor;
        private int strokeWidth;
        private int defaultBackgroundColor;
        private int defaultTextColor;

        /**
         * Base spacing unit of 4 dp. It is the chip's side padding and the gap after each chip, a
         * third of it is the top and bottom padding, and half of it separates the icon from the
         * text.
         */
        private int horizontalPadding;
        private int iconSize;
        public Context context;

        public TagRowRenderer(Context context) {
            if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "1ea4360b9afa3f97fbd454659b2d00bf", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "1ea4360b9afa3f97fbd454659b2d00bf", new Class[]{Context.class}, Void.TYPE);
            } else {
                defaultBorderColor = Color.BLACK;
                defaultBackgroundColor = Color.TRANSPARENT;
                defaultTextColor = Color.BLACK;
                this.context = context;
                // At density 2, horizontalPadding is 8 px, the vertical chip padding is 8 / 3 = 2
                // px by integer division, the icon is 14 px square and strokeWidth is 2 px.
                horizontalPadding = DisplayUtils.dp2px(context, 4.0f);
                strokeWidth = DisplayUtils.dp2px(context, 1.0f);
                iconSize = DisplayUtils.dp2px(context, 7.0f);
            }
        }

        /**
         * Mutates and returns the same tagLayout, so calls can be chained. radius is the corner
         * radius in pixels for every chip background. A tag with an empty title is skipped
         * entirely, even if it has an icon.
         */
        public final TagLayout renderTags(List<GuaranteeData.TagsBean> recTags, @NonNull TagLayout tagLayout, int radius) {
            if (PatchProxy.isSupport(new Object[]{recTags, tagLayout, new Integer(radius)}, this, changeQuickRedirect, false, "8ff3f7339e41a17d0ee61b20ff855b2d", 4611686018427387904L, new Class[]{List.class, TagLayout.class, Integer.TYPE}, TagLayout.class)) {
                return (TagLayout) PatchProxy.accessDispatch(new Object[]{recTags, tagLayout, new Integer(radius)}, this, changeQuickRedirect, false, "8ff3f7339e41a17d0ee61b20ff855b2d", new Class[]{List.class, TagLayout.class, Integer.TYPE}, TagLayout.class);
            } else {
                // Clearing first makes a repeated call replace the previous chips instead of
                // adding to them. When isCollectionEmpty reports the list empty, the layout is
                // returned with no children.
                tagLayout.removeAllViews();
                if (TravelCompatUtils.isCollectionEmpty(recTags)) {
                    return tagLayout;
                }
                Iterator it = recTags.iterator();
                while (it.hasNext()) {
                    GuaranteeData.TagsBean tagsBean = (GuaranteeData.TagsBean) it.next();
                    if (!TextUtils.isEmpty(tagsBean.getTitle())) {
                        LinearLayout linearLayout = new LinearLayout(this.context);
                        linearLayout.setPadding(this.horizontalPadding, this.horizontalPadding / 3, this.horizontalPadding, this.horizontalPadding / 3);
                        GradientDrawable gradientDrawable = new GradientDrawable();
                        gradientDrawable.setColor(TravelCompatUtils.parseColor(ValidateUtils.trimString(tagsBean.getBackGroundColor()), this.defaultBackgroundColor));
                        gradientDrawable.setCornerRadius((float) radius);
                        // The border width is the literal 1, in pixels, so it does not depend on
                        // strokeWidth or on screen density.
                        gradientDrawable.setStroke(1, TravelCompatUtils.parseColor(ValidateUtils.trimString(tagsBean.getBorderColor()), this.defaultBorderColor));
                        // CENTER_VERTICAL keeps the icon and the text aligned
                        // on one line.
                        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
                        linearLayout.setBackground(gradientDrawable);
                        // An icon is added only for a non-empty icon string, and it sits left of
                        // the text.
                        if (!TextUtils.isEmpty(tagsBean.getIcon())) {
                            ImageView imageView = new ImageView(this.context);
                            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                            // Picasso fills the ImageView asynchronously after the chip has been
                            // added. CENTER_INSIDE keeps the image within the 7 dp square and does
                            // not scale it up.
                            Picasso.with(this.context).load(new ImageUrlUtils2.ImageUrlBuilder(ValidateUtils.trimString(tagsBean.getIcon())).buildUrl()).into(imageView);
                            LayoutParams layoutParams = new LayoutParams(this.iconSize, this.iconSize);
                            layoutParams.rightMargin = this.horizontalPadding / 2;
                            linearLayout.addView(imageView, layoutParams);
                        }
                        TextView textView = new TextView(this.context);
                        textView.setText(tagsBean.getTitle());
                        // The 10-unit text follows the user's font scale.
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0f);
                        textView.setTextColor(TravelCompatUtils.parseColor(ValidateUtils.trimString(tagsBean.getTextColor()), this.defaultTextColor));
                        textView.setGravity(Gravity.CENTER);
                        textView.setMaxLines(1);
                        linearLayout.addView(textView);
                        // The right margin spaces the chips apart and is also
                        // added after the last one.
                        LayoutParams layoutParams2 = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams2.rightMargin = this.horizontalPadding;
                        tagLayout.addView(linearLayout, layoutParams2);
                    }
                }
                return tagLayout;
            }
        }

        /**
         * Passes strokeWidth, which is 1 dp in pixels, as the corner radius.
         */
        public final TagLayout renderTags(List<GuaranteeData.TagsBean> recTags, @NonNull TagLayout flowLayout) {
            return PatchProxy.isSupport(new Object[]{recTags, flowLayout}, this, changeQuickRedirect, false, "f20b4d89c0fe61806503861d17fa33e0", 4611686018427387904L, new Class[]{List.class, TagLayout.class}, TagLayout.class) ? (TagLayout) PatchProxy.accessDispatch(new Object[]{recTags, flowLayout}, this, changeQuickRedirect, false, "f20b4d89c0fe61806503861d17fa33e0", new Class[]{List.class, TagLayout.class}, TagLayout.class) : renderTags(recTags, flowLayout, strokeWidth);
        }
    }
}
