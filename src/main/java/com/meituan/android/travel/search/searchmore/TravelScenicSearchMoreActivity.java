/*
 * Hosts the scenic search-more list. onCreate replaces the action bar contents with a search bar,
 * reads cityId, type and pkw from the launching URI, and hands them to a
 * TravelScenicSearchMoreFragment placed in R.id.content. The search field shows the keyword only
 * as its hint. Tapping the field ends the screen with result code 10, while tapping elsewhere on
 * the bar just finishes. Each method first lets PatchProxy run a Robust patch in place of the
 * body.
 */
package com.meituan.android.travel.search.searchmore;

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
import com.meituan.android.travel.base.activity.RxLifecycleActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class TravelScenicSearchMoreActivity extends RxLifecycleActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private MtEditTextWithClearButton searchEdit;

    public TravelScenicSearchMoreActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1748f01da2025d4c50ee31245f9868ab", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1748f01da2025d4c50ee31245f9868ab", new Class[0], Void.TYPE);
        }
    }

    /**
     * Static so the click listener can call it with the outer activity. It sets result code 10
     * with a new Intent that carries no extras, so the caller learns only the code, then finishes.
     */
    public static void finishWithResult(TravelScenicSearchMoreActivity activity, String keyword) {
        if (PatchProxy.isSupport(new Object[]{keyword}, activity, changeQuickRedirect, false, "bb3abd1c47f3b21287804cd9cdd5f63b", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{keyword}, activity, changeQuickRedirect, false, "bb3abd1c47f3b21287804cd9cdd5f63b", new Class[]{String.class}, Void.TYPE);
            return;
        }
        Intent intent = new Intent();
        activity.setResult(10, intent);
        activity.finish();

    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "8934c397a228d25de0038aa954daa13c", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "8934c397a228d25de0038aa954daa13c", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        ActionBar actionBar = getSupportActionBar();
        // Title and up arrow are hidden so the inflated search bar is the only thing shown in the
        // action bar.
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        // The custom bar fills the action bar in both width and height.
        ActionBar.LayoutParams lp = new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        View layout = LayoutInflater.from(this).inflate(R.layout.trip_travel__search_search_more_bar, null);
        this.searchEdit = (MtEditTextWithClearButton) layout.findViewById(R.id.search_edit);
        this.searchEdit.removeDrawableEmpty();
        actionBar.setCustomView(layout, lp);
        getWindow().setBackgroundDrawableResource(R.color.trip_travel__white);
        setContentView(R.layout.trip_travel__activity_base_fragment);
        UriUtils.Parser uriParser = new UriUtils.Parser(getIntent().getData());
        // A missing cityId yields 0; a present one is parsed as an int and widened, e.g. cityId=10
        // gives 10L, and a non-numeric value throws NumberFormatException.
        long cityId = uriParser.containsKey("cityId") ? (long) Integer.parseInt(uriParser.getParam("cityId")) : 0;
        // A missing type or pkw falls back to the empty string.
        String type = uriParser.containsKey("type") ? uriParser.getParam("type") : "";
        String keyword = uriParser.containsKey("pkw") ? uriParser.getParam("pkw") : "";
        try {
            // pkw is decoded from URL encoding once more, e.g. west%20lake becomes west lake;
            // every Java platform must support UTF-8, so the catch is not expected to run.
            keyword = URLDecoder.decode(keyword, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // An empty keyword leaves the layout's own hint in place.
        if (!TextUtils.isEmpty(keyword)) {
            this.searchEdit.setHint(keyword);
        }
        // Copied to a final local because keyword is reassigned above, and anonymous classes may
        // only capture effectively final variables.
        final String keyword1 = keyword;
        this.searchEdit.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "b3c4e5f52658404feb453df99de06b76", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "b3c4e5f52658404feb453df99de06b76", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                TravelScenicSearchMoreActivity.finishWithResult(TravelScenicSearchMoreActivity.this, keyword1);
            }
        });
        // Clicks on the field go to its own listener, so this one handles the rest of the bar; it
        // finishes without setResult, so the caller receives the default Activity.RESULT_CANCELED.
        layout.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "1864e19b4d018f86d6c12e04df3a6ac0", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "1864e19b4d018f86d6c12e04df3a6ac0", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                TravelScenicSearchMoreActivity.this.finish();
            }
        });
        // The decoded keyword, not the raw pkw, is passed on; cityId is boxed to match the Long
        // parameter of newInstance.
        TravelScenicSearchMoreFragment fragment = TravelScenicSearchMoreFragment.newInstance(Long.valueOf(cityId), type, keyword);
        // replace drops any fragment already in the container, so a recreated activity ends up
        // with the newly built fragment in R.id.content.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
    }
}
