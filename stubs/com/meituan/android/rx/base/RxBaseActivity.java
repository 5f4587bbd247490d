// Stand-in for the larger app's Rx base activity (another module of the larger app, not rebuilt):
// an activity whose lifecycleTransformer delivers a stream on the main thread and ends it when the
// activity is destroyed, with a progress dialog to show while loading.
package com.meituan.android.rx.base;

import android.app.ProgressDialog;
import android.support.v7.app.AppCompatActivity;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

public class RxBaseActivity extends AppCompatActivity {

    private final PublishSubject<Void> destroyed = PublishSubject.create();
    private ProgressDialog progressDialog;

    /** Delivers the stream on the main thread and ends it once this activity is destroyed. */
    public <T> Observable.Transformer<T, T> lifecycleTransformer() {
        return observable -> observable.observeOn(AndroidSchedulers.mainThread()).takeUntil(destroyed);
    }

    public void showProgressDialog(int messageId) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(getString(messageId));
        if (!isFinishing()) {
            progressDialog.show();
        }
    }

    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        hideProgressDialog();
        destroyed.onNext(null);
        super.onDestroy();
    }
}
