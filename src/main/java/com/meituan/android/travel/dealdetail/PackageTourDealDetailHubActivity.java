/*
 * Turns the oid parameter of the launching intent into an opened GroupTourDealDetailActivity:
 * onCreate parses oid into orderId and starts loader 0, onCreateLoader builds a network
 * RequestLoader for GroupTourDetailRequest with that orderId, and onLoadFinished starts the detail
 * activity with the returned dealId when the load succeeded. The activity finishes itself after
 * every load result. Each method first offers its call to PatchProxy and, when a patch is
 * registered, returns the dispatch result without running its own body.
 */
package com.meituan.android.travel.dealdetail;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.meituan.android.base.util.UriUtils;
import com.meituan.android.travel.grouptour.dealdetail.GroupTourDealDetailActivity;
import com.meituan.android.travel.model.request.GroupTourDetailData;
import com.meituan.android.travel.model.request.GroupTourDetailRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.base.BaseActivity;
import com.sankuai.android.spawn.task.BaseLoader;
import com.sankuai.android.spawn.task.RequestLoader;
import com.sankuai.common.utils.NumberParser;
import com.sankuai.model.Request;

public class PackageTourDealDetailHubActivity extends BaseActivity
        implements LoaderManager.LoaderCallbacks<GroupTourDetailData> {

    /**
     * Read by onCreateLoader, so it must be assigned before initLoader runs.
     */
    private long orderId;
    public static ChangeQuickRedirect changeQuickRedirect;

    public PackageTourDealDetailHubActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "becabd0b7f4fe119daa0115651abe8bb", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "becabd0b7f4fe119daa0115651abe8bb", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "68efe26cfbc1054700b4587b25115f76", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "68efe26cfbc1054700b4587b25115f76", new Class[]{Bundle.class}, Void.TYPE);
            // Returning here skips super.onCreate and the loader setup, leaving both to the patch.
            return;
        }
        super.onCreate(savedInstanceState);
        // Set before initLoader because LoaderManager calls onCreateLoader right away when no
        // loader with id 0 exists yet, and that call reads orderId.
        this.orderId = NumberParser.parseLong(new UriUtils.Parser(this.getIntent()).getParam("oid"), -1L);
        // Args are null since onCreateLoader reads the field instead; after a configuration change
        // the existing loader is reused rather than sending a new request.
        this.getSupportLoaderManager().initLoader(0, null, this);
    }

    /**
     * The unchecked warning comes from returning the raw RequestLoader as
     * Loader<GroupTourDetailData>.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Loader<GroupTourDetailData> onCreateLoader(int id, Bundle args) {
        if (PatchProxy.isSupport(new Object[]{id, args}, this, changeQuickRedirect, false, "4250820cc5190882847450281cc18bda", 4611686018427387904L, new Class[]{int.class, Bundle.class}, Loader.class)) {
            return (Loader) PatchProxy.accessDispatch(new Object[]{id, args}, this, changeQuickRedirect, false, "4250820cc5190882847450281cc18bda", new Class[]{int.class, Bundle.class}, Loader.class);
        }
        return new RequestLoader(this, new GroupTourDetailRequest(this.orderId), Request.Origin.NET);
    }

    @Override
    public void onLoadFinished(Loader loader, GroupTourDetailData data) {
        if (PatchProxy.isSupport(new Object[]{loader, data}, this, changeQuickRedirect, false, "488d4d8fe74a7cad5a8f25d16b6f7ee2", 4611686018427387904L, new Class[]{Loader.class, GroupTourDetailData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{loader, data}, this, changeQuickRedirect, false, "488d4d8fe74a7cad5a8f25d16b6f7ee2", new Class[]{Loader.class, GroupTourDetailData.class}, Void.TYPE);
            return;
        }
        // Open the deal detail only when the load succeeded with data
        if (loader instanceof BaseLoader && ((BaseLoader) loader).getException() == null && data != null) {
            GroupTourDealDetailActivity.start(this, data.dealId, null);
        }
        // Runs on every path, so a failed or empty load simply closes the activity.
        this.finish();
    }

    /**
     * Nothing to release, since the loaded data is never kept in a field.
     */
    @Override
    public void onLoaderReset(Loader<GroupTourDetailData> loader) {
    }
}
