// Stand-in for React Native's ReactStylesDiffMap (the React Native runtime is a host that is not
// rebuilt): the props JS sets on a view, handed to ViewManager.updateProperties.
package com.facebook.react.uimanager;

import com.facebook.react.bridge.ReadableMap;

public class ReactStylesDiffMap {

    final ReadableMap backingMap;

    public ReactStylesDiffMap(ReadableMap props) {
        backingMap = props;
    }
}
