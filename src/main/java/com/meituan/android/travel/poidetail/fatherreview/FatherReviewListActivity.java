/*
 * Hosts the father review list screen. It reads referid and refertype from the launching intent's
 * data URI, sets the layout and title, and adds a FatherTabPagerFragment built from those two
 * values. The fragment is added only on a fresh start, because after re-creation the fragment
 * manager restores the one already present.
 */
package com.meituan.android.travel.poidetail.fatherreview;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.meituan.android.travel.R;
import com.meituan.android.travel.base.activity.TravelBaseActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FatherReviewListActivity extends TravelBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Query parameter referid; stays null when the intent carries no data URI.
     */
    private String referId;
    /**
     * Query parameter refertype; keeps its default of 0 when the URI is absent or the value is
     * missing or not an integer.
     */
    private int referType;

    public FatherReviewListActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "430acd1ffcef78c2b8ccef83cfd7fd20", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "430acd1ffcef78c2b8ccef83cfd7fd20", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "03812d7d5590eea4f3d61e94dae3f999", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "03812d7d5590eea4f3d61e94dae3f999", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // The layout must be set before the fragment transaction, because it supplies the
        // father_review_list_container that the fragment is added to.
        setContentView(R.layout.trip_travel__activity_father_review_list);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9c3ac8a0fc813e17fa1bd600522516da", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9c3ac8a0fc813e17fa1bd600522516da", new Class[0], Void.TYPE);
        } else {
            Uri data = getIntent().getData();
            if (data != null) {
                this.referId = data.getQueryParameter("referid");
                try {
                    // Integer.parseInt throws NumberFormatException for both null and non-numeric
                    // text, so a missing refertype and a value such as "abc" both leave referType
                    // at 0.
                    this.referType = Integer.parseInt(data.getQueryParameter("refertype"));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "7b2255a40fe0479062793d8c49682fe8", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "7b2255a40fe0479062793d8c49682fe8", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        setTitle(R.string.trip_travel__father_review_list_title);
        // A non-null bundle means the activity is being re-created; adding the fragment again
        // would put a second one in the container.
        if (bundle == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            FatherTabPagerFragment fragment = FatherTabPagerFragment.newInstance(this.referId, this.referType);
            transaction.add(R.id.father_review_list_container, fragment, "FatherTabPagerFragment");
            transaction.commit();
        }
    }
}
