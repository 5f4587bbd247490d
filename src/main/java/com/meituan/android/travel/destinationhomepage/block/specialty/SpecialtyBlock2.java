/*
 * Renders the destination page's specialty list. createModel supplies a SpecialtyPresenter holding
 * a SpecialtyInfo, createContentView builds one TravelDestSpecialtyView and reuses it on later
 * calls, and onViewReady binds the current items into a fresh adapter. The view starts hidden and
 * is shown only when onViewReady finds the presenter's changed flag set while isCacheable reports
 * visible data. A tap on an item reads the SpecialtyItem stored as that row's tag and sends a
 * SpecialtyJumpAction carrying its uri to the presenter. Each method first asks PatchProxy whether
 * a patch replaces it and, if one does, forwards the call and skips its own body.
 */
package com.meituan.android.travel.destinationhomepage.block.specialty;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.destinationhomepage.block.DestinationBlockView;
import com.meituan.android.travel.destinationhomepage.block.specialty.action.SpecialtyJumpAction;
import com.meituan.android.travel.widgets.BaseRecyclerViewAdapter;
import com.meituan.android.travel.widgets.IconTitleArrowView;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SpecialtyBlock2 extends DestinationBlockView {
    /**
     * Passed to every PatchProxy check in this class; the anonymous click listener keeps its own
     * separate field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until the first createContentView call and reused afterwards, so onViewReady depends on
     * createContentView having run before it.
     */
    public TravelDestSpecialtyView specialtyView;

    public SpecialtyBlock2(Context context) {
        super(context);
        // The superclass constructor has already run by this point, so a patch can add to
        // construction but cannot replace the super call.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "e0e920aabd5653f6082ab41a3103cef7", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "e0e920aabd5653f6082ab41a3103cef7", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final ValueHolder createModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ca05706623ba4abd19032e694a30f0c1", 4611686018427387904L, new Class[0], SpecialtyPresenter.class)) {
            return (SpecialtyPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ca05706623ba4abd19032e694a30f0c1", new Class[0], SpecialtyPresenter.class);
        }
        // Each block gets its own presenter, which starts with a default SpecialtyInfo whose
        // visibility is GONE, so isCacheable is false until real data arrives.
        return new SpecialtyPresenter();
    }

    @Override
    public final View createContentView(ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{viewGroup}, this, changeQuickRedirect, false, "c7cfea9885632d9cce11e62821162332", 4611686018427387904L, new Class[]{ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{viewGroup}, this, changeQuickRedirect, false, "c7cfea9885632d9cce11e62821162332", new Class[]{ViewGroup.class}, View.class);
        } else if (this.specialtyView == null) {
            // First call only: the view is built once here, and every later call takes the else
            // branch below.
            this.specialtyView = new TravelDestSpecialtyView(getContext2());
            // The listener is set on the view before any adapter exists; onViewReady copies it
            // onto each new adapter it creates.
            this.specialtyView.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onItemClick(View view, int i) {
                    if (PatchProxy.isSupport(new Object[]{view, new Integer(i)}, this, changeQuickRedirect, false, "fa5ffa78c4c173fde21e41fc8de868d9", 4611686018427387904L, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view, new Integer(i)}, this, changeQuickRedirect, false, "fa5ffa78c4c173fde21e41fc8de868d9", new Class[]{View.class, Integer.TYPE}, Void.TYPE);
                    } else if (view != null && (view.getTag() instanceof SpecialtyInfo.SpecialtyItem)) {
                        // Rows store their SpecialtyItem as the view tag, so a click on a null
                        // view or one without such a tag does nothing.
                        SpecialtyInfo.SpecialtyItem specialtyItem = (SpecialtyInfo.SpecialtyItem) view.getTag();
                        // A jump is sent only when a model with data exists; the event goes to the
                        // presenter cast to SpecialtyBlock, whose onEvent receives the
                        // SpecialtyJumpAction.
                        if (SpecialtyBlock2.this.getModel() != null && ((SpecialtyPresenter) SpecialtyBlock2.this.getModel()).getData() != null) {
                            ((SpecialtyBlock) SpecialtyBlock2.getPresenter(SpecialtyBlock2.this)).onEvent(new SpecialtyJumpAction(specialtyItem.uri));
                        }
                    }
                }
            });
            // onViewReady shows the layout once visible data arrives.
            this.layout.setVisibility(View.GONE);
            // Tags the list view itself for tracking; getIcebergTag attaches separate tags to the
            // surrounding layout.
            IcebergTracker.bindTag(this.specialtyView, "travel_destination_specialty_spTag");
            return this.specialtyView;
        } else {
            ((SpecialtyPresenter) getModel()).changed = true;
            // On a repeat call the presenter's changed flag has just been set, so the next
            // onViewReady rebinds this same view instead of building a new one.
            return this.specialtyView;
        }
    }

    @Override
    public final void onViewReady(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "6d272e309c34a4b7c903a9dc4390345e", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "6d272e309c34a4b7c903a9dc4390345e", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        super.onViewReady(view, bundle, viewGroup);
        // Rebinds only when the presenter reports a change and the data is visible. Because of the
        // && order, consumeChanged is called first on every unpatched call, even when isCacheable
        // turns out false.
        if (((SpecialtyPresenter) getModel()).consumeChanged() && isCacheable()) {
            // isCacheable is already true inside this branch, so this sets the layout to VISIBLE.
            this.layout.setVisibility(isCacheable() ? View.VISIBLE : View.GONE);
            TravelDestSpecialtyView travelDestSpecialtyView = this.specialtyView;
            SpecialtyInfo info = ((SpecialtyPresenter) getModel()).getData();
            long selectedId = ((SpecialtyPresenter) getModel()).getSelectedId();
            // Inlined bind of the specialty view: if TravelDestSpecialtyView's own method is
            // patched, the patch performs the whole bind instead of the three steps below.
            if (PatchProxy.isSupport(new Object[]{info, new Long(selectedId)}, travelDestSpecialtyView, TravelDestSpecialtyView.changeQuickRedirect, false, "0f910a89f210d91c3b7ec4de7da0c0ae", 4611686018427387904L, new Class[]{SpecialtyInfo.class, Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{info, new Long(selectedId)}, travelDestSpecialtyView, TravelDestSpecialtyView.changeQuickRedirect, false, "0f910a89f210d91c3b7ec4de7da0c0ae", new Class[]{SpecialtyInfo.class, Long.TYPE}, Void.TYPE);
            } else {
                // info.visibility holds View constants, so 0 shows the list and 8 hides it.
                travelDestSpecialtyView.setVisibility(info.visibility);
                // A new adapter is built on every rebind from the current items and selectedId and
                // replaces the previous one, so the row click listener must be attached again each
                // time.
                travelDestSpecialtyView.adapter = travelDestSpecialtyView.new SpecialtyAdapter(travelDestSpecialtyView.getContext(), info.items, selectedId);
                travelDestSpecialtyView.adapter.setOnItemClickListener(travelDestSpecialtyView.onItemClickListener);
                travelDestSpecialtyView.recyclerView.setAdapter(travelDestSpecialtyView.adapter);
            }
            // Records the selected id on the layout's tracking extras; it is -1 when no id was
            // set, since SpecialtyInfo starts with -1.
            IcebergTracker.extras(this.layout).setId(((SpecialtyPresenter) getModel()).getSelectedId());
        }
    }

    /**
     * Empty: this block binds no arrow title data.
     */
    @Override
    public final void bindArrowItem(IconTitleArrowView.ArrowViewData arrowViewData) {
    }

    @Override
    public final String getIcebergTag() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "85349706d41c4ac838c48292912e0789", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "85349706d41c4ac838c48292912e0789", new Class[0], String.class);
        }
        // Tracking tags are attached to the layout only once it exists; the returned module tag is
        // the same either way.
        if (this.layout != null) {
            IcebergTracker.bindTag(this.layout, "travel_destination_title_icon").bid("b_w0hl5xmd").channel("travel");
            IcebergTracker.viewEvent(this.layout).bid("b_sjve5ew2").channel("travel");
        }
        return "travel_destination_specialty_module_spTag";
    }

    @Override
    public final boolean isCacheable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "97bd9d462bda9d24112d7ad906577b2d", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "97bd9d462bda9d24112d7ad906577b2d", new Class[0], Boolean.TYPE)).booleanValue();
        }
        SpecialtyInfo info = ((SpecialtyPresenter) getModel()).getData();
        // 0 is View.VISIBLE. A fresh SpecialtyInfo has 8 (GONE), so the block stays hidden until
        // data with visibility 0 is set.
        return info != null && info.visibility == 0;
    }

    // Gives the anonymous item click listener access to the presenter.
    public static BasePresenter getPresenter(SpecialtyBlock2 specialtyBlock2) {
        return specialtyBlock2.getPresenter();
    }
}
