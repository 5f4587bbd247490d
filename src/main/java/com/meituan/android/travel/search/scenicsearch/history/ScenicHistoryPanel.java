/*
 * Holds the scenic search history list: a Context, a ScenicHistoryStore built from it, and a
 * ListView plus footer view that callers assign through the public fields. hide collapses the
 * list, and ClearHistoryClickListener wipes the stored history and then empties the list on
 * screen. Each method first checks PatchProxy and, when a replacement exists, runs that instead of
 * its own body.
 */
package com.meituan.android.travel.search.scenicsearch.history;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ScenicHistoryPanel {
  public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;
    /**
     * Added to listView by the caller. The clear listener removes it again.
     */
    public View footerView;
    public ScenicHistoryStore historyStore;
    /**
     * Stays null until a caller assigns it, so every list operation here checks for null first.
     */
    public ListView listView;

    public ScenicHistoryPanel(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "152f0e0da4129236ba9738d3937191f0", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "152f0e0da4129236ba9738d3937191f0", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.context = context;
        // The store is created here so that the clear listener can reach the preferences through
        // the panel without extra setup.
        this.historyStore = new ScenicHistoryStore(context);
    }

    /**
     * The list is GONE, so it stops taking layout space. This does nothing until listView has
     * been assigned.
     */
    public final void hide() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bf264d1e1d907611587202f27d7796f8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bf264d1e1d907611587202f27d7796f8", new Class[0], Void.TYPE);
        } else if (this.listView != null) {
            this.listView.setVisibility(View.GONE);
        }
    }

    /**
     * Takes the panel it clears as a constructor argument and calls no panel method. Its onClick
     * carries out the panel's clear steps itself.
     */
    public static final class ClearHistoryClickListener implements View.OnClickListener {
      public static ChangeQuickRedirect changeQuickRedirect;
        public final ScenicHistoryPanel panel;

        public ClearHistoryClickListener(ScenicHistoryPanel scenicHistoryPanel) {
            this.panel = scenicHistoryPanel;
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "8e93f6a97db64404addb24159598944c", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "8e93f6a97db64404addb24159598944c", new Class[]{View.class}, Void.TYPE);
                return;
            }
            ScenicHistoryPanel scenicHistoryPanel = this.panel;
            // If the panel's clear method is replaced, the call returns here, and neither the
            // stored history nor the list is touched.
            if (PatchProxy.isSupport(new Object[0], scenicHistoryPanel, ScenicHistoryPanel.changeQuickRedirect, false, "8dfca163a7870612e38b42f82fb6dd35", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], scenicHistoryPanel, ScenicHistoryPanel.changeQuickRedirect, false, "8dfca163a7870612e38b42f82fb6dd35", new Class[0], Void.TYPE);
                return;
            }
            ScenicHistoryStore scenicHistoryStore = scenicHistoryPanel.historyStore;
            if (PatchProxy.isSupport(new Object[0], scenicHistoryStore, ScenicHistoryStore.changeQuickRedirect, false, "bdfa4ccf3073a55d994dcce33d6763ac", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], scenicHistoryStore, ScenicHistoryStore.changeQuickRedirect, false, "bdfa4ccf3073a55d994dcce33d6763ac", new Class[0], Void.TYPE);
            } else if (!TextUtils.isEmpty("scenic_history")) {
                // The key is set to an empty string rather than removed. parseHistoryWords returns
                // null for empty input, so later reads see no history. apply() writes
                // asynchronously.
                scenicHistoryStore.preferences.edit().putString("scenic_history", "").apply();
            }
            if (PatchProxy.isSupport(new Object[0], scenicHistoryPanel, ScenicHistoryPanel.changeQuickRedirect, false, "d91afc1bfeffe7f27fba33d4d9c7f434", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], scenicHistoryPanel, ScenicHistoryPanel.changeQuickRedirect, false, "d91afc1bfeffe7f27fba33d4d9c7f434", new Class[0], Void.TYPE);
            } else if (scenicHistoryPanel.listView != null) {
                // Dropping the adapter clears the rows, and removing the footer stops it from
                // showing under an empty list.
                scenicHistoryPanel.listView.setAdapter(null);
                scenicHistoryPanel.listView.removeFooterView(scenicHistoryPanel.footerView);
            }
        }
    }
}
