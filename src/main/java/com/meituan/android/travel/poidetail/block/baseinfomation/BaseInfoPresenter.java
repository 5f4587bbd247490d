/*
 * Presents the base-information block of a point-of-interest detail page. After setBlock, each
 * BaseInfoBean received by type is copied into the block's model. Clicks arrive in onEvent as
 * action objects that carry that bean, and the action's class picks one outcome: open a review
 * list, open a map screen, open a description URI, or open a rank-entry URI. A rank-entry click
 * also records tracking and clears a per-id flag in shared preferences. The preferences are loaded
 * in the constructor and written only by onEvent, and on fragment destroy the block's notice view
 * and visibility tracker are released.
 */
package com.meituan.android.travel.poidetail.block.baseinfomation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.meituan.android.base.json.JsonUtils;
import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.time.utils.EditorUtils;
import com.meituan.android.travel.poidetail.PoiDetailTracker;
import com.meituan.android.travel.poidetail.block.baseinfomation.action.BaseInfoAction;
import com.meituan.android.travel.poidetail.block.baseinfomation.action.BaseInfoIndexedAction;
import com.meituan.android.travel.poidetail.block.baseinfomation.action.BaseInfoSecondaryAction;
import com.meituan.android.travel.poidetail.block.baseinfomation.action.BaseInfoTertiaryAction;
import com.meituan.android.travel.poidetail.retrofit.bean.BaseInfoBean;
import com.meituan.android.travel.poidetail.utils.UtilsPatch;
import com.meituan.android.travel.poi.TravelPoi;
import com.meituan.android.travel.utils.PriceUtils;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.utils.TravelUtils;
import com.meituan.android.travel.widgets.feed.utils.ReviewNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Android lint's check for preference editors that are never committed is silenced because the
 * editor from preferences.edit() is handed to EditorUtils.apply instead of being applied in place.
 */
