// Stand-in for the larger app's review module (UGC, another module, not rebuilt): the callback a review section
// presenter is built with.
package com.meituan.android.ugc.sectionreview;

public interface SectionReviewCallback {
}
