// The main thread as an rx scheduler (for delivering loads to the screens).
package com.meituan.hotel.android.compat.template.rx;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import rx.Scheduler;
import rx.schedulers.Schedulers;

final class MainThread {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    static final Scheduler SCHEDULER = Schedulers.from(new Executor() {
        @Override
        public void execute(Runnable command) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                command.run();
            } else {
                HANDLER.post(command);
            }
        }
    });

    private MainThread() {
    }
}
