/*
 * Drives a deal-detail countdown block from WeakDealV2 values. setBlock subscribes to the
 * whiteboard key for WeakDealV2 through DealStatusListener, which hands each value to
 * updateCountDown. That method either publishes stock text, or, when
 * TravelCompatUtils.isWithinThreeDays accepts the deal, publishes an end time and starts a
 * TimeTracker that ticks once a minute. Each tick fills the shared CountDownInfo's countDownText
 * and puts the TimeRecord on the whiteboard; completion posts CountDownFinishedEvent, which
 * setBlock's second subscription turns into a null model. countDownSubscription is the only state
 * kept across calls, holding the running tracker so a later call can cancel it.
 */
package com.meituan.android.travel.dealdetail.weak.block.countdownv2;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.time.ServerTime;
import com.meituan.android.travel.R;
import com.meituan.android.travel.dealdetail.weak.bean.WeakDealV2;
import com.meituan.android.travel.utils.TimeTracker;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action1;

/**
 * presenter handling count down model
 *
 */
public class CountDownPresenter extends BasePresenter<CountDownView> {
    /**
     * Shared by every instance; whenever PatchProxy.isSupport accepts a method's arguments against
     * it, that call goes to PatchProxy.accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Subscription of the tracker last started by updateCountDown, or null when none is held; only
     * cancelCountDown clears it.
     */
    private Subscription countDownSubscription;

