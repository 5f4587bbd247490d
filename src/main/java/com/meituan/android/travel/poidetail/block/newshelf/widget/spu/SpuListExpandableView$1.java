package com.meituan.android.travel.poidetail.block.newshelf.widget.spu;

import com.meituan.android.travel.poidetail.block.newshelf.bean.ShelfDataBean;
import com.meituan.android.travel.poidetail.block.newshelf.bean.ShelfHeaderBean;
import com.meituan.android.travel.poidetail.block.newshelf.widget.base.ExpandableItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Wraps one SpuCellBean as an ExpandableItem, with its position flags and a fixed count.
 */
public final class SpuListExpandableView$1 implements ExpandableItem {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final SpuListExpandableView view;
    public final ShelfDataBean.SpuCellBean bean;
    public final boolean first;
    public final boolean last;
    public final int count;

    public SpuListExpandableView$1(SpuListExpandableView view, ShelfDataBean.SpuCellBean bean, boolean first, boolean last, int count) {
        this.view =view;
        this.bean=bean;
        this.first=first;
        this.last=last;
        this.count=count;
    }


    @Override
    public final Object getData() {
        return bean;
    }

    /**
     * A patch may supply the header instead. needDivider is false only for the last item when it
     * is not also the first: a lone item (first and last) keeps its divider.
     */
    @Override
    public final Object getItem() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5e21b9d016b2024e8c76e2ee26acce87", 4611686018427387904L, new Class[0], ShelfHeaderBean.class)) {
            return (ShelfHeaderBean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5e21b9d016b2024e8c76e2ee26acce87", new Class[0], ShelfHeaderBean.class);
        } else {
            ShelfHeaderBean headerBean = bean.generateHeaderData();
            if (first || !last) {
                headerBean.needDivider = true;
            } else {
                headerBean.needDivider = false;
            }
            return headerBean;
        }
    }

    /**
     * Visibility follows the bean's default-open flag.
     */
    @Override
    public final boolean isVisible() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "101afeab5d923699edd06b0a0ab9cfa8", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "101afeab5d923699edd06b0a0ab9cfa8", new Class[0], Boolean.TYPE)).booleanValue() : bean.isDefaultOpen();
    }

    @Override
    public final boolean isExpanded() {
        return true;
    }

    /**
     * Returns the buried-data poiId, not a display title, or "" when the view has no buriedData.
     */
    @Override
    public final String getTitle() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cd518cf87509b54387e93efb01f8b012", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cd518cf87509b54387e93efb01f8b012", new Class[0], String.class) : SpuListExpandableView.getBuriedData(view) != null ? SpuListExpandableView.getBuriedData(view).poiId : "";
    }

    /**
     * Returned as passed to the constructor; it is not derived from the bean.
     */
    @Override
    public final int getCount() {
        return count;
    }
}
