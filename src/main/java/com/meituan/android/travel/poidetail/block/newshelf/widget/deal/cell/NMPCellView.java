/*
 * Draws a travel deal cell by hand on a Canvas: a title of one or two lines with an optional
 * coloured prefix, a row of outlined tags, a row of details split by dividers, a corner icon, and
 * on the right a price row, a button and a campaign line. setData must run first. It stores the
 * bean, computes the cell height and the button column's geometry into fields inherited from
 * CellView, and starts Picasso loads. onDraw, drawCampaignTag and onLayout then read those fields.
 * setRecommend has to be called before setData, because setData derives hasRecommendTag and the
 * title font from it. The one shared textPaint is re-sized and re-coloured by every drawing step.
 */
package com.meituan.android.travel.poidetail.block.newshelf.widget.deal.cell;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.poidetail.block.newshelf.bean.PoiDealCellBean;
import com.meituan.android.travel.poidetail.block.newshelf.widget.deal.CellActionListener;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.ImageUrlUtils2;
import com.meituan.android.travel.utils.PriceUtils;
import com.meituan.android.travel.utils.TextMetrics;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.List;

/**
 * The cell paints its own content and only adds a child ImageView for the recommend image. It also
 * serves as the Picasso Target that receives the corner icon bitmap.
 */
@SuppressWarnings("ResourceType")
public class NMPCellView extends CellView implements Target {

    /**
     * Applied twice in onLayout, so the recommend image sits 2dp below marginStart.
     */
    private static final int recommendOffset = CollectionUtils2.dp2px(1);

    /**
     * Horizontal room left once coverWidth is taken from contentWidth. It is the starting value of
     * titleMaxWidth and so fixes contentRight, the right limit for the title, tags and details.
     */
    private static final int contentMaxWidth = contentWidth - coverWidth;
    private static final int priceSpacing = CollectionUtils2.dp2px(2);

    /**
     * True only when setRecommend(true) was called and the bean has a non-empty recommend tag. It
     * reserves an indent before the title's first line and widens the title in getCellHeight.
     */
    private boolean hasRecommendTag = false;
    /**
     * Selects the 14-size title font instead of 13 and allows the recommend image. It is read by
     * setData, getCellHeight and onDraw.
     */
    private boolean recommend = false;
    /**
     * contentLeft and contentRight bound every left-column row. A tag or detail that would pass
     * contentRight is cut off or ellipsized.
     */
    private int contentRight;
    private int contentLeft;
    /**
     * Top y of the title block. Both getCellHeight and onDraw start stacking rows from it, so the
     * two stay in step.
     */
    private int titleHeight2;
    private int detailGap;
    private int tagSpacing;
    private int tagPaddingHorizontal;
    private int tagCornerRadius;
    private int tagGap;
    private int cornerRadius3;
    private int campaignGap;
    private int dividerStroke;
    private int separatorHeight;
    /**
     * These field initializers run after super(context), so getContext() is already usable here.
     */
    private int iconSize = DisplayUtils.dp2px(getContext(), 36);
    private int titlePaddingTop = DisplayUtils.dp2px(getContext(), 6);

    /**
     * getCellHeight and onDraw dereference this without a null check, so setData must be called
     * before the cell is measured or drawn.
     */
    private PoiDealCellBean cellBean;
    //特权服务标识图片
    private Bitmap bitmap;
    //左上角图标
    private ImageView recommendView;

    /**
     * Maximum width of a title line. It includes the recommend indent on the first line.
     */
    private int titleMaxWidth = contentMaxWidth;
    /**
     * When true, onDraw skips the bottom divider line.
     */
    private boolean isLastCell;
    private CellActionListener clickListener;

    /**
     * Converts every spacing from dp to pixels once, so drawing code only does arithmetic.
     * contentRight is derived from contentLeft plus the title width, so all rows share the same
     * right edge.
     */
    public NMPCellView(Context context) {
        super(context);
        this.contentLeft = marginTop;
        this.contentRight = contentLeft + titleMaxWidth;
        this.titleHeight2 = marginStart;
        this.detailGap = DisplayUtils.dp2px(context, 6);
        tagGap = DisplayUtils.dp2px(context, 5);
        cornerRadius3 = DisplayUtils.dp2px(context, 100);
        tagSpacing = DisplayUtils.dp2px(context, 2);
        tagPaddingHorizontal = DisplayUtils.dp2px(context, 3);
        tagCornerRadius = DisplayUtils.dp2px(context, 1);
        campaignGap = DisplayUtils.dp2px(context, 3);
        dividerStroke = DisplayUtils.dp2px(context, 0.5f);
        separatorHeight = DisplayUtils.dp2px(context, 8);
    }

