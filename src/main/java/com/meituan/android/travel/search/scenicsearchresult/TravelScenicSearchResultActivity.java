/*
 * Shows scenic search results, or hands the search to another page, depending on an AB-test
 * strategy read in onCreate. If the strategy is anything other than "a" (compared
 * case-insensitively), the incoming URI parameters are copied into a
 * travel/optimization/search/result intent, which is started with no transition, and this activity
 * finishes. In group "a" it builds a custom action bar, where tapping the bar or its search field
 * closes the page, and hosts TravelScenicSearchResultWrapperFragment for the keyword and city.
 * onActivityResult sends request code 1 to that fragment by tag and finishes on result code 10 for
 * other requests.
 */
package com.meituan.android.travel.search.scenicsearchresult;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import com.meituan.hydra.runtime.Transformer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.NumberParser;
import com.sankuai.meituan.abtestv2.AbTestManager;

public class TravelScenicSearchResultActivity extends TravelBaseActivity {
  public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned only on the group "a" path of onCreate, and null after a redirect.
     */
    private MtEditTextWithClearButton searchEdit;

    public TravelScenicSearchResultActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "28dea2e23ce9fc09a8ac08c6bfa2afd3", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "28dea2e23ce9fc09a8ac08c6bfa2afd3", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "b533157eb4159db39b06206c35240583", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "b533157eb4159db39b06206c35240583", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // Outside AB group "a" the search is handed over to the optimized result page.
        boolean openOptimizedResult;
        // When a replacement exists, it answers whether this page should be kept, so its result is
        // negated to match the string test below.
        if (PatchProxy.isSupport(new Object[]{this}, null, ScenicSearchResultPlaceholder.changeQuickRedirect, true, "1c65967b2a77fa1157136328d8a3e930", 4611686018427387904L, new Class[]{Context.class}, Boolean.TYPE)) {
            openOptimizedResult = !((Boolean) PatchProxy.accessDispatch(new Object[]{this}, null, ScenicSearchResultPlaceholder.changeQuickRedirect, true, "1c65967b2a77fa1157136328d8a3e930", new Class[]{Context.class}, Boolean.TYPE)).booleanValue();
        } else {
            String strategy;
            if (PatchProxy.isSupport(new Object[]{this}, null, ScenicSearchResultPlaceholder.changeQuickRedirect, true, "79bc56513a6cc5a00c56122893148f90", 4611686018427387904L, new Class[]{Context.class}, String.class)) {
                strategy = (String) PatchProxy.accessDispatch(new Object[]{this}, null, ScenicSearchResultPlaceholder.changeQuickRedirect, true, "79bc56513a6cc5a00c56122893148f90", new Class[]{Context.class}, String.class);
            } else {
                strategy = this == null ? null : AbTestManager.getInstance(this).getStrategy("ab_A_group_search_results_0710");
            }
            // A null strategy (no assignment) is not equal to "a", so it also redirects. For
            // example, "A" keeps this page, while "b" or null opens the optimized page.
            openOptimizedResult = !"a".equalsIgnoreCase(strategy);
        }
        if (openOptimizedResult) {
            // If this step is replaced, onCreate returns at once without building any UI or
            // calling finish.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "28850615cef4285f9b77c9f60ab6526d", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "28850615cef4285f9b77c9f60ab6526d", new Class[0], Void.TYPE);
                return;
            }
            UriUtils.Parser parser = new UriUtils.Parser(getIntent());
            String param = parser.getParam("pkw");
            String param2 = parser.getParam("source");
            String param3 = parser.getParam("from");
            String param4 = parser.getParam("cateId");
            String param5 = parser.getParam("isFromDestination");
            String param6 = parser.getParam("cityId");
            String param7 = parser.getParam("cityName");
            // The keyword arrives as pkw and is passed on as q. The other keys keep their names.
            UriUtils.Builder appendParam = new UriUtils.Builder("travel/optimization/search/result").appendParam("q", param).appendParam("source", param2).appendParam("from", param3).appendParam("cateId", param4).appendParam("isFromDestination", param5);
            // cityName is forwarded only when it is non-empty. For cityId=10 with an empty
            // cityName, only cityId is added.
            if (!TextUtils.isEmpty(param7)) {
                appendParam.appendParam("cityId", param6).appendParam("cityName", param7);
            } else {
                appendParam.appendParam("cityId", param6);
            }
            Intent intent = appendParam.toIntent();
            startActivity(intent);
            // Zero animation resources make the handoff appear instantly. finish() takes this page
            // off the back stack, so Back skips it.
            Transformer.activity_overridePendingTransition(this, 0, 0);
            finish();
            return;
        }
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setDisplayShowCustomEnabled(true);
        supportActionBar.setDisplayShowTitleEnabled(false);
        supportActionBar.setDisplayHomeAsUpEnabled(false);
        // The custom bar fills the whole action bar.
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        View inflate = LayoutInflater.from(this).inflate(R.layout.trip_travel__scenic_search_result_bar, null);
        this.searchEdit = (MtEditTextWithClearButton) inflate.findViewById(R.id.search_edit);
        this.searchEdit.removeDrawableEmpty();
        // The field does not edit text in place: tapping it closes this page and returns to the
        // screen that launched it.
        this.searchEdit.setOnClickListener(new View.OnClickListener() { // from class: com.meituan.android.travel.search.scenicsearchresult.TravelScenicSearchResultActivity.1
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "849542ce50f09fcebaf889a9c78b28a5", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "849542ce50f09fcebaf889a9c78b28a5", new Class[]{View.class}, Void.TYPE);
                } else {
                    TravelScenicSearchResultActivity.this.finish();
                }
            }
        });
        // A tap anywhere else on the bar also closes the page.
        inflate.setOnClickListener(new View.OnClickListener() { // from class: com.meituan.android.travel.search.scenicsearchresult.TravelScenicSearchResultActivity.2
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "1e214a5ff060a604b9cfbc34b2020078", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "1e214a5ff060a604b9cfbc34b2020078", new Class[]{View.class}, Void.TYPE);
                } else {
                    TravelScenicSearchResultActivity.this.finish();
                }
            }
        });
        supportActionBar.setCustomView(inflate, layoutParams);
        getWindow().setBackgroundDrawableResource(R.color.trip_travel__white);
        // This layout must contain R.id.content, which the fragment transaction below uses as its
        // container.
        setContentView(R.layout.trip_travel__activity_base_fragment);
        UriUtils.Parser parser2 = new UriUtils.Parser(getIntent());
        String param8 = parser2.getParam("pkw");
        String param9 = parser2.getParam("cityId");
        // The current city is the default. A non-empty cityId parameter is parsed and replaces it,
        // and the default is also passed to the parser as the fallback.
        long cityId = CollectionUtils2.getCityId(this);
        if (!TextUtils.isEmpty(param9)) {
            cityId = NumberParser.parseLong(param9, cityId);
        }
        // Without a keyword, the hint from the layout stays.
        if (!TextUtils.isEmpty(param8)) {
            this.searchEdit.setHint(param8);
        }
        // The tag must match the lookup in onActivityResult. replace() keeps one wrapper in the
        // container even when onCreate runs again after recreation, and commit() applies the
        // change asynchronously.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, TravelScenicSearchResultWrapperFragment.newInstance(param8, cityId), "wrapper_fragment_tag").commit();
    }

    @Override // android.support.v4.app.FragmentActivity
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, changeQuickRedirect, false, "8e96f688b66ee96bd5ced6136bf64c6c", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, changeQuickRedirect, false, "8e96f688b66ee96bd5ced6136bf64c6c", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 1 is only forwarded to the wrapper fragment. If the fragment is missing,
        // the result is dropped, and this branch never reaches the result-code check below.
        if (requestCode == 1) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("wrapper_fragment_tag");
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, intent);
                return;
            }
            return;
        }
        // For any other request, result code 10 closes this page as well.
        if (resultCode == 10) {
            finish();
        }
    }
}
