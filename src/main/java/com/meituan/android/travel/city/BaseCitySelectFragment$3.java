package com.meituan.android.travel.city;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.model.dao.City;

import java.util.Comparator;

/**
 * Orders cities by upper-cased pinyin so letter case does not split a section. setupCityList
 * groups by the same upper-cased first character.
 */
public final class BaseCitySelectFragment$3 implements Comparator {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final BaseCitySelectFragment fragment;

    public BaseCitySelectFragment$3(BaseCitySelectFragment baseCitySelectFragment) {
        this.fragment = baseCitySelectFragment;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        City city = (City) obj;
        City city2 = (City) obj2;
        return PatchProxy.isSupport(new Object[]{city, city2}, this, changeQuickRedirect, false, "1318d4ca94bb81b49189eb379313d126", 4611686018427387904L, new Class[]{City.class, City.class}, Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[]{city, city2}, this, changeQuickRedirect, false, "1318d4ca94bb81b49189eb379313d126", new Class[]{City.class, City.class}, Integer.TYPE)).intValue() : city.pinyin.toUpperCase().compareTo(city2.pinyin.toUpperCase());
    }
}
