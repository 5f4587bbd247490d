/*
 * Shows a horizontal row of labels built from a list of LabelView.LabelStyle values. setLabels
 * binds each style to a cached LabelView, reusing views by index and creating new ones for extra
 * styles, then re-adds them with labelMargin between neighbours. When hideUnComplete is set,
 * onMeasure drops each label whose last text line is ellipsized, removing it from both the view
 * tree and the cache. Methods guarded by PatchProxy.isSupport hand the call to
 * PatchProxy.accessDispatch when it returns true and then skip their own body.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.utils.ViewOffsetUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class LabelLayout extends LinearLayout {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read on each measure pass, so a change applies from the next onMeasure.
     */
    private boolean hideUnComplete;
    /**
     * Cache of LabelView instances kept in the order of the styles; null until the first non-empty
     * setLabels call.
     */
    private List<LabelView> labels;
    /**
     * Pixel gap placed before each label except the first, read from trip_travel__label_margin.
     */
    private int labelMargin;

    /**
     * hideUnComplete stays false here unless setHideUnCompleteLabel is called.
     */
    public LabelLayout(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "d90c03722c7d5cb9c04779ca1158eecf", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "d90c03722c7d5cb9c04779ca1158eecf", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        setOrientation(HORIZONTAL);
        initMargin();
    }

    public LabelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "9ffd13c1f1d3b5c8d2623a5112a4c2b1", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "9ffd13c1f1d3b5c8d2623a5112a4c2b1", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public LabelLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (PatchProxy.isSupport(new Object[]{context, attrs, Integer.valueOf(defStyle)}, this, changeQuickRedirect, false, "6e14ae1e2c02b47b9cad652d06531268", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, Integer.valueOf(defStyle)}, this, changeQuickRedirect, false, "6e14ae1e2c02b47b9cad652d06531268", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TripLabelLayout, defStyle, 0);
        // The hideUnCompleteLabel attribute, false when absent.
        boolean hideUnComplete = typedArray.getBoolean(R.styleable.TripLabelLayout_hideUnCompleteLabel, false);
        typedArray.recycle();
        setHideUnCompleteLabel(hideUnComplete);
        initMargin();
    }

    public final void initMargin() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1139696fc54da6f026b91c5a12b1bce8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1139696fc54da6f026b91c5a12b1bce8", new Class[0], Void.TYPE);
        } else {
            this.labelMargin = getResources().getDimensionPixelSize(R.dimen.trip_travel__label_margin);
        }
    }

    public void setHideUnCompleteLabel(boolean hideUnComplete) {
        this.hideUnComplete = hideUnComplete;
    }

    /**
     * Replaces the shown labels with one per style, in list order.
     */
    public final void setLabels(List<LabelView.LabelStyle> labels) {
        if (PatchProxy.isSupport(new Object[]{labels}, this, changeQuickRedirect, false, "41285129acd024ac1c7c515448487fb7", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{labels}, this, changeQuickRedirect, false, "41285129acd024ac1c7c515448487fb7", new Class[]{List.class}, Void.TYPE);
        } else if (CollectionUtils.isEmpty(labels)) {
            setVisibility(View.GONE);
            if (this.labels != null) {
                this.labels.clear();
            }
            removeAllViews();
        } else {
            int i;
            // Children are removed before rebinding, so cached labels can be added again below
            // without already having a parent.
            removeAllViews();
            if (this.labels == null) {
                this.labels = new ArrayList();
            }
            for (i = 0; i < labels.size(); i++) {
                LabelView.LabelStyle labelStyle = labels.get(i);
                LabelView label;
                // An existing label at this index is rebound rather than recreated.
                if (i < this.labels.size()) {
                    label = this.labels.get(i);
                } else {
                    label = new LabelView(getContext());
                    this.labels.add(label);
                }
                label.bindLabel(labelStyle);
            }
            for (i = labels.size(); i < this.labels.size(); i++) {
                this.labels.remove(labels.size());
            }
            for (i = 0; i < labels.size(); i++) {
                LabelView label = this.labels.get(i);
                addView(label);
                // addView converts any params that are not LinearLayout params into LinearLayout
                // params, which extend MarginLayoutParams, so this cast holds.
                MarginLayoutParams layoutParams = (MarginLayoutParams) label.getLayoutParams();
                // Example: three styles give left margins 0, labelMargin, labelMargin, so the row
                // starts flush left.
                if (i == 0) {
                    layoutParams.leftMargin = 0;
                } else {
                    layoutParams.leftMargin = this.labelMargin;
                }
                // Setting the params again makes the changed margin take effect.
                label.setLayoutParams(layoutParams);
            }
            setVisibility(View.VISIBLE);
        }
    }

    /**
     * Measures normally first, because ellipsizing is known only once each label has a text layout
     * for its measured width.
     */
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(widthMeasureSpec), Integer.valueOf(heightMeasureSpec)}, this, changeQuickRedirect, false, "5572c134392b693c81193e44ce9427f4", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(widthMeasureSpec), Integer.valueOf(heightMeasureSpec)}, this, changeQuickRedirect, false, "5572c134392b693c81193e44ce9427f4", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (this.hideUnComplete) {
            // Walks from the last child to the first so removing one does not shift the children
            // still to be visited.
            int i = getChildCount() - 1;
            while (i >= 0) {
                View child = getChildAt(i);
                if (child instanceof LabelView) {
                    // LabelView is handled as a TextView here.
                    TextView tv = (TextView) child;
                    // a label counts as incomplete when its last line is ellipsized
                    boolean ellipsized;
                    // The check goes through ViewOffsetUtils' patch hook before falling back to
                    // the inline test.
                    if (PatchProxy.isSupport(new Object[]{tv}, null, ViewOffsetUtils.changeQuickRedirect, true, "2958c6d65ab36191e1a05591b3841175", 4611686018427387904L, new Class[]{TextView.class}, Boolean.TYPE)) {
                        ellipsized = ((Boolean) PatchProxy.accessDispatch(new Object[]{tv}, null, ViewOffsetUtils.changeQuickRedirect, true, "2958c6d65ab36191e1a05591b3841175", new Class[]{TextView.class}, Boolean.TYPE)).booleanValue();
                    } else {
                        ellipsized = false;
                        // A label with no text layout yet, or with no lines, counts as complete.
                        Layout layout = tv.getLayout();
                        if (layout != null) {
                            int lineCount = layout.getLineCount();
                            if (lineCount > 0 && layout.getEllipsisCount(lineCount - 1) > 0) {
                                ellipsized = true;
                            }
                        }
                    }
                    if (ellipsized) {
                        // Dropped from the cache too, so later setLabels calls no longer reuse it.
                        this.labels.remove(tv);
                        removeView(tv);
                    }
                }
                i--;
            }
        }
    }
}
