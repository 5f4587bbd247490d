/*
 * Paints the month area of a calendar card solid white and adds nothing in the content area, by
 * overriding the two drawing hooks of the calendar widget's BaseMonthCardBackground. Each method
 * first asks PatchProxy whether a replacement exists for it; if so, the replacement runs instead
 * and the method's own body is skipped.
 */
package com.meituan.android.travel.buy.lion.session.date;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.widget.calendarcard.monthcardbackground.BaseMonthCardBackground;

/**
 * @Description 月背景
 */
public final class MonthCardBackground extends BaseMonthCardBackground {

    public static ChangeQuickRedirect changeQuickRedirect;

    public MonthCardBackground(Context c) {
        super(c);

        if (PatchProxy.isSupport(new Object[]{c}, this, changeQuickRedirect, false, "8bdbe3ce47814bc9758f9812acbc0432", 6917529027641081856L, new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{c}, this, changeQuickRedirect, false, "8bdbe3ce47814bc9758f9812acbc0432", new Class[]{Context.class}, void.class);
        }
    }

    @Override
    public final void drawMonthBackground(Canvas canvas, Paint paint) {

        if (PatchProxy.isSupport(new Object[]{canvas, paint}, this, changeQuickRedirect, false, "407bd62cb9fcf3aac351650f1196b360", 4611686018427387904L, new Class[]{Canvas.class, Paint.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{canvas, paint}, this, changeQuickRedirect, false, "407bd62cb9fcf3aac351650f1196b360", new Class[]{Canvas.class, Paint.class}, void.class);
            return;
        }

        // Fills the whole canvas clip with white, covering whatever was drawn beneath it.
        canvas.drawColor(Color.WHITE);
    }

    /**
     * Leaves the content rectangle untouched; the paint and bounds are ignored.
     */
    @Override
    public final void drawContent(Canvas canvas, Paint paint, Rect bounds) {

    }
}
