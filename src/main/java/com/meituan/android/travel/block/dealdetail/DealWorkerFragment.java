/*
 * A fragment that holds one loader configuration and hands it to its LoaderManager.
 * setLoaderConfig stores the callbacks, argument bundle and id; onActivityCreated then starts the
 * loader with initLoader, and restartLoader lets the owner reload with the same stored
 * configuration. The configuration has to be set before the activity is created, since
 * onActivityCreated does nothing while the callbacks are null. The other lifecycle methods only
 * forward to BaseFragment unless a PatchProxy patch takes the call.
 */
package com.meituan.android.travel.block.dealdetail;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.base.BaseFragment;

public class DealWorkerFragment extends BaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until setLoaderConfig runs; both loader calls are skipped while it is null.
     */
    private LoaderManager.LoaderCallbacks loaderCallbacks;
    private Bundle loaderArgs;
    private int loaderId;

    public DealWorkerFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "407e8b415c8bb1857ed0d67b22142014", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "407e8b415c8bb1857ed0d67b22142014", new Class[0], Void.TYPE);
        }
    }

    /**
     * Only stores the values without touching the LoaderManager; a later call replaces all three,
     * and they take effect at the next initLoader or restartLoader.
     */
    public final void setLoaderConfig(LoaderManager.LoaderCallbacks callbacks, Bundle bundle, int i) {
        this.loaderCallbacks = callbacks;
        this.loaderId = i;
        this.loaderArgs = bundle;
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "5443dfcd9ccd85ec37897d64636fa748", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "5443dfcd9ccd85ec37897d64636fa748", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "cf17d11b46aace28b8de737e630b3e32", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "cf17d11b46aace28b8de737e630b3e32", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(bundle);
        LoaderManager loaderManager = getLoaderManager();
        if (loaderManager != null && this.loaderCallbacks != null) {
            // initLoader reuses a loader already registered under this id, for example after a
            // configuration change, instead of creating a new one.
            loaderManager.initLoader(this.loaderId, this.loaderArgs, this.loaderCallbacks);
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e231856d19d911c914fb53b530856ea6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e231856d19d911c914fb53b530856ea6", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9bab530be1318fa6f203efe27c7e9dbe", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9bab530be1318fa6f203efe27c7e9dbe", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
    }

    public final void restartLoader() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0d3b0bedab8a32c1486d42dfa0f87653", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0d3b0bedab8a32c1486d42dfa0f87653", new Class[0], Void.TYPE);
            return;
        }
        LoaderManager loaderManager = getLoaderManager();
        if (this.loaderCallbacks != null && loaderManager != null) {
            // restartLoader discards any loader under this id and starts a new one with the stored
            // arguments, so the data is loaded again.
            loaderManager.restartLoader(this.loaderId, this.loaderArgs, this.loaderCallbacks);
        }
    }
}
