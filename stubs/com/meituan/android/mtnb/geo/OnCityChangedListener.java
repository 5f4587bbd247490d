// Stand-in for the larger app's web JS bridge (another module, not rebuilt): told when the
// selected city changes.
package com.meituan.android.mtnb.geo;

public interface OnCityChangedListener {

    void onCityChanged(long cityId);
}
