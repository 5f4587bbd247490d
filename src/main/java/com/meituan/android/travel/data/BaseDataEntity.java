/*
 * Generic response wrapper that adds a typed data payload to the error inherited from BaseEntity.
 */
package com.meituan.android.travel.data;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.model.NoProguard;

@NoProguard
public class BaseDataEntity<T> extends BaseEntity {
    public static ChangeQuickRedirect changeQuickRedirect;
    public T data;
}
