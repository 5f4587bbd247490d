package com.meituan.android.travel.city;

import com.meituan.android.travel.city.model.CitySuggest;
import com.meituan.android.travel.city.retrofit.CitySelectServiceFactory;
import com.meituan.android.travel.data.BaseDataEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.task.BackgroundTask;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.model.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Background task that fetches city suggestions for one keyword and replaces the adapter's rows
 * with them.
 */
public final class CitySelectFragment$7 extends BackgroundTask<List<CitySuggest>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final CitySelectFragment fragment;
    public final String keyword;

    public CitySelectFragment$7(CitySelectFragment citySelectFragment, String str) {
        this.fragment = citySelectFragment;
        this.keyword = str;
    }

    public final List<CitySuggest> loadSuggestions() throws Exception {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "70cfe32aabfc8fc760fb65f136b6b39c", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "70cfe32aabfc8fc760fb65f136b6b39c", new Class[0], List.class);
        }
        // Any exception from the request is swallowed here, so a failed call returns null instead
        // of throwing.
        BaseDataEntity baseDataEntity = null;
        try {
            String str = this.keyword;
            Response response = (PatchProxy.isSupport(new Object[]{str}, null, CitySelectServiceFactory.changeQuickRedirect, true, "5842f98d9a2d1240e7c73016abfe2c06", 4611686018427387904L, new Class[]{String.class}, Call.class) ? (Call) PatchProxy.accessDispatch(new Object[]{str}, null, CitySelectServiceFactory.changeQuickRedirect, true, "5842f98d9a2d1240e7c73016abfe2c06", new Class[]{String.class}, Call.class) : CitySelectServiceFactory.createCitySelectService().getCitySuggest(str)).execute();
            if (response != null) {
                baseDataEntity = (BaseDataEntity) response.body();
                // searchKeyword is recorded whenever a response arrived, even if its body is null.
                this.fragment.searchKeyword = this.keyword;
            }
        } catch (Exception e) {
        }
        return baseDataEntity == null ? null : (List) baseDataEntity.data;
    }

    public final void onSuccess(Object obj) {
        List list = (List) obj;
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "aba3fda27bb677003bdeff812e2d7947", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "aba3fda27bb677003bdeff812e2d7947", new Class[]{List.class}, Void.TYPE);
        } else if (CollectionUtils.isEmpty(list)) {
            // An empty result clears the adapter, so rows from an earlier keyword are not left
            // showing.
            this.fragment.adapter.clear();
        } else {
            // The suggestions are copied into a List<Object> because setData takes the adapter's
            // mixed row list.
            List<Object> arrayList = new ArrayList<>();
            for (CitySuggest citySuggest : (List<CitySuggest>) list) {
                arrayList.add(citySuggest);
            }
            this.fragment.adapter.setData(arrayList);
        }
    }

    public final Object run() throws Exception {
        return loadSuggestions();
    }

    public final void onFailure(Exception exception) {
        if (PatchProxy.isSupport(new Object[]{exception}, this, changeQuickRedirect, false, "6761590f9c9fd0634fe084f9b6bc1998", 4611686018427387904L, new Class[]{Exception.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{exception}, this, changeQuickRedirect, false, "6761590f9c9fd0634fe084f9b6bc1998", new Class[]{Exception.class}, Void.TYPE);
        } else {
            // Errors clear the list in the same way as an empty result.
            this.fragment.adapter.clear();
        }
    }
}
