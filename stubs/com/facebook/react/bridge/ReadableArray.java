// Stand-in for React Native's ReadableArray (the React Native runtime is a host that is not
// rebuilt): a JS array as native code reads it.
package com.facebook.react.bridge;

import java.util.ArrayList;

public interface ReadableArray {

    int size();

    double getDouble(int index);

    int getInt(int index);

    boolean getBoolean(int index);

    String getString(int index);

    ArrayList<Object> toArrayList();
}
