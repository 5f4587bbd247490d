/*
 * Lays out a horizontal row of TripLabelView chips built from plain strings or from LabelData
 * items. Size, padding, margin and color defaults come from resources in initDefaultValue, then
 * XML attributes or setters may override them, but these values are applied only when setData
 * creates a new chip. setData rebuilds the children in list order, reusing cached chip views keyed
 * by label text, and hides the whole layout when the list is null or empty. When
 * hideUnCompleteLabel is on, every measure pass posts one shared runnable that removes the chips
 * reporting themselves incomplete.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.meituan.android.travel.R;
import com.meituan.android.travel.data.ColorTextUnit;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unused")
public class TripLabelLayout extends LinearLayout {

    public static ChangeQuickRedirect changeQuickRedirect;


    /**
     * Read in onMeasure to decide whether to post the removal runnable; set from XML or
     * setHideUnCompleteLabel.
     */
    private boolean hideUnCompleteLabel;
    /**
     * These pixel and color values are copied onto a chip only when setData creates it, so
     * changing them later does not restyle chips that are reused from the cache.
     */
    private int labHorizontalPadding;
    private int labVerticalPadding;
    private int labSize;
    private int labMargin;
    private int labColor;
    /**
     * Cache of chip views keyed by String.valueOf(label). A chip whose label is missing from a
     * later list stays here and is reused if that label comes back.
     */
    private Map<String, TripLabelView> labelViewMap;
    /**
     * Built once in the constructor, so onMeasure posts the same instance every time.
     */
    private Runnable hideUnCompleteAction;

    public TripLabelLayout(Context context) {
        // The three-argument constructor does all the setup, and horizontal orientation is then
        // set only on this code-created path.
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "7598e8aed9a8f4b8ce19d32a602e606a", 6917529027641081856L, new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "7598e8aed9a8f4b8ce19d32a602e606a", new Class[]{Context.class}, void.class);
            return;
        }
        setOrientation(HORIZONTAL);
    }

    public TripLabelLayout(final Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "a826aebda5d7bc33ae8c328336f455e3", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "a826aebda5d7bc33ae8c328336f455e3", new Class[]{Context.class, AttributeSet.class}, void.class);
        }
    }

    public TripLabelLayout(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, defStyleAttr}, this, changeQuickRedirect, false, "0f49e1fda50052bfbbf9a22be4477d4a", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, defStyleAttr}, this, changeQuickRedirect, false, "0f49e1fda50052bfbbf9a22be4477d4a", new Class[]{Context.class, AttributeSet.class, int.class}, void.class);
            return;
        }

        // Created before any setData call can run, because setData reads and fills this map.
        this.labelViewMap = new HashMap<>();
        // Defaults are set before the attributes are read so that each getDimensionPixelSize call
        // falls back to them.
        initDefaultValue(context);
        if (attrs != null) {
            TypedArray typedArray = null;
            try {
                typedArray = context.obtainStyledAttributes(attrs, R.styleable.trip_travel_LabelLayout, defStyleAttr, 0);
                final int count = typedArray.getIndexCount();
                // getIndexCount covers only the attributes actually present, so any attribute that
                // is absent keeps its default from initDefaultValue.
                for (int i = 0; i < count; i++) {
                    int attr = typedArray.getIndex(i);
                    if (R.styleable.trip_travel_LabelLayout_hideUnCompleteTripLabel == attr) {
                        setHideUnCompleteLabel(typedArray.getBoolean(attr, false));
                    } else if (R.styleable.trip_travel_LabelLayout_labHorizontalPadding == attr) {
                        labHorizontalPadding = typedArray.getDimensionPixelSize(attr, labHorizontalPadding);
                    } else if (R.styleable.trip_travel_LabelLayout_labVerticalPadding == attr) {
                        labVerticalPadding = typedArray.getDimensionPixelSize(attr, labVerticalPadding);
                    } else if (R.styleable.trip_travel_LabelLayout_labSize == attr) {
                        labSize = typedArray.getDimensionPixelSize(attr, labSize);
                    } else if (R.styleable.trip_travel_LabelLayout_labMargin == attr) {
                        labMargin = typedArray.getDimensionPixelSize(attr, labMargin);
                    }
                }
            } finally {
                if (typedArray != null) {
                    // Recycled in finally so the TypedArray is returned even if reading an
                    // attribute throws.
                    typedArray.recycle();
                }
            }
        }

        hideUnCompleteAction = getAction();
    }

    private void initDefaultValue(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "5d866f9986d82caba982cb2576828fb2", 4611686018427387904L, new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "5d866f9986d82caba982cb2576828fb2", new Class[]{Context.class}, void.class);
            return;
        }
        Resources resources = getResources();
        // The margin comes from a dimension resource, while both paddings are converted from dp to
        // pixels for the current display.
        labMargin = resources.getDimensionPixelSize(R.dimen.trip_travel__travel_order_hold_padding_top);
        labHorizontalPadding = DisplayUtils.dp2px(context, 3.0F);
        labVerticalPadding = DisplayUtils.dp2px(context, 1.0F);
        labSize = resources.getDimensionPixelSize(R.dimen.trip_travel__travel_text_size_h11);
        // Opaque ARGB color used for both the text and the stroke of every newly created chip.
        labColor = 0xFF65C07A;
        setBaselineAligned(false);
    }

    /**
     * 当控件长度不足时，是否隐藏不完整的label
     *
     * @param hideUnCompleteLabel 是否隐藏
     */
    public void setHideUnCompleteLabel(boolean hideUnCompleteLabel) {
        this.hideUnCompleteLabel = hideUnCompleteLabel;
    }

    /**
     * Takes pixels and affects only chips created after the call.
     */
    public void setLabHorizonalPadding(int paddingH) {
        this.labHorizontalPadding = paddingH;
    }


    public void setLabVerticalPadding(int paddingV) {
        this.labVerticalPadding = paddingV;
    }

    public void setLabSize(int labSize) {
        this.labSize = labSize;
    }

    public void setLabMargin(int labMargin) {
        this.labMargin = labMargin;
    }

    public void setLabColor(int labColor) {
        this.labColor = labColor;
    }

    /**
     * Wraps each string in a ColorTextUnit unit with only its text set. A null or empty list
     * leaves data null, so setData hides the layout.
     */
    public void setLabelList(List<String> labels) {
        if (PatchProxy.isSupport(new Object[]{labels}, this, changeQuickRedirect, false, "b3484a7e5290c67ee741f193f89ef65e", 4611686018427387904L, new Class[]{List.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{labels}, this, changeQuickRedirect, false, "b3484a7e5290c67ee741f193f89ef65e", new Class[]{List.class}, void.class);
            return;
        }
        List<TripLabelView.LabelData> data = null;
        if (!CollectionUtils2.isEmpty(labels)) {
            data = new ArrayList<>();
            for (String label : labels) {
                ColorTextUnit.Holder colorTextUnit = new ColorTextUnit.Holder();
                colorTextUnit.unit.text = label;
                data.add(colorTextUnit.unit);
            }
        }
        setData(data);
    }

    public void setData(List<TripLabelView.LabelData> labels) {
        if (PatchProxy.isSupport(new Object[]{labels}, this, changeQuickRedirect, false, "0b71005e82237b7d54d3da8f769eb606", 4611686018427387904L, new Class[]{List.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{labels}, this, changeQuickRedirect, false, "0b71005e82237b7d54d3da8f769eb606", new Class[]{List.class}, void.class);
            return;
        }

        // An empty or null list only sets GONE; the existing children and cache stay as they were.
        if (!CollectionUtils2.isEmpty(labels)) {
            // All children are detached first and re-added below in list order, so the row order
            // always matches the list.
            removeAllViews();

            Map<String, TripLabelView> tmpNewMap = new HashMap<>();
            for (int i = 0; i < labels.size(); i++) {
                TripLabelView.LabelData labelData = labels.get(i);
                // String.valueOf turns a null label into the key "null". With two equal labels,
                // the first takes the cached view and the second gets a new one, which then
                // replaces the first in tmpNewMap.
                String key = String.valueOf(labelData.getLabel());
                TripLabelView labelView;
                if (labelViewMap.containsKey(key)) {
                    // The cached view is taken out of the map so that a second item with the same
                    // key cannot reuse it again within this pass.
                    labelView = labelViewMap.remove(key);
                } else {
                    labelView = new TripLabelView(getContext());
                    // Only new chips get padding, size, colors and their LabelData; a reused chip
                    // keeps the text and colors it was built with.
                    labelView.setPadding(labHorizontalPadding, labVerticalPadding, labHorizontalPadding, labVerticalPadding);
                    labelView.setLabSize(labSize);
                    labelView.setLabColor(labColor);
                    labelView.setStrokeColor(labColor);
                    labelView.setData(labelData);
                }
                tmpNewMap.put(key, labelView);
                addView(labelView);
                // addView gave the chip LinearLayout params, which extend MarginLayoutParams, so
                // the cast holds. For example, with three labels and labMargin 8 the left margins
                // are 0, 8, 8.
                MarginLayoutParams margin = (MarginLayoutParams) labelView.getLayoutParams();
                if (i == 0) {
                    margin.leftMargin = 0;
                } else {
                    margin.leftMargin = labMargin;
                }

            }
            // The views used in this pass are merged back into the cache alongside any leftovers
            // from earlier lists.
            labelViewMap.putAll(tmpNewMap);
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, false, "a08caf6a0876bfede2dc0eb980bef3e6", 4611686018427387904L, new Class[]{int.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, false, "a08caf6a0876bfede2dc0eb980bef3e6", new Class[]{int.class, int.class}, void.class);
            return;
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (hideUnCompleteLabel) {
            // Posting defers removal until after the current layout pass, when each chip's
            // measured size is final. A removal triggers another layout, which posts again until
            // no incomplete chips remain.
            post(hideUnCompleteAction);
        }
    }


    @NonNull
    private Runnable getAction() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "787de2b965c71b0e2e8dfb22a7e570b6", 4611686018427387904L, new Class[0], Runnable.class)) {
            return (Runnable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "787de2b965c71b0e2e8dfb22a7e570b6", new Class[0], Runnable.class);
        }
        return new Runnable() {
            @Override
            public final void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f6bdc4e946601c0b59d96bbfc3d8facd", 4611686018427387904L, new Class[0], void.class)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f6bdc4e946601c0b59d96bbfc3d8facd", new Class[0], void.class);
                    return;
                }

                int count = getChildCount();
                // Walking from the last index down means removing a child never shifts the indices
                // still to be visited. For example, with children 0 to 3 and chip 2 incomplete,
                // removing it leaves 0 and 1 in place for the next steps.
                for (int i = count - 1; i >= 0; i--) {
                    final View view = getChildAt(i);
                    // Only TripLabelView children are checked; any other child stays regardless of
                    // how it fits.
                    if (view instanceof TripLabelView) {
                        TripLabelView labelView = (TripLabelView) view;
                        if (labelView.isUnComplete()) {
                            removeView(labelView);
                        }
                    }
                }
            }
        };
    }
}
