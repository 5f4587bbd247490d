/*
 * Draws one POI row mostly straight onto its own canvas. A LabelImageView child shows the image
 * and optional corner label on the left, and onDraw paints the name, rating, tags, price,
 * distance, booth line and divider in the text column to its right. bind stores the POI and
 * derives contentHeight from which optional rows will appear. onMeasure reports screen width by
 * that height, and onDraw reads the POI without a null check, so bind must run before the view is
 * measured or drawn. All spacing comes from static pixel values computed once when the class
 * loads.
 */
package com.meituan.android.travel.homepage.block.guesslike;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.poi.ShowPoi;
import com.meituan.android.travel.trip.list.poilist.bean.NewPoiTag;
import com.meituan.android.travel.utils.ImageUrlUtils2;
import com.meituan.android.travel.utils.ScreenUtils;
import com.meituan.android.travel.utils.TextMetrics;
import com.meituan.android.travel.utils.TravelUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.utils.CollectionUtils2;
import com.sankuai.common.utils.ColorStringUtils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.Iterator;
import java.util.List;

public class PoiView extends ViewGroup {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static int bottomSpacing;
    private static int boothHorizontalPadding;
    private static int boothVerticalPadding;
    private static int contentTop;
    private static int dividerInset;
    private static int dividerPadding;
    private static int dividerWidth;
    private static int imageBottom;
    private static int imageHeight;
    private static int imageTextGap;
    private static int imageWidth;
    private static int minDistanceWidth;
    private static int paddingLeft;
    private static int paddingTop;
    private static int ratingGap;
    private static int rightLimit;
    private static int rowGap;
    private static int rowSpacing;
    /**
     * Read once at class load, so a later change in screen width is not reflected in measuring, in
     * the layout limits or in the divider.
     */
    private static int screenWidth;
    private static int sectionGap;
    private static int tagBoxHeight;
    private static int tagCornerRadius;
    private static int tagHorizontalPadding;
    private static int tagPadding;
    private static int tagSpacing;
    private static int textEndPadding;
    /**
     * Left edge of the text column. With dp2px scaling by 3, it is 30 + 330 + 30 = 390.
     */
    private static int textLeft;
    /**
     * Set by bind, then reported as the height by onMeasure, and the divider is drawn at its
     * bottom.
     */
    private int contentHeight;
    private boolean hideDivider;
    private LabelImageView labelView;
    private ShowPoi poi;
    private TextPaint textPaint;
    /**
     * Passed through to TravelUtils.getPoiLocationText when the distance text is built.
     */
    private long userLatitude;
    private long userLongitude;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "71d753041fe7ebd883fd057ccdea3308", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "71d753041fe7ebd883fd057ccdea3308", new Class[0], Void.TYPE);
        } else {
            screenWidth = ScreenUtils.getScreenWidth();
            imageWidth = ScreenUtils.dp2px(110);
            imageHeight = ScreenUtils.dp2px(88);
            paddingTop = ScreenUtils.dp2px(7);
            // Bottom of the image, one of the two candidates bind compares when choosing the row
            // height.
            imageBottom = paddingTop + imageHeight;
            bottomSpacing = ScreenUtils.dp2px(7);
            paddingLeft = ScreenUtils.dp2px(10);
            imageTextGap = ScreenUtils.dp2px(10);
            textEndPadding = ScreenUtils.dp2px(10);
            textLeft = paddingLeft + imageWidth + imageTextGap;
            // Right edge that the name, the tags and the booth text must stay within. At 1080 px
            // wide with 30 px padding, it is 1050.
            rightLimit = screenWidth - paddingLeft;
            contentTop = paddingTop;
            ratingGap = ScreenUtils.dp2px(3);
            sectionGap = ScreenUtils.dp2px(7);
            rowGap = ScreenUtils.dp2px(3);
            rowSpacing = ScreenUtils.dp2px(4);
            tagPadding = ScreenUtils.dp2px(4);
            tagBoxHeight = ScreenUtils.dp2px(14);
            dividerPadding = ScreenUtils.dp2px(5);
            dividerWidth = ScreenUtils.dp2px(1);
            dividerInset = ScreenUtils.dp2px(3);
            tagSpacing = ScreenUtils.dp2px(4);
            tagCornerRadius = ScreenUtils.dp2px(1);
            tagHorizontalPadding = ScreenUtils.dp2px(3);
            boothHorizontalPadding = ScreenUtils.dp2px(3);
            boothVerticalPadding = ScreenUtils.dp2px(1);
            minDistanceWidth = ScreenUtils.dp2px(40);
        }
    }

    public PoiView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "fde7b3a878f358e13ea0ea93da423c5a", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "fde7b3a878f358e13ea0ea93da423c5a", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.textPaint = new TextPaint(1);
        // A ViewGroup skips onDraw unless this is cleared, and the whole text column is painted in
        // onDraw.
        setWillNotDraw(false);
        // The only child, which onLayout pins to the fixed image rectangle.
        this.labelView = new LabelImageView(context);
        this.labelView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(this.labelView);
    }

    @Override // android.view.ViewGroup, android.view.View
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (PatchProxy.isSupport(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(left), new Integer(top), new Integer(right), new Integer(bottom)}, this, changeQuickRedirect, false, "1175cd762d1e618d3a0f325953b9eb07", 4611686018427387904L, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(left), new Integer(top), new Integer(right), new Integer(bottom)}, this, changeQuickRedirect, false, "1175cd762d1e618d3a0f325953b9eb07", new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            // The given bounds are ignored, and the image sits in a fixed imageWidth by
            // imageHeight box, inset by paddingLeft and paddingTop.
            this.labelView.layout(paddingLeft, paddingTop, paddingLeft + imageWidth, paddingTop + imageHeight);
        }
    }

    public final void bind(Picasso picasso, ShowPoi showPoi, long userLongitude, long userLatitude, boolean hideDivider) {
        if (PatchProxy.isSupport(new Object[]{picasso, showPoi, new Long(userLongitude), new Long(userLatitude), new Byte(hideDivider ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "3b5880c504eff1b9d76d5368b0f2a7d9", 4611686018427387904L, new Class[]{Picasso.class, ShowPoi.class, Long.TYPE, Long.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{picasso, showPoi, new Long(userLongitude), new Long(userLatitude), new Byte(hideDivider ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "3b5880c504eff1b9d76d5368b0f2a7d9", new Class[]{Picasso.class, ShowPoi.class, Long.TYPE, Long.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.poi = showPoi;
        this.hideDivider = hideDivider;
        this.userLongitude = userLongitude;
        this.userLatitude = userLatitude;
        // The height of the text column depends on which optional rows are shown
        int textBottom = contentTop + TextMetrics.height16 + ratingGap + TextMetrics.height12 + sectionGap;
        List<NewPoiTag> list = this.poi.newPoiTags;
        // One tag-row height is added as soon as any tag has a non-empty title, never once per
        // tag.
        if (!CollectionUtils2.isEmpty(list)) {
            Iterator<NewPoiTag> it = list.iterator();
            while (true) {
                if (it.hasNext()) {
                    if (!TextUtils.isEmpty(it.next().title)) {
                        textBottom += TextMetrics.height10;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        int contentBottom = textBottom + rowGap + TextMetrics.height21;
        // Either booth source adds one booth row, the same row onDraw paints below the price.
        if ((this.poi.poiRecommendBoothVO != null && !TextUtils.isEmpty(this.poi.poiRecommendBoothVO.text)) || !TextUtils.isEmpty(this.poi.recommandBooth)) {
            contentBottom += rowSpacing + TextMetrics.height12 + (boothVerticalPadding * 2);
        }
        // The taller of the image column and the text column wins. With imageBottom 285 and
        // contentBottom 260, the height is 285 + bottomSpacing.
        if (imageBottom > contentBottom) {
            this.contentHeight = imageBottom + bottomSpacing;
        } else {
            this.contentHeight = contentBottom + bottomSpacing;
        }
        if (!TextUtils.isEmpty(showPoi.imageUrl)) {
            // The URL is built for the image box size at quality 50, the placeholder shows until
            // the load completes, and the callback does nothing on success or on error.
            ImageUrlUtils2.ImageUrlBuilder imageUrlBuilder = new ImageUrlUtils2.ImageUrlBuilder(showPoi.imageUrl);
            imageUrlBuilder.width = imageWidth;
            imageUrlBuilder.height = imageHeight;
            imageUrlBuilder.quality = 50;
            String buildUrl = imageUrlBuilder.buildUrl();
            picasso.load(buildUrl).placeholder(R.drawable.bg_loading_poi_list).into(this.labelView, new Callback() {
                @Override // com.squareup.picasso.Callback
                public final void onSuccess() {
                }

                @Override // com.squareup.picasso.Callback
                public final void onError() {
                }
            });
        } else {
            // Cancelling the pending load keeps an earlier request for a reused view from
            // replacing the default image set next.
            picasso.cancelRequest(this.labelView);
            this.labelView.setImageResource(R.drawable.bg_default_poi_list);
        }
    }

    @Override // android.view.View
    @SuppressLint({"DrawAllocation"})
    public void onDraw(Canvas canvas) {
        float priceTextWidth = 0.0f;
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, "7e56902c0adf3512f2cce08b15c07351", 4611686018427387904L, new Class[]{Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, false, "7e56902c0adf3512f2cce08b15c07351", new Class[]{Canvas.class}, Void.TYPE);
            return;
        }
        // The label is chosen from iconTag each time the row is drawn, and a missing or untitled
        // iconTag clears it.
        NewPoiTag newPoiTag = this.poi.iconTag;
        if (newPoiTag == null || TextUtils.isEmpty(newPoiTag.title)) {
            this.labelView.setLabel(null);
        } else {
            this.labelView.setLabel(newPoiTag);
        }
        String artificialTag = this.poi.artificialTag;
        Resources resources = getResources();
        // nameRight starts at rightLimit and moves left if an artificial tag takes the right end
        // of the title row.
        int nameRight = rightLimit;
        int top = contentTop;
        if (!TextUtils.isEmpty(artificialTag)) {
            this.textPaint.setTextSize(TextMetrics.textSize10);
            this.textPaint.setColor(resources.getColor(R.color.trip_travel__red4));
            float measureText = this.textPaint.measureText(artificialTag);
            // The tag box is right-aligned at nameRight and is as wide as the text plus two
            // tagPadding. With nameRight 1050, tagPadding 12 and a 90 px text, tagLeft is 936, and
            // the name must end by 936 - textEndPadding.
            int tagLeft = ((int) ((nameRight - (tagPadding * 2)) - measureText)) - 0;
            // Centers the tag box within the 16-size title row.
            int tagTop = top + ((TextMetrics.height16 - tagBoxHeight) / 2);
            int tagBottom = tagTop + tagBoxHeight;
            Drawable drawable = resources.getDrawable(R.drawable.trip_travel__around_bg_extend);
            drawable.setBounds(tagLeft, tagTop, nameRight, tagBottom);
            drawable.draw(canvas);
            // Box middle, minus half the 10-size text height, minus that size's top metric, which
            // centers the text in the tag box.
            canvas.drawText(artificialTag, tagLeft + tagPadding, ((tagBottom - tagTop) / 2) + tagTop - (TextMetrics.height10 / 2) - TextMetrics.top10, this.textPaint);
            // The name must end before the artificial tag
            nameRight = tagLeft - textEndPadding;
        }
        // The star rating is appended in parentheses and is never shortened; only the name loses
        // characters.
        String starText = "";
        if (!TextUtils.isEmpty(this.poi.tourPlaceStar)) {
            starText = "(" + this.poi.tourPlaceStar + ")";
        }
        String name = this.poi.name;
        String title = name + starText;
        this.textPaint.setColor(resources.getColor(R.color.black1));
        this.textPaint.setTextSize(TextMetrics.textSize16);
        // Each pass drops the last character of the name and puts "..." back before the star text,
        // until the title fits between textLeft and nameRight.
        while (true) {
            if (this.textPaint.measureText(title) > nameRight - textLeft) {
                name = name.substring(0, name.length() - 1);
                title = name + "..." + starText;
            } else {
                canvas.drawText(title, textLeft, top - TextMetrics.top16, this.textPaint);
                break;
            }
        }
        // The rating row starts one title row plus ratingGap below the top.
        int ratingTop = top + TextMetrics.height16 + ratingGap;
        // A missing rate is replaced by a resource string, so the row always has text before the
        // divider.
        String rate = !TextUtils.isEmpty(this.poi.rate) ? this.poi.rate : getResources().getString(R.string.trip_travel__poi_list_rating_no_available);
        this.textPaint.setColor(resources.getColor(R.color.trip_travel__poicell_text_blue));
        this.textPaint.setTextSize(TextMetrics.textSize12);
        int ratingBaseline = ratingTop - TextMetrics.top12;
        canvas.drawText(rate, textLeft, ratingBaseline, this.textPaint);
        float rateWidth = this.textPaint.measureText(rate);
        Drawable divider = resources.getDrawable(R.drawable.trip_travel__poi_cell_divider);
        // The divider sits dividerPadding to the right of the rate text and is inset by
        // dividerInset above and below, and the consumers text starts dividerPadding past it.
        int dividerLeft = (int) (rateWidth + textLeft + dividerPadding);
        int dividerRight = dividerLeft + dividerWidth;
        int ratingBottom = ratingTop + TextMetrics.height12;
        divider.setBounds(dividerLeft, ratingTop + dividerInset, dividerRight, ratingBottom - dividerInset);
        divider.draw(canvas);
        String consumers = this.poi.consumers;
        this.textPaint.setColor(resources.getColor(R.color.trip_travel__poicell_text_black));
        canvas.drawText(consumers, dividerRight + dividerPadding, ratingBaseline, this.textPaint);
        // Tags run left to right from textLeft, each as wide as its title plus two
        // tagHorizontalPadding, with tagSpacing between them.
        int tagsTop = ratingBottom + sectionGap;
        List<NewPoiTag> list = this.poi.newPoiTags;
        int tagsBottom = tagsTop;
        if (!CollectionUtils2.isEmpty(list)) {
            int tagX = textLeft;
            for (NewPoiTag poiTag : list) {
                if (!TextUtils.isEmpty(poiTag.title)) {
                    this.textPaint.setTextSize(TextMetrics.textSize10);
                    String textColor = poiTag.textColor;
                    if (textColor == null) {
                        textColor = "";
                    }
                    this.textPaint.setColor(ColorStringUtils.parseColor(textColor.trim(), -16777216));
                    int tagBaseline = tagsTop - TextMetrics.top10;
                    float titleWidth = this.textPaint.measureText(poiTag.title);
                    tagsBottom = tagsTop + TextMetrics.height10;
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    int tagRight = tagX + ((int) ((tagHorizontalPadding * 2) + titleWidth));
                    // The first tag that would cross rightLimit ends the row, so later tags are
                    // never drawn even if they would fit. tagsBottom has already moved down by
                    // then, matching the row bind counted.
                    if (tagRight > rightLimit) {
                        break;
                    }
                    gradientDrawable.setBounds(tagX, tagsTop, tagRight, tagsBottom);
                    String backgroundColor = poiTag.backGroundColor;
                    if (backgroundColor == null) {
                        backgroundColor = "";
                    }
                    gradientDrawable.setColor(ColorStringUtils.parseColor(backgroundColor.trim(), -1));
                    gradientDrawable.setCornerRadius(tagCornerRadius);
                    String borderColor = poiTag.borderColor;
                    if (borderColor == null) {
                        borderColor = "";
                    }
                    // The border stroke is 1 px wide whatever the density.
                    gradientDrawable.setStroke(1, ColorStringUtils.parseColor(borderColor.trim(), -16777216));
                    gradientDrawable.draw(canvas);
                    canvas.drawText(poiTag.title, tagHorizontalPadding + tagX, tagBaseline, this.textPaint);
                    tagX = tagRight + tagSpacing;
                }
            }
        }
        this.textPaint.setTextSize(TextMetrics.textSize21);
        // The price row is sized with the 21-size metrics, so the 12-size yuan sign, the price and
        // the suffix share one baseline.
        int priceTop = tagsBottom + rowGap;
        int priceBottom = priceTop + TextMetrics.height21;
        int priceBaseline = priceTop - TextMetrics.top21;
        this.textPaint.setTextSize(TextMetrics.textSize12);
        int priceX = textLeft;
        float yuanWidth = this.textPaint.measureText(getResources().getString(R.string.trip_travel__ticket_yuan));
        // A lowestPrice of exactly "0" hides the price. The price title is shown instead when
        // present; otherwise the row holds only the distance.
        if (!"0".equals(this.poi.lowestPrice)) {
            this.textPaint.setColor(resources.getColor(R.color.trip_travel__red4));
            canvas.drawText(getResources().getString(R.string.trip_travel__ticket_yuan), priceX, priceBaseline, this.textPaint);
            this.textPaint.setTextSize(TextMetrics.textSize21);
            // Yuan sign, then the price in 21-size, then the suffix in 12-size, each starting
            // where the previous one ends.
            int priceLeft = (int) (yuanWidth + priceX);
            canvas.drawText(this.poi.lowestPrice, priceLeft, priceBaseline, this.textPaint);
            int priceRight = (int) (priceLeft + this.textPaint.measureText(this.poi.lowestPrice));
            this.textPaint.setTextSize(TextMetrics.textSize12);
            this.textPaint.setColor(resources.getColor(R.color.trip_travel__poicell_text_black));
            canvas.drawText(getResources().getString(R.string.trip_travel__price_begain), priceRight, priceBaseline, this.textPaint);
            priceTextWidth = this.textPaint.measureText("起");
            priceX = (int) (priceRight + priceTextWidth);
        } else if (!TextUtils.isEmpty(this.poi.poiPriceTitle)) {
            this.textPaint.setColor(resources.getColor(R.color.trip_travel__poicell_text_black));
            String priceTitle = this.poi.poiPriceTitle;
            float priceTitleWidth = this.textPaint.measureText(priceTitle);
            String shortTitle = priceTitle;
            // The title is shortened one character at a time until, with "...", it ends by
            // screenWidth - paddingLeft; the first check uses the full title without "...".
            while (priceX + priceTitleWidth > screenWidth - paddingLeft) {
                shortTitle = shortTitle.substring(0, shortTitle.length() - 1);
                priceTitleWidth = this.textPaint.measureText(shortTitle + "...");
            }
            // The ellipsis is added only when the title was actually shortened.
            canvas.drawText(shortTitle.equals(this.poi.poiPriceTitle) ? shortTitle : shortTitle + "...", priceX, priceBaseline, this.textPaint);
            priceTextWidth = priceTitleWidth;
            priceX = (int) (priceX + priceTextWidth);
        }
        this.textPaint.setColor(resources.getColor(R.color.trip_travel__poicell_text_black));
        // Distance is drawn only when at least minDistanceWidth of room is left after the price.
        if (minDistanceWidth + priceX < screenWidth - paddingLeft) {
            String poiLocationText = TravelUtils.getPoiLocationText(getContext(), this.poi, this.userLongitude, this.userLatitude, getContext().getResources().getString(R.string.trip_travel__poi_list_distance_me));
            float distanceWidth = this.textPaint.measureText(poiLocationText);
            int distanceLeft = (int) ((screenWidth - paddingLeft) - distanceWidth);
            // Keep at least minDistanceWidth between price and distance, shortening the distance text if needed
            if (distanceLeft - priceX < minDistanceWidth) {
                // For example, a right edge of 1050, priceX 800 and a 300 px distance text give
                // distanceLeft 750, which is not minDistanceWidth (120) past the price. It moves
                // to 920, and the text is cut until, with "...", it is at most 130 px wide.
                distanceLeft = priceX + minDistanceWidth;
                boolean truncated = false;
                String distanceText = poiLocationText;
                while (distanceWidth + distanceLeft > screenWidth - paddingLeft) {
                    truncated = true;
                    distanceText = distanceText.substring(0, distanceText.length() - 1);
                    distanceWidth = this.textPaint.measureText(distanceText + "...");
                }
                poiLocationText = truncated ? distanceText + "..." : distanceText;
            }
            canvas.drawText(poiLocationText, distanceLeft, priceBaseline, this.textPaint);
        }
        // The booth object takes precedence over the plain recommandBooth string. Both are drawn
        // rowSpacing below the price row and cut to fit the text column minus horizontal padding.
        if (this.poi.poiRecommendBoothVO != null && !TextUtils.isEmpty(this.poi.poiRecommendBoothVO.text)) {
            int boothTop = priceBottom + rowSpacing;
            this.textPaint.setTextSize(TextMetrics.textSize12);
            String boothText = this.poi.poiRecommendBoothVO.text;
            float boothWidth = this.textPaint.measureText(boothText);
            // Shortened one character at a time, and "..." is appended only if at least one
            // character was removed.
            while (boothWidth > (rightLimit - textLeft) - (boothHorizontalPadding * 2)) {
                boothText = boothText.substring(0, boothText.length() - 1);
                boothWidth = this.textPaint.measureText(boothText + "...");
            }
            if (boothText.length() < this.poi.poiRecommendBoothVO.text.length()) {
                boothText = boothText + "...";
            }
            Rect rect = new Rect();
            int boothBottom = boothTop + TextMetrics.height12 + (boothVerticalPadding * 2);
            rect.set(textLeft, boothTop, ((int) (boothWidth + (boothHorizontalPadding * 2))) + textLeft, boothBottom);
            // Colors from the booth object are used when present; otherwise fixed hex colors fill
            // the box and the text.
            if (!TextUtils.isEmpty(this.poi.poiRecommendBoothVO.backGroundColor)) {
                this.textPaint.setColor(ColorStringUtils.parseColor(this.poi.poiRecommendBoothVO.backGroundColor, resources.getColor(android.R.color.white)));
            } else {
                this.textPaint.setColor(ColorStringUtils.parseColor("#1a4faaf3", android.R.color.white));
            }
            canvas.drawRect(rect, this.textPaint);
            if (!TextUtils.isEmpty(this.poi.poiRecommendBoothVO.textColor)) {
                this.textPaint.setColor(ColorStringUtils.parseColor(this.poi.poiRecommendBoothVO.textColor, resources.getColor(R.color.trip_travel__black5)));
            } else {
                this.textPaint.setColor(ColorStringUtils.parseColor("#2a99f1", R.color.trip_travel__black5));
            }
            canvas.drawText(boothText, textLeft + boothHorizontalPadding, ((boothBottom - boothTop) / 2) + boothTop - (TextMetrics.height12 / 2) - TextMetrics.top12, this.textPaint);
        } else if (!TextUtils.isEmpty(this.poi.recommandBooth)) {
            // Same layout as the booth object branch, but always with the fixed background and
            // text colors.
            int boothTop = priceBottom + rowSpacing;
            this.textPaint.setColor(Color.parseColor("#1a4faaf3"));
            this.textPaint.setTextSize(TextMetrics.textSize12);
            String boothText = this.poi.recommandBooth;
            float boothWidth = this.textPaint.measureText(boothText);
            while (boothWidth > (rightLimit - textLeft) - (boothHorizontalPadding * 2)) {
                boothText = boothText.substring(0, boothText.length() - 1);
                boothWidth = this.textPaint.measureText(boothText + "...");
            }
            if (boothText.length() < this.poi.recommandBooth.length()) {
                boothText = boothText + "...";
            }
            Rect rect = new Rect();
            int boothBottom = boothTop + TextMetrics.height12 + (boothVerticalPadding * 2);
            rect.set(textLeft, boothTop, textLeft + ((int) (boothWidth + (boothHorizontalPadding * 2))), boothBottom);
            canvas.drawRect(rect, this.textPaint);
            this.textPaint.setColor(Color.parseColor("#2a99f1"));
            canvas.drawText(boothText, textLeft + boothHorizontalPadding, ((boothBottom - boothTop) / 2) + boothTop - (TextMetrics.height12 / 2) - TextMetrics.top12, this.textPaint);
        }
        // The divider spans the full screen width at the bottom of contentHeight and is left out
        // when bind was told to hide it.
        if (!this.hideDivider) {
            this.textPaint.setColor(resources.getColor(R.color.trip_travel__list_divider));
            canvas.drawLine(0.0f, this.contentHeight - 1, screenWidth, this.contentHeight, this.textPaint);
        }
    }

    @Override // android.view.View
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, "7a7e22d433697e6f1cd3f0bb9012da81", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, "7a7e22d433697e6f1cd3f0bb9012da81", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            // Width is always the screen width and height is the value bind computed; the measure
            // specs from the parent are not consulted.
            setMeasuredDimension(screenWidth, this.contentHeight);
        }
    }
}
