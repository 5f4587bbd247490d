// Stand-in for the hplus "ripper" block framework: the presenter half of a block.
package com.meituan.android.hplus.ripper.presenter;

import com.meituan.android.hplus.ripper.view.ViewLayer;

public interface PresenterLayer {

    ViewLayer getViewLayer();
}