    /**
     * Static so the listener can call it with the presenter it was built with; the presenter's
     * view must already exist because both branches write to its model. Stock text wins over the
     * countdown: a non-empty stockDesc is published and any tracker stopped, without looking at
     * end or status.
     */
    public static void updateCountDown(final CountDownPresenter presenter, final RipperBlock2 block, final WeakDealV2 model) {
        if (PatchProxy.isSupport(new Object[]{presenter, block, model}, null, changeQuickRedirect, true, "09e4f6af4ffb529b3f58604b07848be9", 4611686018427387904L, new Class[]{CountDownPresenter.class, RipperBlock2.class, WeakDealV2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{presenter, block, model}, null, changeQuickRedirect, true, "09e4f6af4ffb529b3f58604b07848be9", new Class[]{CountDownPresenter.class, RipperBlock2.class, WeakDealV2.class}, Void.TYPE);
            return;
        }
        if (model == null) {
            return;
        }
        if (!TextUtils.isEmpty(model.stockDesc)) {
            presenter.cancelCountDown();
            CountDownInfo info = new CountDownInfo();
            info.stockDesc = model.stockDesc;
            presenter.getView().getModel().setValue(info);
        } else {
            // end is scaled by 1000 into milliseconds, so an end of 90 becomes 90000 before the
            // three-day check.
            final long endTime = model.end * 1000L;
            if (!TravelCompatUtils.isWithinThreeDays(model.status, endTime)) {
                // Out-of-window deals return without setting the model or cancelling, so any
                // earlier model and tracker stay as they were.
                return;
            } else {
                final CountDownInfo info = new CountDownInfo();
                info.endTime = endTime;
                // Published before any tick, so countDownText is still null at first; onNext later
                // writes into this same object rather than setting a new value.
                presenter.getView().getModel().setValue(info);

                final TimeTracker timeTracker = new TimeTracker();
                // Remaining time against server time: an endTime of 90000 with server time 30000
                // gives 60000 ms, tracked in one-minute steps.
                long duration = endTime - ServerTime.currentTimeMillis();
                final long intervalMillis = 60 * 1000L /*1 minute*/;
                // The tracker's stream passes through the block's avoidStateLoss transformer
                // before anything subscribes to it.
                Observable<TimeTracker.TimeRecord> source = timeTracker.observer(duration, intervalMillis)
                        .compose(block.avoidStateLoss());
                Subscriber<TimeTracker.TimeRecord> subscriber = new Subscriber<TimeTracker.TimeRecord>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onCompleted() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "022fd00891fae2e67de02ec07c866d33", 4611686018427387904L, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "022fd00891fae2e67de02ec07c866d33", new Class[0], Void.TYPE);
                            return;
                        }
                        // Completion is routed as an event instead of touching the view here; the
                        // handler registered in setBlock clears the model.
                        presenter.postEvent(new CountDownFinishedEvent());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // ignore error
                    }

                    @Override
                    public void onNext(TimeTracker.TimeRecord record) {
                        if (PatchProxy.isSupport(new Object[]{record}, this, changeQuickRedirect, false, "0b403aaaf324751cde51d61e48fa3cb9", 4611686018427387904L, new Class[]{TimeTracker.TimeRecord.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{record}, this, changeQuickRedirect, false, "0b403aaaf324751cde51d61e48fa3cb9", new Class[]{TimeTracker.TimeRecord.class}, Void.TYPE);
                            return;
                        }
                        // Builds the text from the record's start time, end time and duration
                        // through a format resource, then publishes the record under the
                        // TimeRecord class key with this block as its source.
                        info.countDownText = presenter.getContext().getString(R.string.trip_travel__count_down_end_with_minute, record.startTime, record.endTime, record.duration);
                        presenter.resolveWhiteBoard().putValueFromBlock(Event.getKey(TimeTracker.TimeRecord.class), record, block);
                    }
                };
                // Each call starts its own tracker and cancels one started by an earlier
                // call.
                presenter.cancelCountDown();
                // Kept so the next call, or the stock branch, can unsubscribe this tracker.
                presenter.countDownSubscription = source.subscribe(subscriber);
            }
        }
    }


    public CountDownPresenter(final Context context, final CountDownView view) {
        super(context, view);
        if (PatchProxy.isSupport(new Object[]{context, view}, this, changeQuickRedirect, false, "153b893f59a8019573ce0e819b292ec9", 6917529027641081856L, new Class[]{Context.class, CountDownView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, view}, this, changeQuickRedirect, false, "153b893f59a8019573ce0e819b292ec9", new Class[]{Context.class, CountDownView.class}, Void.TYPE);
        }
    }

    /**
     * The block is given to the base class and also captured by the listener, which needs it for
     * avoidStateLoss and as the source of whiteboard values.
     */
    @Override
    public final void setBlock(final RipperBlock2 block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "9389b25f1cee5dd57feea7b6b4b6881c", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "9389b25f1cee5dd57feea7b6b4b6881c", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        super.setBlock(block);
        subscribeKey(Event.getKey(WeakDealV2.class), WeakDealV2.class, DealStatusListener.create(this, block));

        // Posted from the subscriber's onCompleted in updateCountDown, so a tracker that runs to
        // its end lands here.
        subscribeType(CountDownFinishedEvent.class, new Action1<CountDownFinishedEvent>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void call(CountDownFinishedEvent countDownFinishedEvent) {
                if (PatchProxy.isSupport(new Object[]{countDownFinishedEvent}, this, changeQuickRedirect, false, "1ad9e92f48f5ab18dae819a9790b25bc", 4611686018427387904L, new Class[]{CountDownFinishedEvent.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{countDownFinishedEvent}, this, changeQuickRedirect, false, "1ad9e92f48f5ab18dae819a9790b25bc", new Class[]{CountDownFinishedEvent.class}, Void.TYPE);
                    return;
                }
                // countdown finished: clear the model so the view hides
                CountDownPresenter.this.getView().getModel().setValue(null);
            }
        });
    }


    @Override
    public final void onEvent(final Object event) {
        //do nothing
    }

    /**
     * Unsubscribes and forgets the tracker; once the field is null further calls do nothing, which
     * lets callers invoke it before every start.
     */
    private void cancelCountDown() {
        if (countDownSubscription != null) {
            countDownSubscription.unsubscribe();
            countDownSubscription = null;
        }
    }
}
