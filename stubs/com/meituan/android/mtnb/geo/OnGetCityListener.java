// Stand-in for the larger app's web JS bridge (another module, not rebuilt): answers a page's
// question for the selected and the located city.
package com.meituan.android.mtnb.geo;

public interface OnGetCityListener {

    int getCurCityId();

    int getLocCityId();

    String getCurCityName();

    String getLocCityName();
}
