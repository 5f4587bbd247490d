/*
 * A listener that can serve as both click and touch listener. Each click is routed to the
 * overridable onViewClicked hook, and touches are never consumed. Subclasses react to clicks by
 * overriding onViewClicked, while onTouch returning false keeps the view's normal touch handling,
 * and with it click detection, intact.
 */
package com.meituan.android.travel.buy.utils;

import android.view.MotionEvent;
import android.view.View;

import com.meituan.android.common.fingerprint.FingerprintManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Deprecated
public class ClickFingerprintListener implements View.OnClickListener, View.OnTouchListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ClickFingerprintListener(FingerprintManager fingerprintManager) {
        if (PatchProxy.isSupport(new Object[]{fingerprintManager}, this, changeQuickRedirect, false, "1a454cc9814db50a8ddba946d3f79412", 6917529027641081856L, new Class[]{FingerprintManager.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fingerprintManager}, this, changeQuickRedirect, false, "1a454cc9814db50a8ddba946d3f79412", new Class[]{FingerprintManager.class}, Void.TYPE);
        }
    }

    @Override
    public void onClick(View view) {
        // When a patch redirect is installed, the call goes there and onViewClicked is not
        // invoked.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "2da054652440964faa5d7ed44c1c4665", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "2da054652440964faa5d7ed44c1c4665", new Class[]{View.class}, Void.TYPE);
            return;
        }
        onViewClicked(view);
    }

    // Hook for subclasses; does nothing by default
    public void onViewClicked(View view) {
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returns false unless a patch redirect answers. The touch is therefore not consumed, the
        // view still processes it, and a tap can go on to produce onClick.
        return PatchProxy.isSupport(new Object[]{view, motionEvent}, this, changeQuickRedirect, false, "4058758cfde09697e5d65286cbfd18bc", 4611686018427387904L, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{view, motionEvent}, this, changeQuickRedirect, false, "4058758cfde09697e5d65286cbfd18bc", new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)).booleanValue() : false;
    }
}
