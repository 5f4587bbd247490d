/*
 * Shows a package's description groups as one view block. createModel wraps an empty
 * PackageDescriptionData in a view model, and createView inflates a PackageDescriptionLayout and
 * keeps it in descriptionLayout. onViewCreated then moves the model's groups into that layout, or
 * hides the layout when there are none. createView has to run before onViewCreated, because
 * onViewCreated uses the stored layout with no null check. Each method first asks
 * PatchProxy.isSupport whether a replacement is registered through changeQuickRedirect; if so, the
 * result of accessDispatch is used and the method's own body is skipped.
 */
package com.meituan.android.travel.hoteltrip.packagedetail.block.packagedescription;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.hoteltrip.packagedetail.block.packagedescription.viewmodel.PackageDescriptionData;
import com.meituan.android.travel.hoteltrip.packagedetail.block.packagedescription.viewmodel.PackageDescriptionViewModel;
import com.meituan.android.travel.hoteltrip.packagedetail.widget.PackageDescriptionLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PackageDescriptionBlock2 extends BaseRipperView {
    /**
     * Static hook passed to every PatchProxy.isSupport call in this class; nothing in this class
     * assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned only in createView and read in onViewCreated, so it stays null until createView has
     * run.
     */
    private PackageDescriptionLayout descriptionLayout;

    @Override
    public final ValueHolder createModel() {
        // Unless a replacement supplies the model, this returns a fresh PackageDescriptionData
        // with an empty group list. So if onViewCreated runs before anything adds groups, it finds
        // zero groups and hides the layout.
        PackageDescriptionViewModel viewModel;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "679bc29bfe02ae4bba9eb140615af52e", 4611686018427387904L, new Class[0], PackageDescriptionViewModel.class)) {
            viewModel = (PackageDescriptionViewModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "679bc29bfe02ae4bba9eb140615af52e", new Class[0], PackageDescriptionViewModel.class);
        } else {
            PackageDescriptionData data = new PackageDescriptionData();
            viewModel = new PackageDescriptionViewModel(data);
        }
        return viewModel;
    }

    /**
     * Java requires super(context) to run first, so the dispatch check that follows cannot skip
     * the base class setup.
     */
    public PackageDescriptionBlock2(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "6ef219623474e49eb72ed1415d0d496d", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "6ef219623474e49eb72ed1415d0d496d", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final View createView(Bundle savedInstanceState, ViewGroup parent) {
        View view;
        if (PatchProxy.isSupport(new Object[]{savedInstanceState, parent}, this, changeQuickRedirect, false, "750cbb8275e1178d1291802fe8d6e362", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            view = (View) PatchProxy.accessDispatch(new Object[]{savedInstanceState, parent}, this, changeQuickRedirect, false, "750cbb8275e1178d1291802fe8d6e362", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        } else {
            // Inflated without attaching to parent, because the caller places the returned view.
            // descriptionLayout must be set here because onViewCreated uses it.
            this.descriptionLayout = (PackageDescriptionLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.trip_travel__hotelx_block_package_description, null);
            view = this.descriptionLayout;
        }
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState, ViewGroup groupView) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState, groupView}, this, changeQuickRedirect, false, "5e21fe67728f06c8286c92afeab0e735", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState, groupView}, this, changeQuickRedirect, false, "5e21fe67728f06c8286c92afeab0e735", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        // Clearing comes before the visibility decision, so content from an earlier call is
        // removed even on the path that hides the layout.
        this.descriptionLayout.clearDescriptions();
        // The cast assumes getModel returns the PackageDescriptionViewModel built by createModel.
        PackageDescriptionData data = ((PackageDescriptionViewModel) getModel()).getValue();
        // With no groups the layout is set to GONE rather than shown empty. Otherwise it is
        // filled and set to VISIBLE.
        if (data.groups.size() > 0) {
            this.descriptionLayout.fillDescriptions(data);
            this.descriptionLayout.setVisibility(View.VISIBLE);
            return;
        }
        this.descriptionLayout.setVisibility(View.GONE);
    }
}
