/*
 * Hosts one destination map fragment on a no-title screen and feeds it the place to show. onCreate
 * starts the map SDK, reads destinationcityid, id, lat, lng, type and idtif from the launching
 * intent, and either reuses the fragment already in the content container after a recreate or
 * creates one with those values. When a screen started with request code 1 returns OK with data,
 * its id and coordinates go to the fragment's updateSearchParams, with type cleared when the id
 * type is "0".
 */
package com.meituan.android.travel.destinationmap;

import com.meituan.android.travel.utils.TravelCompatUtils;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.android.base.util.UriUtils;
import com.meituan.android.travel.R;
import com.meituan.android.travel.map.MapSdkInitializer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.base.BaseActivity;

public class TravelDestinationMapActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Raw destinationcityid parameter, public so other code can read it; it may be null when the
     * intent lacks it.
     */
    public String destinationCityId;
    /**
     * Never null after onCreate: "0" when idtif is absent or empty, otherwise its value.
     */
    private String idType;
    private TravelDestinationMapFragment mapFragment;
    /**
     * Can be set to null by a result while idType is "0", and then stays null for later results.
     */
    private String type;

    public TravelDestinationMapActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8c425f952644498356e9010743216fcd", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8c425f952644498356e9010743216fcd", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When PatchProxy.isSupport reports a handler, the call goes to PatchProxy.accessDispatch
        // and none of the setup below runs.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "59698e296b214ddd0410df5ab8aaa636", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "59698e296b214ddd0410df5ab8aaa636", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // The map SDK is initialised before the layout is set and the map fragment is created.
        MapSdkInitializer.initSdk(getApplicationContext());
        setTheme(R.style.App_NoTitleBar);
        setContentView(R.layout.trip_travel__content_activity);
        UriUtils.Parser params = new UriUtils.Parser(getIntent());
        this.destinationCityId = params.getParam("destinationcityid");
        String id = params.getParam("id");
        String lat = params.getParam("lat");
        String lng = params.getParam("lng");
        this.type = params.getParam("type");
        // A missing key and an empty value both fall back to "0"; for example idtif=2 keeps "2"
        // while idtif= gives "0".
        if (!params.containsKey("idtif")) {
            this.idType = "0";
        } else if (TextUtils.isEmpty(params.getParam("idtif"))) {
            this.idType = "0";
        } else {
            this.idType = params.getParam("idtif");
        }
        // After a recreate the framework restores the earlier fragment into R.id.content, so it is
        // looked up instead of adding a second copy on top.
        this.mapFragment = savedInstanceState != null ? (TravelDestinationMapFragment) getSupportFragmentManager().findFragmentById(R.id.content) : null;
        if (this.mapFragment == null) {
            this.mapFragment = TravelDestinationMapFragment.newInstance(this.destinationCityId, id, lat, lng, this.type, this.idType);
            getSupportFragmentManager().beginTransaction().add(R.id.content, this.mapFragment).commit();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "2d4230476973d9b82529681d3752e1ae", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "2d4230476973d9b82529681d3752e1ae", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        if (requestCode == 1) {
            // -1 is Activity.RESULT_OK, so cancelled results or ones without an intent leave the
            // map unchanged.
            if (resultCode != -1 || data == null) {
                return;
            }
            if ("0".equals(this.idType)) {
                // This changes the field itself, so the cleared type is also what any later result
                // sends.
                this.type = null;
            }
            this.mapFragment.updateSearchParams(data.getStringExtra("id"), data.getStringExtra("lat"), data.getStringExtra("lng"), this.type, this.idType);
            return;
        }
        // Other request codes go to the base activity, so results meant for it are not swallowed
        // here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "589d7460db0019484c07b2f161cbfba4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "589d7460db0019484c07b2f161cbfba4", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // Runs after the base teardown to close any keyboard still open on this screen.
        TravelCompatUtils.hideSoftInput(this);
    }
}
