/*
 * Backs the POI detail base-info block: it copies each published BaseInfoBean into the block's
 * BaseInfoModel and turns the block's click actions into navigation. onEvent picks one branch by
 * action type and opens a review list, the map page, a description link or a rank-list link. The
 * rank-list branch also clears a per-item flag in the SharedPreferences fetched at construction.
 * On fragment DESTROY, onLifecycleEvent releases the scenic notice view and the block's visibility
 * controller. Each method first asks PatchProxy whether a replacement is registered and, if so,
 * dispatches to it instead of running its own body.
 */
package com.meituan.android.travel.poidetail.blocks.newbaseinfo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.meituan.android.base.GsonProvider;
import com.meituan.android.base.util.PreferenceUtils;
import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.poi.TravelPoi;
import com.meituan.android.travel.poidetail.PoiDetailTracker;
import com.meituan.android.travel.poidetail.block.baseinfomation.action.BaseInfoAction;
import com.meituan.android.travel.poidetail.block.baseinfomation.action.BaseInfoSecondaryAction;
import com.meituan.android.travel.poidetail.block.baseinfomation.action.BaseInfoIndexedAction;
import com.meituan.android.travel.poidetail.block.baseinfomation.action.BaseInfoTertiaryAction;
import com.meituan.android.travel.poidetail.retrofit.bean.BaseInfoBean;
import com.meituan.android.travel.utils.PriceUtils;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.utils.TravelUtils;
import com.meituan.android.travel.widgets.feed.utils.ReviewNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Suppresses the lint check that flags a SharedPreferences.edit() with no commit or apply in the
 * same method; onEvent hands its editor to PreferenceUtils.apply instead.
 */
@SuppressLint("CommitPrefEdits")
public final class NewBaseInfoPresenter extends BasePresenter<NewBaseInfoBlock> {
    /**
     * Redirect handle given to every PatchProxy.isSupport call in this class; when isSupport
     * answers true, the method calls PatchProxy.accessDispatch with the same arguments and skips
     * the rest of its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read by onEvent, which writes a per-item false flag for rank-list entries; it is assigned
     * only on the constructor's normal path.
     */
    private SharedPreferences preferences;

    public NewBaseInfoPresenter(Context context, NewBaseInfoBlock newBaseInfoBlock) {
        super(context, newBaseInfoBlock);
        if (PatchProxy.isSupport(new Object[]{context, newBaseInfoBlock}, this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[]{Context.class, NewBaseInfoBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, newBaseInfoBlock}, this, changeQuickRedirect, false, "", new Class[]{Context.class, NewBaseInfoBlock.class}, Void.TYPE);
        } else {
            // context here is the field inherited from BasePresenter; the preferences are looked
            // up once and reused on every rank-list click.
            this.preferences = TravelCompatUtils.getPreferences(this.context);
        }
    }

