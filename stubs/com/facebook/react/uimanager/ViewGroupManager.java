// Stand-in for React Native's ViewGroupManager (the React Native runtime is a host that is not
// rebuilt): a manager of views that hold JS children.
package com.facebook.react.uimanager;

import android.view.ViewGroup;

public abstract class ViewGroupManager<T extends ViewGroup> extends ViewManager<T> {
}
