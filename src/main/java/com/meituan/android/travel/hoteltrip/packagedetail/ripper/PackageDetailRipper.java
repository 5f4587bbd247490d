/*
 * Builds the package detail page from six section containers found in the root view, giving each
 * one a block made of a view, a presenter and the shared block helper. getViewGroups lists the
 * containers in page order, and getBlocks, given one of those containers, matches its id to decide
 * which block to make. The Context is read from a weak reference each time blocks are created, and
 * the package id goes only to the reserve block. Every constructor and method first asks
 * PatchProxy whether a redirect is installed and, if one is, returns its result instead of running
 * the body.
 */
package com.meituan.android.travel.hoteltrip.packagedetail.ripper;

import android.content.Context;
import android.view.ViewGroup;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.base.BaseRipper;
import com.meituan.android.travel.R;
import com.meituan.android.travel.hoteltrip.packagedetail.block.header.HeaderBlock;
import com.meituan.android.travel.hoteltrip.packagedetail.block.header.HeaderPresenter;
import com.meituan.android.travel.hoteltrip.packagedetail.block.header.HeaderView2;
import com.meituan.android.travel.hoteltrip.packagedetail.block.modifyrevert.ModifyRevertBlock;
import com.meituan.android.travel.hoteltrip.packagedetail.block.modifyrevert.ModifyRevertPresenter;
import com.meituan.android.travel.hoteltrip.packagedetail.block.modifyrevert.ModifyRevertView;
import com.meituan.android.travel.hoteltrip.packagedetail.block.packagedescription.PackageDescriptionBlock;
import com.meituan.android.travel.hoteltrip.packagedetail.block.packagedescription.PackageDescriptionBlock2;
import com.meituan.android.travel.hoteltrip.packagedetail.block.packagedescription.PackageDescriptionPresenter;
import com.meituan.android.travel.hoteltrip.packagedetail.block.reserve.ReserveBlock;
import com.meituan.android.travel.hoteltrip.packagedetail.block.reserve.ReservePresenter;
import com.meituan.android.travel.hoteltrip.packagedetail.block.reserve.ReserveView;
import com.meituan.android.travel.hoteltrip.packagedetail.block.salepromotion.SalePromotionBlock;
import com.meituan.android.travel.hoteltrip.packagedetail.block.salepromotion.SalePromotionPresenter;
import com.meituan.android.travel.hoteltrip.packagedetail.block.salepromotion.SalePromotionView;
import com.meituan.android.travel.hoteltrip.packagedetail.block.serviceguarantee.ServiceGuaranteeBlock;
import com.meituan.android.travel.hoteltrip.packagedetail.block.serviceguarantee.ServiceGuaranteeBlock2;
import com.meituan.android.travel.hoteltrip.packagedetail.block.serviceguarantee.ServiceGuaranteePresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

public final class PackageDetailRipper extends BaseRipper {
    /**
     * Static and shared by all instances; every constructor and method hands it to PatchProxy,
     * which decides from it whether to redirect the call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used only when the reserve container's block is built in getBlocks.
     */
    private String packageId;
    /**
     * Held weakly so the ripper does not keep the Context reachable; once the Context is
     * collected, get() yields null and that null is passed on to the presenters and views.
     */
    private WeakReference<Context> contextRef;


