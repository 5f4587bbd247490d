// Stand-in for React Native's SimpleViewManager (the React Native runtime is a host that is not
// rebuilt): a manager of views without JS children.
package com.facebook.react.uimanager;

import android.view.View;

public abstract class SimpleViewManager<T extends View> extends ViewManager<T> {
}
