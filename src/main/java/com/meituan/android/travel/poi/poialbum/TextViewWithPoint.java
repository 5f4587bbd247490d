/*
 * Compound view that shows a text label with a red-point indicator, built by inflating a layout
 * into this RelativeLayout. Both constructors store the context and then call initView, which
 * inflates the layout and looks up the TextView and the red-point ImageView. Every setter
 * afterwards forwards to one of those two children. The size, background, dimension and gravity
 * setters act on the inner TextView rather than on the container, so callers style the label
 * without changing the outer view.
 */
package com.meituan.android.travel.poi.poialbum;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TextViewWithPoint extends RelativeLayout {

    public static ChangeQuickRedirect changeQuickRedirect;
    public android.content.Context context;
    /**
     * Label inside the inflated layout; every text setter writes to it, so none of them can be
     * called before initView has run.
     */
    private TextView textView;

    /**
     * Indicator image that setRedPoint toggles.
     */
    private ImageView redPointView;

    public TextViewWithPoint(android.content.Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "fc0cc3dd8bef2c4c3f8214148dbe9938", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "fc0cc3dd8bef2c4c3f8214148dbe9938", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // The context has to be stored before initView runs, because the inflate call reads this
        // field.
        this.context = context;
        this.initView();
    }

    /** Declared in layouts (the POI detail headers' map entrance). */
    public TextViewWithPoint(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.initView();
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6829fa1dbefdc5679cdf81a397a147f6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6829fa1dbefdc5679cdf81a397a147f6", new Class[0], Void.TYPE);
            return;
        }
        // Passing this as the root attaches the layout's views as children of this view, which is
        // why findViewById on this finds them right afterwards.
        inflate(context, R.layout.trip_travel__view_textview_with_point, this);
        textView = (TextView) findViewById(R.id.text_content);
        redPointView = (ImageView) findViewById(R.id.iv_red_point);
    }

    public void setText(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, "4396800bdc807c697a099d391907b5dd", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, "4396800bdc807c697a099d391907b5dd", new Class[]{String.class}, Void.TYPE);
            return;
        }
        textView.setText(text);
    }

    /**
     * 显示红点
     * @param showPoint
     */
    public void setRedPoint(boolean showPoint) {
        if (PatchProxy.isSupport(new Object[]{new Byte(showPoint ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "eb466751df3bc28f753e75b37bf13acc", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(showPoint ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "eb466751df3bc28f753e75b37bf13acc", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // INVISIBLE rather than GONE keeps the point's space in the layout, so toggling it does
        // not shift the text. The constants used are View's, inherited by TextView.
        if (showPoint) {
            redPointView.setVisibility(android.widget.TextView.VISIBLE);
        } else {
            redPointView.setVisibility(android.widget.TextView.INVISIBLE);
        }
    }

    public void setBackGround(android.graphics.drawable.Drawable drawable) {
        if (PatchProxy.isSupport(new Object[]{drawable}, this, changeQuickRedirect, false, "011f640228e822c30ce706b6329431a0", 4611686018427387904L, new Class[]{Drawable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{drawable}, this, changeQuickRedirect, false, "011f640228e822c30ce706b6329431a0", new Class[]{Drawable.class}, Void.TYPE);
            return;
        }
        // Only the label gets the drawable; the container and the red point keep their own
        // backgrounds.
        textView.setBackground(drawable);
    }

    public void setTextSize(float scaledPixels) {
        if (PatchProxy.isSupport(new Object[]{new Float(scaledPixels)}, this, changeQuickRedirect, false, "55279e888a9c0ea13ac7dc3fc29abebf", 4611686018427387904L, new Class[]{Float.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Float(scaledPixels)}, this, changeQuickRedirect, false, "55279e888a9c0ea13ac7dc3fc29abebf", new Class[]{Float.TYPE}, Void.TYPE);
            return;
        }
        // The size is read in scaled pixels, so 14 gives 14sp and follows the user's font-scale
        // setting.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, scaledPixels);
    }

    public void setTextViewHeight(int height) {
        if (PatchProxy.isSupport(new Object[]{new Integer(height)}, this, changeQuickRedirect, false, "50735144c1ea3262578cac6fbd708687", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(height)}, this, changeQuickRedirect, false, "50735144c1ea3262578cac6fbd708687", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Reuses the params the inflated layout gave the TextView, so its other values stay
        // unchanged. The height is in pixels or a LayoutParams constant such as WRAP_CONTENT.
        android.view.ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
        layoutParams.height = height;
        // setLayoutParams is needed after changing the field so that the view requests a new
        // layout.
        textView.setLayoutParams(layoutParams);
    }

    public void setTextViewWidth(int width) {
        if (PatchProxy.isSupport(new Object[]{new Integer(width)}, this, changeQuickRedirect, false, "915a148aa306fa1ad88805097f2f55a7", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(width)}, this, changeQuickRedirect, false, "915a148aa306fa1ad88805097f2f55a7", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Works the same way as setTextViewHeight, but for the width.
        android.view.ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
        layoutParams.width = width;
        textView.setLayoutParams(layoutParams);
    }

    @Override
    public void setGravity(int gravity) {
        if (PatchProxy.isSupport(new Object[]{new Integer(gravity)}, this, changeQuickRedirect, false, "5853ada0d33aed36c5776daae63598ca", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(gravity)}, this, changeQuickRedirect, false, "5853ada0d33aed36c5776daae63598ca", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        textView.setGravity(gravity);
    }
}
