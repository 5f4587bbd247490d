/*
 * Carries a text payload as a block action; NearbyPresenter.onEvent opens that text as a URL.
 */
package com.meituan.android.travel.poidetail.blocks.nearby;

import com.meituan.android.ripperweaver.action.BaseAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NearbyAction extends BaseAction<NearbyAction.NearbyPayload> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Package-private so NearbyPresenter can read it. A patched constructor returns before
     * assigning it.
     */
    NearbyPayload payload;

    public NearbyAction(NearbyPayload nearbyPayload) {
        if (PatchProxy.isSupport(new Object[]{nearbyPayload}, this, changeQuickRedirect, false, "3a43273d4fdd5a3185f3f69101c33984", 6917529027641081856L, new Class[]{NearbyPayload.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{nearbyPayload}, this, changeQuickRedirect, false, "3a43273d4fdd5a3185f3f69101c33984", new Class[]{NearbyPayload.class}, Void.TYPE);
            return;
        }
        this.payload = nearbyPayload;
    }

    /**
     * Holds only the text that the presenter passes to openUrl.
     */
    public static class NearbyPayload {
        public String text;

        public NearbyPayload(String str) {
            this.text = str;
        }
    }
}
