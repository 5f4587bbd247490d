/*
 * Shows a service guarantee block on the package detail page and forwards taps on it to the
 * block's presenter. createModel supplies an empty ServiceGuaranteeModel in a
 * ServiceGuaranteeViewModel. createView builds the ServiceGuaranteeView, installs the click
 * forwarding and sets up analytics tracking. onViewCreated then reads the model to show the item
 * titles with a background color, or hides the view when the list is empty. createView must run
 * before onViewCreated, because only createView assigns the shared guaranteeView field.
 */
package com.meituan.android.travel.hoteltrip.packagedetail.block.serviceguarantee;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.hoteltrip.packagedetail.block.serviceguarantee.action.ServiceGuaranteeAction;
import com.meituan.android.travel.hoteltrip.packagedetail.block.serviceguarantee.viewmodel.ServiceGuaranteeModel;
import com.meituan.android.travel.hoteltrip.packagedetail.block.serviceguarantee.viewmodel.ServiceGuaranteeViewModel;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.ColorStringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * guaranteeView is assigned only in createView and is dereferenced in onViewCreated, so the
 * view-building step has to come first.
 */
public class ServiceGuaranteeBlock2 extends BaseRipperView {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ServiceGuaranteeView guaranteeView;

    public ServiceGuaranteeBlock2(Context context) {
        super(context);
        // Every method in these files starts the same way: when PatchProxy.isSupport reports a
        // replacement registered on changeQuickRedirect, accessDispatch runs it with the same
        // arguments, and the original body is skipped or its result returned instead.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "6af27d2eb1cf405a668d745e46284fe8", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "6af27d2eb1cf405a668d745e46284fe8", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override // com.meituan.android.ripperweaver.view.BaseRipperView
    public final ValueHolder createModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c76350a7ebff0fdead6b5df7802fd6d0", 4611686018427387904L, new Class[0], ServiceGuaranteeViewModel.class)) {
            return (ServiceGuaranteeViewModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c76350a7ebff0fdead6b5df7802fd6d0", new Class[0], ServiceGuaranteeViewModel.class);
        }
        // A fresh model holds an empty item list and a null backgroundColor, so rendering it
        // unchanged would hide the block.
        ServiceGuaranteeModel serviceGuaranteeModel = new ServiceGuaranteeModel();
        return new ServiceGuaranteeViewModel(serviceGuaranteeModel);
    }

    @Override // com.meituan.android.ripperweaver.view.BaseRipperView
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "58388380695510186a8705cd9e221b99", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "58388380695510186a8705cd9e221b99", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // The view is built from the parent's context and kept in the field so onViewCreated can
        // fill it in later.
        this.guaranteeView = new ServiceGuaranteeView(viewGroup.getContext());
        this.guaranteeView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "066538fa57376a5d931c130b98e5aaaf", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "066538fa57376a5d931c130b98e5aaaf", new Class[]{View.class}, Void.TYPE);
                } else {
                    ((ServiceGuaranteePresenter) ServiceGuaranteeBlock2.this.getPresenter()).onEvent(new ServiceGuaranteeAction());
                }
            }
        });
        // Registers the view with IcebergTracker under a fixed tag and configures its click event
        // with a bid and the travel channel. This tracking setup is separate from the click
        // listener above.
        IcebergTracker.bindTag(this.guaranteeView, "hotelX_package_detail_service_guarantee_goto");
        IcebergTracker.clickEvent(this.guaranteeView).bid("b_s1LAJ").channel("travel");
        return this.guaranteeView;
    }

    @Override // com.meituan.android.ripperweaver.view.BaseRipperView
    public final void onViewCreated(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "f3d49d7d0930e58c131a96a879fc3895", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "f3d49d7d0930e58c131a96a879fc3895", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        // Without a context the color resource lookup below cannot run, so nothing is updated at
        // all, not even visibility.
        if (getContext() != null) {
            ServiceGuaranteeModel value = ((ServiceGuaranteeViewModel) getModel()).getValue();
            // An empty item list hides the whole view instead of showing an empty box.
            if (value.items.size() > 0) {
                this.guaranteeView.setVisibility(View.VISIBLE);
                // Only each item's title is passed on, in list order. For example, items titled A
                // and B give the view the list [A, B].
                Iterator<ServiceGuaranteeModel.GuaranteeItem> it = value.items.iterator();
                List<String> arrayList = new ArrayList<>();
                while (it.hasNext()) {
                    arrayList.add(it.next().title);
                }
                this.guaranteeView.setItems(arrayList);
                ServiceGuaranteeView serviceGuaranteeView = this.guaranteeView;
                ServiceGuaranteeViewModel serviceGuaranteeViewModel = (ServiceGuaranteeViewModel) getModel();
                // Resolves the view model's background color inline: a null model value yields the
                // empty string, otherwise the model's backgroundColor string. That string goes to
                // parseColor together with the white trip color resource as the second argument.
                serviceGuaranteeView.setBackgroundColor(ColorStringUtils.parseColor(PatchProxy.isSupport(new Object[0], serviceGuaranteeViewModel, ServiceGuaranteeViewModel.changeQuickRedirect, false, "3ad63e1f48c24c68bd4fd2e4ee4a1b82", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], serviceGuaranteeViewModel, ServiceGuaranteeViewModel.changeQuickRedirect, false, "3ad63e1f48c24c68bd4fd2e4ee4a1b82", new Class[0], String.class) : serviceGuaranteeViewModel.getValue() == null ? "" : serviceGuaranteeViewModel.getValue().backgroundColor, getContext().getResources().getColor(R.color.trip_travel__white)));
                return;
            }
            this.guaranteeView.setVisibility(View.GONE);
        }
    }
}
