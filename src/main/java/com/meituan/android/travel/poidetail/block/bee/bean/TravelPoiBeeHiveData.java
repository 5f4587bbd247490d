/*
 * Response model for the block, holding a HeaderInfo, an isAnchor flag and a list of project
 * cells. It implements Validator, whose isValid checks the data against a block. isDataEmpty and
 * isValid both depend on projectList having entries, while isHeaderEmpty looks only at headerInfo.
 */
package com.meituan.android.travel.poidetail.block.bee.bean;

import android.support.annotation.Keep;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.travel.monitor.Validator;
import com.meituan.android.travel.poidetail.block.bee.PoiDetailBeeBlock;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

@Keep
public class TravelPoiBeeHiveData implements Validator, Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public HeaderInfo headerInfo;
    public boolean isAnchor;
    public List<RelationProjectCellBean> projectList;

    public TravelPoiBeeHiveData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "db164ab7c84ed80c944e06c00d6c4ed1", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "db164ab7c84ed80c944e06c00d6c4ed1", new Class[0], Void.TYPE);
        }
    }

    /**
     * Delegates to TravelCompatUtils.isCollectionEmpty on projectList, unless PatchProxy supplies
     * the result. headerInfo plays no part here.
     */
    public boolean isDataEmpty() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ca3987d81ed2a8fb50717d57e2b72025", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ca3987d81ed2a8fb50717d57e2b72025", new Class[0], Boolean.TYPE)).booleanValue() : TravelCompatUtils.isCollectionEmpty(this.projectList);
    }

    /**
     * This check has no PatchProxy dispatch. A non-null header whose fields are all null still
     * counts as present.
     */
    public boolean isHeaderEmpty() {
        return this.headerInfo == null;
    }

    /**
     * Returns true only when the block is non-null, has a view layer, that layer is a
     * PoiDetailBeeBlock, and projectList is not empty. The && chain stops at the first false, so
     * getViewLayer is never called on a null block. A missing header alone does not make the data
     * invalid.
     */
    @Override
    public boolean isValid(RipperBlock2 viewLayerBlock) {
        return PatchProxy.isSupport(new Object[]{viewLayerBlock}, this, changeQuickRedirect, false, "4e87f04152de316a99d998a2b9d5c79f", 4611686018427387904L, new Class[]{RipperBlock2.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{viewLayerBlock}, this, changeQuickRedirect, false, "4e87f04152de316a99d998a2b9d5c79f", new Class[]{RipperBlock2.class}, Boolean.TYPE)).booleanValue() : viewLayerBlock != null && viewLayerBlock.getViewLayer() != null && (viewLayerBlock.getViewLayer() instanceof PoiDetailBeeBlock) && !TravelCompatUtils.isCollectionEmpty(this.projectList);
    }
}
