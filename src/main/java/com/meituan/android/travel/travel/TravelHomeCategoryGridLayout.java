/*
 * Vertical LinearLayout that lays out the views of a CategoryAdapter in horizontal rows, taking
 * each item's weight and row breaks from the adapter. setAdapter rebuilds the layout: it clears
 * the existing children, asks the adapter for each view in order, starts a new row when the
 * adapter's row index advances, and adds the view to the current row. The click listener is
 * attached to each view when it is built, and each view is tagged with its position so one shared
 * listener can tell the items apart. For this reason setOnItemClickListener has to be called
 * before setAdapter.
 */
package com.meituan.android.travel.travel;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meituan.android.base.BaseConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TravelHomeCategoryGridLayout extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private CategoryAdapter adapter;
    /**
     * Read only inside setAdapter, so setting it later does not reach views already built.
     */
    private OnClickListener itemClickListener;

    public TravelHomeCategoryGridLayout(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "0223bdc27680b080c464941d5f494318", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "0223bdc27680b080c464941d5f494318", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Each constructor forces vertical orientation so that rows stack top to bottom; a patch
        // that takes over a constructor skips this step.
        setOrientation(VERTICAL);
    }

    public TravelHomeCategoryGridLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "a5c50b738b16aa0434dfb281228f5bcb", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "a5c50b738b16aa0434dfb281228f5bcb", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        setOrientation(VERTICAL);
    }

    @TargetApi(11)
    public TravelHomeCategoryGridLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, new Integer(i)}, this, changeQuickRedirect, false, "493210701c556957faec469fbfd487b8", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, new Integer(i)}, this, changeQuickRedirect, false, "493210701c556957faec469fbfd487b8", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        setOrientation(VERTICAL);
    }

    public void setOnItemClickListener(OnClickListener onClickListener) {
        this.itemClickListener = onClickListener;
    }

    public CategoryAdapter getAdapter() {
        return this.adapter;
    }

    public void setAdapter(CategoryAdapter categoryAdapter) {
        int i = 0;
        if (PatchProxy.isSupport(new Object[]{categoryAdapter}, this, changeQuickRedirect, false, "9cb692e2e905d43d51c4ea9c2226aa57", 4611686018427387904L, new Class[]{CategoryAdapter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{categoryAdapter}, this, changeQuickRedirect, false, "9cb692e2e905d43d51c4ea9c2226aa57", new Class[]{CategoryAdapter.class}, Void.TYPE);
            return;
        }
        this.adapter = categoryAdapter;
        // Clearing first means a second setAdapter call leaves only the new adapter's rows.
        removeAllViews();
        // A count of zero leaves the layout empty, and no row is created.
        int count = categoryAdapter.getCount();
        LinearLayout linearLayout = null;
        while (i < count) {
            // Each view is created fresh, with no recycled view and no parent passed.
            View view = categoryAdapter.getView(i, null, null);
            // A new horizontal row starts at the first item and whenever the row index grows
            boolean isRowStart;
            if (PatchProxy.isSupport(new Object[]{new Integer(i)}, categoryAdapter, CategoryAdapter.changeQuickRedirect, false, "c2b9359d40441e600971a8be0d63c027", 4611686018427387904L, new Class[]{Integer.TYPE}, Boolean.TYPE)) {
                isRowStart = ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, categoryAdapter, CategoryAdapter.changeQuickRedirect, false, "c2b9359d40441e600971a8be0d63c027", new Class[]{Integer.TYPE}, Boolean.TYPE)).booleanValue();
            } else if (i != 0 && categoryAdapter.getRowIndex(i) <= categoryAdapter.getRowIndex(i - 1)) {
                isRowStart = false;
            } else {
                isRowStart = true;
            }
            if (isRowStart) {
                linearLayout = new LinearLayout(getContext());
                // The row matches the parent width and wraps its height.
                linearLayout.setOrientation(HORIZONTAL);
                LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Each row, including the last, gets a 9dp bottom margin.
                layoutParams.bottomMargin = BaseConfig.dp2px(9);
                addView(linearLayout, layoutParams);
            }
            LayoutParams layoutParams2 = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (PatchProxy.isSupport(new Object[]{new Integer(i)}, categoryAdapter, CategoryAdapter.changeQuickRedirect, false, "66ac33fe6c374564fa4a1a85a9ec3c88", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE)) {
                layoutParams2.weight = ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, categoryAdapter, CategoryAdapter.changeQuickRedirect, false, "66ac33fe6c374564fa4a1a85a9ec3c88", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
            } else {
                // Weights come from two arrays: a position inside rowWeights[0] uses it directly,
                // and later positions continue in rowWeights[1]. For example, with rowWeights[0]
                // of length 4, i = 5 reads rowWeights[1][1]. A position beyond both arrays throws
                // ArrayIndexOutOfBoundsException.
                layoutParams2.weight = i > categoryAdapter.rowWeights[0].length - 1 ? categoryAdapter.rowWeights[1][i - categoryAdapter.rowWeights[0].length] : categoryAdapter.rowWeights[0][i];
            }
            if (!isRowStart) {
                layoutParams2.leftMargin = BaseConfig.dp2px(5);
            }
            // The first item of a row gets a 9dp left margin, and later items get 5dp.
            layoutParams2.leftMargin = isRowStart ? BaseConfig.dp2px(9) : BaseConfig.dp2px(5);
            boolean isRowEnd;
            if (PatchProxy.isSupport(new Object[]{new Integer(i)}, categoryAdapter, CategoryAdapter.changeQuickRedirect, false, "4f6fe4305956a9109f2795db5e233074", 4611686018427387904L, new Class[]{Integer.TYPE}, Boolean.TYPE)) {
                isRowEnd = ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, categoryAdapter, CategoryAdapter.changeQuickRedirect, false, "4f6fe4305956a9109f2795db5e233074", new Class[]{Integer.TYPE}, Boolean.TYPE)).booleanValue();
            } else {
                // An item ends a row when it is the last of the first row (index firstRowCount -
                // 1) or the last item overall. For example, with firstRowCount 4 and 7 items,
                // items 3 and 6 get 9dp on the right, and the rest get 5dp.
                isRowEnd = i == categoryAdapter.firstRowCount - 1 || i == categoryAdapter.getCount() - 1;
            }
            layoutParams2.rightMargin = isRowEnd ? BaseConfig.dp2px(9) : BaseConfig.dp2px(5);
            // The position tag lets the shared click listener find out which item was clicked.
            view.setTag(Integer.valueOf(i));
            view.setOnClickListener(this.itemClickListener);
            // In the unpatched path item 0 always starts a row, so linearLayout is set before the
            // first add.
            linearLayout.addView(view, layoutParams2);
            i++;
        }
    }
}
