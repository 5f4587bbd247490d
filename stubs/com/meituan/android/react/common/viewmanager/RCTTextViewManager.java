// Stand-in for the larger app's React Native text view manager (its RN component library is not
// rebuilt): makes plain text views for JS text components.
package com.meituan.android.react.common.viewmanager;

import android.widget.TextView;

import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;

public class RCTTextViewManager extends SimpleViewManager<TextView> {

    @Override
    public String getName() {
        return "RCTText";
    }

    @Override
    protected TextView createViewInstance(ThemedReactContext reactContext) {
        return new TextView(reactContext);
    }
}
