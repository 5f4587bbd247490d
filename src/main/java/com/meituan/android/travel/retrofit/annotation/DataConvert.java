/*
 * Defines a runtime-retained method annotation that names the JSON keys DataResponseConverter
 * reads for the status, the message and the payload.
 */
package com.meituan.android.travel.retrofit.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface DataConvert {

    /**
     * The status is read only when the payload key is missing, and it must be readable as an int.
     */
    String statusKey() default "status";

    String messageKey() default "message";

    String dataKey() default "data";
}