    /**
     * Affects only the next setData call, because the flag is read while binding and measuring.
     */
    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // The recommend image's on-screen box is set here, at the left edge and 2dp below
        // marginStart. It spans titleHeight by textMargin, whatever layout params setData gave it.
        if (recommend && recommendView != null) {
            int recommendTop = marginStart + recommendOffset * 2;
            recommendView.layout(marginTop, recommendTop, marginTop + titleHeight, recommendTop + textMargin);
        }
    }

    public final void setData(PoiDealCellBean cellBean, boolean isLastCell) {
        this.cellBean = cellBean;
        this.isLastCell = isLastCell;
        // This has to be computed before getCellHeight, which reads it to widen the title.
        hasRecommendTag = recommend && !TextUtils.isEmpty(this.cellBean.getRecommendTag());
        cellHeight = getCellHeight();

        // heightForButton is the height of the right-hand stack: the button (contentHeight), plus
        // the 18-size price row when there is hot-button text, plus the 10-size campaign line. For
        // example, with hypothetical contentHeight 28, height18 25 and height10 14, both parts
        // give 67, while campaign only with campaignGap 3 gives 28+3+14=45.
        final boolean hasHotButton = cellBean.getHotButton() != null
                && !TextUtils.isEmpty(cellBean.getHotButton().getContent());
        final boolean hasCampaign = !TextUtils.isEmpty(cellBean.getCampaignTag());
        int heightForButton = contentHeight;
        if (!hasHotButton) {
            if (hasCampaign) heightForButton += campaignGap + TextMetrics.height10;
        } else {
            if (!hasCampaign) {
                heightForButton += TextMetrics.height18;
            } else {
                heightForButton += TextMetrics.height18 + TextMetrics.height10;
            }
        }

        layoutLeft = contentWidth - marginTop - maxTextWidth;
        layoutTop = (cellHeight - heightForButton) / 2;
        if (hasHotButton) {
            // contentPadding keeps the top of the price row. onDraw derives the price baseline
            // from it.
            contentPadding = layoutTop;

            textPaint.setTextSize(TextMetrics.textSize10);
            // These four widths add up to the whole price row drawn in onDraw: the ticket_yuan
            // string, the price at size 18, "起", and the original price plus priceSpacing. Any
            // change to that drawing order or spacing must be mirrored here, or the centring
            // drifts.
            float qiWidth = textPaint.measureText(getResources().getString(R.string.trip_travel__ticket_yuan));
            float yuanWidth = textPaint.measureText("起");
            textPaint.setTextSize(TextMetrics.textSize18);
            String payPrice = PriceUtils.formatPrice(cellBean.getPrice());
            float priceWidth = textPaint.measureText(payPrice);
            float originPriceWidth = 0;
            String value = "";
            if (Math.abs(cellBean.getValue()) > 0) {
                value = PriceUtils.formatPrice(cellBean.getValue());
            }
            if (!TextUtils.isEmpty(value)) {
                String inLineInFrontOfSaled = String.format(getResources().getString(R.string.trip_travel__chinese_price), value);
                originPricePaint.setTextSize(TextMetrics.textSize10);
                originPriceWidth = originPricePaint.measureText(inLineInFrontOfSaled) + priceSpacing;
            }
            float surplusWidth = maxTextWidth - (qiWidth + yuanWidth + priceWidth + originPriceWidth);
            // dividerHeight is the x where the price row starts, centred in the column. For
            // example, a column of 100 with a row of 80 starts at layoutLeft+10. If the row is
            // wider, say 120, it starts at layoutLeft-20, so its right end lines up with the
            // column's right edge.
            dividerHeight = (int) (surplusWidth / 2) + layoutLeft;
            if (maxTextWidth - (qiWidth + yuanWidth + priceWidth + originPriceWidth) < 0) {
                dividerHeight = (int) (maxTextWidth - (qiWidth + yuanWidth + priceWidth + originPriceWidth)) + layoutLeft;
            }
            // Y just below the price row. drawCampaignTag places the campaign line there when the
            // button has text.
            itemSpacing = contentPadding + TextMetrics.height18;
            // The button moves down past the price row, and also past the campaign line when there
            // is one, so those rows sit above it.
            if (hasCampaign) {
                layoutTop += TextMetrics.height18 + TextMetrics.height10 + campaignGap;
            } else {
                layoutTop += TextMetrics.height18 + campaignGap;
            }
        }

        layoutRight = layoutLeft + maxTextWidth;
        layoutBottom = layoutTop + contentHeight;


        // A fixed orange pill. It is the placeholder and error image for a remote button
        // background, and the whole image when there is none.
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{0xFFFF9047, 0xFFFF6230});
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gradientDrawable.setCornerRadius(cornerRadius3);
        gradientDrawable.setBounds(layoutLeft, layoutTop, layoutRight, layoutBottom);
        // Cancels any icon load still pending for the previous bean, so its late onBitmapLoaded
        // cannot attach an old icon to this deal.
        picasso.cancelRequest(this);//注意：这个this是target
        //如果有背景替换，则每次加载新的时候，要先把之前的置空
        if (bitmap != null) {
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            bitmap = null;
        }

        //特权服务标识为空，就不使用默认的标识
        if (!TextUtils.isEmpty(cellBean.getPreferenceIcon())) {
            // Loads into this view as Target. Only onBitmapLoaded acts; the empty onPrepareLoad
            // and onBitmapFailed ignore the placeholder and error drawables, so nothing shows
            // until a load succeeds.
            picasso.load(cellBean.getPreferenceIcon()).placeholder(R.drawable.trip_travel__coupon_icon).error(R.drawable.trip_travel__coupon_icon).into(this);
        }

        //按钮背景图
        if (cellBean.getHotButton() != null && !TextUtils.isEmpty(cellBean.getHotButton().getBackGroundImage())) {
            // The background URL asks for an image at the button's exact size and full quality.
            // Meanwhile Picasso shows the gradient, and keeps it if the load fails.
            ImageUrlUtils2.ImageUrlBuilder imageUrlBuilder = new ImageUrlUtils2.ImageUrlBuilder(cellBean.getHotButton().getBackGroundImage());
            imageUrlBuilder.width = maxTextWidth;
            imageUrlBuilder.height = contentHeight;
            imageUrlBuilder.quality = 100;
            String url = imageUrlBuilder.buildUrl();
            picasso.load(url).placeholder(gradientDrawable).error(gradientDrawable).into(priceButton);
        } else {
            // Cancels any background request from an earlier bean so it cannot later replace the
            // gradient.
            picasso.cancelRequest(priceButton);
            priceButton.setImageDrawable(gradientDrawable);
        }
        //左上角图标
        // A rebound cell drops the previous deal's image before it adds its own.
        if (recommendView != null) {
            removeView(recommendView);
            recommendView = null;
        }
        if (hasRecommendTag) {
            // A new ImageView is created on every bind that has a tag. Its position comes from
            // onLayout.
            recommendView = new ImageView(getContext());
            recommendView.setLayoutParams(new ViewGroup.LayoutParams(maxTextWidth, contentHeight));
            recommendView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(recommendView);
            picasso.load(cellBean.getRecommendTag()).into(recommendView);
        }

        // Both click sources go to onClick, which tells them apart by the view.
        this.setOnClickListener(this);
        priceButton.setOnClickListener(this);
    }

    @Override
    public int getCellHeight() {
        // Measures the left column: the title top, one or two title lines, the tag row with
        // titlePaddingTop, the details row with tagGap, and marginEnd. The title never takes more
        // than two lines, because onDraw ellipsizes the second.
        int height = titleHeight2;
        //标题换行条件
        if (recommend) {
            textPaint.setTextSize(TextMetrics.textSize14);
        } else {
            textPaint.setTextSize(TextMetrics.textSize13);
        }
        float titleWidth = 0;
        if (cellBean.getTitle() != null) {
            titleWidth = textPaint.measureText(cellBean.getTitle());
        }
        // onDraw writes the pre-title in front of the title, on the same lines.
        if (cellBean.getPreTitle() != null && !TextUtils.isEmpty(cellBean.getPreTitle().getText())) {
            // The prefix is measured in the same font as the title, because it is drawn on the
            // same line.
            titleWidth += textPaint.measureText(cellBean.getPreTitle().getText());
        }
        // Adds the recommend indent, the same titleHeight + cornerRadius offset onDraw uses before
        // the first line.
        if (hasRecommendTag) {
            titleWidth += (titleHeight + cornerRadius);
        }
        if (titleWidth > titleMaxWidth) {
            if (recommend) {
                height += TextMetrics.height14 + TextMetrics.height14;
            } else {
                height += TextMetrics.height13 + TextMetrics.height13;
            }
        } else {
            if (recommend) {
                height += TextMetrics.height14;
            } else {
                height += TextMetrics.height13;
            }
        }

        if (!CollectionUtils2.isEmpty(cellBean.getListTags())) {
            height += titlePaddingTop + TextMetrics.height10;
        }

        if (!CollectionUtils2.isEmpty(cellBean.getDetailList())) {
            height += tagGap + TextMetrics.height10;
        }

        height += marginEnd;

        // Measures the right column the same way: the button plus vertical margins, the price row,
        // and the campaign line. The cell takes the taller of the two columns.
        int buttonHeight = contentHeight + marginStart + marginEnd;
        if (cellBean.getHotButton() != null && !TextUtils.isEmpty(cellBean.getHotButton().getContent())) {
            buttonHeight += TextMetrics.height18;
            if (!TextUtils.isEmpty(cellBean.getCampaignTag())) {
                buttonHeight += TextMetrics.height10 + campaignGap;
            }
        }

        return Math.max(height, buttonHeight);
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {

        // This local shadows the field. It is the x indent before the first title line, 0 when
        // there is no recommend image.
        int titleHeight = 0;
        if (hasRecommendTag) {
            titleHeight = this.titleHeight + cornerRadius;
        }

        //标题绘制
        int height = this.titleHeight2;
        String title = "";
        if (cellBean.getTitle() != null) {
            title = TravelCompatUtils.stripHtml(cellBean.getTitle());
        }
        boolean addPreTitle = false;
        String color = null;
        String preTitle = null;
        if (cellBean.getPreTitle() != null && !TextUtils.isEmpty(cellBean.getPreTitle().getText())) {
            preTitle = cellBean.getPreTitle().getText();
            if (!TextUtils.isEmpty(cellBean.getPreTitle().getColor())) {
                color = cellBean.getPreTitle().getColor();
            } else {
                color = "#202325";
            }
            // The prefix is joined to the title, so indices 0 to preTitle.length()-1 are prefix
            // characters. That is how both lines later know which characters get the prefix
            // colour.
            title = preTitle + title;
            addPreTitle = true;
        }
        if (recommend) {
            textPaint.setTextSize(TextMetrics.textSize14);
        } else {
            textPaint.setTextSize(TextMetrics.textSize13);
        }

        int start = 0;
        String titleFirstPart = title;
        String titleSecondPart = "";

        // The average character width gives a first guess at where to break.
        float titleWidth = textPaint.measureText(title);
        float perCharLength = titleWidth / title.length();

        if (titleWidth + titleHeight > titleMaxWidth) {
            // The guess is ceil(room / average) + 2, capped at the length, so it starts at or
            // above the true fit and the loop below only steps down. For example, 200px of room at
            // 13px per character guesses 18 characters, then tries 17, 16 and so on until the
            // measured text fits.
            start = (int) Math.ceil((titleMaxWidth - titleHeight) / perCharLength) + 2;
            if (start > title.length()) {
                start = title.length();
            }

            do {
                titleFirstPart = title.substring(0, start);
                if (textPaint.measureText(titleFirstPart) + titleHeight > titleMaxWidth) {
                    start--;
                } else {
                    break;
                }
            } while (true);

        }

        // Each baseline is the line's top y minus the TextMetrics top offset for the font in use.
        int titleBaseline = height - TextMetrics.top13;
        if (recommend) {
            titleBaseline = height - TextMetrics.top14;
        }
        if (addPreTitle) {
            int endIndex = preTitle.length();
            float preTitleWidth = textPaint.measureText(preTitle);
            textPaint.setColor(TravelCompatUtils.parseColor(color, R.color.trip_travel__black5));
            // The prefix may be longer than the first line. It is clipped to that line, and the
            // rest of the prefix continues on line two.
            if (endIndex > titleFirstPart.length()) {
                endIndex = titleFirstPart.length();
            }
            canvas.drawText(titleFirstPart.substring(0, endIndex), titleHeight + contentLeft, titleBaseline, textPaint);
            if (endIndex < titleFirstPart.length()) {
                textPaint.setColor(Color.parseColor("#202325"));
                // The title body starts at the full prefix width. This branch only runs when the
                // whole prefix fit on line one.
                canvas.drawText(titleFirstPart.substring(endIndex), titleHeight + contentLeft + preTitleWidth, titleBaseline, textPaint);
            }

        } else {
            textPaint.setColor(Color.parseColor("#202325"));
            canvas.drawText(titleFirstPart, titleHeight + contentLeft, titleBaseline, textPaint);
        }
        if (recommend) {
            height += TextMetrics.height14;
        } else {
            height += TextMetrics.height13;
        }
        //绘制省略号方法
        if (!titleFirstPart.equals(title)) {
            // Line two takes everything from start. The first width check measures the text
            // without "...", while later checks include it, so the line is trimmed until text plus
            // ellipsis fits.
            titleSecondPart = title.substring(start, title.length());
            float titleSecondPartWidth = textPaint.measureText(titleSecondPart);
            while (titleSecondPartWidth > titleMaxWidth) {
                titleSecondPart = titleSecondPart.substring(0, titleSecondPart.length() - 1);
                titleSecondPartWidth = textPaint.measureText(titleSecondPart + "...");
            }
            // "..." is added only when characters were actually removed.
            if (titleSecondPart.length() < title.length() - start) {
                titleSecondPart = titleSecondPart + "...";
            }

            int offset = TextMetrics.top13;
            if (recommend) {
                offset = TextMetrics.top14;
            }
            titleBaseline = height - offset;

            // If the break fell inside the prefix, the first preTitle.length()-start characters of
            // line two keep the prefix colour. For example, a 5-character prefix broken at index 3
            // colours 2 characters. Line two has no recommend indent.
            if (addPreTitle && start < preTitle.length()) {
                int endIndex = preTitle.length() - start;
                if (endIndex > titleSecondPart.length()) {
                    endIndex = titleSecondPart.length();
                }
                String spanText = titleSecondPart.substring(0, endIndex);
                int spanSize = spanText.length();
                float spanTextWidth = textPaint.measureText(spanText);
                textPaint.setColor(TravelCompatUtils.parseColor(color, R.color.trip_travel__black5));
                canvas.drawText(titleSecondPart.substring(0, endIndex), contentLeft, titleBaseline, textPaint);
                if (spanText.length() < titleSecondPart.length()) {
                    textPaint.setColor(Color.parseColor("#202325"));
                    canvas.drawText(titleSecondPart.substring(spanSize), contentLeft + spanTextWidth, titleBaseline, textPaint);

                }
            } else {
                textPaint.setColor(Color.parseColor("#202325"));
                canvas.drawText(titleSecondPart, contentLeft, titleBaseline, textPaint);
            }
            if (recommend) {
                height += TextMetrics.height14;
            } else {
                height += TextMetrics.height13;
            }
        }

        //标签绘制
        int buttonHeight = height;
        height += titlePaddingTop;
        List<PoiDealCellBean.NewContentInfo> tags = cellBean.getListTags();
        if (!CollectionUtils2.isEmpty(tags)) {
            buttonHeight = drawTags(canvas, height, buttonHeight, tags);
        }
        //详情列表
        height = buttonHeight + tagGap;

        List<String> details = cellBean.getDetailList();
        if (!CollectionUtils2.isEmpty(details)) {
            drawDetails(canvas, height, details);
        }

        //特权服务标识
        if (!TextUtils.isEmpty(cellBean.getPreferenceIcon()) && bitmap != null && !bitmap.isRecycled()) {
            BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), bitmap);
            bitmapDrawable.setBounds(contentWidth - iconSize, 0, contentWidth, iconSize);
            bitmapDrawable.draw(canvas);
        }

        //文字按钮
        String content = null;
        if (cellBean.getHotButton() != null) {
            content = cellBean.getHotButton().getContent();
        }
        // The button's text and price are pushed from onDraw, so they follow the current bean on
        // every redraw.
        priceButton.setContent(content);

        String payPrice = PriceUtils.formatPrice(cellBean.getPrice());
        if (!TextUtils.isEmpty(payPrice)) {
            priceButton.setPrice(payPrice);
            if (!TextUtils.isEmpty(content)) {
                // The price row is drawn only when the button has text, on a baseline derived from
                // the contentPadding saved in setData. It starts at dividerHeight, and each piece
                // sits right after the width of the one before.
                int dividerY = contentPadding - TextMetrics.top18;
                textPaint.setColor(Color.parseColor("#ff6230"));
                textPaint.setTextSize(TextMetrics.textSize10);
                float qiWidth = textPaint.measureText(getResources().getString(R.string.trip_travel__ticket_yuan));
                canvas.drawText(getResources().getString(R.string.trip_travel__ticket_yuan), dividerHeight, dividerY, textPaint);
                textPaint.setTextSize(TextMetrics.textSize18);
                float priceWidth = textPaint.measureText(payPrice);
                canvas.drawText(payPrice, dividerHeight + qiWidth, dividerY, textPaint);
                textPaint.setTextSize(TextMetrics.textSize10);
                textPaint.setColor(Color.parseColor("#8f9192"));
                canvas.drawText("起", dividerHeight + qiWidth + priceWidth, dividerY, textPaint);
                String value = "";
                if (Math.abs(cellBean.getValue()) > 0) {
                    value = PriceUtils.formatPrice(cellBean.getValue());
                }
                if (!TextUtils.isEmpty(value)) {
                    originPricePaint.setTextSize(TextMetrics.textSize10);
                    originPricePaint.setColor(Color.parseColor("#8f9192"));
                    String inLineInFrontOfSaled = String.format(getResources().getString(R.string.trip_travel__chinese_price), value);
                    // Measured at size 10, the size "起" was drawn at, so the original price starts
                    // just after "起" plus priceSpacing.
                    float originWidth = textPaint.measureText("起");
                    canvas.drawText(inLineInFrontOfSaled, dividerHeight + qiWidth + priceWidth + originWidth + priceSpacing, dividerY, originPricePaint);
                }
            }
        } else {
            priceButton.setPrice(null);
        }


        //活动分会场文案
        if (!TextUtils.isEmpty(cellBean.getCampaignTag())) {
            // Passes the button text so the campaign line goes under the price row when there is
            // text, or under the button otherwise.
            drawCampaignTag(canvas, content);
        }
        if (!isLastCell) {
            textPaint.setColor(getResources().getColor(R.color.trip_travel__list_divider));
            // The divider is drawn in the list divider colour along the bottom edge of the cell,
            // and is skipped for the last cell.
            canvas.drawLine(0, cellHeight - 1, contentWidth, cellHeight, textPaint);
        }
    }

    /**
     * Lays tags left to right from contentLeft, each in a white rounded box with a 1px stroke in
     * the tag colour at alpha 77. Tags with empty titles are skipped. The loop stops at the first
     * tag that would pass contentRight, even if a later, shorter one would fit. It returns the
     * row's bottom y once any titled tag is reached, otherwise the incoming buttonHeight
     * unchanged.
     */
    public final int drawTags(Canvas canvas, int height, int buttonHeight, List<PoiDealCellBean.NewContentInfo> tags) {
        int left = contentLeft;

        textPaint.setTextSize(TextMetrics.textSize10);
        for (PoiDealCellBean.NewContentInfo tag : tags) {
            if (TextUtils.isEmpty(tag.getTitle())) {
                continue;
            }
            textPaint.setColor(TravelCompatUtils.parseColor(tag.getColor(), Color.parseColor("#168ae6")));
            int titleHeight = height - TextMetrics.top10;
            float tagWidth = textPaint.measureText(tag.getTitle());
            buttonHeight = height + TextMetrics.height10;

            GradientDrawable gradientDrawable = new GradientDrawable();
            // A box's width is the text width plus tagPaddingHorizontal on each side. The next tag
            // starts tagSpacing further on.
            int right = (int) (tagWidth + tagPaddingHorizontal * 2) + left;
            if (right <= contentRight) {
                gradientDrawable.setBounds(left, height, right, buttonHeight);
                gradientDrawable.setColor(Color.WHITE);
                gradientDrawable.setCornerRadius(tagCornerRadius);
                int color = TravelCompatUtils.parseColor(tag.getColor(), Color.parseColor("#168ae6"));
                gradientDrawable.setStroke(1, Color.argb(77, Color.red(color), Color.green(color), Color.blue(color)));
                gradientDrawable.draw(canvas);

            } else {
                break;
            }

            canvas.drawText(tag.getTitle(), left + tagPaddingHorizontal, titleHeight, textPaint);
            left = right + tagSpacing;
        }
        return buttonHeight;
    }

    /**
     * Lays detail strings on one row from contentLeft. From the second item on, each gets a
     * vertical divider, separatorHeight tall and ending at the baseline, with detailGap after it.
     * The last item that fits is ellipsized to end at contentRight, and later items are dropped
     * once the x passes contentRight.
     */
    public final void drawDetails(Canvas canvas, int height, List<String> details) {
        int left = contentLeft;
        textPaint.setTextSize(TextMetrics.textSize10);
        int size = details.size();
        for (int i = 0; i < size; i++) {
            String detail = details.get(i);
            textPaint.setColor(Color.parseColor("#626566"));
            int detailHeight = height - TextMetrics.top10;
            float detailWidth = textPaint.measureText(detail);
            //如果当前绘制的位置超过了限制的位置，则return
            if (left + detailGap > contentRight) {
                break;
            }
            if (i > 0 && i < size) {
                Paint dividerPaint = new Paint();
                dividerPaint.setColor(Color.parseColor("#979797"));
                dividerPaint.setStrokeWidth(dividerStroke);
                canvas.drawLine(left, detailHeight - separatorHeight, left, detailHeight, dividerPaint);
                left += detailGap;
            }
            //绘制省略号方法
            while (!TextUtils.isEmpty(detail) && left + detailWidth > contentRight) {
                detail = detail.substring(0, detail.length() - 1);
                detailWidth = textPaint.measureText(detail + "...");
            }
            if (detail.length() < details.get(i).length()) {
                detail = detail + "...";
            }
            canvas.drawText(detail, left, detailHeight, textPaint);
            left = (int) (left + detailWidth + detailGap);
        }
    }

    /**
     * Draws the campaign text centred on the button column and cuts it with "..." to iconWidth.
     * textPaint is shared, so the alignment goes back to LEFT at the end; without that, every
     * later draw would be centred.
     */
    public final void drawCampaignTag(Canvas canvas, String button) {
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TextMetrics.textSize10);
        textPaint.setColor(Color.parseColor("#ff6230"));
        // With no button text the campaign line sits campaignGap under the button. With text it
        // sits at itemSpacing, just under the price row.
        int campaignTagHeight = layoutBottom + campaignGap;
        if (!TextUtils.isEmpty(button)) {
            campaignTagHeight = itemSpacing;
        }
        campaignTagHeight = campaignTagHeight - TextMetrics.top10;
        String campaignTag = cellBean.getCampaignTag();
        float campaignTagWidth = textPaint.measureText(campaignTag);
        while (campaignTagWidth > iconWidth) {
            campaignTag = campaignTag.substring(0, campaignTag.length() - 1);
            campaignTagWidth = textPaint.measureText(campaignTag + "...");
        }
        if (campaignTag.length() < cellBean.getCampaignTag().length()) {
            campaignTag = campaignTag + "...";
        }
        canvas.drawText(campaignTag, layoutLeft + maxTextWidth / 2, campaignTagHeight, textPaint);
        textPaint.setTextAlign(Paint.Align.LEFT);
    }

    @Override
    public void onClick(View view) {
        // The price button reports a hot-button click, and any other view reports a cell click.
        // Nothing happens while no listener is set.
        if (view == priceButton) {
            if (clickListener != null) {
                clickListener.onCellHotButtonClick(view, cellBean);
            }
        } else {
            if (clickListener != null) {
                clickListener.onCellClick(this, cellBean);
            }
        }
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        // Keeps a private copy, so that recycling it in setData leaves the bitmap Picasso handed
        // over untouched. invalidate() then redraws the cell with the icon.
        this.bitmap = bitmap.copy(bitmap.getConfig(), false);
        invalidate();
    }

    @Override
    public void onBitmapFailed(Drawable drawable) {
    }

    @Override
    public void onPrepareLoad(Drawable drawable) {
    }

    /**
     * Returns the bean last passed to setData, or null before the first bind.
     */
    public PoiDealCellBean getPoiDealCellBean() {
        return cellBean;
    }

    /**
     * Only one listener is held; a new one replaces the old.
     */
    public void setOnDealCellClickListener(CellActionListener listener) {
        clickListener = listener;
    }
}
