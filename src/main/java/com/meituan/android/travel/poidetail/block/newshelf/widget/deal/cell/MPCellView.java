/*
 * Draws one deal row of a shelf list directly on a Canvas: a wrapped title with an optional
 * recommend image before it, a booking line, a row of bordered tags, a joined detail line, a
 * corner icon, and a price button with price and campaign text around it. bindData is the entry
 * point: it stores the bean, derives flags, calls getCellHeight and then calculateCellLayout, and
 * starts the image loads. onDraw reads those results (titleBaseline, titleBottomGap, cellHeight,
 * layoutLeft to layoutBottom, contentPadding, dividerHeight, itemSpacing), so a bind must come
 * before any draw. The view is its own Picasso Target for the corner icon, and both taps on the
 * row and on priceButton go to the same CellActionListener.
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
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.List;

/**
 * Layout work is split between bindData, which measures and places the price block, and onDraw,
 * which walks down the left column keeping a running curHeight; both share the inherited
 * textPaint, so every drawing step resets size, colour and alignment before use.
 */
public class MPCellView extends CellView implements Target {

    /**
     * Every method first asks PatchProxy whether a replacement is registered through this field;
     * when it is, the call is dispatched there and the body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private CellActionListener clickListener;

    private PoiDealCellBean dealBean;

    /**
     * Set to true only by the two-argument constructor; onDraw then uses titleColor instead of
     * subtitleColor for a title without a highlight colour.
     */
    public boolean isStyled = false;       // 默认是不是样式
    /**
     * Fixed at construction, while hasRecommendTag is worked out again on each bind from this flag
     * and whether the bean carries a recommend tag.
     */
    private boolean showRecommendTag = false;   //推荐标签
    private boolean hasRecommendTag = false;    //有推荐标签
    /**
     * Created and added as a child only while the bound deal has a recommend tag, and removed
     * again on the next bind.
     */
    private ImageView recommendImage;

    private static final int bookingTagDefaultColor = Color.parseColor("#0088e9");   // 预约标签文字默认颜色
    private static final int titleColor = Color.parseColor("#202325");
    private static final int subtitleColor = Color.parseColor("#6E7071");
    private static final int tagBorderColor = Color.parseColor("#626566");
    private static final int campaignTagColor = Color.parseColor("#ff6230");      // 优惠标签文字颜色
    /**
     * Width the title and the tag row may use to the left of the price column; line breaks,
     * ellipses and the tag cut-off are all measured against it.
     */
    private static final int titleMaxWidth = contentWidth - coverWidth;
    private static final int iconWidth2 = CollectionUtils2.dp2px(36);
    private static final int iconHeight = CollectionUtils2.dp2px(36);
    private static final int paddingLeft = marginTop;
    /**
     * Right edge no tag may pass; onDraw stops the tag row at the first tag that would cross it.
     */
    private static final int tagMaxRight = paddingLeft + titleMaxWidth;
    private static final int dividerHeight2 = CollectionUtils2.dip2px(0.5f);
    private static final int smallOffset = CollectionUtils2.dp2px(1);
    private static final int titleTopMargin = CollectionUtils2.dp2px(3);
    private static final int titleTopMarginLarge = CollectionUtils2.dp2px(4);
    private static final int gapBeforeTags = CollectionUtils2.dp2px(5);
    private static final int gapBeforeDetail = CollectionUtils2.dp2px(5);
    private static final int priceGap = CollectionUtils2.dp2px(2);
    private static final int cornerRadius2 = CollectionUtils2.dp2px(100);
    private static final int tagSpacing = CollectionUtils2.dp2px(4);
    private static final int tagPadding = CollectionUtils2.dp2px(3);
    private static final int tagHeight = CollectionUtils2.dp2px(15);
    private static final int tagCornerRadius = CollectionUtils2.dp2px(2);
    private static final int campaignGap = CollectionUtils2.dp2px(3);
    /**
     * Left-to-right orange gradient painted as the price button background when no background
     * image is given, and used as placeholder and error image while one loads.
     */
    private static final int[] gradientColors = {0xFFFF9047, 0xFFFF6230};

