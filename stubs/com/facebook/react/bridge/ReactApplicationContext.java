// Stand-in for React Native's ReactApplicationContext (the React Native runtime is a host that is
// not rebuilt): the application-wide context of one React instance, which it sets up.
package com.facebook.react.bridge;

import android.content.Context;

public class ReactApplicationContext extends ReactContext {

    public ReactApplicationContext(Context context) {
        super(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        initializeWithInstance(new CatalystInstance(this));
    }
}
