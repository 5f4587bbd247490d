// Stand-in for the larger app's web JS bridge library (another module, not rebuilt): marks a
// method a page's JS may call with one JSON string.
package com.meituan.android.hbnbridge;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface JsBridgeInterface {
}
