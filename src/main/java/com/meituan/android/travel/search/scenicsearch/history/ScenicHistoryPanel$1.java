package com.meituan.android.travel.search.scenicsearch.history;

import android.text.TextUtils;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Click handler that clears the stored scenic history and then empties the visible list.
 */
public final class ScenicHistoryPanel$1 implements View.OnClickListener {
  public static ChangeQuickRedirect changeQuickRedirect;
    public final ScenicHistoryPanel panel;

    public ScenicHistoryPanel$1(ScenicHistoryPanel scenicHistoryPanel) {
        this.panel = scenicHistoryPanel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "8e93f6a97db64404addb24159598944c", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "8e93f6a97db64404addb24159598944c", new Class[]{View.class}, Void.TYPE);
            return;
        }
        ScenicHistoryPanel scenicHistoryPanel = this.panel;
        // A patch on the panel's clear step replaces the whole sequence below, so neither the
        // store nor the list is touched here.
        if (PatchProxy.isSupport(new Object[0], scenicHistoryPanel, ScenicHistoryPanel.changeQuickRedirect, false, "8dfca163a7870612e38b42f82fb6dd35", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], scenicHistoryPanel, ScenicHistoryPanel.changeQuickRedirect, false, "8dfca163a7870612e38b42f82fb6dd35", new Class[0], Void.TYPE);
            return;
        }
        ScenicHistoryStore scenicHistoryStore = scenicHistoryPanel.historyStore;
        if (PatchProxy.isSupport(new Object[0], scenicHistoryStore, ScenicHistoryStore.changeQuickRedirect, false, "bdfa4ccf3073a55d994dcce33d6763ac", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], scenicHistoryStore, ScenicHistoryStore.changeQuickRedirect, false, "bdfa4ccf3073a55d994dcce33d6763ac", new Class[0], Void.TYPE);
        } else if (!TextUtils.isEmpty("scenic_history")) {
            // Storing "" rather than removing the key still makes parseHistoryWords return null on
            // the next read. apply() writes in the background without blocking the click.
            scenicHistoryStore.preferences.edit().putString("scenic_history", "").apply();
        }
        if (PatchProxy.isSupport(new Object[0], scenicHistoryPanel, ScenicHistoryPanel.changeQuickRedirect, false, "d91afc1bfeffe7f27fba33d4d9c7f434", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], scenicHistoryPanel, ScenicHistoryPanel.changeQuickRedirect, false, "d91afc1bfeffe7f27fba33d4d9c7f434", new Class[0], Void.TYPE);
        } else if (scenicHistoryPanel.listView != null) {
            // Dropping the adapter and the footer leaves the list showing nothing, without hiding
            // the view itself.
            scenicHistoryPanel.listView.setAdapter(null);
            scenicHistoryPanel.listView.removeFooterView(scenicHistoryPanel.footerView);
        }
    }
}
