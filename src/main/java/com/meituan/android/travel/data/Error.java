/*
 * Error detail carried by BaseEntity, made of an int code, a message string and a type string,
 * with no defaults set.
 */
package com.meituan.android.travel.data;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.model.NoProguard;

@NoProguard
public class Error {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int code;
    public String message;
    public String type;
}
