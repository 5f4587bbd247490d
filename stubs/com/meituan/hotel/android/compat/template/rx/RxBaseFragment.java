// Stand-in for the hotel compat template's rx fragment: drops stream items that arrive when the
// fragment is no longer added.
package com.meituan.hotel.android.compat.template.rx;

import com.meituan.hotel.android.compat.template.base.BaseFragment;

import rx.Observable;
import rx.functions.Func1;

public class RxBaseFragment extends BaseFragment {

    public <T> Observable.Transformer<T, T> avoidStateLoss() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> source) {
                return source.filter(new Func1<T, Boolean>() {
                    @Override
                    public Boolean call(T t) {
                        return isAdded() && getActivity() != null;
                    }
                });
            }
        };
    }
}
