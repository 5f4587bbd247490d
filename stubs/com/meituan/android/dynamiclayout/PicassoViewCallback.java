// Stand-in for the larger app's dynamic layout engine (a JS layout host, not rebuilt): told the
// view made for a layout.
package com.meituan.android.dynamiclayout;

import com.dianping.picasso.PicassoView;

public interface PicassoViewCallback {

    void onPicassoViewCreated(PicassoView picassoView);
}
