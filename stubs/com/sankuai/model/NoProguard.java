// Stand-in for the model library's NoProguard: marks classes and members kept by name (JSON beans).
package com.sankuai.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface NoProguard {
}
