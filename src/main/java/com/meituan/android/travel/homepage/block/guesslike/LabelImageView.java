/*
 * Paints an optional tag over the image. After the image itself is drawn, a tag with a non-empty
 * title gets a trapezoid in the top-left corner, filled with its background color, with the title
 * written inside in its text color. Label geometry comes from dp values fixed once at class load,
 * while the text size is a fixed pixel value.
 */
package com.meituan.android.travel.homepage.block.guesslike;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.widget.ImageView;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.travel.trip.list.poilist.bean.NewPoiTag;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.ColorStringUtils;

public class LabelImageView extends ImageView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared by all instances and set once in the static block, along with paddingPx and
     * slantInset.
     */
    public static int labelHeight;
    public static int paddingPx;
    public static int slantInset;
    private Path labelPath;
    private Paint textPaint;
    private NewPoiTag tag;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "4ed972ee87251bb610eb0452792b3fa7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "4ed972ee87251bb610eb0452792b3fa7", new Class[0], Void.TYPE);
        } else {
            paddingPx = BaseConfig.dp2px(5);
            labelHeight = BaseConfig.dp2px(16);
            slantInset = BaseConfig.dp2px(3);
        }
    }

    public LabelImageView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "def3a4e56aaee971b1c9714a86378f00", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "def3a4e56aaee971b1c9714a86378f00", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.labelPath = new Path();
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, and the same paint fills the background and then draws
        // the text.
        this.textPaint = new Paint(1);
        this.textPaint.setTextSize(33.0f);
    }

    public void setLabel(NewPoiTag newPoiTag) {
        // Only stores the tag, so it shows up on the next onDraw; setLabel requests no redraw
        // itself.
        this.tag = newPoiTag;
    }

    @Override // android.widget.ImageView, android.view.View
    public void onDraw(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, "8067e87211f0e73b4523efc7c5f50911", 4611686018427387904L, new Class[]{Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, false, "8067e87211f0e73b4523efc7c5f50911", new Class[]{Canvas.class}, Void.TYPE);
            return;
        }
        super.onDraw(canvas);
        if (this.tag != null && !TextUtils.isEmpty(this.tag.title)) {
            float measureText = this.textPaint.measureText(this.tag.title);
            // Label background: a trapezoid in the top-left corner, sized to the title
            this.labelPath.reset();
            this.labelPath.moveTo(0.0f, 0.0f);
            this.labelPath.lineTo(paddingPx + measureText + paddingPx, 0.0f);
            // The bottom edge is shorter by slantInset, which slants the right side. With a 60 px
            // title, 15 px padding and a 9 px inset, the top runs from 0 to 90 and the bottom from
            // 0 to 81.
            this.labelPath.lineTo((measureText + paddingPx + paddingPx) - slantInset, labelHeight);
            this.labelPath.lineTo(0.0f, labelHeight);
            this.labelPath.close();
            String backgroundColor = this.tag.backGroundColor;
            if (backgroundColor == null) {
                backgroundColor = "";
            }
            // Null colors become empty strings before parsing, with -1 (opaque white as an ARGB
            // int) given as the default.
            this.textPaint.setColor(ColorStringUtils.parseColor(backgroundColor.trim(), -1));
            canvas.drawPath(this.labelPath, this.textPaint);
            String textColor = this.tag.textColor;
            if (textColor == null) {
                textColor = "";
            }
            this.textPaint.setColor(ColorStringUtils.parseColor(textColor.trim(), -16777216));
            Paint.FontMetricsInt fontMetricsInt = this.textPaint.getFontMetricsInt();
            // Centers the text box vertically. With labelHeight 48 and font metrics top -35 and
            // bottom 9, the baseline is 24 - 22 + 35 = 37, so the glyph box spans 2 to 46.
            canvas.drawText(this.tag.title, paddingPx, (labelHeight / 2) - ((fontMetricsInt.bottom - fontMetricsInt.top) / 2) - fontMetricsInt.top, this.textPaint);
        }
    }
}
