/*
 * Draws one label chip on BaseLabelView: a TextView filling the chip, with stroke width and color,
 * corner radius, fill, text color, text size and max width taken from XML attributes.
 * setData(String) changes only the text, while setData(LabelData) also pulls the text, border and
 * background colors from the data. The current labColor serves as the fallback for both the text
 * and the border, and transparent is the fallback for the background. LabelData is the interface
 * TripLabelLayout feeds into setData.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@SuppressWarnings("unused")
public class TripLabelView extends BaseLabelView {

    public static ChangeQuickRedirect changeQuickRedirect;
    

    public TripLabelView(Context context) {
        // The chain ends in the three-argument constructor, where the attributes are read.
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "3a9dce11be9c4d0204129fc8517d0551", 6917529027641081856L, new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "3a9dce11be9c4d0204129fc8517d0551", new Class[]{Context.class}, void.class);
        }
    }

    public TripLabelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "49a6448780c0cf082ba4ea3e5b2f97e5", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "49a6448780c0cf082ba4ea3e5b2f97e5", new Class[]{Context.class, AttributeSet.class}, void.class);
        }
    }

    public TripLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, defStyleAttr}, this, changeQuickRedirect, false, "499e3028bb29d42ff946168804a8c773", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, defStyleAttr}, this, changeQuickRedirect, false, "499e3028bb29d42ff946168804a8c773", new Class[]{Context.class, AttributeSet.class, int.class}, void.class);
            return;
        }

        // Views created in code pass null attrs and keep whatever BaseLabelView set up.
        if (attrs != null) {
            TypedArray typedArray = null;
            try {
                typedArray = context.obtainStyledAttributes(attrs, R.styleable.trip_travel_LabelView, defStyleAttr, 0);
                final int count = typedArray.getIndexCount();
                for (int i = 0; i < count; i++) {
                    int attr = typedArray.getIndex(i);
                    if (R.styleable.trip_travel_LabelView_labStrokeWidth == attr) {
                        // Stroke width and stroke color are re-applied together whenever either
                        // one is read, so after the loop setStroke holds both values from XML
                        // whichever came first.
                        strokeWidth = typedArray.getDimensionPixelSize(attr, strokeWidth);
                        setStroke(strokeWidth, strokeColor);
                    } else if (R.styleable.trip_travel_LabelView_labRoundRadius == attr) {
                        // The current cornerRadius is the fallback, so an unreadable value leaves
                        // the radius unchanged.
                        cornerRadius = typedArray.getDimensionPixelSize(attr, cornerRadius);
                        setCornerRadius(cornerRadius);
                    } else if (R.styleable.trip_travel_LabelView_labStrokeColor == attr) {
                        strokeColor = typedArray.getColor(attr, strokeColor);
                        setStroke(strokeWidth, strokeColor);
                    } else if (R.styleable.trip_travel_LabelView_labSolidColor == attr) {
                        // Fill defaults to transparent and text color to black only when the
                        // attribute is present but cannot be resolved as a color.
                        setSolidColor(typedArray.getColor(attr, Color.TRANSPARENT));
                    } else if (R.styleable.trip_travel_LabelView_labColor == attr) {
                        setLabColor(typedArray.getColor(attr, Color.BLACK));
                    } else if (R.styleable.trip_travel_LabelView_labSize == attr) {
                        setLabSize(typedArray.getDimensionPixelSize(attr, 0));
                    } else if (R.styleable.trip_travel_LabelView_labMaxWidth == attr) {
                        // Integer.MAX_VALUE as the fallback means no width limit.
                        setLabMaxWidth(typedArray.getDimensionPixelSize(attr,
                                                                        Integer.MAX_VALUE));
                    }
                }
            } finally {
                if (typedArray != null) {
                    typedArray.recycle();
                }
            }
        }
    }

    /**
     * Changes only the text; colors and stroke keep their current values. requestLayout lets the
     * chip resize to the new text.
     */
    public void setData(String label) {
        if (PatchProxy.isSupport(new Object[]{label}, this, changeQuickRedirect, false, "dc06f6c82aa9fcb91c04d240aa184330", 4611686018427387904L, new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{label}, this, changeQuickRedirect, false, "dc06f6c82aa9fcb91c04d240aa184330", new Class[]{String.class}, void.class);
        } else {
            labelView.setText(label);
            labelView.requestLayout();
        }
    }

    public void setData(LabelData data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "de45f6967b7345e1f08f9ce3f6ec53ab", 4611686018427387904L, new Class[]{LabelData.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "de45f6967b7345e1f08f9ce3f6ec53ab", new Class[]{LabelData.class}, void.class);
            return;
        }

        // A null item clears the text but keeps the existing text, border and fill colors.
        if (data == null) {
            labelView.setText(null);
        } else {
            labelView.setText(data.getLabel());
            // The resolved color is stored in labColor, so it becomes the fallback both for the
            // border on the next line and for later setData calls. For example, with labColor
            // 0xFF000000 and a data item that returns the passed default, both text and border
            // stay 0xFF000000.
            labColor = data.getColor(labColor);
            labelView.setTextColor(labColor);
            setStrokeColor(data.getBorderColor(labColor));
            setSolidColor(data.getBackgroundColor(Color.TRANSPARENT));
        }
        labelView.requestLayout();
    }

    @Override
    public final TextView createTextView(final Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "3a56e5df505d69330a92a92c7b229489", 4611686018427387904L, new Class[]{Context.class}, TextView.class)) {
            return (TextView) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "3a56e5df505d69330a92a92c7b229489", new Class[]{Context.class}, TextView.class);
        }

        TextView textView = new TextView(context);
        addView(textView, new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return textView;
    }

    /**
     * Each color getter takes a fallback from the caller: the current text color for text and
     * border, and transparent for the background.
     */
    public interface LabelData {
        CharSequence getLabel();

        int getBorderColor(int defaultColor);

        int getBackgroundColor(int defaultColor);

        int getColor(int defaultValue);

    }
}
