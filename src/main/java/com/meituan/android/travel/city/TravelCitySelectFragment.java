/*
 * Customizes the shared city picker for the travel channel. It seeds the recent list from
 * CityHistory, attaches statistics logging to the search, area, recent and hot-city blocks, and on
 * a pick records the city, resets CityState, closes the picker and may launch a follow-up screen.
 * That screen comes from the target_activity Intent in the fragment arguments and starts only if
 * it resolves to an exported activity needing no permission, with URI grant flags cleared first.
 * Recent and hot-city clicks route through onCitySelected, so history and result handling happen
 * in one place.
 */
package com.meituan.android.travel.city;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;

import com.meituan.android.travel.city.Memory.CityHistory;
import com.meituan.android.travel.city.Memory.CityState;
import com.meituan.android.travel.city.block.TravelAreaBlock;
import com.meituan.android.travel.city.block.TravelHeaderBlock;
import com.meituan.android.travel.city.model.Area;
import com.meituan.android.travel.city.utils.CityChannelStats;
import com.meituan.hplus.cityselect.InOperationModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.model.dao.City;

import rx.Subscription;

public class TravelCitySelectFragment extends CitySelectFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Released in onDestroy when set and still subscribed.
     */
    private Subscription subscription;

    public TravelCitySelectFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c6ab219732dd3d10d6a9dfd26bdd256f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c6ab219732dd3d10d6a9dfd26bdd256f", new Class[0], Void.TYPE);
        }
    }

    /**
     * 当Fragment创建时候调用
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "961199100f005f0c52d4d33c9f8ea92b", 4611686018427387904L, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "961199100f005f0c52d4d33c9f8ea92b", new Class[]{Bundle.class}, void.class);
        } else {
            super.onCreate(savedInstanceState);
            // Set after super.onCreate, so these values override anything the base class left;
            // addAll appends to whatever recentCities already holds.
            defaultHistoryEnabled = false;
            recentCities.addAll(CityHistory.getRecentCities());
        }
    }

    /**
     * 设置搜索框、区域、最近浏览和热门城市的监听
     */
    @Override
    public final void initListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e79e5ac757aad1425eb09b298645cbbc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e79e5ac757aad1425eb09b298645cbbc", new Class[0], Void.TYPE);
            return;
        }
        // super.initListeners runs first so the listeners set below are the last ones applied to
        // these blocks.
        super.initListeners();
        // Each block may be null, so each is checked before a listener is attached.
        if (searchBlock != null) {
            this.searchBlock.setSearchFocusChangeListerner(new InOperationModel.fragment() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onSearchFocusChange(View view, boolean hasFocus) {
                    if (PatchProxy.isSupport(new Object[]{view, Byte.valueOf(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "da78ebe7bcc1e30de6bce83e5c0e8637", 4611686018427387904L, new Class[]{View.class, Boolean.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view, Byte.valueOf(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "da78ebe7bcc1e30de6bce83e5c0e8637", new Class[]{View.class, Boolean.TYPE}, Void.TYPE);
                    } else if (hasFocus) {
                        CityChannelStats.logChannelSearchClick();
                    }
                }
            });
        }
        if (areaBlock != null) {
            areaBlock.setOnClickCityAreaListener(new TravelAreaBlock.OnClickCityAreaListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onAreaSelected(Area area) {
                    if (PatchProxy.isSupport(new Object[]{area}, this, changeQuickRedirect, false, "b0c687ce95bfcb84162d1e780f3ba52e", 4611686018427387904L, new Class[]{Area.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{area}, this, changeQuickRedirect, false, "b0c687ce95bfcb84162d1e780f3ba52e", new Class[]{Area.class}, Void.TYPE);
                        return;
                    }
                    // Writes the area id and name into the shared CityState singleton; unlike a
                    // city click, this listener does not close the picker.
                    CityState.getInstance().setUpdateTime(area.id);
                    CityState.getInstance().cityName = area.name;
                    CityChannelStats.logDistrictSelectClick();
                }
            });
        }
        if (recentBlock != null) {
            recentBlock.setOnClickHeaderCityListener(new TravelHeaderBlock.OnCityClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onCityClicked(City city) {
                    if (PatchProxy.isSupport(new Object[]{city}, this, changeQuickRedirect, false, "6a6decb621a992d481ffaccb7c582e94", 4611686018427387904L, new Class[]{City.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{city}, this, changeQuickRedirect, false, "6a6decb621a992d481ffaccb7c582e94", new Class[]{City.class}, Void.TYPE);
                        return;
                    }
                    // Routes through onCitySelected so a recent-city click gets the same history,
                    // result and navigation handling as any other pick, then logs the
                    // recent-browse event.
                    TravelCitySelectFragment.this.onCitySelected(city);
                    CityChannelStats.logRecentBrowseClick();
                }
            });
        }
        if (hotCityBlock != null) {
            hotCityBlock.setOnClickHeaderCityListener(new TravelHeaderBlock.OnCityClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onCityClicked(City city) {
                    if (PatchProxy.isSupport(new Object[]{city}, this, changeQuickRedirect, false, "46d81f0ee06604aa4781631739b999e3", 4611686018427387904L, new Class[]{City.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{city}, this, changeQuickRedirect, false, "46d81f0ee06604aa4781631739b999e3", new Class[]{City.class}, Void.TYPE);
                        return;
                    }
                    // Same path as the recent block, with the hot-city event logged instead.
                    TravelCitySelectFragment.this.onCitySelected(city);
                    CityChannelStats.logHotCityClick();
                }
            });
        }
    }

    /**
     * 选中城市后记录历史、关闭页面并跳转到目标页面
     *
     * @param city
     */
    @Override
    public final void onCitySelected(City city) {
        if (PatchProxy.isSupport(new Object[]{city}, this, changeQuickRedirect, false, "ea2e633cdddce843e3b053dba113ef18", 4611686018427387904L, new Class[]{City.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{city}, this, changeQuickRedirect, false, "ea2e633cdddce843e3b053dba113ef18", new Class[]{City.class}, Void.TYPE);
            return;
        }
        super.onCitySelected(city);
        // The result must be set before finish() so the caller receives it.
        getActivity().setResult(Activity.RESULT_OK);
        // Adds the pick to CityHistory, the same source onCreate reads recent cities from.
        CityHistory.addRecentCity(city);
        // Resets the shared CityState that the area listener writes to.
        CityState.getInstance().reset();
        getActivity().finish();
        // finish() only schedules the activity to close, so getActivity() is still usable inside
        // startTargetActivity.
        startTargetActivity(city);
    }

    /**
     * 启动参数中传入的目标Activity
     *
     * @param city
     */
    private void startTargetActivity(City city) {
        // Returns without launching when the fragment has no arguments, the city is null, or
        // target_activity is absent.
        if (PatchProxy.isSupport(new Object[]{city}, this, changeQuickRedirect, false, "d7273604b1424e78e8a9ba4b4cf95598", 4611686018427387904L, new Class[]{City.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{city}, this, changeQuickRedirect, false, "d7273604b1424e78e8a9ba4b4cf95598", new Class[]{City.class}, Void.TYPE);
        } else if (getArguments() == null || city == null) {
        } else {
            Intent intent = getArguments().getParcelable("target_activity");
            // The Intent comes from the caller's extras, so it is launched only when it resolves
            // to an activity that isPubliclyLaunchable accepts.
            if (intent != null && isPubliclyLaunchable(intent)) {
                // Clears the read, write, persistable and prefix URI grant flags so no URI
                // permission is passed along with this Intent. Example: flags of READ grant plus
                // NEW_TASK become NEW_TASK alone.
                intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                        | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                        | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
                getActivity().startActivity(intent);
            }
        }
    }

    private boolean isPubliclyLaunchable(Intent intent) {
        // Resolves with MATCH_DEFAULT_ONLY; no match gives false. Only an exported activity with
        // no required permission returns true, so an Intent naming an internal or
        // permission-guarded activity is dropped.
        ResolveInfo resolveInfo = getActivity().getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (resolveInfo == null || resolveInfo.activityInfo == null) {
            return false;
        }
        ActivityInfo info = resolveInfo.activityInfo;
        return info.exported && info.permission == null;
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d94a324ce3b5654f2ac09ad2aeb56dc9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d94a324ce3b5654f2ac09ad2aeb56dc9", new Class[0], Void.TYPE);
            return;
        }
        // super.onDestroy runs first; the isUnsubscribed check keeps an already finished
        // subscription from being unsubscribed again.
        super.onDestroy();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
