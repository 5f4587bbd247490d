/*
 * Draws one day cell of a price calendar: a bold day number or short day text, a price line near
 * the bottom, and up to two small badges near the top, one for a count and one for a holiday
 * label. The first card constructed loads text sizes, selector drawables and colour lists into
 * static fields. onLayout then computes shared static rectangles from the cell size. drawContent
 * picks one drawable state set from the model and passes it to each drawing step. Every label goes
 * through drawLabelStyled, which sets the selector state and bounds, draws the background and
 * centres the text. Each method first lets PatchProxy run a replacement and then skips its own
 * body.
 */
package com.meituan.android.travel.buy.lion.session.date;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.StateListDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.common.retrofit.bean.BuyPriceCalendarModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.widget.calendarcard.daycard.DayCard;
import com.meituan.widget.utils.DensityUtils;

import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @Description 每日卡片
 */
public final class PriceDayCard extends DayCard {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Pixel sizes converted once in initStyle and shared by every card, so they follow the display
     * density seen by the first card constructed.
     */
    private static float priceTextSize;
    private static float countTextSize;
    private static float holidayTextSize;
    private static float smallDayTextSize;
    private static float dayTextSize;

    // 原体背景Drawable
    private static StateListDrawable dayBgDrawable;
    // 原体字体色
    private static ColorStateList dayFgColors;
    // 价格数量角标背景Drawable
    private static StateListDrawable countBgDrawable;
    // 价格数量角标字体色
    private static ColorStateList countFgColors;
    // 假日角标背景Drawable
    private static StateListDrawable holidayBgDrawable;
    // 假日角标字体色
    private static ColorStateList holidayFgColors;
    // 价格背景Drawable
    private static StateListDrawable priceBgDrawable;
    // 价格字体色
    private static ColorStateList priceFgColors;

    /**
     * State sets handed to the selectors. The minus sign on state_enabled is the Android
     * state-list form for "not enabled", so a selector's disabled item matches it.
     */
    private static final int[] disabledStates = new int[]{-android.R.attr.state_enabled};
    private static final int[] selectedStates = new int[]{android.R.attr.state_enabled, android.R.attr.state_selected};
    private static final int[] activeStates = new int[]{android.R.attr.state_enabled, android.R.attr.state_active};
    private static final int[] enabledStates = new int[]{android.R.attr.state_enabled};

    /**
     * Guards initStyle so that only the first constructed card loads the shared styles; later
     * cards reuse them.
     */
    private static boolean initialized = false;

    /**
     * Used with matches(), so only a whole text of one or two ASCII digits qualifies, for example
     * "9" or "31" but not "100" or " 9".
     */
    private static final Pattern dayPattern = Pattern.compile("[0-9]{1,2}");
    /**
     * Static layout rectangles shared by all cards. Each draw reads whatever the most recent
     * onLayout of any card wrote, so all cells are drawn with one common geometry.
     */
    private static RectF textBounds = new RectF();
    private static RectF dotBounds = new RectF();
    private static RectF leftTextBounds = new RectF();
    private static RectF rightTextBounds = new RectF();
    private static RectF cellBounds = new RectF();
    private static RectF priceBounds = new RectF();

    public PriceDayCard(Context c) {
        super(c);

        // When PatchProxy reports a replacement, that replacement runs instead, style loading is
        // skipped and initialized stays false.
        if (PatchProxy.isSupport(new Object[]{c}, this, changeQuickRedirect, false, "0f9c321a8f7969cb45180613cb8effc9", 6917529027641081856L, new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{c}, this, changeQuickRedirect, false, "0f9c321a8f7969cb45180613cb8effc9", new Class[]{Context.class}, void.class);
        } else {

            // The styles are static, so later cards return here without touching resources.
            if (initialized) {
                return;
            }
            // initialized is set only after initStyle completes, so if loading throws, the next
            // card constructed tries again.
            initStyle();
            initialized = true;
        }
    }

