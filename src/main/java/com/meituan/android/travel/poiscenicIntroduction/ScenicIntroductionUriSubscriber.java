/*
 * Handles block action events on the scenic introduction page by opening the link URI each event
 * carries. An event is ignored at the first missing piece: a null event, null data, null link or
 * empty URI each returns without action.
 */
package com.meituan.android.travel.poiscenicIntroduction;

import android.text.TextUtils;

import com.meituan.android.travel.poidetail.block.fatherson.action.BlockActionEvent;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class ScenicIntroductionUriSubscriber implements Action1<BlockActionEvent> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelPoiScenicIntroductionFragment fragment;

    public ScenicIntroductionUriSubscriber(TravelPoiScenicIntroductionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void call(BlockActionEvent event) {
        if (!PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{BlockActionEvent.class}, Void.TYPE)) {
            if (event != null && event.data != null && event.data.link != null) {
                String uri = event.data.link.uri;
                // TextUtils.isEmpty rejects both null and zero-length strings, so only a non-empty
                // URI reaches CollectionUtils2.openUri with the fragment's context.
                if (!TextUtils.isEmpty(uri)) {
                    CollectionUtils2.openUri(this.fragment.getContext(), uri);
                    return;
                }
                return;
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "", new Class[]{BlockActionEvent.class}, Void.TYPE);
    }
}
