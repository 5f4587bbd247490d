package com.meituan.android.travel.poidetail.block.newshelf;

import com.meituan.android.travel.poidetail.block.newshelf.bean.ShelfDataBean;
import com.meituan.android.travel.poidetail.block.newshelf.bean.ShelfHeaderBean;
import com.meituan.android.travel.poidetail.block.newshelf.widget.base.ExpandableItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Adapts one shelf unit to ExpandableItem, keeping the unit, its title and its position as they
 * were at construction.
 */
public final class NewShelfBlock$4 implements ExpandableItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final NewShelfBlock this$0;
    public final ShelfDataBean.ShelfUnitBean val$bean;
    public final int val$position;
    public final String val$title;

    public NewShelfBlock$4(NewShelfBlock block, ShelfDataBean.ShelfUnitBean shelfUnitBean, String str, int i) {
        this.this$0 = block;
        this.val$bean = shelfUnitBean;
        this.val$title = str;
        this.val$position = i;
    }

    @Override
    public final boolean isExpanded() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6e966e000a60b149579cec1551e6b2f6", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6e966e000a60b149579cec1551e6b2f6", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // The expanded state comes straight from the unit's isCanClose flag.
        return this.val$bean.isCanClose();
    }

    @Override
    public final boolean isVisible() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f8b820b6ca9e6d0decfcb082b5ab2d5e", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f8b820b6ca9e6d0decfcb082b5ab2d5e", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Visibility comes from the unit's isDefaultOpen flag.
        return this.val$bean.isDefaultOpen();
    }

    @Override
    public final Object getItem() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "97e0a960bb132efafa96d1ccdb6af585", 4611686018427387904L, new Class[0], ShelfHeaderBean.class)) {
            return (ShelfHeaderBean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "97e0a960bb132efafa96d1ccdb6af585", new Class[0], ShelfHeaderBean.class);
        }
        // A new header bean is generated from the unit on every call. Nothing is cached here.
        return this.val$bean.generateHeaderData();
    }

    @Override
    public final Object getData() {
        return this.val$bean;
    }

    @Override
    public final int getCount() {
        // Returns the position captured at construction.
        return this.val$position;
    }

    @Override
    public final String getTitle() {
        return this.val$title;
    }
}