    public PackageDetailRipper(WeakReference<Context> contextRef, String packageId) {
        // When PatchProxy reports a redirect, the constructor delegates to it and returns before
        // any field is assigned, so contextRef and packageId stay null.
        if (PatchProxy.isSupport(new Object[]{contextRef, packageId}, this, changeQuickRedirect, false, "9c80f876f0acb79182aec37c42d17873", 6917529027641081856L, new Class[]{WeakReference.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{contextRef, packageId}, this, changeQuickRedirect, false, "9c80f876f0acb79182aec37c42d17873", new Class[]{WeakReference.class, String.class}, Void.TYPE);
            return;
        }
        this.packageId = "";
        this.contextRef = contextRef;
        this.packageId = packageId;
    }

    @Override
    public final List<ViewGroup> getViewGroups() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4964356ef7081aaa9e3fc97d913c8c6f", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4964356ef7081aaa9e3fc97d913c8c6f", new Class[0], List.class);
        }
        // Before the root view exists there are no containers to find, so the method returns null
        // rather than an empty list.
        if (this.rootView == null) {
            return null;
        }
        // The list order is the top-to-bottom order of the sections: header, service guarantee,
        // sale promotion, package description, modify revert, reserve. Each id here must also
        // match a branch in getBlocks, or that container gets no block.
        LinkedList linkedList = new LinkedList();
        ViewGroup headerRoot = (ViewGroup) this.rootView.findViewById(R.id.header_block_root);
        ViewGroup serviceGuaranteeRoot = (ViewGroup) this.rootView.findViewById(R.id.service_guarantee_block_root);
        ViewGroup salePromotionRoot = (ViewGroup) this.rootView.findViewById(R.id.sale_promotion_block_root);
        ViewGroup packageDescriptionRoot = (ViewGroup) this.rootView.findViewById(R.id.package_description_block_root);
        ViewGroup modifyRevertRoot = (ViewGroup) this.rootView.findViewById(R.id.modify_revert_block_root);
        ViewGroup reserveRoot = (ViewGroup) this.rootView.findViewById(R.id.reserve_block_root);
        linkedList.add(headerRoot);
        linkedList.add(serviceGuaranteeRoot);
        linkedList.add(salePromotionRoot);
        linkedList.add(packageDescriptionRoot);
        linkedList.add(modifyRevertRoot);
        linkedList.add(reserveRoot);
        return linkedList;
    }

    @Override
    public final List<RipperBlock2> getBlocks(ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{viewGroup}, this, changeQuickRedirect, false, "30f28e52f01d20d8afd2358f1f3aa0ca", 4611686018427387904L, new Class[]{ViewGroup.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{viewGroup}, this, changeQuickRedirect, false, "30f28e52f01d20d8afd2358f1f3aa0ca", new Class[]{ViewGroup.class}, List.class);
        }
        LinkedList linkedList = new LinkedList();
        // A null reference and a collected Context both give null here, and that null still goes
        // into every presenter and view constructor below.
        Context context = this.contextRef != null ? this.contextRef.get() : null;
        // Each call creates at most one block; a container whose id matches none of the six
        // branches gets an empty list.
        if (viewGroup.getId() == R.id.header_block_root) {
            linkedList.add(new HeaderBlock(new HeaderPresenter(context, new HeaderView2(context)), getBlockHelper()));
        } else if (viewGroup.getId() == R.id.service_guarantee_block_root) {
            linkedList.add(new ServiceGuaranteeBlock(new ServiceGuaranteePresenter(context, new ServiceGuaranteeBlock2(context)), getBlockHelper()));
        } else if (viewGroup.getId() == R.id.sale_promotion_block_root) {
            linkedList.add(new SalePromotionBlock(new SalePromotionPresenter(context, new SalePromotionView(context)), getBlockHelper()));
        } else if (viewGroup.getId() == R.id.package_description_block_root) {
            linkedList.add(new PackageDescriptionBlock(new PackageDescriptionPresenter(context, new PackageDescriptionBlock2(context)), getBlockHelper()));
        } else if (viewGroup.getId() == R.id.modify_revert_block_root) {
            linkedList.add(new ModifyRevertBlock(new ModifyRevertPresenter(context, new ModifyRevertView(context)), getBlockHelper()));
        } else if (viewGroup.getId() == R.id.reserve_block_root) {
            // Unlike the other five blocks, the reserve block also receives the package id given
            // to the constructor.
            linkedList.add(new ReserveBlock(new ReservePresenter(context, new ReserveView(context)), getBlockHelper(), this.packageId));
        }
        return linkedList;
    }
}
