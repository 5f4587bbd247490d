/*
 * Draws a single-line text label inside a rounded-rectangle frame. The frame is a GradientDrawable
 * held by the view rather than set as its background. initDrawable fills the fields from resources
 * and the current text color, and updateDrawable copies the fields into the drawable. onMeasure
 * sizes the drawable to the view, and draw paints it before the text. Setters change one property
 * on the drawable at a time, while bindLabel applies a whole LabelStyle and rebuilds the drawable
 * from the fields. Because initDrawable reads the text color, whatever text color is set before it
 * runs decides the starting stroke color.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 标签，带圆角框的view
 */
public class LabelView extends TextView {

    /**
     * Static hook read by each PatchProxy.isSupport guard; a supported call is forwarded to
     * PatchProxy.accessDispatch and skips the rest of the method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 圆角框的粗细
     */
    private int strokeWidth;
    /**
     * 圆角框的正常状态的颜色
     */
    private int strokeColor;
    /**
     * 圆角
     */
    private float roundRadius;
    /**
     * 实心矩形框的颜色
     */
    private int solidColor;
    /**
     * Frame drawable painted by draw under the text; it has no size until onMeasure sets its
     * bounds.
     */
    private GradientDrawable background;
    /**
     * Vertical and horizontal padding in pixels, kept so bindLabel can reapply both through
     * setPadding.
     */
    private int paddingTopBottom;
    private int paddingLeftRight;

    /**
     * Values that bindLabel applies in one call. A zero textColor, alternateTextColor, textSize,
     * roundRadius or strokeWidth leaves the current value in place, and a false boldText does not
     * clear bold. solidColor and paddingTopBottom are always applied, so 0 gives a transparent
     * fill and no vertical padding.
     */
    public static class LabelStyle {
        /**
         * 标签的text
         */
        public String text;
        public int textColor;
        /**
         * When nonzero it becomes the text color while the stroke keeps textColor.
         */
        public int alternateTextColor;
        public int solidColor;
        /**
         * Interpreted as sp.
         */
        public int textSize;
        public float roundRadius;
        public int strokeWidth;
        public int paddingTopBottom;
        public boolean boldText;
    }

    public LabelView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "d0bd524aedccb5842a127d06020ba911", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "d0bd524aedccb5842a127d06020ba911", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        Resources resoure = getResources();
        // Default WRAP_CONTENT params so a label built in code sizes to its text.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setGravity(Gravity.CENTER);
        paddingTopBottom = resoure.getDimensionPixelSize(R.dimen.trip_travel__label_padding_top_bottom);
        paddingLeftRight = resoure.getDimensionPixelSize(R.dimen.trip_travel__label_padding_left_right);
        setPadding(paddingLeftRight, paddingTopBottom, paddingLeftRight, paddingTopBottom);
        // Single line with an end ellipsis keeps long labels to one row inside the frame.
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
        // The text color is set before initDrawable copies it as the stroke color, so the frame
        // starts in the same orange resource color.
        setTextColor(resoure.getColor(R.color.orange));
        // COMPLEX_UNIT_PX because getDimension already returns pixels.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, resoure.getDimension(R.dimen.trip_travel__travel_text_size_h11));