@SuppressLint("CommitPrefEdits")
public final class BaseInfoPresenter extends BasePresenter<BaseInfomationBlock> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Loaded by the constructor and written only by onEvent's rank-entry branch, one boolean per
     * entry id.
     */
    private SharedPreferences preferences;

    public BaseInfoPresenter(Context context, BaseInfomationBlock baseInfomationBlock) {
        super(context, baseInfomationBlock);
        // When PatchProxy.isSupport reports a redirect, the call goes to PatchProxy.accessDispatch
        // and the rest of the body is skipped; every method in this class opens with the same
        // guard.
        if (PatchProxy.isSupport(new Object[]{context, baseInfomationBlock}, this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[]{Context.class, BaseInfomationBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, baseInfomationBlock}, this, changeQuickRedirect, false, "", new Class[]{Context.class, BaseInfomationBlock.class}, Void.TYPE);
            return;
        }
        // Read once here, so each rank-entry click in onEvent only has to open an editor on it.
        this.preferences = TravelCompatUtils.getPreferences(this.context);
    }

    @Override
    public final void setBlock(RipperBlock2 ripperBlock2) {
        if (PatchProxy.isSupport(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        // The base class handles the block first; the subscription below then reaches the model
        // through getView() each time a bean arrives.
        super.setBlock(ripperBlock2);
        // Each BaseInfoBean delivered for this type is handed to the model's setData, including a
        // null one, which is then followed by resetting the status to an empty string.
        subscribeType(BaseInfoBean.class, new Action1<BaseInfoBean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(BaseInfoBean baseInfoBean) {
                if (PatchProxy.isSupport(new Object[]{baseInfoBean}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{BaseInfoBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{baseInfoBean}, this, changeQuickRedirect, false, "", new Class[]{BaseInfoBean.class}, Void.TYPE);
                    return;
                }
                // The block's model must be a BaseInfoModel; any other model class throws
                // ClassCastException on this cast.
                BaseInfoModel baseInfoModel = (BaseInfoModel) BaseInfoPresenter.this.getView().getModel();
                baseInfoModel.setData(baseInfoBean);
                if (baseInfoBean == null) {
                    baseInfoModel.status = "";
                }
            }
        });
    }

    @Override
    public final void onEvent(Object obj) {
        Context context;
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "", new Class[]{Object.class}, Void.TYPE);
        } else if (obj != null) {
            BaseInfoBean baseInfoBean;
            long parseLongOrDefault;
            if (obj instanceof BaseInfoTertiaryAction) {
                baseInfoBean = ((BaseInfoTertiaryAction) obj).baseInfo;
                if (baseInfoBean != null) {
                    // -1 is the fallback given to parseLongOrDefault, and whatever id it returns
                    // goes to the review list without further checks.
                    parseLongOrDefault = PriceUtils.parseLongOrDefault(baseInfoBean.poiId, -1L);
                    // isNewReviewCount picks which of the two review list screens opens; both
                    // calls pass 0 as the last argument.
                    if (baseInfoBean.isNewReviewCount()) {
                        context = this.context;
                        // The UtilsPatch redirect check guards each navigation call, and when it
                        // fires, the navigation in the else branch does not run.
                        if (PatchProxy.isSupport(new Object[]{context, new Long(parseLongOrDefault)}, null, UtilsPatch.changeQuickRedirect, true, "", 4611686018427387904L, new Class[]{Context.class, Long.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{context, new Long(parseLongOrDefault)}, null, UtilsPatch.changeQuickRedirect, true, "", new Class[]{Context.class, Long.TYPE}, Void.TYPE);
                        } else {
                            ReviewNavigator.openPoiReviewList(context, parseLongOrDefault, 0);
                        }
                    } else {
                        context = this.context;
                        if (PatchProxy.isSupport(new Object[]{context, new Long(parseLongOrDefault)}, null, UtilsPatch.changeQuickRedirect, true, "", 4611686018427387904L, new Class[]{Context.class, Long.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{context, new Long(parseLongOrDefault)}, null, UtilsPatch.changeQuickRedirect, true, "", new Class[]{Context.class, Long.TYPE}, Void.TYPE);
                        } else {
                            ReviewNavigator.openReviewList(context, parseLongOrDefault, 0);
                        }
                    }
                }
            } else if (obj instanceof BaseInfoAction) {
                baseInfoBean = ((BaseInfoAction) obj).baseInfo;
                if (baseInfoBean != null) {
                    Context context2 = this.context;
                    if (PatchProxy.isSupport(new Object[]{context2, baseInfoBean}, null, UtilsPatch.changeQuickRedirect, true, "", 4611686018427387904L, new Class[]{Context.class, BaseInfoBean.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{context2, baseInfoBean}, null, UtilsPatch.changeQuickRedirect, true, "", new Class[]{Context.class, BaseInfoBean.class}, Void.TYPE);
                    } else {
                        // Copies the bean's id, name, coordinates, address, image, phone and
                        // favourite state into a TravelPoi, so TravelUtils.toPoi can convert it
                        // and JsonUtils can serialize the result.
                        TravelPoi travelPoi = new TravelPoi();
                        travelPoi.setId(PriceUtils.parseLongOrDefault(baseInfoBean.poiId, -1L));
                        travelPoi.setName(baseInfoBean.name);
                        travelPoi.setLat(baseInfoBean.latitude);
                        travelPoi.setLng(baseInfoBean.longitude);
                        travelPoi.setAddr(baseInfoBean.address);
                        travelPoi.setFrontImg(baseInfoBean.frontImage);
                        travelPoi.setPhone(baseInfoBean.phone);
                        travelPoi.setIsFavorite(baseInfoBean.isFavorite());
                        // Only open the map when the coordinates are usable
                        if (TravelCompatUtils.isValidLatLng(travelPoi.getLat() + "," + travelPoi.getLng())) {
                            // The map screen is reached by an implicit intent with only this
                            // action string and the point as JSON under the "poi" extra; if no
                            // activity handles the action, startActivity throws
                            // ActivityNotFoundException.
                            Intent intent = new Intent("com.meituan.android.intent.action.poi_map");
                            intent.putExtra("poi", JsonUtils.toJson(TravelUtils.toPoi(travelPoi)));
                            context2.startActivity(intent);
                        }
                    }
                }
            } else if (obj instanceof BaseInfoSecondaryAction) {
                baseInfoBean = ((BaseInfoSecondaryAction) obj).baseInfo;
                // A null bean, a null descInfo or an empty uri all make this action a no-op;
                // otherwise the uri is opened as given.
                if (!(baseInfoBean == null || baseInfoBean.descInfo == null || TextUtils.isEmpty(baseInfoBean.descInfo.uri))) {
                    String str = baseInfoBean.descInfo.uri;
                    TravelCompatUtils.openUrl(getContext(), str);
                }
            } else if (obj instanceof BaseInfoIndexedAction) {
                baseInfoBean = ((BaseInfoIndexedAction) obj).baseInfo;
                // position indexes into getRankList(), and only positions below the list size are
                // looked up.
                int i = ((BaseInfoIndexedAction) obj).position;
                if (baseInfoBean != null && baseInfoBean.getRankList() != null) {
                    if (i < baseInfoBean.getRankList().size()) {
                        BaseInfoBean.IconTextVO iconTextVO = baseInfoBean.getRankList().get(i);
                        // A null entry or an entry without a uri does nothing at all: no tracking,
                        // no navigation and no flag change.
                        if (iconTextVO != null && !TextUtils.isEmpty(iconTextVO.uri)) {
                            // Ids are turned into strings for tracking, so an entry id of 12 in a
                            // bean with cityId 1 is sent as "12" and "1".
                            PoiDetailTracker.updateCateTag(String.valueOf(iconTextVO.id), iconTextVO.text, String.valueOf(baseInfoBean.cityId));
                            // The uri opens before the flag is written; the key is the fixed
                            // prefix joined with the entry id, so id 12 writes
                            // "travel_poi_detail_red_new_show12" as false.
                            TravelCompatUtils.openUrl(getContext(), iconTextVO.uri);
                            // Once clicked, the "new" red dot for this rank entry is no longer shown
                            EditorUtils.apply(this.preferences.edit().putBoolean("travel_poi_detail_red_new_show" + iconTextVO.id, false));
                            PoiDetailTracker.sendCateClick(String.valueOf(iconTextVO.id));
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onLifecycleEvent(com.trello.rxlifecycle.android.FragmentEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{com.trello.rxlifecycle.android.FragmentEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "", new Class[]{com.trello.rxlifecycle.android.FragmentEvent.class}, Void.TYPE);
            return;
        }
        if (event == com.trello.rxlifecycle.android.FragmentEvent.DESTROY) {
            BaseInfomationBlock view = getView();
            // If the block's redirect check fires, the method returns here, and neither the notice
            // view nor the tracker is released.
            if (PatchProxy.isSupport(new Object[0], view, BaseInfomationBlock.changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], view, BaseInfomationBlock.changeQuickRedirect, false, "", new Class[0], Void.TYPE);
                return;
            }
            if (view.infomationView != null) {
                BaseInfomationView baseInfomationView = view.infomationView;
                if (PatchProxy.isSupport(new Object[0], baseInfomationView, BaseInfomationView.changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    // If the information view's redirect fires, only the notice release is
                    // skipped; the tracker below is still released.
                    PatchProxy.accessDispatch(new Object[0], baseInfomationView, BaseInfomationView.changeQuickRedirect, false, "", new Class[0], Void.TYPE);
                } else if (baseInfomationView.scenicNoticeView != null) {
                    baseInfomationView.scenicNoticeView.release();
                }
            }
            if (view.visibilityTracker != null) {
                view.visibilityTracker.release();
                view.visibilityTracker = null;
            }
        }
    }
}
