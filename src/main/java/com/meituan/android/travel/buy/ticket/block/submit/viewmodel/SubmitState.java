/*
 * Plain state holder for the submit block: a weak reference to a Context plus a count, limit,
 * position, warning text, enabled and selected flags, and a start and end time, all public and
 * mutable. When PatchProxy reports a redirect, the constructor hands off to
 * PatchProxy.accessDispatch and returns early, so every field keeps its Java default, including
 * enabled as false and a null contextRef.
 */
package com.meituan.android.travel.buy.ticket.block.submit.viewmodel;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

public final class SubmitState {
    public static ChangeQuickRedirect changeQuickRedirect;
    public WeakReference<Context> contextRef;
    public int count;
    public String warningText;
    public boolean enabled;
    public int limit;
    public int position;
    public boolean selected;
    public long startTime;
    public long endTime;

    public SubmitState(WeakReference<Context> context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "bfd796bf26793832a0a585d8110ae368", 6917529027641081856L, new Class[]{WeakReference.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "bfd796bf26793832a0a585d8110ae368", new Class[]{WeakReference.class}, Void.TYPE);
            return;
        }
        // Defaults: enabled, nothing selected, no warning, and every count, position and time zero.
        this.startTime = 0;
        this.endTime = 0;
        this.enabled = true;
        this.position = 0;
        this.count = 0;
        this.limit = 0;
        this.warningText = null;
        this.selected = false;
        this.contextRef = context;
    }
}
