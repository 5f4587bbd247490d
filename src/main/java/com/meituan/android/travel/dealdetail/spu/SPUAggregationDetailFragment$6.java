package com.meituan.android.travel.dealdetail.spu;

import android.app.Activity;
import android.content.Intent;

import com.meituan.android.travel.dealdetail.spu.controller.SpuController;
import com.meituan.android.travel.dealdetail.weak.block.dealinfo.DealInfoBlockEvent;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class SPUAggregationDetailFragment$6 implements Action1<DealInfoBlockEvent> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final SPUAggregationDetailFragment fragment;

    public SPUAggregationDetailFragment$6(final SPUAggregationDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void call(final DealInfoBlockEvent dealInfoBlockEvent) {

        if (PatchProxy.isSupport(new Object[]{dealInfoBlockEvent}, this, changeQuickRedirect, false, "9cd15fe13cf2bf63cf2d9ecde1f80635", 4611686018427387904L, new Class[]{DealInfoBlockEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dealInfoBlockEvent}, this, changeQuickRedirect, false, "9cd15fe13cf2bf63cf2d9ecde1f80635", new Class[]{DealInfoBlockEvent.class}, Void.TYPE);
            return;
        }

        if (fragment.getTargetFragment() == null) {
            fragment.getActivity().finish();
        } else {
            final SpuController controller = SPUAggregationDetailFragment.getController(fragment);

            // build the result intent from the controller's current selection
            Intent resultIntent;
            if (PatchProxy.isSupport(new Object[0], controller, SpuController.changeQuickRedirect, false, "2dc6a241ff9aa103595444ca184d4e3f", 4611686018427387904L, new Class[0], Intent.class)) {
                resultIntent = (Intent) PatchProxy.accessDispatch(new Object[0], controller, SpuController.changeQuickRedirect, false, "2dc6a241ff9aa103595444ca184d4e3f", new Class[0], Intent.class);
            } else {
                final SPUSelectionState state = controller.filterState;
                if (PatchProxy.isSupport(new Object[0], state, SPUSelectionState.changeQuickRedirect, false, "273717d1f8aa3a0f532f484ac3c2c975", 4611686018427387904L, new Class[0], Intent.class)) {
                    resultIntent = (Intent) PatchProxy.accessDispatch(new Object[0], state, SPUSelectionState.changeQuickRedirect, false, "273717d1f8aa3a0f532f484ac3c2c975", new Class[0], Intent.class);
                } else {
                    resultIntent = new Intent();
                    resultIntent.putExtra("readySpuId", state.readySpuId);
                    if (!TravelCompatUtils.isCollectionEmpty(state.selectedTags)) {
                        resultIntent.putParcelableArrayListExtra("selectedTagIds", state.selectedTags);
                    }
                    if (state.dateStock != null) {
                        resultIntent.putExtra("date", state.dateStock.date);
                    }
                    resultIntent.putExtra("count", state.count);
                    resultIntent.putExtra("dealId", state.dealId);
                }
            }

            fragment.getTargetFragment().onActivityResult(
                    fragment.getTargetRequestCode(),
                    Activity.RESULT_OK,
                    resultIntent);

            if (fragment.getFragmentManager() != null) {
                fragment.getFragmentManager().popBackStack();
            }
        }
    }
}
