/*
 * Result type of TravelSeenDeleteRequest, holding a numeric code and a message.
 */
package com.meituan.android.travel.seen.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.model.NoProguard;

import java.io.Serializable;

@NoProguard
public class TravelSeenResult implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String message;
    public int code;
}
