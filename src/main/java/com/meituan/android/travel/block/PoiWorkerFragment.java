/*
 * Fragment that starts a list of loaders and passes lifecycle points to their callbacks. Each
 * LoaderEntry pairs a loader id and an argument bundle with callbacks. Once the activity is
 * created, every entry with callbacks goes to initLoader, which reuses a loader already registered
 * under that id. On resume and on destroy, entries whose callbacks extend BaseLoaderCallbacks go
 * through a patch check. All three steps do nothing when ListUtils reports the entry list empty.
 */
package com.meituan.android.travel.block;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;

import com.meituan.android.cashier.base.utils.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.base.BaseFragment;

import java.util.List;

public class PoiWorkerFragment extends BaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read in list order by the lifecycle methods below, so loaders are started in that order.
     */
    private List<LoaderEntry> entries;

    /**
     * Non-static inner class, so each entry keeps a reference to its fragment; its fields map one
     * to one onto the id, args and callbacks arguments of initLoader.
     */
    final class LoaderEntry {
        /**
         * Raw type, so callbacks for any data type fit; entries with null callbacks are skipped in
         * every loop.
         */
        public LoaderManager.LoaderCallbacks loaderCallbacks;
        /**
         * Passed to initLoader unchanged; it reaches onCreateLoader only when no loader with this
         * id exists yet.
         */
        public Bundle params;
        public int id;
    }

    public PoiWorkerFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a0e4ba4605b8ef9acb49014eef944549", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a0e4ba4605b8ef9acb49014eef944549", new Class[0], Void.TYPE);
        }
    }

    /**
     * Only defers to the superclass; no loaders are touched here.
     */
    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "2a895704b5e5b882da3af396f6381df9", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "2a895704b5e5b882da3af396f6381df9", new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(bundle);
        }
    }

    /**
     * Loaders start here, after super, so they begin once the host activity exists.
     */
    @Override
    public void onActivityCreated(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "2cb5bb23ca986b0cca19e5afb9837512", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "2cb5bb23ca986b0cca19e5afb9837512", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(bundle);
        LoaderManager loaderManager = getLoaderManager();
        // A null manager or an empty list skips everything. With ids 1, 1 and 2, only two loaders
        // exist afterwards, because initLoader reuses the one already registered under id 1.
        if (loaderManager != null && !ListUtils.isEmpty(this.entries)) {
            for (LoaderEntry loaderEntry : this.entries) {
                if (loaderEntry.loaderCallbacks != null) {
                    loaderManager.initLoader(loaderEntry.id, loaderEntry.params, loaderEntry.loaderCallbacks);
                }
            }
        }
    }

    /**
     * Runs after super on every resume, so the patch checks fire each time the fragment comes
     * back, not just once.
     */
    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "99f7d94fa742933187cd8ecf23f560fd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "99f7d94fa742933187cd8ecf23f560fd", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        if (!ListUtils.isEmpty(this.entries)) {
            for (LoaderEntry loaderEntry : this.entries) {
                // Only callbacks extending BaseLoaderCallbacks reach the patch check; plain
                // LoaderCallbacks are left alone.
                if (loaderEntry.loaderCallbacks != null && (loaderEntry.loaderCallbacks instanceof BaseLoaderCallbacks)) {
                    BaseLoaderCallbacks baseLoaderCallbacks = (BaseLoaderCallbacks) loaderEntry.loaderCallbacks;
                    // Patch hook only; there is no default work here
                    if (PatchProxy.isSupport(new Object[0], baseLoaderCallbacks, BaseLoaderCallbacks.changeQuickRedirect, false, "26bd665a3dc6b2b9bff0a66fb7e25162", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], baseLoaderCallbacks, BaseLoaderCallbacks.changeQuickRedirect, false, "26bd665a3dc6b2b9bff0a66fb7e25162", new Class[0], Void.TYPE);
                    }
                }
            }
        }
    }

    /**
     * super.onDestroy runs before the loop, so the per-callback checks see a fragment the
     * superclass has already torn down.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "68c6b44d59a216dceb62d544c8af8da8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "68c6b44d59a216dceb62d544c8af8da8", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        if (!ListUtils.isEmpty(this.entries)) {
            for (LoaderEntry loaderEntry : this.entries) {
                // As in onResume, only BaseLoaderCallbacks instances are checked; other entries
                // are skipped.
                if (loaderEntry.loaderCallbacks != null && (loaderEntry.loaderCallbacks instanceof BaseLoaderCallbacks)) {
                    BaseLoaderCallbacks baseLoaderCallbacks = (BaseLoaderCallbacks) loaderEntry.loaderCallbacks;
                    // Patch hook only; there is no default work here
                    if (PatchProxy.isSupport(new Object[0], baseLoaderCallbacks, BaseLoaderCallbacks.changeQuickRedirect, false, "66320936e7655a24c2c29ea837b86b96", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], baseLoaderCallbacks, BaseLoaderCallbacks.changeQuickRedirect, false, "66320936e7655a24c2c29ea837b86b96", new Class[0], Void.TYPE);
                    }
                }
            }
        }
    }
}
