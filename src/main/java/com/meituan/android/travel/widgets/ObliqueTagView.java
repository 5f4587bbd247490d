/*
 * Text view that paints a filled trapezoid behind its text. The top edge spans the full width, and
 * the right side slants inward by topBottomOffset pixels toward the bottom. The fill color and
 * offset come from the travel_ObliqueTagView styleable, and init widens the right padding by the
 * offset so the text stays clear of the slant. onDraw rebuilds the path from the measured size on
 * every draw, then lets TextView draw the text over it.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ObliqueTagView extends TextView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fill color for the shape; it is public, so callers may change it, and each onDraw applies
     * the current value to the paint.
     */
    public int backgroundColor;
    /**
     * Horizontal inset of the bottom-right corner. It is also added to the right padding once in
     * init, so changing it later moves the slant but not the padding.
     */
    public int topBottomOffset;
    private Paint paint;
    /**
     * Reused across draws and reset each time rather than allocated per frame.
     */
    private Path path;

    public ObliqueTagView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "d9733dc019aae0d324f993cfa1d6c5c4", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "d9733dc019aae0d324f993cfa1d6c5c4", new Class[]{Context.class}, Void.TYPE);
        } else {
            this.backgroundColor = -1;
            this.topBottomOffset = 3;
            this.paint = new Paint(1);
            this.path = new Path();
            init();
        }
    }

    public ObliqueTagView(Context context, AttributeSet attrs) {
        // Chains to the three-argument constructor with defStyleAttr 0, so the fields are set and
        // init runs there.
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "15f25d32c84bffdb6d894832b7e38d14", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "15f25d32c84bffdb6d894832b7e38d14", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public ObliqueTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "56ee989ff1a2958e3cbff310a8db33de", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "56ee989ff1a2958e3cbff310a8db33de", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.backgroundColor = -1;
        this.topBottomOffset = 3;
        this.paint = new Paint(1);
        this.path = new Path();
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.travel_ObliqueTagView);
        this.backgroundColor = array.getColor(R.styleable.travel_ObliqueTagView_backgroundColor, -1);
        // If the attribute is missing, the default is the current offset of 3 passed through
        // dp2px, so it scales with screen density.
        this.topBottomOffset = array.getDimensionPixelSize(R.styleable.travel_ObliqueTagView_topBottomOffset, DisplayUtils.dp2px(context, this.topBottomOffset));
        array.recycle();
        init();
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cb7e9715311605347f391a532437b7a6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cb7e9715311605347f391a532437b7a6", new Class[0], Void.TYPE);
            return;
        }
        this.paint.setStyle(Paint.Style.FILL);
        // Keeps the existing left, top and bottom padding and grows only the right side, so the
        // text ends before the slanted edge.
        setPadding(getPaddingLeft(), getPaddingTop(), this.topBottomOffset + getPaddingRight(), getPaddingBottom());
    }

    @Override // android.widget.TextView, android.view.View
    public void onDraw(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, "070cf2e03fcc51f0f33d2e76240e41eb", 4611686018427387904L, new Class[]{Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, false, "070cf2e03fcc51f0f33d2e76240e41eb", new Class[]{Canvas.class}, Void.TYPE);
            return;
        }
        this.paint.setColor(this.backgroundColor);
        if (this.path != null) {
            // Example: a view measured at 100 x 40 with an offset of 6 gives corners (0,0),
            // (100,0), (94,40) and (0,40).
            this.path.reset();
            this.path.moveTo(0.0f, 0.0f);
            this.path.lineTo((float) getMeasuredWidth(), 0.0f);
            this.path.lineTo((float) (getMeasuredWidth() - this.topBottomOffset), (float) getMeasuredHeight());
            this.path.lineTo(0.0f, (float) getMeasuredHeight());
            this.path.close();
            canvas.drawPath(this.path, this.paint);
        }
        // super.onDraw runs last so the text is drawn on top of the filled shape.
        super.onDraw(canvas);
    }
}