    /**
     * Fills the static sizes, selectors and colour lists from resources using this card's context;
     * it is reached only through the constructor's first-time path.
     */
    private void initStyle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bf8f1ae5169676dbacf41577859cc1b6", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bf8f1ae5169676dbacf41577859cc1b6", new Class[0], void.class);
            return;
        }
        priceTextSize = DensityUtils.dpToPx(context, 11f);
        countTextSize = DensityUtils.dpToPx(context, 10f);
        holidayTextSize = DensityUtils.dpToPx(context, 10f);
        smallDayTextSize = DensityUtils.dpToPx(context, 14f);
        dayTextSize = DensityUtils.dpToPx(context, 18f);
        // The cast requires each background resource to be a state-list drawable; any other
        // drawable type throws ClassCastException here.
        dayBgDrawable = (StateListDrawable) ContextCompat.getDrawable(getContext(), R.drawable.trip_travel__price_calendar_day_card_bg_selector);
        dayFgColors = ContextCompat.getColorStateList(getContext(), R.color.trip_travel__price_calendar_day_card_fg_selector);
        countBgDrawable = (StateListDrawable) ContextCompat.getDrawable(getContext(), R.drawable.trip_travel__price_calendar_day_card_count_bg_selector);
        countFgColors = ContextCompat.getColorStateList(getContext(), R.color.trip_travel__price_calendar_day_card_count_fg_selector);
        holidayBgDrawable = (StateListDrawable) ContextCompat.getDrawable(getContext(), R.drawable.trip_travel__price_calendar_day_card_holiday_bg_selector);
        holidayFgColors = ContextCompat.getColorStateList(getContext(), R.color.trip_travel__price_calendar_day_card_holiday_fg_selector);
        // The price has no background; drawLabelStyled skips the drawable step when it receives
        // null.
        priceBgDrawable = null;
        priceFgColors = ContextCompat.getColorStateList(getContext(), R.color.trip_travel__price_calendar_day_card_price_fg_selector);
    }

    /**
     * Recomputes the shared badge, cell and price rectangles from width, height and bounds, which
     * are read after super.onLayout has run. The position argument is only forwarded to the base
     * class.
     */
    @Override
    public final void onLayout(int l, int t, int r, int b, int position) {

        if (PatchProxy.isSupport(new Object[]{l, t, r, b, position}, this, changeQuickRedirect, false, "bfd6aff74a0bde49530d03a117b981cb", 4611686018427387904L, new Class[]{int.class, int.class, int.class, int.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{l, t, r, b, position}, this, changeQuickRedirect, false, "bfd6aff74a0bde49530d03a117b981cb", new Class[]{int.class, int.class, int.class, int.class, int.class}, void.class);
            return;
        }

        super.onLayout(l, t, r, b, position);

        // Running example, assuming dpToPx yields 2 px per dp and the cell is 100 px wide: badge
        // top 21, badge width 40, badge height 26.
        int mDotTop = DensityUtils.dpToPx(getContext(), 10.5f);
        int mDotWidth = DensityUtils.dpToPx(getContext(), 20f);
        int mDotHeight = DensityUtils.dpToPx(getContext(), 13f);

        // textBounds is the wide badge centred horizontally, giving (30, 21, 70, 47). dotBounds is
        // a square with the badge height, giving (37, 21, 63, 47).
        textBounds.set((width - mDotWidth) / 2F, mDotTop, (width + mDotWidth) / 2F, mDotTop + mDotHeight);
        dotBounds.set((width - mDotHeight) / 2F, mDotTop, (width + mDotHeight) / 2F, mDotTop + mDotHeight);

        int mDotPadding = DensityUtils.dpToPx(getContext(), 4f);

        leftTextBounds.set(textBounds);
        // Shifting the wide badge left by (26 + 8) / 2 = 17 gives (13, 21, 53, 47), the count slot
        // used when a holiday badge sits beside it.
        leftTextBounds.offset(-(mDotHeight + mDotPadding) / 2F, 0);

        rightTextBounds.set(dotBounds);
        // The square badge moves right by (8 + 40) / 2 = 24 to (61, 21, 87, 47), leaving an 8 px
        // gap after the left slot's right edge at 53. In general the gap always equals the
        // padding.
        rightTextBounds.offset((mDotPadding + mDotWidth) / 2F, 0);

        cellBounds.set(bounds);
        // The price band spans the full width, from 21 dp to 7 dp above the bottom; for example, a
        // height of 120 px gives top 78 and bottom 106.
        priceBounds.set(0, height - DensityUtils.dpToPx(getContext(), 21f), width, height - DensityUtils.dpToPx(getContext(), 7f));
    }

    /**
     * Chooses a single state set for the whole cell, then draws the day background first so that
     * the price and badges paint on top of it.
     */
    @Override
    public final void drawContent(Canvas canvas, Paint paint) {

        if (PatchProxy.isSupport(new Object[]{canvas, paint}, this, changeQuickRedirect, false, "bbb610a47a510064f8ffde463b5fbc67", 4611686018427387904L, new Class[]{Canvas.class, Paint.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{canvas, paint}, this, changeQuickRedirect, false, "bbb610a47a510064f8ffde463b5fbc67", new Class[]{Canvas.class, Paint.class}, void.class);
            return;
        }

        // With no model nothing is drawn, so the calendar fallback in drawCell is reached only for
        // a model whose day text is empty.
        if (model == null) {
            return;
        }

        final int[] states;

        // The checks run in priority order: a disabled day stays disabled even when selected, and
        // selection beats the active flag, which is read only from BuyPriceCalendarModel.
        if (!model.isEnabled()) {
            states = disabledStates;
        } else if (selected) {
            states = selectedStates;
        } else if (model instanceof BuyPriceCalendarModel && ((BuyPriceCalendarModel)model).isActive) {
            states = activeStates;
        } else {
            states = enabledStates;
        }

        drawCell(canvas, paint, states);
        drawPrice(canvas, paint, states);
        drawDotLeft(canvas, paint, states);
        drawDotRight(canvas, paint, states);

    }

    /**
     * Fills the canvas clip with white for the cell background.
     */
    @Override
    public final void drawBackground(Canvas canvas, Paint paint) {

        if (PatchProxy.isSupport(new Object[]{canvas, paint}, this, changeQuickRedirect, false, "3d17ccb67f9928bfcf6c01cc3a1a14fc", 4611686018427387904L, new Class[]{Canvas.class, Paint.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{canvas, paint}, this, changeQuickRedirect, false, "3d17ccb67f9928bfcf6c01cc3a1a14fc", new Class[]{Canvas.class, Paint.class}, void.class);
            return;
        }

        canvas.drawColor(Color.WHITE);
    }

    /**
     * Non-bold shortcut to drawLabelStyled, used by the price and by both badges.
     */
    private void drawLabel(@NonNull Canvas canvas, @NonNull Paint paint, @NonNull RectF bounds,
                           @Nullable String text, float textSize, @NonNull ColorStateList fgColors, @Nullable StateListDrawable bgDrawable, @NonNull int[] states) {

        if (PatchProxy.isSupport(new Object[]{canvas, paint, bounds, text, new Float(textSize), fgColors, bgDrawable, states}, this, changeQuickRedirect, false, "0772ddbcd95fa9d6485bb78db85d6d01", 4611686018427387904L, new Class[]{Canvas.class, Paint.class, RectF.class, String.class, float.class, ColorStateList.class, StateListDrawable.class, int[].class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{canvas, paint, bounds, text, new Float(textSize), fgColors, bgDrawable, states}, this, changeQuickRedirect, false, "0772ddbcd95fa9d6485bb78db85d6d01", new Class[]{Canvas.class, Paint.class, RectF.class, String.class, float.class, ColorStateList.class, StateListDrawable.class, int[].class}, void.class);
            return;
        }

        drawLabelStyled(canvas, paint, bounds, text, textSize, fgColors, bgDrawable, states, false);

    }

    /**
     * Draws an optional selector background, then text centred in bounds. The shared paint is
     * restyled for text on every call, so settings left by an earlier label do not carry over.
     */
    private void drawLabelStyled(@NonNull Canvas canvas, @NonNull Paint paint, @NonNull RectF bounds,
                                 @Nullable String text, float textSize, @NonNull ColorStateList fgColors, @Nullable StateListDrawable bgDrawable, @NonNull int[] states, boolean isBold) {

        if (PatchProxy.isSupport(new Object[]{canvas, paint, bounds, text, new Float(textSize), fgColors, bgDrawable, states, new Byte(isBold ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "a5ee323e205500fb29eeb1b047f40d8b", 4611686018427387904L, new Class[]{Canvas.class, Paint.class, RectF.class, String.class, float.class, ColorStateList.class, StateListDrawable.class, int[].class, boolean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{canvas, paint, bounds, text, new Float(textSize), fgColors, bgDrawable, states, new Byte(isBold ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "a5ee323e205500fb29eeb1b047f40d8b", new Class[]{Canvas.class, Paint.class, RectF.class, String.class, float.class, ColorStateList.class, StateListDrawable.class, int[].class, boolean.class}, void.class);
            return;
        }

        if (bgDrawable != null) {
            // The selector is static and shared by all cards, so its state and bounds are set
            // immediately before each draw; otherwise it would draw with another card's state or
            // position.
            bgDrawable.setState(states);
            bgDrawable.setBounds((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom);
            bgDrawable.draw(canvas);
        }

        // Null or empty text draws only the background, so a day cell without a label still shows
        // its selector.
        if (!TextUtils.isEmpty(text)) {

            // A null typeface restores the default, which undoes the bold left on the shared paint
            // by drawCell.
            paint.setTypeface(isBold ? Typeface.DEFAULT_BOLD : null);
            paint.setAntiAlias(true);
            paint.setShader(null);
            paint.setStyle(Paint.Style.FILL);
            // Black is used when the colour list has no entry matching the states.
            paint.setColor(fgColors.getColorForState(states, Color.BLACK));
            paint.setTextSize(textSize);
            paint.setTextAlign(Paint.Align.CENTER);

            // Centres the box from the font's top to its bottom. With bounds 21 to 47, top -20 and
            // bottom 6: y = 21 + (26 - 6 - 20) / 2 + 20 = 41, so the glyphs span 21 to 47.
            Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();

            // 文字在区域内垂直居中的基线位置
            float y = bounds.top
                    + (bounds.bottom - bounds.top - fontMetricsInt.bottom + fontMetricsInt.top) / 2
                    - fontMetricsInt.top;
            // Horizontal centring comes from Align.CENTER combined with the bounds' centre x.
            canvas.drawText(text, bounds.centerX(), y, paint);

        }
    }

    /**
     * Draws the day selector over cellBounds and the day label in bold.
     */
    private void drawCell(@NonNull Canvas canvas, @NonNull Paint paint, @NonNull int[] states) {

        if (PatchProxy.isSupport(new Object[]{canvas, paint, states}, this, changeQuickRedirect, false, "baf9b616e8b81abd8cc3f5fa5b8d2336", 4611686018427387904L, new Class[]{Canvas.class, Paint.class, int[].class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{canvas, paint, states}, this, changeQuickRedirect, false, "baf9b616e8b81abd8cc3f5fa5b8d2336", new Class[]{Canvas.class, Paint.class, int[].class}, void.class);
            return;
        }

        RectF bounds = cellBounds;

        String label;
        float textSize = dayTextSize;

        // The model's day text takes precedence; for example, "12" keeps the 18 dp size, while any
        // text that is not one or two digits drops to 14 dp.
        if (model != null && !TextUtils.isEmpty(model.getDayText())) {

            label = model.getDayText();
            Matcher matcher = dayPattern.matcher(model.getDayText());
            if (!matcher.matches()) {
                textSize = smallDayTextSize;
            }

        } else if (calendar != null) {
            // The fallback uses the calendar's day of month at the full 18 dp size; for example,
            // the 7th gives "7".
            label = Integer.toString(calendar.get(Calendar.DAY_OF_MONTH));
        } else {
            // With no label, only the day background is drawn.
            label = null;
        }

        paint.setTypeface(Typeface.DEFAULT_BOLD);
        drawLabelStyled(canvas, paint, bounds, label, textSize, dayFgColors, dayBgDrawable, states, true);

    }

    /**
     * Draws the model's price text centred in the bottom band; empty price text draws nothing,
     * because the price has no background.
     */
    private void drawPrice(@NonNull Canvas canvas, @NonNull Paint paint, @NonNull int[] states) {

        if (PatchProxy.isSupport(new Object[]{canvas, paint, states}, this, changeQuickRedirect, false, "155feb2b8662d0ddcc20ef13822bfbb5", 4611686018427387904L, new Class[]{Canvas.class, Paint.class, int[].class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{canvas, paint, states}, this, changeQuickRedirect, false, "155feb2b8662d0ddcc20ef13822bfbb5", new Class[]{Canvas.class, Paint.class, int[].class}, void.class);
            return;
        }

        if (model != null) {
            drawLabel(canvas, paint, priceBounds, model.getPriceText(), priceTextSize, priceFgColors, priceBgDrawable, states);
        }
    }

    private void drawDotLeft(@NonNull Canvas canvas, @NonNull Paint paint, @NonNull int[] states) {

        if (PatchProxy.isSupport(new Object[]{canvas, paint, states}, this, changeQuickRedirect, false, "4766b66fd9567c74cc32716d7b9d8564", 4611686018427387904L, new Class[]{Canvas.class, Paint.class, int[].class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{canvas, paint, states}, this, changeQuickRedirect, false, "4766b66fd9567c74cc32716d7b9d8564", new Class[]{Canvas.class, Paint.class, int[].class}, void.class);
            return;
        }

        if (model != null && !TextUtils.isEmpty(model.getCountText())) {

            // The count badge stays centred when it is alone and moves to the left slot when a
            // holiday badge will also be drawn.
            RectF bounds = TextUtils.isEmpty(model.getHolidayText()) ? textBounds : leftTextBounds;
            drawLabel(canvas, paint, bounds, model.getCountText(), countTextSize, countFgColors, countBgDrawable, states);
        }

    }

    private void drawDotRight(@NonNull Canvas canvas, @NonNull Paint paint, @NonNull int[] states) {

        if (PatchProxy.isSupport(new Object[]{canvas, paint, states}, this, changeQuickRedirect, false, "620d8c96291d715151940b6925c4c4ac", 4611686018427387904L, new Class[]{Canvas.class, Paint.class, int[].class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{canvas, paint, states}, this, changeQuickRedirect, false, "620d8c96291d715151940b6925c4c4ac", new Class[]{Canvas.class, Paint.class, int[].class}, void.class);
            return;
        }

        if (model != null && !TextUtils.isEmpty(model.getHolidayText())) {

            // The holiday badge is a centred square when it is alone and shifts to the right slot
            // beside a count badge, so the two are separated by the 4 dp padding.
            RectF bounds = TextUtils.isEmpty(model.getCountText()) ? dotBounds : rightTextBounds;
            drawLabel(canvas, paint, bounds, model.getHolidayText(), holidayTextSize, holidayFgColors, holidayBgDrawable, states);
        }
    }
}
