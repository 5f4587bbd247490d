/*
 * Hosts the destination city list screen. onCreate settles on a city id from the launch URI or a
 * fallback. It then either forwards to a URL-built screen and closes, or inflates the native
 * layout. On the native path it wires the search box to DestinationSearchActivity and installs
 * TravelDestinationCityListFragment with the city and located ids. A successful return from that
 * search closes this screen too.
 */
package com.meituan.android.travel.destinationcitylist;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.base.util.UriUtils;
import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.entity.EventInfo;
import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.android.travel.R;
import com.meituan.android.travel.TravelMrnConfig;
import com.meituan.android.travel.destinationsearch.DestinationSearchActivity;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.PriceUtils;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public class TravelDestinationCityListActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * City id as a decimal string; after the unpatched onCreate it holds a value that
     * parseIntOrDefault reads as positive.
     */
    private String cityId;
    private TravelDestinationCityListFragment cityListFragment;
    /**
     * Located city id as a string from CollectionUtils2.getLocatedCityId; set only on the native
     * path, so it stays null when the screen is handed off.
     */
    private String locatedId;

    public TravelDestinationCityListActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "87322e41090e26b4c5724e71e14a8caf", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "87322e41090e26b4c5724e71e14a8caf", new Class[0], Void.TYPE);
        }
    }

    /**
     * Static accessors let the anonymous click listener read the private ids.
     */
    public static String getCityId(TravelDestinationCityListActivity travelDestinationCityListActivity) {
        return travelDestinationCityListActivity.cityId;
    }

    public static String getLocatedId(TravelDestinationCityListActivity travelDestinationCityListActivity) {
        return travelDestinationCityListActivity.locatedId;
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "230917cab08892821c1d0b48b7e6977f", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "230917cab08892821c1d0b48b7e6977f", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        this.cityId = new UriUtils.Parser(getIntent()).getParam("destinationcityid");
        // Fallback example: a missing param, or one that parseIntOrDefault reads as 0 or below,
        // switches to CollectionUtils2.getCityId. If that also returns 0 or less, the id becomes
        // "1".
        if (TextUtils.isEmpty(this.cityId) || PriceUtils.parseIntOrDefault(this.cityId, 0) <= 0) {
            long defaultCityId = CollectionUtils2.getCityId(this);
            if (defaultCityId <= 0) {
                defaultCityId = 1;
            }
            this.cityId = String.valueOf(defaultCityId);
        }
        // When TravelMrnConfig.isDestCityList2() holds, the screen goes to the URL built below and
        // this activity finishes at once. No layout, search box or fragment is set up in that
        // case.
        if (TravelMrnConfig.isDestCityList2()) {
            Uri.Builder buildMrnUri = TravelMrnConfig.buildMrnUri();
            buildMrnUri.appendQueryParameter("mrn_component", "destinationCitylist");
            buildMrnUri.appendQueryParameter("destinationcityid", this.cityId);
            TravelCompatUtils.openUrl(this, buildMrnUri.build().toString());
            finish();
            return;
        }
        setContentView(R.layout.trip_travel__destination_city_list_activity);
        this.locatedId = String.valueOf(CollectionUtils2.getLocatedCityId(this));
        ((TextView) findViewById(R.id.destination_city_list_search_box)).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "bcb3434d98006a0186c6177e19f82aa7", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "bcb3434d98006a0186c6177e19f82aa7", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // The tag update and the click event each sit behind their own patch check, so
                // either can be replaced on its own while the navigation below still runs.
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "08fe4d8a0ad04693015f75a0f1523949", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "08fe4d8a0ad04693015f75a0f1523949", new Class[0], Void.TYPE);
                } else {
                    HashMap hashMap = new HashMap();
                    hashMap.put("module_name", "search");
                    Map hashMap2 = new HashMap();
                    hashMap2.put("landingpage_travel_selectcity", hashMap);
                    Statistics.getChannel("travel").updateTag("travel", hashMap2);
                }
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bc7953a8ec186bb24515071f9d9f05df", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bc7953a8ec186bb24515071f9d9f05df", new Class[0], Void.TYPE);
                } else {
                    EventInfo eventInfo = new EventInfo();
                    eventInfo.val_bid = "b_o3n3bcf9";
                    eventInfo.val_cid = "citydestination_travel_selectcity";
                    eventInfo.nm = EventName.CLICK;
                    Statistics.getChannel("travel").writeEvent(eventInfo);
                }
                Intent intent = new Intent(TravelDestinationCityListActivity.this, DestinationSearchActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("cityId", TravelDestinationCityListActivity.getCityId(TravelDestinationCityListActivity.this));
                bundle.putString("locatedId", TravelDestinationCityListActivity.getLocatedId(TravelDestinationCityListActivity.this));
                intent.putExtras(bundle);
                // Request code 200 is matched again in onActivityResult.
                TravelDestinationCityListActivity.this.startActivityForResult(intent, 200);
            }
        });
        this.cityListFragment = new TravelDestinationCityListFragment();
        // The ids are assigned straight into the fragment's package-private fields before the
        // transaction commits, so they are in place before the fragment is attached and loads.
        this.cityListFragment.cityId = this.cityId;
        this.cityListFragment.locatedId = this.locatedId;
        // Replaces whatever is in R.id.content, so only one list fragment is shown there.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, this.cityListFragment).commit();
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2), intent}, this, changeQuickRedirect, false, "6d952708b7c61c89f1337f1e9e837a60", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2), intent}, this, changeQuickRedirect, false, "6d952708b7c61c89f1337f1e9e837a60", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(i, i2, intent);
        // -1 is Activity.RESULT_OK, so a successful search result closes this list as well. Any
        // other result or request code leaves the list open.
        if (i == 200 && i2 == -1) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d219ac0d87993a0e59301f54b5676bd9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d219ac0d87993a0e59301f54b5676bd9", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // Dismisses the soft keyboard when the screen is destroyed.
        TravelCompatUtils.hideSoftInput(this);
    }
}
