/*
 * Runs the SPU filter flow on a deal detail screen. Nested Action1 handlers receive selection,
 * label-list, date-stock, count and response values and write them into the SPUSelectionState held
 * in filterState. When that state allows, a handler starts a 300 ms timer. The timer callback
 * shows a blocking progress dialog, sets spuModel.filterType and asks ripperModel for SpuEvent
 * data, and two other handlers close the dialog again. The activity is held only weakly, so each
 * UI step first checks getActivity(). Every method begins with a PatchProxy.isSupport check; when
 * it is true, accessDispatch handles the call and the normal body is skipped.
 */
package com.meituan.android.travel.dealdetail.spu.controller;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.common.event.EventHelper;
import com.meituan.android.travel.buy.common.event.EventUtils;
import com.meituan.android.travel.dealdetail.spu.SPUSelectionState;
import com.meituan.android.travel.dealdetail.spu.SpuArgs;
import com.meituan.android.travel.dealdetail.spu.SpuLabel;
import com.meituan.android.travel.dealdetail.spu.block.calendar.DateStockItem;
import com.meituan.android.travel.dealdetail.spu.block.spu.event.SpuEvent;
import com.meituan.android.travel.dealdetail.spu.block.spu.event.SpuListEvent;
import com.meituan.android.travel.dealdetail.spu.block.spu.event.SpuSelectedEvent;
import com.meituan.android.travel.dealdetail.spu.block.ticketcount.CountUpdateEvent;
import com.meituan.android.travel.dealdetail.spu.model.SpuDetailModel;
import com.meituan.android.travel.spu.bean.SPUDateStockBean;
import com.meituan.android.travel.spu.bean.SPUFilterDealBean;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.MeituanUriHelper;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * showProgress, dismissProgress and postDelayedRefresh are static and take the controller as an
 * argument, so the nested action classes call them with the controller they stored at
 * construction.
 */
public final class SpuController {
    /**
     * Passed to PatchProxy.isSupport at the top of each SpuController method; each nested class
     * passes its own static field of the same name instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * A weak reference keeps a pending timer or handler from holding a closed activity in memory.
     * Once the activity is collected, getActivity() returns null, and showProgress,
     * dismissProgress and FilterDealNavigateAction all check for that.
     */
    private WeakReference<Activity> activityRef;
    public RipperBlock block;
    /**
     * Read only by FilterDealNavigateAction, which adds its spuTitle to the navigation URI, so it
     * has to be assigned before a successful filtered-deal response is handled.
     */
    public SpuArgs dealInfo;//传入的实例
    /**
     * Every path that requests SpuEvent data writes filterType here just before calling
     * requestData: FILTER_SPU from selectSpuFilter, FILTER_DATE_STOCK from DateStockReloadAction
     * and FILTER_DEAL from DealReloadAction. Whatever type was written last is the one in place
     * when the request is made.
     */
    public SpuDetailModel spuModel;
    /**
     * Receives every requestData call. While it is null, selectSpuFilter and both timer-scheduling
     * paths do nothing, so no progress dialog appears either.
     */
    public RipperModel ripperModel;

    /**
     * Shared state written by the handlers. SpuSelectedAction and SpuListAction set the tag lists,
     * DateStockChangedAction the date stock, CountUpdateAction the counts, and the two
     * filtered-deal handlers the deal id. The handlers dereference it directly, so it has to be
     * assigned before any event arrives.
     */
    public SPUSelectionState filterState;//状态保持器
    /**
     * Null until the first showProgress call, which builds it. After that the same instance is
     * reused, so one controller never holds more than one dialog.
     */
    public Dialog progressDialog;
    private long delayMillis;//延迟刷新时间

    /**
     * Stores only the activity and block. dealInfo, spuModel, ripperModel and filterState stay
     * null here and must be set before the handlers that read them run.
     */
    public SpuController(final Activity activity, RipperBlock block) {
        // If a patch redirect applies, the dispatch replaces the whole body. The fields then keep
        // their defaults: activityRef is null, so getActivity() returns null, and delayMillis is
        // 0.
        if (PatchProxy.isSupport(new Object[]{activity, block}, this, changeQuickRedirect, false, "00b00eeb6fef872a8239c1085d55af0c", 6917529027641081856L, new Class[]{Activity.class, RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, block}, this, changeQuickRedirect, false, "00b00eeb6fef872a8239c1085d55af0c", new Class[]{Activity.class, RipperBlock.class}, Void.TYPE);
        } else {
            this.delayMillis = 300L;
            this.activityRef = new WeakReference<>(activity);
            this.block = block;
        }
    }

