/*
 * Base response shape holding an Error. BaseDataEntity extends it with a typed payload.
 */
package com.meituan.android.travel.data;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.model.NoProguard;

@NoProguard
public class BaseEntity {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Error error;
}
