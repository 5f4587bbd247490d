/*
 * Shows a list of hot-sale deals for one city. launch encodes cityId, cityName and title into a
 * travel/hotsale/list URI intent. onCreate reads them back, sets the action bar title and, on
 * first creation only, places a TravelHomeHotSaleListFragment into the content container. A
 * missing city falls back to the current city from the city controller obtained in the
 * constructor.
 */
package com.meituan.android.travel.travel;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.android.base.ICityController;
import com.meituan.android.base.util.ParseUtils;
import com.meituan.android.base.util.UriUtils;
import com.meituan.android.singleton.CityControllerSingleton;
import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.base.BaseActivity;

public class TravelHomeHotSaleListActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Source of the current city when the intent has no usable cityId. It is set in the
     * constructor, so it is ready before onCreate runs.
     */
    private ICityController cityController;

    public TravelHomeHotSaleListActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "53b57e149bd4a409f835399320c79c47", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "53b57e149bd4a409f835399320c79c47", new Class[0], Void.TYPE);
        } else {
            this.cityController = CityControllerSingleton.getInstance();
        }
    }

    public static void launch(Context context, long cityId, String cityName, String title) {
        if (PatchProxy.isSupport(new Object[]{context, new Long(cityId), cityName, title}, null, changeQuickRedirect, true, "26630471f905bfc58ed8e25af349335f", 4611686018427387904L, new Class[]{Context.class, Long.TYPE, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Long(cityId), cityName, title}, null, changeQuickRedirect, true, "26630471f905bfc58ed8e25af349335f", new Class[]{Context.class, Long.TYPE, String.class, String.class}, Void.TYPE);
        } else {
            // A null or empty title is replaced by a fixed default, so screens opened through
            // launch always get a title.
            context.startActivity(new UriUtils.Builder("travel/hotsale/list").appendParam("cityId", Long.valueOf(cityId)).appendParam("cityName", cityName).appendParam("title", TextUtils.isEmpty(title) ? "特卖" : title).toIntent());
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "7ec02839af38adfd3af6b14208aefd5e", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "7ec02839af38adfd3af6b14208aefd5e", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // The base fragment layout supplies the content container that the fragment transaction
        // below fills.
        setContentView(R.layout.activity_base_fragment);
        UriUtils.Parser parser = new UriUtils.Parser(getIntent());
        // A missing or unparsable cityId yields -1, which is passed as the fallback and marks the
        // current city.
        long cityId = ParseUtils.parseLong(parser.getParam("cityId"), -1L);
        String title = parser.getParam("title");
        String cityName = parser.getParam("cityName");
        // The title is set on every creation, unlike the fragment below, which is only added the
        // first time.
        getSupportActionBar().setTitle(title);
        // On recreation the bundle is non-null and the fragment manager restores the existing
        // fragment. Replacing it here would discard that restored fragment.
        if (bundle == null) {
            // cityId and cityName are both taken from the controller, so any cityName in the
            // intent is dropped whenever cityId is -1.
            if (cityId == -1) {
                cityId = this.cityController.getCityId();
                cityName = this.cityController.getCityName();
            }
            getSupportFragmentManager().beginTransaction().replace(R.id.content, TravelHomeHotSaleListFragment.newInstance(cityId, cityName)).commit();
        }
    }
}
