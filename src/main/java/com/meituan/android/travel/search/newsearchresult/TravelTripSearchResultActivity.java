/*
 * Shows trip search results for a query. The standard action bar is replaced by a full-size custom
 * bar, and tapping the bar or its search field closes the activity. The query and city id are read
 * from the launching intent, with the current city used when the intent gives none, and both are
 * passed to a TravelTripSearchResultFragment placed in the content container. The activity also
 * finishes when a child activity returns result code 10, and reports its own destruction to
 * TravelUtils.
 */
package com.meituan.android.travel.search.newsearchresult;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.base.ui.widget.MtEditTextWithClearButton;
import com.meituan.android.base.util.UriUtils;
import com.meituan.android.travel.R;
import com.meituan.android.travel.base.activity.TravelBaseActivity;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.TravelUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TravelTripSearchResultActivity extends TravelBaseActivity {
    /**
     * Passed to every PatchProxy check below; when isSupport returns true, accessDispatch runs
     * instead and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private MtEditTextWithClearButton searchEdit;

    public TravelTripSearchResultActivity() {
        // The constructor has no body of its own, so no return is needed after the dispatch.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "511772d80ccb1b37174df8bb595bd9ee", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "511772d80ccb1b37174df8bb595bd9ee", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "b4d9382ae018ec801afa9e0d50ed2ed4", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "b4d9382ae018ec801afa9e0d50ed2ed4", new Class[]{Bundle.class}, Void.TYPE);
            // Returning here skips all of the action bar, fragment and intent setup below, so a
            // patched onCreate must do that work itself.
            return;
        }
        super.onCreate(bundle);
        ActionBar supportActionBar = getSupportActionBar();
        // The custom view takes the place of both the title and the up arrow, so these three calls
        // must stay consistent with the custom bar.
        supportActionBar.setDisplayShowCustomEnabled(true);
        supportActionBar.setDisplayShowTitleEnabled(false);
        supportActionBar.setDisplayHomeAsUpEnabled(false);
        // The custom bar fills the action bar in both directions.
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // It is inflated with a null parent, so the layoutParams passed to setCustomView decide
        // its size rather than the layout's root attributes.
        View inflate = LayoutInflater.from(this).inflate(R.layout.trip_travel__search_search_result_bar, null);
        this.searchEdit = (MtEditTextWithClearButton) inflate.findViewById(R.id.search_edit);
        this.searchEdit.removeDrawableEmpty();
        // The field is not used for typing here. A tap ends this activity and shows whatever
        // screen lies beneath it.
        this.searchEdit.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "1f0a5c3b553d83e138a5f2b6e88ca3d6", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "1f0a5c3b553d83e138a5f2b6e88ca3d6", new Class[]{View.class}, Void.TYPE);
                } else {
                    TravelTripSearchResultActivity.this.finish();
                }
            }
        });
        // Taps on the bar outside the field also finish the activity, so the whole bar behaves the
        // same way.
        inflate.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "c12b49393155d77af78682c96512acf6", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "c12b49393155d77af78682c96512acf6", new Class[]{View.class}, Void.TYPE);
                } else {
                    TravelTripSearchResultActivity.this.finish();
                }
            }
        });
        supportActionBar.setCustomView(inflate, layoutParams);
        getWindow().setBackgroundDrawableResource(R.color.trip_travel__white);
        // The window background is set before the content view, so areas the fragment leaves
        // uncovered show white.
        setContentView(R.layout.trip_travel__activity_base_fragment);
        UriUtils.Parser parser = new UriUtils.Parser(getIntent());
        String param = parser.getParam("query");
        String param2 = parser.getParam("cityid");
        // When cityid is missing or empty, the current city id is turned into a string. For
        // example, an id of 1 becomes "1", so the fragment always gets a city string.
        if (TextUtils.isEmpty(param2)) {
            param2 = String.valueOf(CollectionUtils2.getCityId(this));
        }
        // The query is shown as a hint, not as text, so the field looks empty. With no query, the
        // layout's own hint stays.
        if (!TextUtils.isEmpty(param)) {
            this.searchEdit.setHint(param);
        }
        // replace removes any fragment already in R.id.content, including one restored after the
        // activity is recreated. The query passed on may be null.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, TravelTripSearchResultFragment.newInstance(param, param2)).commit();
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2), intent}, this, changeQuickRedirect, false, "c1f869966ddf902fa907466db69c4168", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2), intent}, this, changeQuickRedirect, false, "c1f869966ddf902fa907466db69c4168", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(i, i2, intent);
        // i2 is the result code. The activity finishes only on 10, whatever the request code i is.
        if (i2 == 10) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2be4309c348dac6080a54bad18cc54e5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2be4309c348dac6080a54bad18cc54e5", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // This runs after super.onDestroy, so TravelUtils sees an activity whose teardown has
        // already run.
        TravelUtils.onActivityDestroyed(this);
    }
}
