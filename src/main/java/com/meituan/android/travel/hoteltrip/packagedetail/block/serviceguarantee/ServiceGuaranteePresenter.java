/*
 * Feeds the service-guarantee block from two directions. After setBlock attaches the block, a
 * subscription on the PrimaryZipResponseData key copies each detail tag of the package response
 * into the view model's item list. It then sets the model's background color to a fixed string
 * resource. When a ServiceGuaranteeAction arrives, onEvent reads that same list and, if it has
 * entries, opens HotelXServiceGuaranteeActivity with it. The item list held in the view model is
 * the state both paths share, so the action does nothing until a response with tags has filled it.
 */
package com.meituan.android.travel.hoteltrip.packagedetail.block.serviceguarantee;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.R;
import com.meituan.android.travel.hoteltrip.dealdetail.bean.DetailTagsBean;
import com.meituan.android.travel.hoteltrip.packagedetail.activity.HotelXServiceGuaranteeActivity;
import com.meituan.android.travel.hoteltrip.packagedetail.block.serviceguarantee.action.ServiceGuaranteeAction;
import com.meituan.android.travel.hoteltrip.packagedetail.block.serviceguarantee.viewmodel.ServiceGuaranteeModel;
import com.meituan.android.travel.hoteltrip.packagedetail.block.serviceguarantee.viewmodel.ServiceGuaranteeViewModel;
import com.meituan.android.travel.hoteltrip.packagedetail.retrofit.bean.PackageDetailResponseData;
import com.meituan.android.travel.hoteltrip.packagedetail.retrofit.bean.PrimaryZipResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public final class ServiceGuaranteePresenter extends BasePresenter<ServiceGuaranteeBlock2> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Only stores context and block through the superclass; the subscription is made later, in
     * setBlock.
     */
    public ServiceGuaranteePresenter(Context context, ServiceGuaranteeBlock2 serviceGuaranteeBlock2) {
        super(context, serviceGuaranteeBlock2);
        if (PatchProxy.isSupport(new Object[]{context, serviceGuaranteeBlock2}, this, changeQuickRedirect, false, "4fa4ad527636aa2a08fdcec4fabb65b5", 6917529027641081856L, new Class[]{Context.class, ServiceGuaranteeBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, serviceGuaranteeBlock2}, this, changeQuickRedirect, false, "4fa4ad527636aa2a08fdcec4fabb65b5", new Class[]{Context.class, ServiceGuaranteeBlock2.class}, Void.TYPE);
        }
    }

    /**
     * Attaches the block through the superclass before subscribing; on the patched path neither
     * step runs here.
     */
    @Override
    public final void setBlock(RipperBlock2 ripperBlock2) {
        if (PatchProxy.isSupport(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "eb5a301c154ab42496dce413e9d34bfa", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "eb5a301c154ab42496dce413e9d34bfa", new Class[]{RipperBlock2.class}, Void.TYPE);
        } else {
            super.setBlock(ripperBlock2);
            subscribeKey(Event.getKey(PrimaryZipResponseData.class), PrimaryZipResponseData.class, new Action1<PrimaryZipResponseData>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                // Runs for each delivered response; a null response, null package data, or a
                // response for which hasDetailTags is false leaves the items and background
                // unchanged.
                public final void call(PrimaryZipResponseData primaryZipResponseData) {
                    if (PatchProxy.isSupport(new Object[]{primaryZipResponseData}, this, changeQuickRedirect, false, "75941b02acac3d394b023f9ae9cb66e0", 4611686018427387904L, new Class[]{PrimaryZipResponseData.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{primaryZipResponseData}, this, changeQuickRedirect, false, "75941b02acac3d394b023f9ae9cb66e0", new Class[]{PrimaryZipResponseData.class}, Void.TYPE);
                    } else if (primaryZipResponseData != null && primaryZipResponseData.packageDetailResponseData != null && PackageDetailResponseData.hasDetailTags(primaryZipResponseData.packageDetailResponseData)) {
                        // A second response with tags replaces the items held before.
                        ServiceGuaranteeModel serviceGuaranteeModel = ((ServiceGuaranteeViewModel) ServiceGuaranteePresenter.this.getView().getModel()).getValue();
                        // Clearing first makes the list mirror the current tags: three stored
                        // items and a response with two tags leave exactly two.
                        serviceGuaranteeModel.items.clear();
                        // Reads data.detailTags directly; the guard above has already called
                        // hasDetailTags on this same response.
                        for (DetailTagsBean detailTagsBean : primaryZipResponseData.packageDetailResponseData.data.detailTags) {
                            String title = detailTagsBean.title;
                            String content = detailTagsBean.content;
                            String color = detailTagsBean.color;
                            String prePicUrl = detailTagsBean.prePicUrl;
                            // This check targets the model with ServiceGuaranteeModel's own
                            // redirect field, so a patch for adding an item receives the four tag
                            // strings instead.
                            if (PatchProxy.isSupport(new Object[]{title, content, color, prePicUrl}, serviceGuaranteeModel, ServiceGuaranteeModel.changeQuickRedirect, false, "7c0d040f7793fa28dc5aee046b731751", 4611686018427387904L, new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{title, content, color, prePicUrl}, serviceGuaranteeModel, ServiceGuaranteeModel.changeQuickRedirect, false, "7c0d040f7793fa28dc5aee046b731751", new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE);
                                // continue skips the local add for this tag only; the loop goes on
                                // with the next tag.
                                continue;
                            }
                            // Each item keeps the tag's title, content, color and prePicUrl, and
                            // items end up in tag order.
                            ServiceGuaranteeModel.GuaranteeItem serviceItem = new ServiceGuaranteeModel.GuaranteeItem(title, content, color, prePicUrl);
                            serviceGuaranteeModel.items.add(serviceItem);
                        }
                        ServiceGuaranteeViewModel serviceGuaranteeViewModel = (ServiceGuaranteeViewModel) ServiceGuaranteePresenter.this.getView().getModel();
                        // The background is a string resource, not a value from the response, so
                        // every response with tags writes the same string.
                        String string = ServiceGuaranteePresenter.this.getContext().getString(R.string.trip_travel__hoteltrip_service_bg_default);
                        // A patch for setting the background takes the string here, and return
                        // ends the callback without touching the model.
                        if (PatchProxy.isSupport(new Object[]{string}, serviceGuaranteeViewModel, ServiceGuaranteeViewModel.changeQuickRedirect, false, "d5a28cfe8f51246910ecaf7e1ba04ade", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{string}, serviceGuaranteeViewModel, ServiceGuaranteeViewModel.changeQuickRedirect, false, "d5a28cfe8f51246910ecaf7e1ba04ade", new Class[]{String.class}, Void.TYPE);
                            return;
                        }
                        // Creates a model when the holder is empty, so the assignment below has a
                        // target.
                        if (serviceGuaranteeViewModel.getValue() == null) {
                            serviceGuaranteeViewModel.setValue(new ServiceGuaranteeModel());
                        }
                        serviceGuaranteeViewModel.getValue().backgroundColor = string;
                    }
                }
            });
        }
    }

    @Override
    public final void onEvent(Object obj) {
        // Stays null unless the view model holds a value; that null then goes to
        // CollectionUtils.isEmpty below.
        List list = null;
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "638dca86b1342b3580a5764dde1023f0", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "638dca86b1342b3580a5764dde1023f0", new Class[]{Object.class}, Void.TYPE);
        } else if (obj instanceof ServiceGuaranteeAction) {
            // Only ServiceGuaranteeAction events are handled; any other object does nothing.
            if (((ServiceGuaranteeViewModel) getView().getModel()).getValue() != null) {
                list = ((ServiceGuaranteeViewModel) getView().getModel()).getValue().items;
            }
            if (!CollectionUtils.isEmpty(list)) {
                // Passes the stored list itself with no copy made here; the cast requires items to
                // be an ArrayList, or it throws ClassCastException.
                HotelXServiceGuaranteeActivity.start(getContext(), (ArrayList) list);
            }
        }
    }
}
