/*
 * Model behind the specialty block, holding one SpecialtyInfo that SpecialtyBlock2 reads for
 * visibility, items and selected id, and that supplies the block's title arrow data.
 */
package com.meituan.android.travel.destinationhomepage.block.specialty;

import com.meituan.android.travel.destinationhomepage.block.DestinationBlockModel;
import com.meituan.android.travel.widgets.IconTitleArrowView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SpecialtyPresenter extends DestinationBlockModel<SpecialtyInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public SpecialtyPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7e22b397a8f416259ffa22660ecf7ae4", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7e22b397a8f416259ffa22660ecf7ae4", new Class[0], Void.TYPE);
        } else {
            // Seeding default data makes getData() non-null from construction, with visibility
            // GONE and selectedId -1, until setData replaces it.
            setData(new SpecialtyInfo());
        }
    }

    public final long getSelectedId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ddf48410d0d4e73102b7388420a87fb8", 4611686018427387904L, new Class[0], Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ddf48410d0d4e73102b7388420a87fb8", new Class[0], Long.TYPE)).longValue();
        }
        // Falls back to -1, matching SpecialtyInfo's default, when getData() returns null.
        return getData() != null ? getData().selectedId : -1L;
    }

    @Override
    public final IconTitleArrowView.ArrowViewData getTitleData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f2e501c39943836c7818d8fce15a5ab1", 4611686018427387904L, new Class[0], IconTitleArrowView.ArrowViewData.class)) {
            return (IconTitleArrowView.ArrowViewData) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f2e501c39943836c7818d8fce15a5ab1", new Class[0], IconTitleArrowView.ArrowViewData.class);
        }
        SpecialtyInfo info = getData();
        // Returns the current info's arrow data for the block title, or null when there is no
        // info.
        return info != null ? info.arrowData : null;
    }
}
