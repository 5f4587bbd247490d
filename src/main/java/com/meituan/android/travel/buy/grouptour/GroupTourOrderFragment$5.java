package com.meituan.android.travel.buy.grouptour;

import android.app.Activity;

import com.meituan.android.travel.base.ripper.event.KeyEvent2;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class GroupTourOrderFragment$5 implements Action1<KeyEvent2> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final GroupTourOrderFragment this$0;

    public GroupTourOrderFragment$5(GroupTourOrderFragment groupTourOrderFragment) {
        this.this$0 = groupTourOrderFragment;
    }

    public final void call(KeyEvent2 toastEvent) {
        if (PatchProxy.isSupport(new Object[]{toastEvent}, this, changeQuickRedirect, false, "06600303446c4d67bc716de1a10274f0", 4611686018427387904L, new Class[]{KeyEvent2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{toastEvent}, this, changeQuickRedirect, false, "06600303446c4d67bc716de1a10274f0", new Class[]{KeyEvent2.class}, Void.TYPE);
        } else if (this.this$0.getContext() instanceof Activity) {
            TravelCompatUtils.showToast((Activity) this.this$0.getContext(), toastEvent.key, true);
        }
    }
}
