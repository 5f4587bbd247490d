// Stand-in for the larger app's review module (UGC, another module, not rebuilt): told whether a review section
// has reviews to show.
package com.meituan.android.ugc.sectionreview;

public interface SectionVisibilityListener {

    void onShow();

    void onHide();
}
