/*
 * Uploads the locally stored seen list through a loader, then moves on to the fragment's next
 * loader. onCreateLoader reads the list and a refresh flag from the bundle and builds a network
 * RequestLoader for a TravelSeenAddRequest that carries the current user's token. onLoadFinished
 * clears the local table when the load succeeded with result 0. It then restarts loader 100 on the
 * fragment and passes the refresh flag on through the field.
 */
package com.meituan.android.travel.seen;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.meituan.android.travel.seen.request.TravelSeenAddRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.task.RequestLoader;
import com.sankuai.android.spawn.task.TaskLoader;
import com.sankuai.model.Request;

import java.util.List;

/**
 * Callbacks for the request that uploads the local seen list.
 */
public final class SeenLoaderCallbacks implements LoaderManager.LoaderCallbacks<Integer> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelSeenFragment fragment;
    /**
     * Set in onCreateLoader and forwarded in onLoadFinished. When args are null it keeps its
     * previous value, which starts as false.
     */
    private boolean refresh;

    public SeenLoaderCallbacks(TravelSeenFragment seenFragment) {
        fragment = seenFragment;
    }

    @Override
    public final void onLoadFinished(Loader<Integer> loader, Integer poiIds) {
        if (PatchProxy.isSupport(new Object[]{loader, poiIds}, this, changeQuickRedirect, false, "705116882ecbf96f2a95da277faf6788", 4611686018427387904L, new Class[]{Loader.class, Integer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{loader, poiIds}, this, changeQuickRedirect, false, "705116882ecbf96f2a95da277faf6788", new Class[]{Loader.class, Integer.class}, Void.TYPE);
            return;
        }
        if (loader instanceof TaskLoader) {
            TaskLoader taskLoader = (TaskLoader) loader;
            // Local records are cleared only when the loader is a TaskLoader, it has no exception,
            // and the result is 0. Any other outcome keeps the table as it is.
            if (taskLoader.getException() == null && poiIds.intValue() == 0) {
                new Thread(new ClearSeenRunnable(this)).run();
            }
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("refresh", refresh);
        // Loader 100 is restarted whatever the upload's outcome, with the fragment as its
        // callbacks.
        fragment.getLoaderManager().restartLoader(100, bundle, fragment);
    }

    @Override
    public final Loader<Integer> onCreateLoader(int id, Bundle args) {
        List pois = null;
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(id), args}, this, changeQuickRedirect, false, "8b2987f75bf49b3d1f6718e6bf1a7329", 4611686018427387904L, new Class[]{Integer.TYPE, Bundle.class}, Loader.class)) {
            return (Loader) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(id), args}, this, changeQuickRedirect, false, "8b2987f75bf49b3d1f6718e6bf1a7329", new Class[]{Integer.TYPE, Bundle.class}, Loader.class);
        }
        if (null != args) {
            // With null args, the request is built with a null list.
            pois = (List) args.getSerializable("localDataList");
            refresh = args.getBoolean("refresh", false);
        }
        TravelSeenAddRequest request = new TravelSeenAddRequest(fragment.getActivity(), pois);
        // The token is set on the request after construction and before the loader is created.
        request.token = TravelSeenFragment.getUserCenter(fragment).getUser().token;
        return new RequestLoader(fragment.getActivity(), request, Request.Origin.NET);
    }

    @Override
    public final void onLoaderReset(Loader<Integer> loader) {
    }
}
