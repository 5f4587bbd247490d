// Stand-in for the hplus "tendon" task router: a task method and the route name it takes signals
// for ("/task/value").
package com.meituan.android.hplus.tendon.router.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface TaskMethod {

    String value();
}