    /**
     * This view's own copy of the loaded corner icon, recycled on rebind before a new load starts.
     */
    private Bitmap iconBitmap;

    /**
     * Both are set by getCellHeight, one value pair for a one-line title and another for a wrapped
     * one, and read by onDraw to place the title and the booking line.
     */
    private int titleBaseline;
    private int titleBottomGap;
    private List<String> detailList;
    private boolean hasDetailList = false;
    /**
     * When false, onDraw draws a divider line along the bottom edge of the cell.
     */
    private boolean isLastCell;

    public MPCellView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "f09c28163bee2449c8cfce7135596684", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "f09c28163bee2449c8cfce7135596684", new Class[]{Context.class}, Void.TYPE);
        }
    }

    // 自定义样式
    public MPCellView(Context context, boolean isShowRecommendTag) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, new Byte(isShowRecommendTag ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "b52155866f52076b1f8028a0849fd4ce", 6917529027641081856L, new Class[]{Context.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Byte(isShowRecommendTag ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "b52155866f52076b1f8028a0849fd4ce", new Class[]{Context.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Only this constructor sets the styled flags; with a recommend tag the background colour
        // becomes transparent, otherwise white.
        isStyled = true;
        showRecommendTag = isShowRecommendTag;
        normalColor = showRecommendTag ? Color.TRANSPARENT : Color.WHITE;
    }

    public void setOnDealCellClickListener(CellActionListener listener) {
        clickListener = listener;
    }

    public PoiDealCellBean getPoiDealCellBean() {
        return dealBean;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (PatchProxy.isSupport(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(l), new Integer(t), new Integer(r), new Integer(b)}, this, changeQuickRedirect, false, "9b2ccc6d61bc10a9347f3f0d97c0a996", 4611686018427387904L, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(l), new Integer(t), new Integer(r), new Integer(b)}, this, changeQuickRedirect, false, "9b2ccc6d61bc10a9347f3f0d97c0a996", new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        super.onLayout(changed, l, t, r, b);

        // The recommend image gets its bounds here from titleHeight and textMargin, not from the
        // layout params set in bindData; onDraw shifts the first title line right by titleHeight
        // plus textMargin to leave room for it.
        if (showRecommendTag && recommendImage != null) {
            int top = marginStart + smallOffset * 2;
            recommendImage.layout(marginTop, top, marginTop + titleHeight, textMargin + top);
        }
    }

    public final void bindData(PoiDealCellBean bean, boolean isLastCell) {
        if (PatchProxy.isSupport(new Object[]{bean, new Byte(isLastCell ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "d490a1ccc78138100d91554aa835bec0", 4611686018427387904L, new Class[]{PoiDealCellBean.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bean, new Byte(isLastCell ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "d490a1ccc78138100d91554aa835bec0", new Class[]{PoiDealCellBean.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // bean must be non-null, since getDetailList is called on it unconditionally; these flags
        // must be set before getCellHeight, which reads hasRecommendTag and hasDetailList.
        this.dealBean = bean;
        this.isLastCell = isLastCell;
        this.hasRecommendTag = showRecommendTag && !TextUtils.isEmpty(dealBean.getRecommendTag());
        this.detailList = dealBean.getDetailList();
        // Reset so a rebound cell does not keep the previous deal's value; it turns true only if
        // at least one entry is non-empty, so a list of blank strings adds no detail line.
        this.hasDetailList = false;

        if (!TravelCompatUtils.isCollectionEmpty(detailList)) {
            for (String detail : detailList) {
                if (!TextUtils.isEmpty(detail)) {
                    hasDetailList = true;
                    break;
                }
            }
        }

        // Must run before calculateCellLayout, which centres the price block vertically inside
        // cellHeight.
        cellHeight = getCellHeight();

        // 特价下标高度
        final boolean hasHotButton = dealBean.getHotButton() != null &&
                !TextUtils.isEmpty(dealBean.getHotButton().getContent());
        final boolean hasCampaign = !TextUtils.isEmpty(dealBean.getCampaignTag());
        calculateCellLayout(hasHotButton, hasCampaign);             //计算cellLayout参数

        // The gradient's bounds equal the button rectangle just computed, so it has to be built
        // after calculateCellLayout.
        final GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, gradientColors);
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gradientDrawable.setCornerRadius(cornerRadius2);
        gradientDrawable.setBounds(layoutLeft, layoutTop, layoutRight, layoutBottom);

        // Cancelling any pending icon load for this Target keeps an earlier deal's icon from
        // arriving after the rebind.
        picasso.cancelRequest(this);
        // Only the copy made in onBitmapLoaded is recycled, never the bitmap Picasso handed over.
        if (iconBitmap != null) {
            if (!iconBitmap.isRecycled()) {
                iconBitmap.recycle();
            }
            iconBitmap = null;
        }

        // The placeholder and error drawables reach only onPrepareLoad and onBitmapFailed, which
        // ignore them, so the corner icon shows only after a successful load.
        if (!TextUtils.isEmpty(dealBean.getPreferenceIcon())) {
            picasso.load(dealBean.getPreferenceIcon()).placeholder(R.drawable.trip_travel__coupon_icon).error(R.drawable.trip_travel__coupon_icon).into(this);
        }

        if (dealBean.getHotButton() != null && !TextUtils.isEmpty(dealBean.getHotButton().getBackGroundImage())) {
            // The background image URL is requested at the button's own size, maxTextWidth by
            // contentHeight, at full quality.
            ImageUrlUtils2.ImageUrlBuilder builder = new ImageUrlUtils2.ImageUrlBuilder(dealBean.getHotButton().getBackGroundImage());
            builder.width = maxTextWidth;
            builder.height = contentHeight;
            builder.quality = 100;
            String hotButtonImageUrl = builder.buildUrl();

            picasso
                    .load(hotButtonImageUrl)
                    .placeholder(gradientDrawable)
                    .error(gradientDrawable)
                    .into(priceButton);
        } else {
            // Without a background image, any load still pending for the button from an earlier
            // bind is cancelled so it cannot replace the gradient.
            picasso.cancelRequest(priceButton);
            priceButton.setImageDrawable(gradientDrawable);
        }

        // A rebound cell drops the previous deal's image before it adds its own.
        if (recommendImage != null) {
            removeView(recommendImage);
            recommendImage = null;
        }
        // hasRecommendTag is true only when the cell was built to show the tag and the bean's
        // recommend tag is non-empty; that tag string is then loaded as an image URL.
        if (hasRecommendTag) {
            recommendImage = new ImageView(getContext());
            recommendImage.setLayoutParams(new ViewGroup.LayoutParams(maxTextWidth, contentHeight));
            recommendImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(recommendImage);

            picasso.load(dealBean.getRecommendTag()).into(recommendImage);
        }

        // The row and the price button share this view as click listener; onClick tells them apart
        // by the view passed in.
        setOnClickListener(this);
        priceButton.setOnClickListener(this);
    }

    private void calculateCellLayout(boolean hasHotButton, boolean hasCampaign) {
        if (PatchProxy.isSupport(new Object[]{new Byte(hasHotButton ? (byte) 1 : (byte) 0), new Byte(hasCampaign ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "bb071bec446538c5bd2b9fcbc462dca7", 4611686018427387904L, new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(hasHotButton ? (byte) 1 : (byte) 0), new Byte(hasCampaign ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "bb071bec446538c5bd2b9fcbc462dca7", new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // The price column is right-aligned: it ends marginTop short of contentWidth and is
        // maxTextWidth wide.
        layoutLeft = contentWidth - marginTop - maxTextWidth;
        // 价格按钮及其上下文字所占的总高度
        int layoutHeight = contentHeight + marginStart;
        // Height of the whole price block: the button plus marginStart, plus an 18-size price row
        // when there is a hot button and a 10-size campaign line when there is a campaign tag,
        // with campaignGap added only when the campaign line sits below the button.
        if (!hasHotButton) {
            if (hasCampaign) {
                layoutHeight = layoutHeight + campaignGap + TextMetrics.height10;
            }
        } else if (!hasCampaign) {
            layoutHeight += TextMetrics.height18;
        } else {
            layoutHeight = layoutHeight + TextMetrics.height18 + TextMetrics.height10;
        }
        // Example with cellHeight 120, contentHeight 30, marginStart 10, height18 24, height10 14
        // and campaignGap 3: with both hot button and campaign, layoutHeight is 78 and layoutTop
        // starts at 21.
        layoutTop = (cellHeight - layoutHeight) / 2;
        // calculatePriceLayout stores this centred top as contentPadding before layoutTop moves,
        // so the price row is drawn at the top of the block; the button then moves below the price
        // and campaign rows, to 21 + 24 + 14 + 3 = 62 in the example, ending at 92.
        if (hasHotButton) {
            calculatePriceLayout();
            if (hasCampaign) {
                layoutTop = layoutTop + TextMetrics.height18 + TextMetrics.height10 + campaignGap;
            } else {
                layoutTop = layoutTop + TextMetrics.height18 + campaignGap;
            }
        }
        // Without a hot button, layoutTop stays centred; in the example with only a campaign tag,
        // layoutHeight is 57 and the button spans 31 to 61, with the campaign text drawn below it.
        layoutRight = layoutLeft + maxTextWidth;
        layoutBottom = layoutTop + contentHeight;
    }

    private void calculatePriceLayout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "66a96e7e816af05d2c09b933367ad556", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "66a96e7e816af05d2c09b933367ad556", new Class[0], Void.TYPE);
            return;
        }
        // The price row's top is kept in contentPadding; onDraw turns it into the baseline for the
        // yuan sign, price, the 起 suffix and the original price.
        contentPadding = layoutTop;
        textPaint.setTextSize(TextMetrics.textSize10);
        // The widths are measured with the same sizes onDraw draws with: 10 for the yuan sign and
        // 起, 18 for the price, 10 on originPricePaint for the original price.
        float rmbWidth = textPaint.measureText(getResources().getString(R.string.trip_travel__ticket_yuan));
        float qiWidth = textPaint.measureText("起");
        textPaint.setTextSize(TextMetrics.textSize18);
        String price = PriceUtils.formatPrice(dealBean.getPrice());
        float priceWidth = textPaint.measureText(price);

        // A zero value gives no original price and adds no width.
        String value = "";
        if (Math.abs(dealBean.getValue()) > 0) {
            value = PriceUtils.formatPrice(dealBean.getValue());
        }
        float valueWidth = 0;
        if (!TextUtils.isEmpty(value)) {
            String orgPrice = String.format(getResources().getString(R.string.trip_travel__chinese_price), value);
            originPricePaint.setTextSize(TextMetrics.textSize10);
            valueWidth = originPricePaint.measureText(orgPrice) + priceGap;
        }
        float totalWidth = valueWidth + (rmbWidth + qiWidth + priceWidth);
        // 价格文字在按钮内水平居中，放不下时右对齐
        dividerHeight = (int) ((maxTextWidth - totalWidth) / 2f) + layoutLeft;
        // Example with maxTextWidth 200: a row 150 wide starts (200 − 150) / 2 = 25 right of
        // layoutLeft; a row 230 wide starts 30 left of layoutLeft, so its right end lines up with
        // the button's right edge.
        if (maxTextWidth - totalWidth < 0) {
            dividerHeight = (int) (maxTextWidth - totalWidth) + layoutLeft;
        }
        // Top of the campaign line when a hot button is present, directly under the 18-size price
        // row.
        itemSpacing = contentPadding + TextMetrics.height18;
    }

    @Override
    public int getCellHeight() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dbb0207cc33a464fca4b6171f2ba88bd", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dbb0207cc33a464fca4b6171f2ba88bd", new Class[0], Integer.TYPE)).intValue();
        }
        // The result depends on hasRecommendTag and hasDetailList, so bindData sets those first;
        // it also stores titleBaseline and titleBottomGap for onDraw.
        int totalHeight = TextMetrics.height14;

        // 判断标题文字是否要换行
        textPaint.setTextSize(TextMetrics.textSize14);
        // A null title counts as empty and fits on one line; the recommend image's width plus
        // textMargin is added because it shares the first line.
        float textWidth = textPaint.measureText(dealBean.getTitle() != null ? dealBean.getTitle() : "");
        if (hasRecommendTag) {
            textWidth += titleHeight + textMargin;
        }
        // Overflow gives two title lines with a top offset of marginStart less half a dp and the
        // smaller gap below; a title that fits gets one line, marginStart less one dp and the
        // larger gap.
        if (textWidth > titleMaxWidth) {
            titleBaseline = marginStart - dividerHeight2;
            titleBottomGap = titleTopMargin;
            totalHeight = TextMetrics.height14 * 2;
        } else {
            titleBaseline = marginStart - smallOffset;
            titleBottomGap = titleTopMarginLarge;
            totalHeight = TextMetrics.height14;
        }
        // The lines below are added only when onDraw will draw them: a booking line with a
        // non-empty title, a tag row when the tag list is non-empty, and a detail line when some
        // entry is non-empty.
        totalHeight += titleBaseline;
        PoiDealCellBean.NewContentInfo bookingTag = dealBean.getBookingTag();
        if (bookingTag != null && !TextUtils.isEmpty(bookingTag.getTitle())) {
            totalHeight += titleBottomGap + TextMetrics.height12;
        }

        // 标签距离和标签
        if (!TravelCompatUtils.isCollectionEmpty(dealBean.getListTags())) {
            totalHeight += gapBeforeTags + tagHeight;
        }

        if (hasDetailList) {
            totalHeight += gapBeforeDetail + TextMetrics.height12;
        }

        // Example: one title line (height14 20, titleBaseline 9), booking (4 + 16), tags (5 + 15)
        // and marginEnd 10 add to 79; with contentHeight 30 and marginStart and marginEnd both 10
        // the minimum is 50, so 79 is returned.
        totalHeight += marginEnd;
        //整个cell的高度一定要 >= contentHeight + marginStart + marginEnd
        int minHeight = contentHeight + marginStart + marginEnd;

        // 最小高度在有特价标签时要增加
        if (dealBean.getHotButton() != null && !TextUtils.isEmpty(dealBean.getHotButton().getContent())) {
            // A hot button puts the price row above the button, and a campaign tag a line under
            // the price, so both raise the minimum.
            minHeight += TextMetrics.height18;
            if (!TextUtils.isEmpty(dealBean.getCampaignTag())) {
                minHeight += TextMetrics.height10 + campaignGap;
            }
        }
        return Math.max(totalHeight, minHeight);
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, "02e8724caedc24934052fe943b523316", 4611686018427387904L, new Class[]{Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, false, "02e8724caedc24934052fe943b523316", new Class[]{Canvas.class}, Void.TYPE);
            return;
        }
        super.onDraw(canvas);

        // 创建Tag的偏移量
        int tagOffset = 0;
        // Leaves room on the first title line for the recommend image placed in onLayout.
        if (hasRecommendTag) {
            tagOffset = titleHeight + textMargin;
        }

        // The drawn title has HTML stripped, while getCellHeight measured the raw title, so the
        // line count chosen there can differ from the text laid out here.
        final String content = dealBean.getTitle() != null ? TravelCompatUtils.stripHtml(dealBean.getTitle()) : "";
        textPaint.setTextSize(TextMetrics.textSize14);
        // A highlight colour wins and falls back to titleColor when it does not parse; otherwise
        // only cells from the one-argument constructor use the grey subtitleColor.
        if (!TextUtils.isEmpty(dealBean.getHighlightColor())) {
            textPaint.setColor(CollectionUtils2.parseColor(dealBean.getHighlightColor(), titleColor));
        } else {
            if (!isStyled && !showRecommendTag) {
                textPaint.setColor(subtitleColor);
            } else {
                textPaint.setColor(titleColor);
            }
        }

        // title
        int curHeight = titleBaseline;
        int index = content.length();
        float textWidth = textPaint.measureText(content);
        float widthPerWord = textWidth / content.length();

        String firstLineString = content;
        if (textWidth + tagOffset > titleMaxWidth) {
            // The cut point is first estimated from the average character width, then shortened
            // one character at a time until the line plus tagOffset fits; e.g. 30 characters 300
            // wide with titleMaxWidth 200 and no tag give 10 per character and a first guess of
            // ceil(200 / 10) + 2 = 22.
            index = (int) Math.ceil((titleMaxWidth - tagOffset) / widthPerWord) + 2;
            if (index > content.length()) {
                index = content.length();
            }
            firstLineString = content.substring(0, index);

            do {
                textWidth = textPaint.measureText(firstLineString) + tagOffset;
                if (textWidth > titleMaxWidth) {
                    index--;
                    if (index >= 0) {
                        firstLineString = content.substring(0, index);
                    } else {
                        break;
                    }
                } else {
                    break;
                }
            } while (true);

        }
        // Drawing needs a baseline, so the line's top, titleBaseline, has TextMetrics.top14
        // subtracted from it.
        curHeight = curHeight - TextMetrics.top14;
        canvas.drawText(firstLineString, tagOffset + paddingLeft, curHeight, textPaint);

        // 换行
        curHeight = titleBaseline + TextMetrics.height14;
        // The second line starts at the cut index and is drawn at paddingLeft, not after the
        // recommend image.
        if (!firstLineString.equals(content) && index >= 0) {
            String secondLineString = content.substring(index, content.length());
            textWidth = textPaint.measureText(secondLineString);
            // Each shorter candidate is measured with "..." appended, and the ellipsis is kept
            // only when characters were dropped; the title never goes beyond two lines.
            while (textWidth > titleMaxWidth) {
                secondLineString = secondLineString.substring(0, secondLineString.length() - 1);
                textWidth = textPaint.measureText(secondLineString + "...");
            }
            if (secondLineString.length() < content.length() - index) {
                secondLineString += "...";
            }
            int secondLineBaseline = TextMetrics.height14 + titleBaseline - TextMetrics.top14;
            canvas.drawText(secondLineString, paddingLeft, secondLineBaseline, textPaint);
            curHeight += TextMetrics.height14;
        }
        // curHeight has become the bottom of the last title line; the booking line starts
        // titleBottomGap below it.
        int bookingTop = curHeight + titleBottomGap;

        textPaint.setTextSize(TextMetrics.textSize12);
        int bookingBaseline = bookingTop - TextMetrics.top12;
        // 预约
        PoiDealCellBean.NewContentInfo bookingTag = dealBean.getBookingTag();
        // The booking colour comes from the tag and falls back to bookingTagDefaultColor; a title
        // too long for titleMaxWidth is cut with an ellipsis the same way as the second title
        // line.
        if (bookingTag != null && !TextUtils.isEmpty(bookingTag.getTitle())) {
            textPaint.setColor(TravelCompatUtils.parseColor(bookingTag.getColor(), bookingTagDefaultColor));
            String bookingText = bookingTag.getTitle();
            textWidth = textPaint.measureText(bookingText);
            while (textWidth > titleMaxWidth) {
                bookingText = bookingText.substring(0, bookingText.length() - 1);
                textWidth = textPaint.measureText(bookingText + "...");
            }
            if (bookingText.length() < bookingTag.getTitle().length()) {
                bookingText += "...";
            }
            canvas.drawText(bookingText, paddingLeft, bookingBaseline, textPaint);
            curHeight = bookingTop + TextMetrics.height12;
        }
        // When there is no booking line curHeight still marks the title bottom, so the tags follow
        // the title directly.
        int tagTop = curHeight + gapBeforeTags;

        List<PoiDealCellBean.NewContentInfo> listTags = dealBean.getListTags();
        if (!TravelCompatUtils.isCollectionEmpty(listTags)) {
            // Tags go left to right on a single row, with tagPadding on each side of the text and
            // tagSpacing between tags; tags with an empty title are skipped.
            int xpos = paddingLeft;
            int ypos = tagTop;
            textPaint.setTextSize(TextMetrics.textSize10);
            for (PoiDealCellBean.NewContentInfo tag : listTags) {
                String text = tag.getTitle();
                if (!TextUtils.isEmpty(text)) {
                    textPaint.setColor(TravelCompatUtils.parseColor(tag.getColor(), tagBorderColor));
                    // Centres the 10-size text inside the tagHeight box and turns that top into a
                    // baseline.
                    float tagTextTop = (ypos + (tagHeight - TextMetrics.floatHeight10) / 2f - TextMetrics.floatTop10);
                    textWidth = textPaint.measureText(text);
                    int right = (int) (textWidth + tagPadding * 2) + xpos;
                    int bottom = ypos + tagHeight;
                    // curHeight takes the tag bottom before the overflow check, so the detail line
                    // is placed under the tag row even when the first drawn tag would already
                    // overflow.
                    curHeight = bottom;
                    if (right > tagMaxRight) {
                        break;
                    }
                    GradientDrawable background = new GradientDrawable();
                    background.setBounds(xpos, ypos, right, bottom);
                    background.setColor(TravelCompatUtils.parseColor(tag.getBackgroundColor(), Color.WHITE));
                    background.setCornerRadius(tagCornerRadius);
                    int tagBorderColor = TravelCompatUtils.parseColor(tag.getBorderColor(), MPCellView.tagBorderColor);
                    // The border is one pixel in the tag's border colour, or the default, at alpha
                    // 77 of 255.
                    background.setStroke(1, Color.argb(77, Color.red(tagBorderColor), Color.green(tagBorderColor), Color.blue(tagBorderColor)));
                    background.draw(canvas);
                    canvas.drawText(text, xpos + tagPadding, tagTextTop, textPaint);
                    xpos = right + tagSpacing;
                }
            }
        }
        // Without tags, the detail line sits gapBeforeDetail below the booking line or title.
        curHeight += gapBeforeDetail;

        textPaint.setTextSize(TextMetrics.textSize12);
        curHeight = curHeight - TextMetrics.top12;
        if (hasDetailList) {
            String text = TextUtils.join(" | ", detailList);
            // The local tagBorderColor has gone out of scope, so this is the class's default grey.
            textPaint.setColor(tagBorderColor);
            textWidth = textPaint.measureText(text);
            // Trailing entries are removed from detailList until the " | "-joined text fits
            // titleMaxWidth; at least one entry always stays, and that last one is drawn uncut.
            while ((textWidth > titleMaxWidth) && detailList != null && detailList.size() > 1) {
                detailList.remove(detailList.size() - 1);
                text = TextUtils.join(" | ", detailList);
                textWidth = textPaint.measureText(text);
            }
            canvas.drawText(text, paddingLeft, curHeight, textPaint);
        }

        // The icon is drawn in the top-right corner at a fixed 36 by 36 dp, only once
        // onBitmapLoaded has supplied a copy.
        if (!TextUtils.isEmpty(dealBean.getPreferenceIcon()) && iconBitmap != null && !iconBitmap.isRecycled()) {
            BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), iconBitmap);
            bitmapDrawable.setBounds(contentWidth - iconWidth2, 0, contentWidth, iconHeight);
            bitmapDrawable.draw(canvas);
        }

        String hotButton = null;
        if (dealBean.getHotButton() != null) {
            hotButton = dealBean.getHotButton().getContent();
        }
        // priceButton gets the hot button text and price on every draw; the price row above it is
        // drawn here only when both are non-empty, following the x positions worked out in
        // calculatePriceLayout.
        priceButton.setContent(hotButton);
        String price = PriceUtils.formatPrice(dealBean.getPrice());
        if (!TextUtils.isEmpty(price)) {
            priceButton.setPrice(price);
            if (!TextUtils.isEmpty(hotButton)) {
                int offset = contentPadding - TextMetrics.top18;
                textPaint.setColor(Color.parseColor("#ff6230"));
                textPaint.setTextSize(TextMetrics.textSize10);
                float rmbWidth = textPaint.measureText(getResources().getString(R.string.trip_travel__ticket_yuan));
                // dividerHeight holds the row's left x from calculatePriceLayout; each piece
                // starts where the previous one's measured width ends.
                canvas.drawText(getResources().getString(R.string.trip_travel__ticket_yuan), dividerHeight, offset, textPaint);

                textPaint.setTextSize(TextMetrics.textSize18);
                float priceWidth = textPaint.measureText(price);
                canvas.drawText(price, dividerHeight + rmbWidth, offset, textPaint);

                textPaint.setTextSize(TextMetrics.textSize10);
                textPaint.setColor(Color.parseColor("#8f9192"));
                canvas.drawText("起", dividerHeight + rmbWidth + priceWidth, offset, textPaint);

                String value = "";
                if (Math.abs(dealBean.getValue()) > 0) {
                    value = PriceUtils.formatPrice(dealBean.getValue());
                }

                if (!TextUtils.isEmpty(value)) {
                    originPricePaint.setTextSize(TextMetrics.textSize10);
                    originPricePaint.setColor(Color.parseColor("#8f9192"));
                    String orgPrice = String.format(getResources().getString(R.string.trip_travel__chinese_price), value);
                    // textPaint is at size 10 again here, so this matches the 起 width
                    // calculatePriceLayout measured.
                    float qiWidth = textPaint.measureText("起");
                    canvas.drawText(orgPrice, dividerHeight + rmbWidth + priceWidth + qiWidth + priceGap, offset, originPricePaint);
                }
            }
        } else {
            priceButton.setPrice(null);
        }

        if (!TextUtils.isEmpty(dealBean.getCampaignTag())) {
            // The campaign text is centred on the button's middle, so the paint's alignment is
            // switched to CENTER and set back to LEFT afterwards for later drawing.
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(TextMetrics.textSize10);
            textPaint.setColor(campaignTagColor);
            // Without a hot button the text sits campaignGap under the button; with one it sits in
            // the row at itemSpacing, between the price row and the button.
            curHeight = TextUtils.isEmpty(hotButton) ? layoutBottom + campaignGap : itemSpacing;
            curHeight -= TextMetrics.top10;
            String campaignTag = dealBean.getCampaignTag();
            textWidth = textPaint.measureText(campaignTag);
            // Cut to iconWidth with an ellipsis, the same way as the other truncated lines.
            while (textWidth > iconWidth) {
                campaignTag = campaignTag.substring(0, campaignTag.length() - 1);
                textWidth = textPaint.measureText(campaignTag + "...");
            }
            if (campaignTag.length() < dealBean.getCampaignTag().length()) {
                campaignTag += "...";
            }
            int left = layoutLeft + maxTextWidth / 2;
            canvas.drawText(campaignTag, left, curHeight, textPaint);
            textPaint.setTextAlign(Paint.Align.LEFT);
        }
        // Every cell but the last ends with a grey divider across its bottom edge, inset by
        // marginTop on both sides.
        if (!isLastCell) {
            textPaint.setColor(getResources().getColor(R.color.trip_travel__grey28));
            canvas.drawLine(marginTop, cellHeight - 1, contentWidth - marginTop, cellHeight, textPaint);
        }
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        if (PatchProxy.isSupport(new Object[]{bitmap, from}, this, changeQuickRedirect, false, "4ecd2f197d584e2c9329a6fd7fdef1fa", 4611686018427387904L, new Class[]{Bitmap.class, Picasso.LoadedFrom.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bitmap, from}, this, changeQuickRedirect, false, "4ecd2f197d584e2c9329a6fd7fdef1fa", new Class[]{Bitmap.class, Picasso.LoadedFrom.class}, Void.TYPE);
            return;
        }
        // Picasso's bitmap is copied so this view owns what bindData later recycles, and
        // invalidate makes onDraw show the icon.
        this.iconBitmap = bitmap.copy(bitmap.getConfig(), false);
        invalidate();
    }

    /**
     * A failed icon load leaves iconBitmap null, so onDraw skips the icon.
     */
    @Override
    public void onBitmapFailed(Drawable drawable) {

    }

    /**
     * The placeholder drawable is ignored; nothing is drawn for the icon while it loads.
     */
    @Override
    public void onPrepareLoad(Drawable drawable) {

    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "6e59ab78de24e136bb6fffab720a4937", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "6e59ab78de24e136bb6fffab720a4937", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // A tap on priceButton reports the hot button action and any other tap reports a cell tap;
        // with no listener set, taps do nothing.
        if (v == priceButton) {
            if (clickListener != null) {
                clickListener.onCellHotButtonClick(v, dealBean);
            }
        } else {
            if (clickListener != null) {
                clickListener.onCellClick(this, dealBean);
            }
        }
    }
}
