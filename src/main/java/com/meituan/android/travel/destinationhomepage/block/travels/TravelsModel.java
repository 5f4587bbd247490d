/*
 * Holds the travels list data and the city id that TravelsPresenter writes into the block's model.
 * It starts from an empty TravelsListData and a city id of -1. The held list value also serves as
 * the block's title data.
 */
package com.meituan.android.travel.destinationhomepage.block.travels;

import com.meituan.android.travel.destinationhomepage.block.DestinationBlockModel;
import com.meituan.android.travel.destinationhomepage.data.TravelsListData;
import com.meituan.android.travel.widgets.IconTitleArrowView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TravelsModel extends DestinationBlockModel<TravelsListData> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Package-private so TravelsPresenter can store incoming city ids here directly, and
     * TravelsViewLayer reads it when binding. -1 means no id has arrived yet.
     */
    long cityId;

    /**
     * When a replacement takes over construction it returns early, so neither the -1 default nor
     * the empty value is set.
     */
    public TravelsModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0b9f5870d55cad029b5281d7fef57d2e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0b9f5870d55cad029b5281d7fef57d2e", new Class[0], Void.TYPE);
            return;
        }
        this.cityId = -1;
        setValue(new TravelsListData());
    }

    @Override
    public final IconTitleArrowView.ArrowViewData getTitleData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9fd4cd9f5e82c9ad6037b24f0bf22396", 4611686018427387904L, new Class[0], IconTitleArrowView.ArrowViewData.class)) {
            return (IconTitleArrowView.ArrowViewData) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9fd4cd9f5e82c9ad6037b24f0bf22396", new Class[0], IconTitleArrowView.ArrowViewData.class);
        }
        // TravelsListData must be an ArrowViewData, so the list value itself is the title. This is
        // null if the presenter stored a null payload.
        return getValue();
    }
}
