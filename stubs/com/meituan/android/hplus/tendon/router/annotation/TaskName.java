// Stand-in for the hplus "tendon" task router: the name of a task (the first part of its routes).
package com.meituan.android.hplus.tendon.router.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface TaskName {

    String value();
}
