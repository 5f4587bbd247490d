package com.meituan.android.travel.search.scenicsearch.history;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Pairs the history list view with its store. listView and footerView are not set by the
 * constructor, so callers must tolerate them being null.
 */
public final class ScenicHistoryPanel {
  public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;
    public View footerView;
    public ScenicHistoryStore historyStore;
    public ListView listView;

    public ScenicHistoryPanel(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "152f0e0da4129236ba9738d3937191f0", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "152f0e0da4129236ba9738d3937191f0", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.context = context;
        this.historyStore = new ScenicHistoryStore(context);
    }

    /**
     * 8 is View.GONE, so the list stops taking layout space. This does nothing until listView has
     * been assigned.
     */
    public final void hide() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bf264d1e1d907611587202f27d7796f8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bf264d1e1d907611587202f27d7796f8", new Class[0], Void.TYPE);
        } else if (this.listView != null) {
            this.listView.setVisibility(View.GONE);
        }
    }
}
