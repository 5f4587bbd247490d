// Stand-in for the hplus "ripper" block framework: one block of a page, made of a presenter layer
// and a view layer that share the page's store.
package com.meituan.android.hplus.ripper.block;

import android.os.Bundle;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.hplus.ripper.presenter.PresenterLayer;
import com.meituan.android.hplus.ripper.view.ViewLayer;

public interface RipperBlock2 extends RipperBlock {

    PresenterLayer getPresenterLayer();

    ViewLayer getViewLayer();

    RipperModel getWhiteBoard();

    void onCreate(Bundle savedInstanceState);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();
}