        initDrawable();
    }

    public LabelView(Context context, AttributeSet attrs) {
        // Delegates with defStyle 0; the three-argument constructor has already run initDrawable
        // before this patch check.
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "2b799fbb1b8d3c20f929fcec05087cca", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "2b799fbb1b8d3c20f929fcec05087cca", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public LabelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false, "9ea1751c63746d4d606114e97e248a9a", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false, "9ea1751c63746d4d606114e97e248a9a", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // This path skips the padding, single-line and color defaults of the one-argument
        // constructor, so those come from XML attributes, and the stroke takes whatever text color
        // they set.
        initDrawable();

    }

    public final void initDrawable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0299322fba4acdce2ae953e0ea4450cb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0299322fba4acdce2ae953e0ea4450cb", new Class[0], Void.TYPE);
            return;
        }
        Resources resoure = getResources();
        strokeWidth = resoure.getDimensionPixelSize(R.dimen.trip_travel__label_stroke_width);
        // The pixel size is stored as a float radius.
        roundRadius = resoure.getDimensionPixelSize(R.dimen.trip_travel__label_corners_radius);
        strokeColor = getCurrentTextColor();
        // Transparent fill, so by default only the outline and the text show.
        solidColor = resoure.getColor(R.color.transparent);

        // initDrawable is public; calling it again resets the stroke width, radius, stroke color
        // and fill fields from resources and replaces the drawable.
        background = new GradientDrawable();
        updateDrawable();
    }

    private void updateDrawable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "db9896112635f3a34cea436d31d2b7cb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "db9896112635f3a34cea436d31d2b7cb", new Class[0], Void.TYPE);
            return;
        }
        background.setColor(solidColor); // 设置矩形框的背景色
        background.setCornerRadius(roundRadius); // 圆角
        background.setStroke(strokeWidth, strokeColor); // 设置圆角矩形边框的宽度和颜色

        // Redraws with the new fill, radius and stroke; bounds are left to onMeasure.
        invalidate();
    }

    @Override
    public void onMeasure(int i, int j) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(j)}, this, changeQuickRedirect, false, "e5bc9fdfc101ac8fccc5ff1f6d8c896a", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(j)}, this, changeQuickRedirect, false, "e5bc9fdfc101ac8fccc5ff1f6d8c896a", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        super.onMeasure(i, j);
        // Bounds follow the measured size on every pass, so the frame covers the whole view
        // including padding.
        background.setBounds(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    /**
     * Updates the field as well as the drawable, so a later updateDrawable, such as from
     * bindLabel, keeps this color unless the style sets textColor.
     */
    public void setStrokeColor(int normalStroke) {
        if (PatchProxy.isSupport(new Object[]{new Integer(normalStroke)}, this, changeQuickRedirect, false, "6fa3b49a370f9e0c7ff44ec28feb9870", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(normalStroke)}, this, changeQuickRedirect, false, "6fa3b49a370f9e0c7ff44ec28feb9870", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        strokeColor = normalStroke;
        background.setStroke(strokeWidth, strokeColor);
    }

    /**
     * The parameter shadows the field and both receive the same value; bindLabel keeps it unless
     * the style has a positive strokeWidth.
     */
    public void setStrokeWidth(int strokeWidth) {
        if (PatchProxy.isSupport(new Object[]{new Integer(strokeWidth)}, this, changeQuickRedirect, false, "bf4fcbcfd000bf398010e91dd77fced5", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(strokeWidth)}, this, changeQuickRedirect, false, "bf4fcbcfd000bf398010e91dd77fced5", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        this.strokeWidth = strokeWidth;
        background.setStroke(strokeWidth, strokeColor);
    }

    /**
     * Recolors the drawable only; the solidColor field is unchanged, and the next bindLabel sets
     * the fill from its style's solidColor.
     */
    public void setSolidColor(int color) {
        if (PatchProxy.isSupport(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, "f86f12807a0d12b49f447dfe7d4b9de2", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, "f86f12807a0d12b49f447dfe7d4b9de2", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        background.setColor(color);
    }

    /**
     * Stored only; it takes effect when bindLabel next calls setPadding.
     */
    public void setPaddingLeftRight(int pixel) {
        this.paddingLeftRight = pixel;
    }

    /**
     * Kept in the field too, so bindLabel keeps it unless the style has a positive roundRadius.
     */
    public void setRoundRadius(float radius) {
        if (PatchProxy.isSupport(new Object[]{new Float(radius)}, this, changeQuickRedirect, false, "4fc7732245a79d80790fe559c8231671", 4611686018427387904L, new Class[]{Float.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Float(radius)}, this, changeQuickRedirect, false, "4fc7732245a79d80790fe559c8231671", new Class[]{Float.TYPE}, Void.TYPE);
            return;
        }
        roundRadius = radius;
        background.setCornerRadius(radius);
    }

    public final void bindLabel(LabelStyle labelStyle) {
        if (PatchProxy.isSupport(new Object[]{labelStyle}, this, changeQuickRedirect, false, "fad8520e3da320d92c73a24933b9d1e8", 4611686018427387904L, new Class[]{LabelStyle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{labelStyle}, this, changeQuickRedirect, false, "fad8520e3da320d92c73a24933b9d1e8", new Class[]{LabelStyle.class}, Void.TYPE);
            return;
        }
        setText(labelStyle.text);
        // Zero counts as unset, so fully transparent black cannot be requested here; when set, the
        // stroke follows textColor.
        if (labelStyle.textColor != 0) {
            setTextColor(labelStyle.textColor);
            strokeColor = labelStyle.textColor;
        }
        // Example: textColor red and alternateTextColor white give white text inside a red frame.
        if (labelStyle.alternateTextColor != 0) {
            setTextColor(labelStyle.alternateTextColor);
        }

        // Applied even when 0, which turns any earlier fill transparent.
        solidColor = labelStyle.solidColor;

        if (labelStyle.textSize > 0) {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, labelStyle.textSize);
        }
        if (labelStyle.roundRadius > 0) {
            roundRadius = labelStyle.roundRadius;
        }
        if (labelStyle.strokeWidth > 0) {
            strokeWidth = labelStyle.strokeWidth;
        }

        // Only switches bold on; a style with boldText false leaves an earlier bold setting in
        // place.
        if (labelStyle.boldText) {
            getPaint().setFakeBoldText(labelStyle.boldText);
        }

        paddingTopBottom = labelStyle.paddingTopBottom;
        // Horizontal padding comes from the stored field, so a value given to setPaddingLeftRight
        // is applied here.
        setPadding(paddingLeftRight, paddingTopBottom, paddingLeftRight, paddingTopBottom);

        // Pushes the updated fields into the drawable and invalidates the view.
        updateDrawable();
    }

    @Override
    public void draw(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, "c032c118e73e4b247f54d1526c48886e", 4611686018427387904L, new Class[]{Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, false, "c032c118e73e4b247f54d1526c48886e", new Class[]{Canvas.class}, Void.TYPE);
            return;
        }
        // Scroll offsets of the TextView content.
        final int w = getScrollX();
        final int h = getScrollY();
        // Fast path when both scroll offsets are zero.
        if ((w | h) == 0) {
            background.draw(canvas);
        } else {
            // The canvas arrives shifted by the scroll, so translating back keeps the frame fixed
            // to the view while the text scrolls; the shift is then undone before super.draw.
            canvas.translate(w, h);
            background.draw(canvas);
            canvas.translate(-w, -h);
        }
        // Runs after the frame is painted, so the view's own background and text paint over it.
        super.draw(canvas);
    }

}
