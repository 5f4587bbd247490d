/*
 * Reacts to a button tap on a shelf item of the POI detail screen. It first records the tap with
 * the fragment's entry type and flagship flag. When the button carries a URI, the jump type picks
 * one of two paths: log a deal event, open the URI for result and track the URI, or open it with a
 * pending-transition override and no tracking. The body inlines a shelf jump helper together with
 * its patch check.
 */
package com.meituan.android.travel.poidetail;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.base.util.UriUtils;
import com.meituan.android.travel.poidetail.block.shelf.action.ShelfButtonClickAction;
import com.meituan.android.travel.poidetail.blocks.shelf.ShelfJumpHelper;
import com.meituan.android.travel.utils.ShelfClickRecorder;
import com.meituan.android.travel.utils.UriTracker;
import com.meituan.hydra.runtime.Transformer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class PoiDetailShelfButtonClickHandler implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelPoiDetailNewFragment fragment;

    public PoiDetailShelfButtonClickHandler(TravelPoiDetailNewFragment travelPoiDetailNewFragment) {
        this.fragment = travelPoiDetailNewFragment;
    }

    @Override
    public void call(Object obj) {
        // The incoming object must be a ShelfButtonClickAction or null; any other type throws a
        // ClassCastException here.
        ShelfButtonClickAction action = (ShelfButtonClickAction) obj;
        // Robust hot-patch hook: a loaded patch takes over the call
        if (PatchProxy.isSupport(new Object[]{action}, this, changeQuickRedirect, false, "85f5d4a8f662b9ca5836b55ec5faa5be", 4611686018427387904L, new Class[]{ShelfButtonClickAction.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{action}, this, changeQuickRedirect, false, "85f5d4a8f662b9ca5836b55ec5faa5be", new Class[]{ShelfButtonClickAction.class}, Void.TYPE);
        } else if (action != null) {
            // Both activity launches below cast this context to Activity, so the fragment must be
            // hosted by one.
            Context context = this.fragment.getContext();
            ShelfButtonClickAction.ButtonData data = action.data;
            String key = TravelPoiDetailNewFragment.getEntryType(this.fragment);
            // The flagship flag is carried as 0 or 1 so it can be boxed as a Byte for the patch
            // call, and it is turned back into a boolean at the record step.
            int record = TravelPoiDetailNewFragment.isFlagship(this.fragment) ? 1 : 0;
            // The helper's own patch hook, inlined
            if (PatchProxy.isSupport(new Object[]{context, data, key, new Byte((byte) record)}, null,
                    ShelfJumpHelper.changeQuickRedirect, true, "26bdcad16cf476ed8b91d7697074c6bb",
                    4611686018427387904L,
                    new Class[]{Context.class, ShelfButtonClickAction.ButtonData.class,
                    String.class, boolean.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{context, data, key, new Byte((byte) record)}, null,
                        ShelfJumpHelper.changeQuickRedirect, true, "26bdcad16cf476ed8b91d7697074c6bb",
                        new Class[]{Context.class, ShelfButtonClickAction.ButtonData.class,
                        String.class, boolean.class}, void.class);
            } else if (data != null) {
                // The click is recorded before the URI check, so a button with an empty URI is
                // still counted.
                ShelfClickRecorder.record(key, record != 0);
                if (!TextUtils.isEmpty(data.uri)) {
                    // Jump type 0 is the tracked path; any other value skips both deal tracking
                    // and URI tracking.
                    if (data.jumpType == 0) {
                        // Source type 1 is logged as a recommended deal and any other value as a
                        // deal button, each tagged with the item id and position.
                        if (data.sourceType != 1) {
                            PoiDetailTracker.updateDealTag("module_mpbutton", data.itemId, String.valueOf(data.position));
                            PoiDetailTracker.sendTradeEvent("b_LV8Xu", "trade_mp_deal_button", data.label, String.valueOf(data.position), null, "click");
                        } else {
                            PoiDetailTracker.updateDealTag("recommendorder", data.itemId, String.valueOf(data.position));
                            PoiDetailTracker.sendRecommendEvent("b_S4LSV", "mtrecommend_deal", data.itemId, String.valueOf(data.position), data.label, "button");
                        }
                        ((Activity) context)
                                .startActivityForResult(new UriUtils.Builder(Uri.parse(data.uri)).toIntent(), 100);
                        // The URI is tracked only after the activity launch is requested.
                        UriTracker.trackUri(context, data.uri);
                    } else {
                        UriUtils.Builder builder = new UriUtils.Builder(Uri.parse(data.uri));
                        // On this path the transition override is applied before the launch; both
                        // paths launch with request code 100.
                        if (context instanceof Activity) {
                            Transformer.activity_overridePendingTransition((Activity) context, -1, -1);
                        }
                        ((Activity) context).startActivityForResult(builder.toIntent(), 100);
                    }
                }
            }
        }
    }
}
