/*
 * Carries the list of selected cell titles, posted by the recommendation block under this class's
 * key. The block posts one on its first data load and again after each cell toggle.
 */
package com.meituan.android.travel.bee.block;

import com.meituan.android.ripperweaver.event.Event;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.LinkedList;

public class CellSelectEvent extends Event {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the model's own selectedTitles list, not a copy, so later toggles also show in events
     * already posted.
     */
    public LinkedList<String> selectedTitles;

    public CellSelectEvent(LinkedList<String> linkedList) {
        // When PatchProxy.isSupport accepts the call, accessDispatch runs instead and the
        // constructor returns early, leaving selectedTitles null.
        if (PatchProxy.isSupport(new Object[]{linkedList}, this, changeQuickRedirect, false, "85fbbd6f600aee8999052527afb7ceb8", 6917529027641081856L, new Class[]{LinkedList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{linkedList}, this, changeQuickRedirect, false, "85fbbd6f600aee8999052527afb7ceb8", new Class[]{LinkedList.class}, Void.TYPE);
            return;
        }
        this.selectedTitles = linkedList;
    }
}
