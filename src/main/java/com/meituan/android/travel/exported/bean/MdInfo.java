/*
 * Carries three string identifiers. Through the SerializedName annotations, Gson maps them to the
 * keys mstt_id, postion_id and query_id instead of the field names.
 */
package com.meituan.android.travel.exported.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class MdInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("mstt_id")
    public String msttId;
    @SerializedName("postion_id")
    public String postionId;
    @SerializedName("query_id")
    public String queryId;
}