    /**
     * Attaches the block and then subscribes to BaseInfoBean, so each bean published for this
     * presenter is written into the block's model; the anonymous Action1 carries its own patch
     * check.
     */
    @Override
    public final void setBlock(RipperBlock2 ripperBlock2) {
        if (PatchProxy.isSupport(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        super.setBlock(ripperBlock2);
        subscribeType(BaseInfoBean.class, new Action1<BaseInfoBean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(BaseInfoBean baseInfoBean) {
                BaseInfoBean baseInfoBean2 = baseInfoBean;
                if (PatchProxy.isSupport(new Object[]{baseInfoBean2}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{BaseInfoBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{baseInfoBean2}, this, changeQuickRedirect, false, "", new Class[]{BaseInfoBean.class}, Void.TYPE);
                    return;
                }
                // The cast relies on the block's model being a BaseInfoModel; any other model type
                // throws ClassCastException here.
                BaseInfoModel baseInfoModel = (BaseInfoModel) NewBaseInfoPresenter.this.getView().getModel();
                baseInfoModel.setData(baseInfoBean2);
                // setData gets the bean even when it is null; content is then forced to an empty
                // string, so a null bean always ends with empty content whatever setData did with
                // it.
                if (baseInfoBean2 == null) {
                    baseInfoModel.content = "";
                }
            }
        });
    }

    @Override
    public final void onEvent(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "", new Class[]{Object.class}, Void.TYPE);
        } else if (obj != null) {
            if (obj instanceof BaseInfoTertiaryAction) {
                BaseInfoBean baseInfoBean = ((BaseInfoTertiaryAction) obj).baseInfo;
                if (baseInfoBean != null) {
                    // poiId is a string; it is parsed to a long with -1L passed as the default,
                    // e.g. "123" gives 123, and the same id goes to whichever review list opens.
                    long parseLongOrDefault = PriceUtils.parseLongOrDefault(baseInfoBean.poiId, -1L);
                    // isNewReviewCount picks the POI review list over the general one; both get
                    // the context, the parsed id and 0.
                    if (baseInfoBean.isNewReviewCount()) {
                        ReviewNavigator.openPoiReviewList(getContext(), parseLongOrDefault, 0);
                    } else {
                        ReviewNavigator.openReviewList(getContext(), parseLongOrDefault, 0);
                    }
                }
            } else if (obj instanceof BaseInfoAction) {
                BaseInfoBean baseInfoBean2 = ((BaseInfoAction) obj).baseInfo;
                if (baseInfoBean2 != null) {
                    TravelPoi travelPoi = new TravelPoi();
                    travelPoi.setId(PriceUtils.parseLongOrDefault(baseInfoBean2.poiId, -1L));
                    travelPoi.setName(baseInfoBean2.name);
                    travelPoi.setLat(baseInfoBean2.latitude);
                    travelPoi.setLng(baseInfoBean2.longitude);
                    travelPoi.setAddr(baseInfoBean2.address);
                    travelPoi.setFrontImg(baseInfoBean2.frontImage);
                    travelPoi.setPhone(baseInfoBean2.phone);
                    travelPoi.setIsFavorite(baseInfoBean2.isFavorite());
                    // The map page opens only when the coordinates pass the check on a "lat,lng"
                    // string built from the TravelPoi, e.g. latitude 30.5 and longitude 114.3 give
                    // "30.5,114.3"; otherwise the tap does nothing.
                    if (TravelCompatUtils.isValidLatLng(travelPoi.getLat() + "," + travelPoi.getLng())) {
                        Intent intent = new Intent("com.meituan.android.intent.action.poi_map");
                        // The TravelPoi is converted with TravelUtils.toPoi and sent under the
                        // "poi" extra as a JSON string from the shared Gson instance.
                        intent.putExtra("poi", GsonProvider.gson.toJson(TravelUtils.toPoi(travelPoi)));
                        // The intent names only an action, so the system resolves the target
                        // activity; startActivity throws ActivityNotFoundException if nothing
                        // handles it.
                        getContext().startActivity(intent);
                    }
                }
            } else if (obj instanceof BaseInfoSecondaryAction) {
                BaseInfoBean baseInfoBean3 = ((BaseInfoSecondaryAction) obj).baseInfo;
                // Opens the description link only when the bean, its descInfo and a non-empty uri
                // are all present.
                if (!(baseInfoBean3 == null || baseInfoBean3.descInfo == null || TextUtils.isEmpty(baseInfoBean3.descInfo.uri))) {
                    String str = baseInfoBean3.descInfo.uri;
                    TravelCompatUtils.openUrl(getContext(), str);
                }
            } else if (obj instanceof BaseInfoIndexedAction) {
                BaseInfoBean baseInfoBean4 = ((BaseInfoIndexedAction) obj).baseInfo;
                int i = ((BaseInfoIndexedAction) obj).position;
                // The position must index into the rank list, e.g. with two entries position 1
                // opens the second and position 2 returns here.
                if (baseInfoBean4 == null || baseInfoBean4.getRankList() == null || i >= baseInfoBean4.getRankList().size()) {
                    return;
                }
                BaseInfoBean.IconTextVO iconTextVO = baseInfoBean4.getRankList().get(i);
                // Entries without a uri are ignored. For one with a uri, the tag is recorded for
                // tracking with the entry's id, its text and the bean's cityId, then the link
                // opens, the entry's flag is cleared, and a click is tracked, in that order.
                if (iconTextVO != null && !TextUtils.isEmpty(iconTextVO.uri)) {
                    PoiDetailTracker.updateCateTag(String.valueOf(iconTextVO.id), iconTextVO.text, String.valueOf(baseInfoBean4.cityId));
                    TravelCompatUtils.openUrl(getContext(), iconTextVO.uri);
                    // The key is the fixed prefix plus the entry id, e.g. id 42 gives
                    // travel_poi_detail_red_new_show42, and the value stored is false.
                    PreferenceUtils.apply(this.preferences.edit().putBoolean("travel_poi_detail_red_new_show" + iconTextVO.id, false));
                    PoiDetailTracker.sendCateClick(String.valueOf(iconTextVO.id));
                }
            }
        }
    }

    @Override
    public final void onLifecycleEvent(com.trello.rxlifecycle.android.FragmentEvent bVar) {
        if (PatchProxy.isSupport(new Object[]{bVar}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{com.trello.rxlifecycle.android.FragmentEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bVar}, this, changeQuickRedirect, false, "", new Class[]{com.trello.rxlifecycle.android.FragmentEvent.class}, Void.TYPE);
        } else if (bVar == com.trello.rxlifecycle.android.FragmentEvent.DESTROY) {
            NewBaseInfoBlock view = getView();
            // These steps use NewBaseInfoBlock's and NewBaseInfoView's own redirect fields, so a
            // patch on either class replaces the matching release step; a patch on the block
            // returns before the visibility controller is touched.
            if (PatchProxy.isSupport(new Object[0], view, NewBaseInfoBlock.changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], view, NewBaseInfoBlock.changeQuickRedirect, false, "", new Class[0], Void.TYPE);
                return;
            }
            // infoView may be null, and so may its scenicNoticeView; either being null skips that
            // release.
            if (view.infoView != null) {
                NewBaseInfoView newBaseInfoView = view.infoView;
                if (PatchProxy.isSupport(new Object[0], newBaseInfoView, NewBaseInfoView.changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], newBaseInfoView, NewBaseInfoView.changeQuickRedirect, false, "", new Class[0], Void.TYPE);
                } else if (newBaseInfoView.scenicNoticeView != null) {
                    newBaseInfoView.scenicNoticeView.release();
                }
            }
            if (view.visibilityController != null) {
                view.visibilityController.release();
                // Clearing the reference after release means a second DESTROY skips this step
                // instead of releasing the controller twice.
                view.visibilityController = null;
            }
        }
    }
}
