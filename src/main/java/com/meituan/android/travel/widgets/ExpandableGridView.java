/*
 * A GridView that shows either all of its adapter's items or only the first two rows, using
 * numColumns to size that collapsed part. setAdapter always collapses the grid, and setExpand
 * switches between the two states by changing the ExpandableAdapter's visible items, so the
 * adapter must be an ExpandableAdapter. onMeasure asks for a very large AT_MOST height, so the
 * view's height follows the number of items shown. Each method, when PatchProxy.isSupport answers
 * true, hands the call to PatchProxy.accessDispatch and skips its own body.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ExpandableGridView extends GridView {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int defaultColumns;
    /**
     * Column count copied from setNumColumns and used only to size the collapsed part; the grid's
     * real columns are set by super.setNumColumns.
     */
    private int numColumns;
    /**
     * Last state passed to setExpand; writing it directly changes nothing on screen.
     */
    public boolean expanded;

    public ExpandableGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (PatchProxy.isSupport(new Object[]{context, attrs, defStyle}, this, changeQuickRedirect, false, "9bd6c9f55f55d7bc64252c6a58e28400", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{context, attrs, defStyle}, this, changeQuickRedirect, false, "9bd6c9f55f55d7bc64252c6a58e28400", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        } else {
            this.defaultColumns = 4;
            // Keeps a count above 1 if setNumColumns already stored one while super ran; otherwise
            // 4 is used for the collapsed size, without changing the grid's own column setting.
            this.numColumns = this.numColumns > 1 ? this.numColumns : this.defaultColumns;
        }
    }

    public ExpandableGridView(Context context) {
        // The shorter constructors chain to the three-argument one, so the defaults are set only
        // there.
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "87ff60e4ca6c41de1b4d348316b2254e", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "87ff60e4ca6c41de1b4d348316b2254e", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public ExpandableGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "c8d0c7d3f05d7562c8bcd2e5842b9cfc", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "c8d0c7d3f05d7562c8bcd2e5842b9cfc", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    /**
     * GridView中显示item的列数
     */
    @Override
    public void setNumColumns(int columns) {
        if (PatchProxy.isSupport(new Object[]{columns}, this, changeQuickRedirect, false, "4edf3bced534ca4a21551fc48c62f49c", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{columns}, this, changeQuickRedirect, false, "4edf3bced534ca4a21551fc48c62f49c", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            super.setNumColumns(columns);
            // Stored so that the next collapse uses the new count; a grid that is already
            // collapsed is not sliced again until setExpand runs.
            this.numColumns = columns;
        }
    }

    /**
     * 设置适配器，默认收起状态
     */
    @Override
    public void setAdapter(ListAdapter adapter) {
        if (PatchProxy.isSupport(new Object[]{adapter}, this, changeQuickRedirect, false, "d292aeada255c72bb9df02cf5e0f927b", 4611686018427387904L, new Class[]{ListAdapter.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{adapter}, this, changeQuickRedirect, false, "d292aeada255c72bb9df02cf5e0f927b", new Class[]{ListAdapter.class}, Void.TYPE);
        } else {
            // A new adapter always starts collapsed; it must be a non-null ExpandableAdapter,
            // since setExpand casts it and uses it.
            super.setAdapter(adapter);
            this.setExpand(false);
        }
    }

    public void setExpand(boolean expand) {
        if (PatchProxy.isSupport(new Object[]{new Byte(expand ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "56fa994b98fd79a63592a8eee0ec8c93", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{new Byte(expand ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "56fa994b98fd79a63592a8eee0ec8c93", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            this.expanded = expand;
            // Any other adapter type fails here with a ClassCastException.
            ExpandableAdapter adapter = (ExpandableAdapter) this.getAdapter();
            if (expand) {
                adapter.showAll();
            } else {
                // Two rows' worth of items: for example, 4 columns give 8.
                int defaultItemCount = numColumns * 2;
                if (PatchProxy.isSupport(new Object[]{defaultItemCount}, adapter, ExpandableAdapter.changeQuickRedirect, false, "b7e29a93712ba0efc967a629a1cc01b4", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{defaultItemCount}, adapter, ExpandableAdapter.changeQuickRedirect, false, "b7e29a93712ba0efc967a629a1cc01b4", new Class[]{Integer.TYPE}, Void.TYPE);
                } else if (adapter.allItems.size() <= defaultItemCount) {
                    adapter.showAll();
                } else {
                    adapter.expandMode = ExpandableAdapter.ExpandMode.PART;
                    // subList returns a view backed by allItems, not a copy.
                    adapter.visibleItems = adapter.allItems.subList(0, defaultItemCount);
                    // Makes the grid rebuild its items from the shortened list.
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int expandSpec) {
        if (PatchProxy.isSupport(new Object[]{widthMeasureSpec, expandSpec}, this, changeQuickRedirect, false, "364991ac0d9fdac49cc480c892da7599", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{widthMeasureSpec, expandSpec}, this, changeQuickRedirect, false, "364991ac0d9fdac49cc480c892da7599", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            // Same full-height measure as a plain grid: with a very large AT_MOST bound, the
            // height grows when the grid is expanded and shrinks when it is collapsed.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(536870911, MeasureSpec.AT_MOST));
        }
    }
}
