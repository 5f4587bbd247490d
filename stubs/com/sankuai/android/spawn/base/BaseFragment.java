// Stand-in for the larger app's base fragment: the host activity's action bar, a content-shown
// switch, a progress dialog, and a transformer that holds back stream items until the fragment can take them.
package com.sankuai.android.spawn.base;

import android.app.ProgressDialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

import rx.Observable;
import rx.functions.Func1;

public class BaseFragment extends Fragment {

    public static ChangeQuickRedirect changeQuickRedirect;
    private ProgressDialog progressDialog;

    public ActionBar getActionBar() {
        FragmentActivity activity = getActivity();
        return activity instanceof AppCompatActivity ? ((AppCompatActivity) activity).getSupportActionBar() : null;
    }

    public void invalidateOptionsMenu() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.supportInvalidateOptionsMenu();
        }
    }

    /** Shows a progress dialog with the message over the host activity. */
    public void showProgressDialog(int messageRes) {
        FragmentActivity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setIndeterminate(true);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(getString(messageRes));
        progressDialog.show();
    }

    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /** Shows the fragment's view (true) or hides it while its content is not ready (false). */
    public void setContentShown(boolean shown) {
        View view = getView();
        if (view != null) {
            view.setVisibility(shown ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /** Drops the items that arrive when the fragment is no longer added to its activity. */
    public <T> Observable.Transformer<T, T> avoidStateLoss() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> source) {
                return source.filter(new Func1<T, Boolean>() {
                    @Override
                    public Boolean call(T t) {
                        return isAdded() && getActivity() != null && !getActivity().isFinishing();
                    }
                });
            }
        };
    }
}
