// Stand-in for the hplus "tendon" task router: a task field the router fills with the service
// registered for the field's type.
package com.meituan.android.hplus.tendon.router.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface TaskField {
}
