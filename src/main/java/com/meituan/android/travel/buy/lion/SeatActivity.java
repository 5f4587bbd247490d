/*
 * A web-view screen that shows a toast from the string resource trip_travel__lion_max_seat_num
 * when it opens. It closes itself with RESULT_OK as soon as it launches any other activity.
 * Overriding startActivity(Intent, Bundle) also covers the one-argument startActivity, since
 * Activity routes that call to the two-argument form. As a result, the caller that opened this
 * page gets RESULT_OK back whenever the user moves on from it.
 */
package com.meituan.android.travel.buy.lion;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.meituan.android.travel.R;
import com.meituan.android.travel.hybrid.TravelWebViewActivity;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SeatActivity extends TravelWebViewActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public SeatActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c5f675f132bb6d2f75eec07489d2bcbe", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c5f675f132bb6d2f75eec07489d2bcbe", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "5a387fb96f5e2b46c1e1a794bb40c02a", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "5a387fb96f5e2b46c1e1a794bb40c02a", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // The toast is not guarded by the saved-state bundle, so it shows on every creation,
        // including recreation after a configuration change.
        TravelCompatUtils.showToast(this, getString(R.string.trip_travel__lion_max_seat_num), true);
    }

    @Override
    public void startActivity(Intent intent, @Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{intent, bundle}, this, changeQuickRedirect, false, "b37b1314399a203f6467b7c84657192e", 4611686018427387904L, new Class[]{Intent.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent, bundle}, this, changeQuickRedirect, false, "b37b1314399a203f6467b7c84657192e", new Class[]{Intent.class, Bundle.class}, Void.TYPE);
            return;
        }
        // The new screen is started first. setResult must come before finish so that RESULT_OK is
        // what the caller receives when this activity ends.
        super.startActivity(intent, bundle);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void startActivityForResult(Intent intent, int i) {
        if (PatchProxy.isSupport(new Object[]{intent, new Integer(i)}, this, changeQuickRedirect, false, "61246614e6de715c7be5a6903995ef87", 4611686018427387904L, new Class[]{Intent.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent, new Integer(i)}, this, changeQuickRedirect, false, "61246614e6de715c7be5a6903995ef87", new Class[]{Intent.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Same order as startActivity: launch the target with its request code, set RESULT_OK,
        // then finish this screen.
        super.startActivityForResult(intent, i);
        setResult(RESULT_OK);
        finish();
    }
}
