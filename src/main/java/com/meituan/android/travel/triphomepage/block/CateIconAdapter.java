/*
 * Supplies one page of category icons to a grid, mapping each position to one CateIconData from
 * the list given to the constructor and drawing it with a CateIconView. The owner sets the
 * package-visible fields recycledViews, newStyle, offset and itemClickListener directly after
 * construction, before the grid asks for views. getView reads those fields when it builds or
 * rebinds a cell. It takes prepared views from recycledViews before building new ones. It stores
 * each cell's position as its tag, so the click handler can turn that position into an index
 * across all pages by adding offset. Methods that begin with a PatchProxy.isSupport check pass the
 * call to accessDispatch and skip their body when the check reports support.
 */
package com.meituan.android.travel.triphomepage.block;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.widgets.CateIconView;
import com.meituan.android.travel.widgets.ItemClickListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Collection;
import java.util.List;

public final class CateIconAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    /**
     * Applied to every cell on each getView call, including views the grid passes back for reuse.
     */
    boolean newStyle;
    /**
     * Added to a cell's position when a click is reported, so indices continue across pages; for
     * example, offset 8 and position 2 report 10.
     */
    int offset;
    /**
     * A value of 1 gives cells the new_category_tag tag name; any other value, including the
     * default 0, gives category_tag.
     */
    private int tagStyle;
    /**
     * Only values above zero are pushed to new cells; 0 keeps the view's own label size.
     */
    private int labelSize;
    private List<CateIconView.CateIconData> items;
    /**
     * getView removes views from the front of this list, so whatever list is assigned here shrinks
     * as cells are created.
     */
    List<CateIconView> recycledViews;
    ItemClickListener<CateIconView.CateIconData> itemClickListener;

    public CateIconAdapter(Context context, List<CateIconView.CateIconData> list) {
        if (PatchProxy.isSupport(new Object[]{context, list}, this, changeQuickRedirect, false, "ee1f37055f383de092427c0fa5f63ee9", 6917529027641081856L, new Class[]{Context.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, list}, this, changeQuickRedirect, false, "ee1f37055f383de092427c0fa5f63ee9", new Class[]{Context.class, List.class}, Void.TYPE);
            return;
        }
        this.items = list;
        this.context = context;
    }

    @Override
    public final int getCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c85524298f4d2522a746237995eb5cdf", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c85524298f4d2522a746237995eb5cdf", new Class[0], Integer.TYPE)).intValue();
        }
        // A null list counts as empty, so the grid shows no cells.
        if (this.items != null) {
            return this.items.size();
        }
        return 0;
    }

    @Override
    public final long getItemId(int i) {
        // The position itself serves as the id.
        return (long) i;
    }

    @Override
    public final Object getItem(int i) {
        // Delegates to getCategory, so an out-of-range position throws from List.get.
        return getCategory(i);
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), view, viewGroup}, this, changeQuickRedirect, false, "da1a02b60bf63a986f69a378234182cb", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(i), view, viewGroup}, this, changeQuickRedirect, false, "da1a02b60bf63a986f69a378234182cb", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        CateIconView.CateIconData category = getCategory(i);
        CateIconView cateIconView;
        // Only a freshly obtained cell gets label size, tag style and click listener. A view
        // passed back by the grid keeps the ones it was given when it was created here.
        if (view == null) {
            // Reuse prepared icon views first, create new ones once they run out
            if (TravelCompatUtils.isCollectionEmpty((Collection) this.recycledViews)) {
                cateIconView = new CateIconView(this.context);
            } else {
                cateIconView = this.recycledViews.remove(0);
            }
            if (this.labelSize > 0) {
                cateIconView.setLabSize(this.labelSize);
            }
            cateIconView.setCagegoryTag(1 == this.tagStyle ? "new_category_tag" : "category_tag");
            cateIconView.setOnCateIconClickListener(new CateIconView.CateIconClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(CateIconView cateIconView, CateIconView.CateIconData cateIconData) {
                    if (PatchProxy.isSupport(new Object[]{cateIconView, cateIconData}, this, changeQuickRedirect, false, "1b51bc7f1cbadb9626e0f6a47d834b25", 4611686018427387904L, new Class[]{CateIconView.class, CateIconView.CateIconData.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{cateIconView, cateIconData}, this, changeQuickRedirect, false, "1b51bc7f1cbadb9626e0f6a47d834b25", new Class[]{CateIconView.class, CateIconView.CateIconData.class}, Void.TYPE);
                    } else if (CateIconAdapter.this.itemClickListener != null) {
                        // The tag is the position stored by the most recent binding, so a reused
                        // view reports its current position, not the one it was created for.
                        CateIconAdapter.this.itemClickListener.onItemClick(cateIconView, ((Integer) cateIconView.getTag()).intValue() + CateIconAdapter.this.offset, cateIconData);
                    }
                }
            });
        } else {
            cateIconView = (CateIconView) view;
        }
        // These run for both fresh and reused views, rebinding style, data and position every
        // time.
        cateIconView.setIsNewStyle(this.newStyle);
        cateIconView.setData(category);
        cateIconView.setTag(Integer.valueOf(i));
        return cateIconView;
    }

    public final CateIconView.CateIconData getCategory(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "995cd5e5f1e3cecde9460cb283fc7e23", 4611686018427387904L, new Class[]{Integer.TYPE}, CateIconView.CateIconData.class)) {
            return (CateIconView.CateIconData) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "995cd5e5f1e3cecde9460cb283fc7e23", new Class[]{Integer.TYPE}, CateIconView.CateIconData.class);
        }
        // There is no bounds or null check, so callers must pass 0 <= i < getCount() with a
        // non-null list.
        return this.items.get(i);
    }
}
