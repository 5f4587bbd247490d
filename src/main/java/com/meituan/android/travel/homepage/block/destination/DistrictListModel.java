/*
 * Holds the homepage's destination list and decides whether that block is shown. ValueHolder
 * carries the list, and isShowInList answers the ListItemShowInterface query from the current
 * value. A public loaded flag starts as false.
 */
package com.meituan.android.travel.homepage.block.destination;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.travel.homepage.block.listblock.ListItemShowInterface;
import com.meituan.android.travel.trip.bean.Destination;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class DistrictListModel extends ValueHolder<List<Destination.DistrictListBean>> implements ListItemShowInterface {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The constructor sets this to false, and nothing in this class changes it afterward.
     */
    public boolean loaded;

    public DistrictListModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f86eddea3b8c31469c915c11718e83f8", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f86eddea3b8c31469c915c11718e83f8", new Class[0], Void.TYPE);
        } else {
            loaded = false;
        }
    }

    @Override
    public final boolean isShowInList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cd2d4dc556c88c5951b5e31e54dd7305", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cd2d4dc556c88c5951b5e31e54dd7305", new Class[0], Boolean.TYPE)).booleanValue();
        } else {
            // 至少3个目的地时才展示
            final List<Destination.DistrictListBean> districtListBeen = getValue();
            // For example, a null value or a list of 2 gives false, while 3 or more gives true.
            // Only the size counts, so null entries still add to it.
            return districtListBeen != null && districtListBeen.size() >= 3;
        }
    }
}
