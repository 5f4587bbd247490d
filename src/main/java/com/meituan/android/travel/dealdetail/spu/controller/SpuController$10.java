package com.meituan.android.travel.dealdetail.spu.controller;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.travel.R;
import com.meituan.android.travel.dealdetail.spu.SPUSelectionState;
import com.meituan.android.travel.dealdetail.spu.SpuLabel;
import com.meituan.android.travel.spu.bean.SPUFilterDealBean;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.MeituanUriHelper;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Handles a deal lookup for the chosen SPUs. If every label is usable, it opens the deal's hot
 * button link and closes this page. Otherwise it shows a tip and stays.
 */
public final class SpuController$10 implements Action1<SPUFilterDealBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SpuController controller;

    public SpuController$10(SpuController spuController) {
        this.controller = spuController;
    }

    @Override
    public final void call(SPUFilterDealBean sPUFilterDealBean) {
        SPUFilterDealBean response = sPUFilterDealBean;
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "5cfec44c506680a7e6b3da2686c15a09", 4611686018427387904L, new Class[]{SPUFilterDealBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "5cfec44c506680a7e6b3da2686c15a09", new Class[]{SPUFilterDealBean.class}, Void.TYPE);
        } else if (response != null && response.isSuccess() && this.controller.getActivity() != null) {
            SpuController spuController = this.controller;
            // The deal id is recorded before the tip check, so filterState holds it even when
            // navigation is blocked.
            spuController.filterState.setDealId(response.data.id);
            SPUSelectionState selection = this.controller.filterState;
            Context context = this.controller.getActivity();
            String error;
            // This computes the tip inline. It is the first unit with no tag selected, and it is null
            // when every label is non-null with a tag selected (index not 0).
            if (PatchProxy.isSupport(new Object[]{context}, selection, SPUSelectionState.changeQuickRedirect, false, "75a75f381618b8adbc2223973795abec", 4611686018427387904L, new Class[]{Context.class}, String.class)) {
                error = (String) PatchProxy.accessDispatch(new Object[]{context}, selection, SPUSelectionState.changeQuickRedirect, false, "75a75f381618b8adbc2223973795abec", new Class[]{Context.class}, String.class);
            } else if (!CollectionUtils2.isEmpty(selection.tagItems)) {
                // Tip about the first unit with no tag selected (index 0), if any
                error = null;
                for (SpuLabel label : selection.tagItems) {
                    if (label == null) {
                        error = context.getResources().getString(R.string.trip_travel__spu_filter_tag_none);
                        break;
                    }
                    if (label.index == 0) {
                        error = context.getString(R.string.trip_travel__spu_filter_tag_tips, label.label);
                        break;
                    }
                }
            } else {
                // An empty or null label list always produces the "none" tip, so navigation never
                // happens without labels.
                error = context.getResources().getString(R.string.trip_travel__spu_filter_tag_none);
            }
            // Any non-empty tip stops here with a toast. The activity is not started or finished.
            if (!TextUtils.isEmpty(error)) {
                TravelCompatUtils.showToast(this.controller.getActivity(), error, true);
                return;
            }
            String clickUrl = response.data.hotButton.clickUrl;
            String spuTitle = this.controller.dealInfo.spuTitle;
            // The current SPU title is passed to the target page as the "title" query parameter.
            Intent intent = new MeituanUriHelper.UriIntentBuilder(Uri.parse(clickUrl)).appendParam("title", (Object) spuTitle).buildIntent();
            // 33554432 is Intent.FLAG_ACTIVITY_FORWARD_RESULT, so a result expected from this page
            // is delivered by the new one instead.
            intent.setFlags(33554432);
            this.controller.getActivity().startActivity(intent);
            // Finished right after startActivity so that this page does not stay on the back
            // stack.
            this.controller.getActivity().finish();
        }
    }
}
