package com.meituan.android.travel;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's own TabHost shadow has no TabWidget unless the TabHost is already in an
 * activity's views, and keeps the added tabs to itself; this one lets the real TabHost run.
 * Named in robolectric.properties, so every test and the start runner use it.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

    /** Its tab spec shadow keeps the indicator to itself too; this one lets the real TabSpec run. */
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
