/*
 * Feeds the destination shelf block from the data bus. Once setBlock attaches the block, two
 * subscriptions run. One is keyed by the city id string given at construction; it receives a
 * ShelfValidator, turns it into a fresh TravelDestinationShelfViewAttrBean and passes that to the
 * ShelfModel behind the view. The other is keyed by travel_destination_city_id and copies each
 * non-null Long into the model's cityId. The model reached through getView().getModel() is the
 * state both callbacks share, so it must be a ShelfModel.
 */
package com.meituan.android.travel.destinationhomepage.block.shelf;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.travel.destinationhomepage.block.DestinationBlockPresenter;
import com.meituan.android.travel.destinationhomepage.retrofit.data.ShelfValidator;
import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelDestinationShelfData;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public final class ShelfPresenter extends DestinationBlockPresenter<DestinationRecommendBlock> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Key for the shelf-data subscription; set only in the constructor and read when setBlock
     * subscribes.
     */
    private String cityId;

    @Override
    public final void setBlock(RipperBlock2 block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "a3b514f06c8ffb6f4d19a0b2645598e3", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "a3b514f06c8ffb6f4d19a0b2645598e3", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        // The block is attached before subscribing, since both callbacks reach the model through
        // getView().
        super.setBlock(block);
        // Each emission builds a new bean rather than editing the last one, so the model receives
        // a complete snapshot of header, details and cells every time.
        subscribeKey(this.cityId, ShelfValidator.class, new Action1<ShelfValidator>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(ShelfValidator shelfValidator) {
                TravelDestinationShelfData travelDestinationShelfData;
                if (PatchProxy.isSupport(new Object[]{shelfValidator}, this, changeQuickRedirect, false, "9b6bab329b61d03c1ccd82d86d5c11cf", 4611686018427387904L, new Class[]{ShelfValidator.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{shelfValidator}, this, changeQuickRedirect, false, "9b6bab329b61d03c1ccd82d86d5c11cf", new Class[]{ShelfValidator.class}, Void.TYPE);
                    return;
                }
                TravelDestinationShelfViewAttrBean travelDestinationShelfViewAttrBean = new TravelDestinationShelfViewAttrBean();
                Context context = ShelfPresenter.this.getContext();
                // A patch registered on the bean may replace the fill step below; the bean, filled
                // or not, still goes to the model afterwards.
                if (PatchProxy.isSupport(new Object[]{context, shelfValidator}, travelDestinationShelfViewAttrBean, TravelDestinationShelfViewAttrBean.changeQuickRedirect, false, "c276f877b7b432202c2e533895347937", 4611686018427387904L, new Class[]{Context.class, ShelfValidator.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{context, shelfValidator}, travelDestinationShelfViewAttrBean, TravelDestinationShelfViewAttrBean.changeQuickRedirect, false, "c276f877b7b432202c2e533895347937", new Class[]{Context.class, ShelfValidator.class}, Void.TYPE);
                } else {
                    // A null validator yields a bean with the header hidden and cells left null.
                    if (shelfValidator != null) {
                        travelDestinationShelfData = shelfValidator.shelfData;
                    } else {
                        travelDestinationShelfData = null;
                    }
                    if (travelDestinationShelfData != null) {
                        // Header rules: no headerInfo hides it (8 is View.GONE); headerInfo with
                        // no details also hides it and marks a single detail; otherwise it shows
                        // (0 is View.VISIBLE).
                        if (travelDestinationShelfData.headerInfo == null) {
                            travelDestinationShelfViewAttrBean.headerVisibility = 8;
                        } else {
                            travelDestinationShelfViewAttrBean.headerData = travelDestinationShelfData.headerInfo.getIconTitleArrowData();
                            if (CollectionUtils2.isEmpty(travelDestinationShelfData.shelfDetails)) {
                                travelDestinationShelfViewAttrBean.isSingleDetail = true;
                                travelDestinationShelfViewAttrBean.headerVisibility = 8;
                            } else {
                                List<TravelDestinationShelfData.ShelfDetailsData> list = travelDestinationShelfData.shelfDetails;
                                travelDestinationShelfViewAttrBean.shelfDetails = new ArrayList();
                                // ShelfDetailBean is an inner class, so it is created through this
                                // bean with .new; bindData fills its title, description and cells
                                // from one ShelfDetailsData, keeping server order.
                                for (int i = 0; i < list.size(); i++) {
                                    TravelDestinationShelfViewAttrBean.ShelfDetailBean shelfDetailBean = travelDestinationShelfViewAttrBean.new ShelfDetailBean();
                                    shelfDetailBean.bindData(list.get(i));
                                    travelDestinationShelfViewAttrBean.shelfDetails.add(shelfDetailBean);
                                }
                                travelDestinationShelfViewAttrBean.headerVisibility = 0;
                                // For example, one detail gives isSingleDetail true and three give
                                // false; the empty case was handled above, so the size here is at
                                // least one.
                                if (list.size() < 2) {
                                    travelDestinationShelfViewAttrBean.isSingleDetail = true;
                                } else {
                                    travelDestinationShelfViewAttrBean.isSingleDetail = false;
                                }
                            }
                        }
                    } else {
                        travelDestinationShelfViewAttrBean.headerVisibility = 8;
                    }
                    // Cells come straight from the validator, not from shelfDetails, and are set
                    // even when shelfData or headerInfo was absent.
                    if (shelfValidator != null) {
                        travelDestinationShelfViewAttrBean.cells = shelfValidator.cellViews;
                    }
                }
                ((ShelfModel) ShelfPresenter.this.getView().getModel()).setData(travelDestinationShelfViewAttrBean);
            }
        });
        // Keeps the model's city id in step with the page; a null Long is ignored, leaving the
        // earlier id in place.
        subscribeKey("travel_destination_city_id", Long.class, new Action1<Long>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Long l) {
                if (PatchProxy.isSupport(new Object[]{l}, this, changeQuickRedirect, false, "dc16689ae3d2d98ff1a549ca7c2e231e", 4611686018427387904L, new Class[]{Long.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{l}, this, changeQuickRedirect, false, "dc16689ae3d2d98ff1a549ca7c2e231e", new Class[]{Long.class}, Void.TYPE);
                    return;
                }
                if (l != null) {
                    ShelfModel shelfModel = (ShelfModel) ShelfPresenter.this.getView().getModel();
                    long longValue = l.longValue();
                    // A patch on the model's setter may take over storing the id; returning here
                    // only ends this callback.
                    if (PatchProxy.isSupport(new Object[]{new Long(longValue)}, shelfModel, ShelfModel.changeQuickRedirect, false, "a174862c4da28badf63cca001dc3b867", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Long(longValue)}, shelfModel, ShelfModel.changeQuickRedirect, false, "a174862c4da28badf63cca001dc3b867", new Class[]{Long.TYPE}, Void.TYPE);
                        return;
                    }
                    shelfModel.cityId = longValue;
                }
            }
        });
    }

    public ShelfPresenter(Context context, DestinationRecommendBlock destinationRecommendBlock, String cityId) {
        super(context, destinationRecommendBlock);
        // The patch check runs after super, so the presenter is built on the context and block
        // even when a patch takes over storing cityId.
        if (PatchProxy.isSupport(new Object[]{context, destinationRecommendBlock, cityId}, this, changeQuickRedirect, false, "43f246b27f72833d2c97a03071cbba27", 6917529027641081856L, new Class[]{Context.class, DestinationRecommendBlock.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, destinationRecommendBlock, cityId}, this, changeQuickRedirect, false, "43f246b27f72833d2c97a03071cbba27", new Class[]{Context.class, DestinationRecommendBlock.class, String.class}, Void.TYPE);
            return;
        }
        this.cityId = cityId;
    }
}
