/*
 * Carries the outcome of a contact deletion as a success flag, false by default, and a message
 * string, null by default.
 */
package com.meituan.android.travel.model.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.model.NoProguard;

@NoProguard
public class DeleteContactsResponseData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean isSuccessed;
    public String message;

    public DeleteContactsResponseData() {
    }
}
