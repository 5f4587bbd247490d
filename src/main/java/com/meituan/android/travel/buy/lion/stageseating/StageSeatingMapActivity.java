/*
 * Hosts the seating-map screen. It reads dealId, travelDate and levelIds from the query of the
 * launching intent's data URI, and it finishes at once if any of the three is missing or empty.
 * Otherwise it puts a StageSeatingMapFragment into R.id.content, with the three values passed as
 * string arguments under the same keys. The title begins null here and is replaced once the
 * fragment's data arrives.
 */
package com.meituan.android.travel.buy.lion.stageseating;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.android.travel.R;
import com.meituan.android.travel.compat.activity.TravelCompatActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class StageSeatingMapActivity extends TravelCompatActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public StageSeatingMapActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "65692884749cafe818ed64506ede4465", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "65692884749cafe818ed64506ede4465", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "67d57eb4eb38e606cae7438a2daf055e", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "67d57eb4eb38e606cae7438a2daf055e", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trip_travel__content_activity);
        // title is never assigned before setTitle below, so the screen starts without a title
        // until the fragment's onDataLoaded sets one from the loaded data.
        String title = null;
        String dealId = null;
        String travelDate = null;
        String levelIds = null;

        Intent intent = getIntent();
        if (intent != null) {
            Uri data = intent.getData();
            if (data != null) {
                dealId = data.getQueryParameter("dealId");
                travelDate = data.getQueryParameter("travelDate");
                levelIds = data.getQueryParameter("levelIds");
            }
        }

        // All three values are required, since the fragment passes each one to its request. For
        // example, a URI carrying dealId and travelDate but no levelIds ends the activity here,
        // before any fragment is created.
        if (TextUtils.isEmpty(dealId) || TextUtils.isEmpty(travelDate) || TextUtils.isEmpty(levelIds)) {
            finish();
            return;
        }
        setTitle(title);
        StageSeatingMapFragment seatingMapFragment = new StageSeatingMapFragment();
        Bundle arguments = new Bundle();
        arguments.putString("dealId", dealId);
        arguments.putString("travelDate", travelDate);
        arguments.putString("levelIds", levelIds);
        seatingMapFragment.setArguments(arguments);
        // replace removes any fragment already in the content container, so re-running onCreate
        // puts a fresh fragment there instead of stacking a second one.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, seatingMapFragment).commit();
    }
}