    // Refreshes the deal list after a short delay on the main thread.
    public static void postDelayedRefresh(SpuController controller) {
        // With no ripperModel there is nothing to send to, so nothing is scheduled.
        // DealReloadAction later shows progress and requests FILTER_DEAL.
        if (PatchProxy.isSupport(new Object[0], controller, changeQuickRedirect, false, "69989e3b7389fb4bec3833957b47df63", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], controller, changeQuickRedirect, false, "69989e3b7389fb4bec3833957b47df63", new Class[0], Void.TYPE);
        } else if (controller.ripperModel != null) {
            // Observable.timer emits one value after 300 ms, and observeOn delivers it on the
            // Android main thread, so showProgress builds and shows the dialog on the UI thread.
            // The subscription is not kept, so each call schedules its own reload; two quick
            // events give two reloads.
            Observable.timer(300L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new DealReloadAction(controller));
        }
    }

    /**
     * Dismisses the dialog only while the activity is present and not finishing. If showProgress
     * has never built a dialog, it does nothing.
     */
    public static void dismissProgress(SpuController controller) {
        if (PatchProxy.isSupport(new Object[0], controller, changeQuickRedirect, false, "01548b93481e97ffa9a10540bcb5b279", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], controller, changeQuickRedirect, false, "01548b93481e97ffa9a10540bcb5b279", new Class[0], Void.TYPE);
        } else {
            Activity activity = controller.getActivity();
            if (activity != null && !activity.isFinishing() && controller.progressDialog != null) {
                controller.progressDialog.dismiss();
            }
        }
    }

    /**
     * Shows an untitled, blocking dialog. It builds the dialog on first use and reuses it
     * afterwards, and does nothing when the activity is gone or finishing.
     */
    public static void showProgress(SpuController controller) {
        if (PatchProxy.isSupport(new Object[0], controller, changeQuickRedirect, false, "aeec1df8fabc13ad331de4de5dda0d81", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], controller, changeQuickRedirect, false, "aeec1df8fabc13ad331de4de5dda0d81", new Class[0], Void.TYPE);
        } else {
            Activity activity = controller.getActivity();
            if (activity != null && !activity.isFinishing()) {
                if (controller.progressDialog == null) {
                    View view = LayoutInflater.from(controller.getActivity()).inflate(R.layout.trip_travel__view_progress_dialog, null);
                    // Both sides are half the screen width, giving a square. For example, a screen
                    // width of 1080 gives a 540 by 540 content view.
                    int height = (int) (CollectionUtils2.getScreenWidth() * 0.5F);
                    int width = (int) (CollectionUtils2.getScreenWidth() * 0.5F);
                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, height);
                    controller.progressDialog = new Dialog(controller.getActivity());
                    // The Dialog API requires requestWindowFeature to be called before
                    // setContentView. Swapping these two steps makes the feature request fail once
                    // content has been added.
                    controller.progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    controller.progressDialog.setContentView(view, params);
                    // The user cannot cancel the dialog, so only dismissProgress() closes it.
                    // ErrorDismissProgressAction and LoadedDismissProgressAction call it.
                    controller.progressDialog.setCancelable(false);
                    controller.progressDialog.setCanceledOnTouchOutside(false);
                }
                // Because of this check, repeated reloads can call showProgress while the dialog
                // is already up without calling show() on it again.
                if (!controller.progressDialog.isShowing()) {
                    controller.progressDialog.show();
                }
            }
        }
    }

    /**
     * Returns null both when the activity has been garbage-collected and when activityRef was
     * never set, so every caller must handle null.
     */
    public Activity getActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f0adc8d0f839c8a147e8c34fcc25b27e", 4611686018427387904L, new Class[0], Activity.class)) {
            return (Activity) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f0adc8d0f839c8a147e8c34fcc25b27e", new Class[0], Activity.class);
        }
        return activityRef != null ? activityRef.get() : null;
    }

    /**
     * Requests SPU data with FILTER_SPU right away, without the 300 ms delay or the progress
     * dialog used by the reload actions. It does nothing when ripperModel is null and expects
     * spuModel to be set.
     */
    public void selectSpuFilter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ff2cae0a98512d30c0f6e3c2acedebce", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ff2cae0a98512d30c0f6e3c2acedebce", new Class[0], Void.TYPE);
        } else if (ripperModel != null) {
            // filterType is written right before the request, so this request carries FILTER_SPU
            // rather than whatever type an earlier reload left behind.
            spuModel.filterType = SpuDetailModel.FilterType.FILTER_SPU;
            ripperModel.requestData(Event.getKey(SpuEvent.class));
        }
    }

    /**
     * Any emitted value, whatever its type, triggers selectSpuFilter(); the value itself is never
     * read.
     */
    public static final class FilterClickAction implements Action1<Object> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final SpuController controller;

        public FilterClickAction(SpuController spuController) {
            this.controller = spuController;
        }

        @Override
        public final void call(Object $click) {
            if (PatchProxy.isSupport(new Object[]{$click}, this, changeQuickRedirect, false, "2c449afaca252ea2f1a2fd2331d1cf41", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{$click}, this, changeQuickRedirect, false, "2c449afaca252ea2f1a2fd2331d1cf41", new Class[]{Object.class}, Void.TYPE);
                return;
            }
            this.controller.selectSpuFilter();
        }
    }

    /**
     * Timer callback scheduled by SpuSelectedAction. It runs on the main thread and ignores the
     * Long tick it receives. It shows the progress dialog and then requests SpuEvent data with
     * FILTER_DATE_STOCK. The dialog stays up until dismissProgress runs.
     */
    public static final class DateStockReloadAction implements Action1<Long> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final SpuController controller;

        public DateStockReloadAction(SpuController spuController) {
            this.controller = spuController;
        }

        @Override
        public final void call(Long l) {
            if (PatchProxy.isSupport(new Object[]{l}, this, changeQuickRedirect, false, "b4c9d12d89122b38218358261e380a36", 4611686018427387904L, new Class[]{Long.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{l}, this, changeQuickRedirect, false, "b4c9d12d89122b38218358261e380a36", new Class[]{Long.class}, Void.TYPE);
                return;
            }
            SpuController.showProgress(this.controller);
            // Writing filterType immediately before requestData means this request sees
            // FILTER_DATE_STOCK even if another path changed the type during the 300 ms wait.
            this.controller.spuModel.filterType = SpuDetailModel.FilterType.FILTER_DATE_STOCK;
            this.controller.ripperModel.requestData(Event.getKey(SpuEvent.class));
        }
    }

    /**
     * Follows the same steps as DateStockReloadAction but with FILTER_DEAL. In this class it is
     * scheduled through postDelayedRefresh, which DateStockChangedAction and CountUpdateAction
     * call.
     */
    public static final class DealReloadAction implements Action1<Long> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final SpuController controller;

        public DealReloadAction(SpuController spuController) {
            this.controller = spuController;
        }

        @Override
        public final void call(Long l) {
            if (PatchProxy.isSupport(new Object[]{l}, this, changeQuickRedirect, false, "324b148d934a4578c98b0f80c4cae535", 4611686018427387904L, new Class[]{Long.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{l}, this, changeQuickRedirect, false, "324b148d934a4578c98b0f80c4cae535", new Class[]{Long.class}, Void.TYPE);
                return;
            }
            SpuController.showProgress(this.controller);
            this.controller.spuModel.filterType = SpuDetailModel.FilterType.FILTER_DEAL;
            this.controller.ripperModel.requestData(Event.getKey(SpuEvent.class));
        }
    }

    /**
     * Handles a new SPU selection. It replaces the selection state and then schedules a date-stock
     * reload through DateStockReloadAction.
     */
    public static final class SpuSelectedAction implements Action1<SpuSelectedEvent> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final SpuController controller;

        public SpuSelectedAction(SpuController spuController) {
            this.controller = spuController;
        }

        @Override
        public final void call(SpuSelectedEvent spuSelectedEvent) {
            SpuSelectedEvent spuEvent = spuSelectedEvent;
            if (PatchProxy.isSupport(new Object[]{spuEvent}, this, changeQuickRedirect, false, "3e5eddd9279d2ef873b00146968f5c4d", 4611686018427387904L, new Class[]{SpuSelectedEvent.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{spuEvent}, this, changeQuickRedirect, false, "3e5eddd9279d2ef873b00146968f5c4d", new Class[]{SpuSelectedEvent.class}, Void.TYPE);
            } else if (spuEvent != null && !CollectionUtils2.isEmpty(spuEvent.spus)) {
                SPUSelectionState selection = this.controller.filterState;
                long dealId = spuEvent.dealId;
                ArrayList<SpuLabel> spus = spuEvent.spus;
                // When SPUSelectionState's own redirect applies, its dispatch replaces the three
                // assignments below; the timer step that follows still runs.
                if (PatchProxy.isSupport(new Object[]{Long.valueOf(dealId), spus}, selection, SPUSelectionState.changeQuickRedirect, false, "dd15f41928a5f96206610b1dcbec030a", 4611686018427387904L, new Class[]{long.class, ArrayList.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{Long.valueOf(dealId), spus}, selection, SPUSelectionState.changeQuickRedirect, false, "dd15f41928a5f96206610b1dcbec030a", new Class[]{long.class, ArrayList.class}, Void.TYPE);
                } else {
                    // selectedTags and tagItems are set to the same list instance, so a later change
                    // through either field is seen by both.
                    selection.readySpuId = dealId;
                    selection.selectedTags = spus;
                    selection.tagItems = spus;
                }
                SpuController spuController = this.controller;
                // This mirrors postDelayedRefresh but schedules DateStockReloadAction (FILTER_DATE_STOCK)
                // instead of DealReloadAction. It is skipped when ripperModel is null.
                if (PatchProxy.isSupport(new Object[0], spuController, SpuController.changeQuickRedirect, false, "a318927963401673a2aa3c8d082327ce", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], spuController, SpuController.changeQuickRedirect, false, "a318927963401673a2aa3c8d082327ce", new Class[0], Void.TYPE);
                } else if (spuController.ripperModel != null) {
                    // The selection is written before this line, ahead of the 300 ms timer, so it
                    // is already in filterState when DateStockReloadAction fires.
                    Observable.timer(300L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new DateStockReloadAction(spuController));
                }
            }
        }
    }

    /**
     * Updates the label list that FilterDealNavigateAction checks before navigating.
     */
    public static final class SpuListAction implements Action1<SpuListEvent> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final SpuController controller;

        public SpuListAction(SpuController spuController) {
            this.controller = spuController;
        }

        @Override
        public final void call(SpuListEvent spuListEvent) {
            SpuListEvent event = spuListEvent;
            if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "5b3b1d4e30286f1273b8e97a9cc06fc2", 4611686018427387904L, new Class[]{SpuListEvent.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "5b3b1d4e30286f1273b8e97a9cc06fc2", new Class[]{SpuListEvent.class}, Void.TYPE);
            } else if (event != null && !CollectionUtils2.isEmpty(event.spus)) {
                // Only tagItems is replaced. selectedTags keeps the list that SpuSelectedAction
                // stored, so after this call the two fields can point to different lists.
                this.controller.filterState.tagItems = event.spus;
            }
        }
    }

    /**
     * Records the latest date-stock entry in filterState and, once an SPU is ready and the count
     * is positive, schedules a FILTER_DEAL reload through postDelayedRefresh.
     */
    public static final class DateStockChangedAction implements Action1<DateStockItem> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final SpuController controller;

        public DateStockChangedAction(SpuController spuController) {
            this.controller = spuController;
        }

        @Override
        public final void call(DateStockItem dateStockItem) {
            DateStockItem item = dateStockItem;
            if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "019d391f1ddc307d8d2cb0741e2f8aac", 4611686018427387904L, new Class[]{DateStockItem.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "019d391f1ddc307d8d2cb0741e2f8aac", new Class[]{DateStockItem.class}, Void.TYPE);
                return;
            }
            SPUDateStockBean.SPUDateStock spuDateStock = item.stock;
            // An entry with no stock or an empty date is ignored entirely, so dateStock and
            // lastDateStock keep their earlier values and no refresh is scheduled.
            if (spuDateStock != null && !TextUtils.isEmpty(spuDateStock.date)) {
                // dateStock follows every valid entry, while lastDateStock changes only for
                // entries flagged selected. For example, an unselected entry updates dateStock but
                // leaves lastDateStock on the previous selected date.
                this.controller.filterState.dateStock = spuDateStock;
                if (item.selected) {
                    this.controller.filterState.lastDateStock = spuDateStock;
                }
                // CountUpdateAction checks the mirror condition, so whichever of date or count arrives
                // last triggers the refresh.
                if (this.controller.filterState.hasReadySpu() && this.controller.filterState.count > 0) {
                    SpuController.postDelayedRefresh(this.controller);
                }
            }
        }
    }

    /**
     * Stores each new count and schedules a FILTER_DEAL reload once an SPU is ready and a date
     * stock is already recorded. A null event changes nothing.
     */
    public static final class CountUpdateAction implements Action1<CountUpdateEvent> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final SpuController controller;

        public CountUpdateAction(SpuController spuController) {
            this.controller = spuController;
        }

        @Override
        public final void call(CountUpdateEvent countUpdateEvent) {
            CountUpdateEvent event = countUpdateEvent;
            if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "e7cd7e28e2b7979e5bf60f58f84dc8fe", 4611686018427387904L, new Class[]{CountUpdateEvent.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "e7cd7e28e2b7979e5bf60f58f84dc8fe", new Class[]{CountUpdateEvent.class}, Void.TYPE);
            } else if (event != null) {
                // count takes every update, while extraCount takes only updates with byUser set.
                // For example, a byUser update to 3 followed by a non-user update to 2 leaves
                // count at 2 and extraCount at 3.
                this.controller.filterState.count = event.count;
                if (event.byUser) {
                    this.controller.filterState.extraCount = event.count;
                }
                // A count of 0 still refreshes here, but DateStockChangedAction refreshes only when count is
                // above 0.
                if (this.controller.filterState.hasReadySpu() && this.controller.filterState.dateStock != null) {
                    SpuController.postDelayedRefresh(this.controller);
                }
            }
        }
    }

    /**
     * Closes the progress dialog whenever an EventHelper value arrives; the value's contents are
     * not read.
     */
    public static final class ErrorDismissProgressAction implements Action1<EventHelper> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final SpuController controller;

        public ErrorDismissProgressAction(SpuController spuController) {
            this.controller = spuController;
        }

        @Override
        public final void call(EventHelper eventHelper) {
            EventHelper eventHelper2 = eventHelper;
            if (PatchProxy.isSupport(new Object[]{eventHelper2}, this, changeQuickRedirect, false, "15374a309e00a117ba7b5b240284c173", 4611686018427387904L, new Class[]{EventHelper.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{eventHelper2}, this, changeQuickRedirect, false, "15374a309e00a117ba7b5b240284c173", new Class[]{EventHelper.class}, Void.TYPE);
            } else {
                SpuController.dismissProgress(this.controller);
            }
        }
    }

    /**
     * The counterpart of ErrorDismissProgressAction for EventUtils values: any arrival closes the
     * dialog, and the value is not inspected.
     */
    public static final class LoadedDismissProgressAction implements Action1<EventUtils> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final SpuController controller;

        public LoadedDismissProgressAction(SpuController spuController) {
            this.controller = spuController;
        }

        @Override
        public final void call(EventUtils eventUtils) {
            EventUtils eventUtils2 = eventUtils;
            if (PatchProxy.isSupport(new Object[]{eventUtils2}, this, changeQuickRedirect, false, "e00537f40ceef2344efd60f2a7be89bb", 4611686018427387904L, new Class[]{EventUtils.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{eventUtils2}, this, changeQuickRedirect, false, "e00537f40ceef2344efd60f2a7be89bb", new Class[]{EventUtils.class}, Void.TYPE);
            } else {
                SpuController.dismissProgress(this.controller);
            }
        }
    }

    /**
     * Handles a filtered-deal response. It saves the returned deal id, then either toasts a tip
     * about a unit with no tag and stays on this screen, or opens the response's click URL with
     * the SPU title and finishes the current activity.
     */
    public static final class FilterDealNavigateAction implements Action1<SPUFilterDealBean> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final SpuController controller;

        public FilterDealNavigateAction(SpuController spuController) {
            this.controller = spuController;
        }

        @Override
        public final void call(SPUFilterDealBean sPUFilterDealBean) {
            SPUFilterDealBean response = sPUFilterDealBean;
            if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "5cfec44c506680a7e6b3da2686c15a09", 4611686018427387904L, new Class[]{SPUFilterDealBean.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "5cfec44c506680a7e6b3da2686c15a09", new Class[]{SPUFilterDealBean.class}, Void.TYPE);
            } else if (response != null && response.isSuccess() && this.controller.getActivity() != null) {
                SpuController spuController = this.controller;
                // The deal id is saved before the tag check, so it is kept even when a tip is
                // shown and navigation is skipped.
                spuController.filterState.setDealId(response.data.id);
                SPUSelectionState selection = this.controller.filterState;
                Context context = this.controller.getActivity();
                String error;
                // This computes the tip inline. It is the first unit with no tag selected, and it is null
                // when every label is non-null with a tag selected (index not 0).
                if (PatchProxy.isSupport(new Object[]{context}, selection, SPUSelectionState.changeQuickRedirect, false, "75a75f381618b8adbc2223973795abec", 4611686018427387904L, new Class[]{Context.class}, String.class)) {
                    error = (String) PatchProxy.accessDispatch(new Object[]{context}, selection, SPUSelectionState.changeQuickRedirect, false, "75a75f381618b8adbc2223973795abec", new Class[]{Context.class}, String.class);
                } else if (!CollectionUtils2.isEmpty(selection.tagItems)) {
                    // Tip about the first unit with no tag selected (index 0), if any
                    error = null;
                    // The scan stops at the first null label or the first label with index 0. For
                    // example, labels [A index 2, B index 0] give the tip naming B; [A index 1,
                    // null] gives the generic message; [A index 1, B index 3] leave error null.
                    for (SpuLabel label : selection.tagItems) {
                        if (label == null) {
                            error = context.getResources().getString(R.string.trip_travel__spu_filter_tag_none);
                            break;
                        }
                        if (label.index == 0) {
                            error = context.getString(R.string.trip_travel__spu_filter_tag_tips, label.label);
                            break;
                        }
                    }
                } else {
                    // When CollectionUtils2.isEmpty reports tagItems as empty, it counts as no tag
                    // chosen and gets the generic message.
                    error = context.getResources().getString(R.string.trip_travel__spu_filter_tag_none);
                }
                // A non-empty tip blocks navigation. The toast is the only feedback, and the user
                // stays on the current screen to pick the missing tag.
                if (!TextUtils.isEmpty(error)) {
                    TravelCompatUtils.showToast(this.controller.getActivity(), error, true);
                    return;
                }
                String clickUrl = response.data.hotButton.clickUrl;
                String spuTitle = this.controller.dealInfo.spuTitle;
                // Builds the target intent from the response's clickUrl, with dealInfo.spuTitle
                // added under the title parameter.
                Intent intent = new MeituanUriHelper.UriIntentBuilder(Uri.parse(clickUrl)).appendParam("title", (Object) spuTitle).buildIntent();
                intent.setFlags(33554432);
                this.controller.getActivity().startActivity(intent);
                // Finishing right after startActivity removes the current screen from the back
                // stack, so returning from the new page does not land here.
                this.controller.getActivity().finish();
            }
        }
    }

    /**
     * A quieter variant of FilterDealNavigateAction. It only records the returned deal id, with no tips and no
     * navigation.
     */
    public static final class FilterDealIdAction implements Action1<SPUFilterDealBean> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final SpuController controller;

        public FilterDealIdAction(SpuController spuController) {
            this.controller = spuController;
        }

        @Override
        public final void call(SPUFilterDealBean sPUFilterDealBean) {
            SPUFilterDealBean response = sPUFilterDealBean;
            if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "233544b1533312b5a9159a1a8b7f3a97", 4611686018427387904L, new Class[]{SPUFilterDealBean.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "233544b1533312b5a9159a1a8b7f3a97", new Class[]{SPUFilterDealBean.class}, Void.TYPE);
            } else if (response != null && response.isSuccess()) {
                this.controller.filterState.setDealId(response.data.id);
            }
        }
    }
}
