package com.meituan.android.travel.dealdetail.spu.controller;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.travel.R;
import com.meituan.android.travel.dealdetail.spu.SPUSelectionState;
import com.meituan.android.travel.dealdetail.spu.SpuArgs;
import com.meituan.android.travel.dealdetail.spu.block.spu.event.SpuEvent;
import com.meituan.android.travel.dealdetail.spu.model.SpuDetailModel;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Glue between the deal-detail page and the ripper model. It keeps the SPU filter state, turns
 * user and UI events into SpuEvent requests, and owns one shared progress dialog.
 */
public final class SpuController {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Held weakly so that subscriptions holding this controller do not keep a destroyed activity
     * alive. Every use goes through getActivity() and must handle null.
     */
    private WeakReference<Activity> activityRef;
    public RipperBlock block;
    public SpuArgs dealInfo;//传入的实例
    public SpuDetailModel spuModel;
    public RipperModel ripperModel;

    public SPUSelectionState filterState;//状态保持器
    /**
     * Created on the first showProgress() and reused after that. It stays null until something has
     * asked for progress.
     */
    public Dialog progressDialog;
    private long delayMillis;//延迟刷新时间

    /**
     * The activity is stored only as a weak reference, so getActivity() can return null later.
     */
    public SpuController(final Activity activity, RipperBlock block) {
        // When PatchProxy reports support, the call goes to accessDispatch and the else branch is
        // skipped. Every method in these classes opens with the same guard.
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
        // SpuController$3 later shows progress and requests FILTER_DEAL.
        if (PatchProxy.isSupport(new Object[0], controller, changeQuickRedirect, false, "69989e3b7389fb4bec3833957b47df63", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], controller, changeQuickRedirect, false, "69989e3b7389fb4bec3833957b47df63", new Class[0], Void.TYPE);
        } else if (controller.ripperModel != null) {
            Observable.timer(300L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new SpuController$3(controller));
        }
    }

    /**
     * Closes the progress dialog. It does nothing if the activity is gone or finishing, or if the
     * dialog was never created.
     */
    public static void dismissProgress(SpuController controller) {
        if (PatchProxy.isSupport(new Object[0], controller, changeQuickRedirect, false, "01548b93481e97ffa9a10540bcb5b279", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], controller, changeQuickRedirect, false, "01548b93481e97ffa9a10540bcb5b279", new Class[0], Void.TYPE);
        } else {
            Activity activity = controller.getActivity();
            // Dismissing a dialog attached to a finishing activity can throw a window error, hence
            // the isFinishing check.
            if (activity != null && !activity.isFinishing() && controller.progressDialog != null) {
                controller.progressDialog.dismiss();
            }
        }
    }

    /**
     * Shows a blocking progress dialog. It is skipped when the activity has been collected or is
     * finishing, because a dialog cannot be shown there.
     */
    public static void showProgress(SpuController controller) {
        if (PatchProxy.isSupport(new Object[0], controller, changeQuickRedirect, false, "aeec1df8fabc13ad331de4de5dda0d81", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], controller, changeQuickRedirect, false, "aeec1df8fabc13ad331de4de5dda0d81", new Class[0], Void.TYPE);
        } else {
            Activity activity = controller.getActivity();
            if (activity != null && !activity.isFinishing()) {
                if (controller.progressDialog == null) {
                    View view = LayoutInflater.from(controller.getActivity()).inflate(R.layout.trip_travel__view_progress_dialog, null);
                    // Both sides are taken from the screen width, so the dialog is square. For
                    // example, a 1080 px wide screen gives 540 × 540.
                    int height = (int) (CollectionUtils2.getScreenWidth() * 0.5F);
                    int width = (int) (CollectionUtils2.getScreenWidth() * 0.5F);
                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, height);
                    controller.progressDialog = new Dialog(controller.getActivity());
                    controller.progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    controller.progressDialog.setContentView(view, params);
                    // The user cannot cancel the dialog, so only dismissProgress() closes it.
                    // SpuController$8 and $9 call it.
                    controller.progressDialog.setCancelable(false);
                    controller.progressDialog.setCanceledOnTouchOutside(false);
                }
                // Repeated requests, such as back-to-back refreshes, reuse the visible dialog
                // instead of showing it twice.
                if (!controller.progressDialog.isShowing()) {
                    controller.progressDialog.show();
                }
            }
        }
    }

    /**
     * Returns null once the activity has been collected.
     */
    public Activity getActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f0adc8d0f839c8a147e8c34fcc25b27e", 4611686018427387904L, new Class[0], Activity.class)) {
            return (Activity) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f0adc8d0f839c8a147e8c34fcc25b27e", new Class[0], Activity.class);
        }
        return activityRef != null ? activityRef.get() : null;
    }

    /**
     * Asks the model to reload the SPU label list. It does nothing until ripperModel is set.
     */
    public void selectSpuFilter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ff2cae0a98512d30c0f6e3c2acedebce", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ff2cae0a98512d30c0f6e3c2acedebce", new Class[0], Void.TYPE);
        } else if (ripperModel != null) {
            // The event carries only its class key, so spuModel.filterType must be set before
            // sendEvent for receivers to know what to load.
            spuModel.filterType = SpuDetailModel.FilterType.FILTER_SPU;
            ripperModel.requestData(Event.getKey(SpuEvent.class));
        }
    }
}
