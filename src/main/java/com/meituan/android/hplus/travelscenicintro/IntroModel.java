package com.meituan.android.hplus.travelscenicintro;

import rx.Observable;

/**
 * Where the intro content comes from. The host gives the request of its screen.
 */
public abstract class IntroModel {
    public abstract Observable<? extends DescSection> getData();
}
