/*
 * Marks activity classes whose page name ValCidController sets and checks; runtime retention lets
 * isAnnotationPresent see it, and subclasses inherit the mark.
 */
package com.meituan.android.travel.utils.valcidcontroller.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface TravelPageNameValCid {
}
