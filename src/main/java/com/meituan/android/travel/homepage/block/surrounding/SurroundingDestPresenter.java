/*
 * Connects the surrounding-destinations block to its data and click actions. The constructor
 * stores the destination city string, the block and the activity type. setBlock then subscribes to
 * two keys: the destinationCity string, which carries a SurroundingAreaData, and
 * "travel_destination_city_id", which carries a Long. Both callbacks write into the
 * SurroundingModel fetched from the view, so the view must already hold that model when values
 * arrive. onEvent receives action objects and opens their URL with the presenter's context through
 * CollectionUtils2.openUrl.
 */
package com.meituan.android.travel.homepage.block.surrounding;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.homepage.bean.ActivityType;
import com.meituan.android.travel.homepage.block.surrounding.action.SurroundingDistrictAction;
import com.meituan.android.travel.homepage.block.surrounding.action.SurroundingTextAction;
import com.meituan.android.travel.triphomepage.data.SurroundingAreaData;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public class SurroundingDestPresenter extends BasePresenter<SurroundingView> {
    /**
     * This is passed to each PatchProxy.isSupport check in this class; when a check succeeds,
     * accessDispatch runs in place of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    protected RipperBlock block8;
    protected ActivityType activityType;
    protected String destinationCity;
    public SurroundingDestPresenter(Context context, SurroundingView view, RipperBlock block, String destinationCity, ActivityType activityType) {
        super(context, view);
        // When a redirect exists for this constructor, the call is dispatched and returns before
        // the three fields below are assigned.
        if (PatchProxy.isSupport(new Object[]{context, view, block, destinationCity, activityType}, this, changeQuickRedirect, false, "6dce11c95da3acf47c1c8c8623f58bf6", 6917529027641081856L, new Class[]{Context.class, SurroundingView.class, RipperBlock.class, String.class, ActivityType.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, view, block, destinationCity, activityType}, this, changeQuickRedirect, false, "6dce11c95da3acf47c1c8c8623f58bf6", new Class[]{Context.class, SurroundingView.class, RipperBlock.class, String.class, ActivityType.class}, Void.TYPE);
            return;
        }
        this.destinationCity = destinationCity;
        this.block8 = block;
        this.activityType = activityType;
    }

    @Override
    public void setBlock(RipperBlock2 block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "e8f104ee365d1c2a10ebc93dfd188b38", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "e8f104ee365d1c2a10ebc93dfd188b38", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        super.setBlock(block);
        // The area data is looked up under a key equal to destinationCity, so this subscription
        // depends on the constructor having stored it.
        subscribeKey(destinationCity, SurroundingAreaData.class, new Action1<SurroundingAreaData>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void call(SurroundingAreaData data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "bed9d3e0034a46ebeb7c9a36360d3e1d", 4611686018427387904L, new Class[]{SurroundingAreaData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "bed9d3e0034a46ebeb7c9a36360d3e1d", new Class[]{SurroundingAreaData.class}, Void.TYPE);
                } else {
                    // The model is read from the view on every call rather than cached, so the
                    // callback always updates the view's current model.
                    SurroundingModel model = (SurroundingModel) getView().getModel();
                    // The model's own redirect field is checked here, so a redirect registered for
                    // the model replaces the whole update below.
                    if (PatchProxy.isSupport(new Object[]{data}, model, SurroundingModel.changeQuickRedirect, false, "eeb68adf3090e8666c0c46383d8667ff", 4611686018427387904L, new Class[]{SurroundingAreaData.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{data}, model, SurroundingModel.changeQuickRedirect, false, "eeb68adf3090e8666c0c46383d8667ff", new Class[]{SurroundingAreaData.class}, Void.TYPE);
                    } else if (data != null && !CollectionUtils2.isEmpty(data.getImageDistrict()) && data.getImageDistrict().size() >= 3) {
                        // The block is only shown with at least three districts
                        model.enabled = true;
                        // initAttritube is called on the data before setValue, so the model only
                        // ever receives data that has already been through that call.
                        data.initAttritube();
                        model.setValue(data);
                    } else {
                        // Null data or fewer than three districts only clear the flag and do not
                        // clear the value; for example, two districts after an earlier set of five
                        // leave the five-district data in the model.
                        model.enabled = false;
                    }
                }
            }
        });

        // The city id arrives under a fixed key that does not depend on destinationCity.
        subscribeKey("travel_destination_city_id", Long.class, new Action1<Long>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void call(Long data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "3ad19f9a030b9b38ae43fb223fc0f15c", 4611686018427387904L, new Class[]{Long.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "3ad19f9a030b9b38ae43fb223fc0f15c", new Class[]{Long.class}, Void.TYPE);
                } else {
                    // A null id is ignored and the model keeps its last id; unboxing null on the
                    // next line would otherwise throw.
                    if (data == null) {
                        return;
                    }
                    SurroundingModel model = (SurroundingModel) getView().getModel();
                    long cityId = data;
                    if (PatchProxy.isSupport(new Object[]{new Long(cityId)}, model, SurroundingModel.changeQuickRedirect, false, "95035887e2181567de88cffc3a0290d8", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Long(cityId)}, model, SurroundingModel.changeQuickRedirect, false, "95035887e2181567de88cffc3a0290d8", new Class[]{Long.TYPE}, Void.TYPE);
                    } else {
                        model.destinationCityId = cityId;
                    }
                }
            }
        });
    }

    @Override
    public void onEvent(Object data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "f095a0a7857dd0b13b1108aa4a23bbcc", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "f095a0a7857dd0b13b1108aa4a23bbcc", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // Null events and any type other than the two action classes fall through with no effect.
        if (data == null) {
            return;
        }
        if (data instanceof SurroundingDistrictAction) {
            SurroundingDistrictAction districtAction = (SurroundingDistrictAction) data;
            // A district action opens the URI carried by its district.
            CollectionUtils2.openUrl(getContext(), districtAction.district.getUri());
        } else if (data instanceof SurroundingTextAction) {
            SurroundingTextAction action = (SurroundingTextAction) data;
            // For a text action, the text field itself is passed as the URL to open.
            CollectionUtils2.openUrl(getContext(), action.text);
        }
    }
}
