// Stand-in for the hplus "ripper2" page framework: hears each value put under a key of the page model.
package com.meituan.android.hplus.ripper2.model;

public interface DataObserver<T> {

    void onChanged(T data);
}
