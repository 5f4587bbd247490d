/*
 * Dialog button listener that sends a "/filter/sort_reset" TaskSignal through the fragment's
 * dispatcher when clicked. It ignores both the dialog and the button index.
 */
package com.meituan.android.travel.search.scenicsearchresult.destinationlist;

import android.content.DialogInterface;

import com.meituan.android.hplus.tendon.list.bean.TaskSignal;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TravelScenicSearchResultListFragment$5 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelScenicSearchResultListFragment fragment;

    public TravelScenicSearchResultListFragment$5(TravelScenicSearchResultListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which is boxed as an Integer so that the primitive can travel in the Object[] argument
        // array.
        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "f4b5cca4c258acf753c4314e5579c3a4", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "f4b5cca4c258acf753c4314e5579c3a4", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
        } else if (this.fragment.getDispatcher() != null) {
            // getDispatcher is read twice, and the send assumes the second call still returns
            // non-null. Without a dispatcher, the click does nothing.
            this.fragment.getDispatcher().sendSignal(new TaskSignal("/filter/sort_reset"));
        }
    }
}
