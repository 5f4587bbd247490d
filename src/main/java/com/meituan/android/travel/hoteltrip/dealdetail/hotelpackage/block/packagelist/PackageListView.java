/*
 * Builds a vertical list of package cells, grouped under optional room headers, inside a frame
 * that also holds a loading view. createView must run first, because it creates the container,
 * frame and loading view that onViewReady and setLoading use. onViewReady rebuilds the list only
 * when the model's needsRefresh flag is set, and hides the whole frame when there are no packages.
 * Every cell shares one listener that turns taps into CellClickAction or PackageDetailAction
 * events for the presenter and records shown package ids once each in the model's selectedIds.
 * setLoading swaps which of the loading view and the list is visible.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.hotelpackage.block.packagelist;

import com.meituan.android.travel.utils.ImageUrlUtils2;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.base.util.ImageUrlUtils;
import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.hoteltrip.dealdetail.hotelpackage.bean.DealPackageBean;
import com.meituan.android.travel.hoteltrip.dealdetail.hotelpackage.bean.PackageCellInfo;
import com.meituan.android.travel.hoteltrip.dealdetail.hotelpackage.bean.RoomInfo;
import com.meituan.android.travel.hoteltrip.dealdetail.hotelpackage.block.packagelist.action.CellClickAction;
import com.meituan.android.travel.hoteltrip.dealdetail.hotelpackage.block.packagelist.action.PackageDetailAction;
import com.meituan.android.travel.hoteltrip.dealdetail.hotelpackage.block.packagelist.widget.DealPackageCellView;
import com.meituan.android.travel.hoteltrip.dealdetail.hotelpackage.block.packagelist.widget.DealPackageHeaderView;
import com.meituan.android.travel.hoteltrip.dealdetail.hotelpackage.block.packagelist.widget.DealPackageLoadingView;
import com.meituan.android.travel.hoteltrip.dealdetail.hotelpackage.block.packagelist.widget.OnPackageCellListener;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.ListUtils;

import java.util.ArrayList;

public class PackageListView extends BaseRipperView {

    /**
     * Checked by PatchProxy before each method body; a supported patch replaces the body for that
     * call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The container is cleared and refilled on each rebuild; the listener is one instance handed
     * to every cell.
     */
    LinearLayout packageContainer;private OnPackageCellListener cellListener;
    /**
     * Frame returned by createView; it is set to GONE when the model has no packages and back to
     * VISIBLE on the next non-empty rebuild.
     */
    private FrameLayout rootLayout;

    /**
     * Overlay shown only while setLoading(true) is in effect.
     */
    private DealPackageLoadingView loadingView;

    @Override
    public final ValueHolder createModel() {
        // Unless patched, starts from a model wrapping an empty PackageListData, so the first
        // onViewReady sees no packages if needsRefresh is set.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c4d9972d1248f474e22d7aa4487b702a", 4611686018427387904L, new Class[0], PackageListModel.class) ? (PackageListModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c4d9972d1248f474e22d7aa4487b702a", new Class[0], PackageListModel.class) : new PackageListModel(new PackageListData());
    }

    public PackageListView(Context context) {
        super(context);
        // On the dispatched path the constructor returns before the listener is built, leaving
        // cellListener null for the cells.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "1545fe9cd086ad921dac1b3048a84067", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "1545fe9cd086ad921dac1b3048a84067", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Each callback translates a cell event either into a presenter event or into a change to
        // the model.
        this.cellListener = new OnPackageCellListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Wraps the cell's values as new PackageCellInfo(j, str); note the long comes first
            // there, although the callback receives the string first.
            @Override // com.meituan.android.travel.hoteltrip.dealdetail.hotelpackage.block.packagelist.widget.OnPackageCellListener
            public final void onBookClicked(String str, long j) {
                if (PatchProxy.isSupport(new Object[]{str, new Long(j)}, this, changeQuickRedirect, false, "3cac1881dafe1e21842c7fd3235120e5", 4611686018427387904L, new Class[]{String.class, Long.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{str, new Long(j)}, this, changeQuickRedirect, false, "3cac1881dafe1e21842c7fd3235120e5", new Class[]{String.class, Long.TYPE}, Void.TYPE);
                } else {
                    ((PackageListPresenter) PackageListView.this.getPresenter()).onEvent(new CellClickAction(new PackageCellInfo(j, str)));
                }
            }

            // Forwards only the package id; the presenter decides what the detail action does.
            @Override // com.meituan.android.travel.hoteltrip.dealdetail.hotelpackage.block.packagelist.widget.OnPackageCellListener
            public final void onDetailClicked(long j) {
                if (PatchProxy.isSupport(new Object[]{new Long(j)}, this, changeQuickRedirect, false, "7aa9020b9cc8b61d73241db8b05994f3", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Long(j)}, this, changeQuickRedirect, false, "7aa9020b9cc8b61d73241db8b05994f3", new Class[]{Long.TYPE}, Void.TYPE);
                } else {
                    ((PackageListPresenter) PackageListView.this.getPresenter()).onEvent(new PackageDetailAction(j));
                }
            }

            // Records the shown package's id in the model without asking the presenter; for
            // example, showing id 42 twice leaves "42" in selectedIds once.
            @Override // com.meituan.android.travel.hoteltrip.dealdetail.hotelpackage.block.packagelist.widget.OnPackageCellListener
            public final void onPackageShown(long j) {
                if (PatchProxy.isSupport(new Object[]{new Long(j)}, this, changeQuickRedirect, false, "f1797d4110e0cdc9cc3336f89cc44ba7", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Long(j)}, this, changeQuickRedirect, false, "f1797d4110e0cdc9cc3336f89cc44ba7", new Class[]{Long.TYPE}, Void.TYPE);
                } else {
                    // Works on the model's field directly, with its own PatchProxy check keyed to
                    // the model's redirect field.
                    PackageListModel packageListModel = (PackageListModel) PackageListView.this.getModel();
                    String valueOf = String.valueOf(j);
                    if (PatchProxy.isSupport(new Object[]{valueOf}, packageListModel, PackageListModel.changeQuickRedirect, false, "f471d4aa3edb11657a799eca732e643c", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{valueOf}, packageListModel, PackageListModel.changeQuickRedirect, false, "f471d4aa3edb11657a799eca732e643c", new Class[]{String.class}, Void.TYPE);
                    } else {
                        // Guard needed because selectedIds stays null when the model's constructor
                        // took the dispatched path.
                        if (packageListModel.selectedIds == null) {
                            packageListModel.selectedIds = new ArrayList<>();
                        }
                        // contains is a linear scan, which keeps the list free of duplicates.
                        if (!packageListModel.selectedIds.contains(valueOf)) {
                            packageListModel.selectedIds.add(valueOf);
                        }
                    }
                }
            }
        };
    }

    /**
     * The frame stacks the list and the loading view; the loading view is added second, so it
     * draws above the list when both are visible.
     */
    @Override
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "527a28527b41d1959023a4107519ba64", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "527a28527b41d1959023a4107519ba64", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        this.rootLayout = new FrameLayout(getContext2());
        this.packageContainer = new LinearLayout(getContext2());
        // Vertical, so headers, gaps, dividers and cells appear top to bottom in the order they
        // are added.
        this.packageContainer.setOrientation(LinearLayout.VERTICAL);
        this.loadingView = new DealPackageLoadingView(getContext2());
        // The loading view starts hidden.
        this.loadingView.setVisibility(View.GONE);
        // Both children are added with no layout params of their own, so the frame's defaults
        // apply to each.
        this.rootLayout.addView(this.packageContainer);
        this.rootLayout.addView(this.loadingView);
        return this.rootLayout;
    }

    /**
     * Rebuilds the list from the model only when needsRefresh is set; other calls leave the
     * current views as they are.
     */
    @Override
    public final void onViewReady(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "57511faf0caa6a9c3a10a584fe2933e3", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "57511faf0caa6a9c3a10a584fe2933e3", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        // Called before the refresh check so the base view finishes its own setup first.
        super.onViewReady(view, bundle, viewGroup);
        // The flag is cleared before any other work, so a later call without a new refresh request
        // does not rebuild again.
        if (((PackageListModel) getModel()).needsRefresh) {
            ((PackageListModel) getModel()).needsRefresh = false;
            // A null value or an empty package list hides the whole frame and returns before the
            // container is cleared, so earlier cells stay attached but hidden.
            if (((PackageListModel) getModel()).getValue() == null || ListUtils.isEmpty(((PackageListModel) getModel()).getValue().packages)) {
                this.rootLayout.setVisibility(View.GONE);
                return;
            }
            this.rootLayout.setVisibility(View.VISIBLE);
            // Cleared so that a rebuild replaces the previous cells instead of appending to them.
            this.packageContainer.removeAllViews();
            // Full-width, 10dp tall gap placed between room groups.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, BaseConfig.dp2px(10));
            // Full-width, 1px tall divider placed between cells within a group.
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
            int dimensionPixelSize = getContext2().getResources().getDimensionPixelSize(R.dimen.trip_travel__hoteltrip_deal_left_padding);
            layoutParams2.setMargins(dimensionPixelSize, 0, dimensionPixelSize, 0);
            layoutParams2.setMargins(BaseConfig.dp2px(15), 0, BaseConfig.dp2px(15), 0);
            ((PackageListModel) getModel()).hasRoomInfo = false;
            // Tracks whether a room header has been added yet, so the 10dp gap goes only before
            // the second and later headers.
            boolean z = false;
            for (DealPackageBean.PackageInfo packageInfo : ((PackageListModel) getModel()).getValue().packages) {
                // Null groups and groups with no cells are skipped entirely and add no header, gap
                // or divider.
                if (packageInfo != null && !ListUtils.isEmpty(packageInfo.packages)) {
                    // A group counts as combined when it has room info; this choice drives the
                    // header, each cell's tracking tag, the combined flag and the background
                    // colour.
                    boolean z2 = packageInfo.roomInfo != null;
                    if (z2) {
                        ((PackageListModel) getModel()).hasRoomInfo = true;
                        // Example with groups A (room), B (no room), C (room): A gets a header
                        // with no gap, B's cells follow directly, and C gets a gap and then its
                        // header.
                        if (z) {
                            View view2 = new View(getContext2());
                            view2.setBackgroundColor(getContext2().getResources().getColor(R.color.trip_travel__gray1));
                            this.packageContainer.addView(view2, layoutParams);
                        }
                        // The header is filled in here rather than through a call on it, with a
                        // PatchProxy check keyed to the header's own redirect field.
                        DealPackageHeaderView dealPackageHeaderView = new DealPackageHeaderView(getContext2());
                        RoomInfo roomInfo = packageInfo.roomInfo;
                        if (PatchProxy.isSupport(new Object[]{roomInfo}, dealPackageHeaderView, DealPackageHeaderView.changeQuickRedirect, false, "d56e58b6268f51cab9699444b23e36a0", 4611686018427387904L, new Class[]{RoomInfo.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{roomInfo}, dealPackageHeaderView, DealPackageHeaderView.changeQuickRedirect, false, "d56e58b6268f51cab9699444b23e36a0", new Class[]{RoomInfo.class}, Void.TYPE);
                        } else if (roomInfo == null) {
                            dealPackageHeaderView.setVisibility(View.GONE);
                        } else {
                            dealPackageHeaderView.setVisibility(View.VISIBLE);
                            // Cleared before inflating, so the chosen layout is the header's only
                            // content.
                            dealPackageHeaderView.removeAllViews();
                            TextView titleView;
                            TextView tagView;
                            // With an image the v1 layout is used at 76dp tall with a thumbnail;
                            // without one, the v2 layout is used at 44dp tall with only title and
                            // tag.
                            if (!TextUtils.isEmpty(roomInfo.img)) {
                                dealPackageHeaderView.inflater.inflate(R.layout.trip_travel__hoteltrip_deal_package_header_v1, dealPackageHeaderView);
                                ViewGroup.LayoutParams layoutParams3 = dealPackageHeaderView.getLayoutParams();
                                // A newly created header has no layout params yet, so full-width
                                // params are made before the height is set.
                                if (layoutParams3 == null) {
                                    layoutParams3 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, BaseConfig.dp2px(76));
                                }
                                layoutParams3.height = BaseConfig.dp2px(76);
                                dealPackageHeaderView.setLayoutParams(layoutParams3);
                                ImageView imageView = (ImageView) dealPackageHeaderView.findViewById(R.id.room_style_img);
                                titleView = (TextView) dealPackageHeaderView.findViewById(R.id.room_style_title);
                                tagView = (TextView) dealPackageHeaderView.findViewById(R.id.room_style_tag);
                                // The thumbnail URL asks for 86x60dp in pixels at quality 50; the
                                // default hotel drawable is the placeholder shown by loadImage.
                                int dp2px = BaseConfig.dp2px(86);
                                int dp2px2 = BaseConfig.dp2px(60);
                                String str = roomInfo.img;
                                ImageUrlUtils2.ImageUrlBuilder imageUrlBuilder = new ImageUrlUtils2.ImageUrlBuilder(str);
                                imageUrlBuilder.width = dp2px;
                                imageUrlBuilder.height = dp2px2;
                                imageUrlBuilder.quality = 50;
                                ImageUrlUtils.loadImage(dealPackageHeaderView.getContext(), dealPackageHeaderView.picasso, imageUrlBuilder.buildUrl(), R.drawable.trip_travel__hoteltrip_package_hotel_default_img, imageView);
                            } else {
                                dealPackageHeaderView.inflater.inflate(R.layout.trip_travel__hoteltrip_deal_package_header_v2, dealPackageHeaderView);
                                // Same params handling as the image branch, but the height below
                                // is set to 44dp.
                                ViewGroup.LayoutParams layoutParams4 = dealPackageHeaderView.getLayoutParams();
                                if (layoutParams4 == null) {
                                    layoutParams4 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, BaseConfig.dp2px(76));
                                }
                                layoutParams4.height = BaseConfig.dp2px(44);
                                dealPackageHeaderView.setLayoutParams(layoutParams4);
                                titleView = (TextView) dealPackageHeaderView.findViewById(R.id.room_style_title);
                                tagView = (TextView) dealPackageHeaderView.findViewById(R.id.room_style_tag);
                            }
                            // Null checks cover a layout that lacks the title or tag view; an
                            // empty title or tag hides its view instead of showing blank text.
                            if (titleView != null) {
                                if (!TextUtils.isEmpty(roomInfo.title)) {
                                    titleView.setText(roomInfo.title);
                                    titleView.setVisibility(View.VISIBLE);
                                } else {
                                    titleView.setVisibility(View.GONE);
                                }
                            }
                            if (tagView != null) {
                                if (!TextUtils.isEmpty(roomInfo.tag)) {
                                    tagView.setText(roomInfo.tag);
                                    tagView.setVisibility(View.VISIBLE);
                                } else {
                                    tagView.setVisibility(View.GONE);
                                }
                            }
                        }
                        // The header is added even when its configuration went through the
                        // dispatched path.
                        this.packageContainer.addView(dealPackageHeaderView);
                        // Set only after a header is actually added, so groups without room info
                        // never trigger a gap.
                        z = true;
                    }
                    // Marks that a cell has been added in this group; for example, three cells
                    // give cell, divider, cell, divider, cell.
                    boolean z3 = false;
                    for (PackageCellInfo packageCellInfo : packageInfo.packages) {
                        // Null cells are skipped, add no divider and do not count as the group's
                        // first cell.
                        if (packageCellInfo != null) {
                            if (z3) {
                                View view3 = new View(getContext2());
                                view3.setBackgroundColor(getContext2().getResources().getColor(R.color.trip_travel__gray1));
                                this.packageContainer.addView(view3, layoutParams2);
                            }
                            DealPackageCellView dealPackageCellView = new DealPackageCellView(getContext2());
                            // The tracking tag string depends only on whether the group is
                            // combined.
                            dealPackageCellView.setSpTag(z2 ? "hotelX_buy_package_list_cell_combined" : "hotelX_buy_package_list_cell_un_combined");
                            dealPackageCellView.setCombined(z2);
                            // Every cell gets the same listener, so all cell events reach this
                            // view's presenter and model.
                            dealPackageCellView.setOnPackageCellListener(this.cellListener);
                            dealPackageCellView.bind(packageCellInfo);
                            // Combined cells get the grey25 background and the others white, which
                            // sets grouped rows apart.
                            dealPackageCellView.setBackgroundColor(getContext2().getResources().getColor(z2 ? R.color.trip_travel__grey25 : R.color.trip_travel__white));
                            this.packageContainer.addView(dealPackageCellView);
                            z3 = true;
                        }
                    }
                }
            }
            // Tags the container as combined if any non-empty group had room info in this rebuild;
            // otherwise it is tagged as uncombined.
            IcebergTracker.bindTag(this.packageContainer, ((PackageListModel) getModel()).hasRoomInfo ? "hotelX_buy_package_list_cell_combined" : "hotelX_buy_package_list_cell_un_combined");
        }
    }

    /**
     * Shows exactly one of the loading view and the list; the frame's own visibility is untouched,
     * so if onViewReady hid it, neither shows. Needs createView to have run, since both views are
     * created there.
     */
    public final void setLoading(boolean z) {
        // The boolean is passed to the patch check boxed as a Byte of 1 or 0.
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "bad115f9c56b719d6554c519c0c67771", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "bad115f9c56b719d6554c519c0c67771", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.loadingView.setVisibility(z ? View.VISIBLE : View.GONE);
        this.packageContainer.setVisibility(!z ? View.VISIBLE : View.GONE);
    }
}
