// Stand-in for the hplus "ripper" block framework: the view half of a block. A layout asks it for
// its view once, then binds it again (onViewCreated) whenever the block's data changes; a layer
// that is not cacheable is not shown.
package com.meituan.android.hplus.ripper.view;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

public interface ViewLayer {

    View createView(Bundle savedInstanceState, ViewGroup parent);

    void onViewCreated(View view, Bundle savedInstanceState, ViewGroup parent);

    boolean isCacheable();

    int getLayoutId();
}
