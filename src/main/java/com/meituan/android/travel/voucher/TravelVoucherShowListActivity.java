/*
 * Loads the user's vouchers over the network with a loader and shows them in a
 * TravelGroupVoucherListFragment that has selection turned off. When the load finishes, a non-null
 * result replaces whatever sits in the android.R.id.list container. Back presses go through an
 * AspectJ join point into around-advice that clears a FragmentManager flag by reflection and then
 * finishes the activity. The home menu item finishes it too.
 */
package com.meituan.android.travel.voucher;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.support.v4.content.Loader;
import android.view.MenuItem;

import com.meituan.android.travel.R;
import com.meituan.android.travel.data.Voucher;
import com.meituan.android.travel.widgets.ad.VoucherRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.base.BaseActivity;
import com.sankuai.android.spawn.task.RequestLoader;
import com.sankuai.meituan.aspect.BackPressedAspect;
import com.sankuai.model.Request;

import java.lang.reflect.Field;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TravelVoucherShowListActivity extends BaseActivity {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static join point data for the execution of onBackPressed, filled in by ajc$preClinit during
     * class initialization.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * Passed as the preselected voucher, but it is never assigned in this class, so it stays null
     * unless set elsewhere.
     */
    protected Voucher selectedVoucher;
    private LoaderCallbacks<List<Voucher>> loaderCallbacks;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "03f0766cfee26b15030c9fbe61187568", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "03f0766cfee26b15030c9fbe61187568", new Class[0], Void.TYPE);
        } else {
            // The join point data has to exist before onBackPressed builds a JoinPoint from it.
            ajc$preClinit();
        }
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("TravelVoucherShowListActivity.java", TravelVoucherShowListActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onBackPressed", "com.meituan.android.travel.voucher.TravelVoucherShowListActivity", "", "", "", "void"), 36);
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "25e82661a5782fc90e3c3b2bb64e2053", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "25e82661a5782fc90e3c3b2bb64e2053", new Class[0], Void.TYPE);
        } else {
            // Wraps this call in a JoinPoint and hands it to the around-advice, which in turn
            // reaches onBackPressed_aroundBody0.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
            onBackPressed_aroundBody1$advice(this, joinPoint, BackPressedAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
        }
    }

    public TravelVoucherShowListActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7a25e1a8443176372107d8f10b2f9955", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7a25e1a8443176372107d8f10b2f9955", new Class[0], Void.TYPE);
        } else {
            this.loaderCallbacks = new LoaderCallbacks<List<Voucher>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final Loader<List<Voucher>> onCreateLoader(int i, Bundle bundle) {
                    if (PatchProxy.isSupport(new Object[]{new Integer(i), bundle}, this, changeQuickRedirect, false, "5014057f30d9581113e2238d3dbf58b5", 4611686018427387904L, new Class[]{Integer.TYPE, Bundle.class}, Loader.class)) {
                        return (Loader) PatchProxy.accessDispatch(new Object[]{new Integer(i), bundle}, this, changeQuickRedirect, false, "5014057f30d9581113e2238d3dbf58b5", new Class[]{Integer.TYPE, Bundle.class}, Loader.class);
                    }
                    // Each new loader sends a VoucherRequest with Request.Origin.NET.
                    return new RequestLoader(TravelVoucherShowListActivity.this, new VoucherRequest(), Request.Origin.NET);
                }

                public final void onLoadFinished(Loader<List<Voucher>> loader, List<Voucher> list) {
                    if (PatchProxy.isSupport(new Object[]{loader, list}, this, changeQuickRedirect, false, "d52e60f2aae5ec9afccaf7b85f513f5d", 4611686018427387904L, new Class[]{Loader.class, List.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{loader, list}, this, changeQuickRedirect, false, "d52e60f2aae5ec9afccaf7b85f513f5d", new Class[]{Loader.class, List.class}, Void.TYPE);
                    } else if (list != null) {
                        // Deal id -1 matches the default the fragment uses when no deal id is
                        // given.
                        TravelGroupVoucherListFragment newInstance = TravelGroupVoucherListFragment.newInstance(TravelVoucherShowListActivity.this.selectedVoucher, list, -1);
                        // Set before the transaction, so by onActivityCreated the fragment builds
                        // a non-checkable adapter, skips restoreSelection and ignores taps for
                        // selection.
                        newInstance.singleChoice = false;
                        // commitAllowingStateLoss is used because load results can arrive after
                        // the activity state is saved, when a plain commit would throw
                        // IllegalStateException.
                        TravelVoucherShowListActivity.this.getSupportFragmentManager().beginTransaction().replace(android.R.id.list, newInstance).commitAllowingStateLoss();
                    }
                }

                // No loader data is kept outside the fragment arguments, so there is nothing to
                // clear on reset.
                public final void onLoaderReset(Loader<List<Voucher>> loader) {
                }
            };
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "e91198681b4773f55ccd5bc142f7096c", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "e91198681b4773f55ccd5bc142f7096c", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.trip_travel__voucher_list);
        // With id 3, initLoader reuses an existing loader after a configuration change and
        // delivers its last result instead of starting a new request.
        getSupportLoaderManager().initLoader(3, null, this.loaderCallbacks);
    }

    private static final void onBackPressed_aroundBody1$advice(TravelVoucherShowListActivity travelVoucherShowListActivity, JoinPoint joinPoint, BackPressedAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Resets FragmentManagerImpl.mStateSaved before the activity finishes
        try {
            Field declaredField = Class.forName("android.app.FragmentManagerImpl").getDeclaredField("mStateSaved");
            declaredField.setAccessible(true);
            // The flag is cleared on the platform FragmentManager from getFragmentManager, not on
            // the support one; any reflection failure is swallowed, so finishing still happens.
            declaredField.set(((FragmentActivity) proceedingJoinPoint.getThis()).getFragmentManager(), Boolean.valueOf(false));
        } catch (Throwable th) {
        }
        proceedingJoinPoint.getArgs();
        onBackPressed_aroundBody0(travelVoucherShowListActivity, proceedingJoinPoint);
    }

    private static final void onBackPressed_aroundBody0(TravelVoucherShowListActivity travelVoucherShowListActivity, JoinPoint joinPoint) {
        // The back press calls finish directly instead of super.onBackPressed, so no fragment back
        // stack is popped first.
        travelVoucherShowListActivity.finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (PatchProxy.isSupport(new Object[]{menuItem}, this, changeQuickRedirect, false, "f0356659886b975aa9e5c32f787331fb", 4611686018427387904L, new Class[]{MenuItem.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{menuItem}, this, changeQuickRedirect, false, "f0356659886b975aa9e5c32f787331fb", new Class[]{MenuItem.class}, Boolean.TYPE)).booleanValue();
        } else if (menuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(menuItem);
        }
    }
}
