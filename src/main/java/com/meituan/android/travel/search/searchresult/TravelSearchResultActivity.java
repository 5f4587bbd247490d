/*
 * Search result screen that hosts TravelSearchResultFragment, measures page load time with
 * SpeedMeter and closes when a child screen returns result code 10. onCreate reads "ste" and
 * "isFromDestination" from the intent URI, derives an "ste" value from searchKey when none is
 * given, and passes it to the fragment together with the query, keyword, cityId and searchKey from
 * BaseSearchResultActivity. Each instance gets its own SpeedMeter, named by the class name set in
 * the static initializer. A "page onCreate" step is recorded before the base setup runs and a
 * "page load done" step is recorded and reported in onPostResume.
 */
package com.meituan.android.travel.search.searchresult;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.android.base.util.UriUtils;
import com.meituan.android.travel.R;
import com.meituan.android.travel.search.searchresult.base.BaseSearchResultActivity;
import com.meituan.metrics.speedmeter.SpeedMeter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.model.datarequest.Query;

public class TravelSearchResultActivity extends BaseSearchResultActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in the static initializer, before any constructor reads it to name the meter.
     */
    private static String className;
    private SpeedMeter speedMeter;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "ed539b89821879f39786064fb2b51e0f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "ed539b89821879f39786064fb2b51e0f", new Class[0], Void.TYPE);
        } else {
            className = TravelSearchResultActivity.class.getName();
        }
    }

    public TravelSearchResultActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dbaaf16d09cc1cebbdb6831040f964a5", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dbaaf16d09cc1cebbdb6831040f964a5", new Class[0], Void.TYPE);
        } else {
            this.speedMeter = SpeedMeter.create(className);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "057aa382cc5878e42bd2c840a120e819", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "057aa382cc5878e42bd2c840a120e819", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // Recorded before super.onCreate so the measured time includes the base activity's setup.
        this.speedMeter.recordStep("page onCreate");
        super.onCreate(bundle);
        setContentView(R.layout.activity_base_fragment);
        setupSearchBox();
        Query buildQuery = buildQuery();
        UriUtils.Parser parser = new UriUtils.Parser(getIntent());
        String param = parser.getParam("ste");
        // Boolean.parseBoolean returns false for a missing parameter or any text other than
        // "true", ignoring case.
        boolean parseBoolean = Boolean.parseBoolean(parser.getParam("isFromDestination"));
        // An explicit "ste" parameter wins; otherwise the value is "_b" followed by searchKey +
        // 200000 when opened from a destination, or by searchKey alone.
        if (TextUtils.isEmpty(param)) {
            if (parseBoolean) {
                param = "_b" + (this.searchKey + 200000);
            } else {
                param = "_b" + this.searchKey;
            }
        }
        // The fragment replaces whatever is in R.id.content, so re-creation does not stack a
        // second one.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, TravelSearchResultFragment.newInstance(buildQuery, this.keyword, this.cityId, this.searchKey, param)).commit();
    }

    @Override
    public void onPostResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cd82d5559a621572af92467be0252dbb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cd82d5559a621572af92467be0252dbb", new Class[0], Void.TYPE);
            return;
        }
        super.onPostResume();
        // The final step is recorded first, then the whole timeline is reported.
        this.speedMeter.recordStep("page load done").report();
    }

    @Override
    public boolean isActive() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3e0bea86883d8df9cd57d9818ac8dfe5", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3e0bea86883d8df9cd57d9818ac8dfe5", new Class[0], Boolean.TYPE)).booleanValue();
        }
        return super.isActive();
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2), intent}, this, changeQuickRedirect, false, "ba4af9369d0e5fdd098b4463d8042564", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2), intent}, this, changeQuickRedirect, false, "ba4af9369d0e5fdd098b4463d8042564", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(i, i2, intent);
        // TravelSearchResultListActivity's search box click finishes with result code 10, so this
        // screen closes along with it; the request code is not checked.
        if (i2 == 10) {
            finish();
        }
    }
}
