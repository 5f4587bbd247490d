// Stand-in for React Native's ReactPropGroup (the React Native runtime is a host that is not
// rebuilt): marks a view manager's setter for several JS props, told apart by their index.
package com.facebook.react.uimanager.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ReactPropGroup {

    String USE_DEFAULT_TYPE = "__default_type__";

    String[] names();

    String customType() default USE_DEFAULT_TYPE;

    float defaultFloat() default 0.0f;

    double defaultDouble() default 0.0;

    int defaultInt() default 0;
}
