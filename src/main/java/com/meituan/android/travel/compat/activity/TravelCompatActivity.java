/*
 * An empty subclass of RxLifecycleActivity that adds no behaviour of its own.
 */
package com.meituan.android.travel.compat.activity;

import com.meituan.android.travel.base.activity.RxLifecycleActivity;

public class TravelCompatActivity extends RxLifecycleActivity {
}
