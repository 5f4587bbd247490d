/*
 * Adapts the shared CitySelectFragment for picking a holiday city. configureCityList shows recent
 * cities and the index, and hides the location and hot-city sections. A tapped city with a
 * positive id, or any search suggestion, goes to returnCityResult. That method packs it into the
 * activity's result as cityName and cityId with RESULT_OK. The hosting activity is then finished.
 * A suggestion also logs a click event through HolidayStatistics.
 */
package com.meituan.android.travel.holiday;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.meituan.android.travel.city.CitySelectFragment;
import com.meituan.android.travel.city.model.CitySuggest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.model.dao.City;

import java.util.HashMap;

public class HolidayCitySelectFragment extends CitySelectFragment {

    public static ChangeQuickRedirect changeQuickRedirect;

    public HolidayCitySelectFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "acdb0230140639bf37200c062ea9dedb", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "acdb0230140639bf37200c062ea9dedb", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "3a51649c25032ea07e0a11f5942d30d1", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "3a51649c25032ea07e0a11f5942d30d1", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // Both inherited flags are set after super.onCreate returns, so the base class's own
        // onCreate cannot overwrite them.
        this.diComplete = false;
        this.enableChineseFirstLetter = true;
    }

    @Override
    public final void configureCityList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0ee77ff8412bf33053865a7bf0d3a894", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0ee77ff8412bf33053865a7bf0d3a894", new Class[0], Void.TYPE);
            return;
        }
        setLocationCityEnabled(false);
        setRecentCitiesEnabled(true);
        setHotCitiesEnabled(false);
        setCityIndexEnabled(true);
    }

    @Override
    public final void onCitySelected(City city) {
        if (PatchProxy.isSupport(new Object[]{city}, this, changeQuickRedirect, false, "07aec88db95d3ec1e57bc3e11ca4c71b", 4611686018427387904L, new Class[]{City.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{city}, this, changeQuickRedirect, false, "07aec88db95d3ec1e57bc3e11ca4c71b", new Class[]{City.class}, Void.TYPE);
            return;
        }
        // The base handling runs first for every city. Only an id above zero returns a result and
        // closes the screen, so a city with id 0 or a negative id leaves the picker open.
        super.onCitySelected(city);
        if (city.id > 0) {
            returnCityResult(city);
            getActivity().finish();
        }
    }

    @Override
    public final void onSuggestSelected(CitySuggest citySuggest) {
        if (PatchProxy.isSupport(new Object[]{citySuggest}, this, changeQuickRedirect, false, "25ef87f37162c1a3a6811543073710ae", 4611686018427387904L, new Class[]{CitySuggest.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{citySuggest}, this, changeQuickRedirect, false, "25ef87f37162c1a3a6811543073710ae", new Class[]{CitySuggest.class}, Void.TYPE);
            return;
        }
        // Unlike onCitySelected, no id check is made here: the suggestion's cityId is returned as
        // is, even when it is 0.
        City city = new City();
        city.id = citySuggest.cityId;
        city.name = citySuggest.cityName;
        returnCityResult(city);
        HashMap<String, Object> hashMap = new HashMap<>();
        // The query value comes from the inherited searchKeyword field, logged next to the chosen
        // city's name.
        hashMap.put("query", this.searchKeyword);
        hashMap.put("city_name", city.name);
        HolidayStatistics.sendClickEvent("b_apWCQ", "", "city_change_query", hashMap);
        // finish comes after returnCityResult, so the result set there is the one delivered to the
        // caller.
        getActivity().finish();
    }

    private void returnCityResult(City city) {
        if (PatchProxy.isSupport(new Object[]{city}, this, changeQuickRedirect, false, "99d05ff7a1760ae6caab4d950f0f7712", 4611686018427387904L, new Class[]{City.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{city}, this, changeQuickRedirect, false, "99d05ff7a1760ae6caab4d950f0f7712", new Class[]{City.class}, Void.TYPE);
            return;
        }
        // The result carries the name under the cityName extra and the id under cityId, and the
        // caller must read both keys with the same spelling. This method does not finish, so its
        // callers do that after it.
        Intent intent = new Intent();
        intent.putExtra("cityName", city.name);
        intent.putExtra("cityId", city.id);
        getActivity().setResult(Activity.RESULT_OK, intent);
    }
}
