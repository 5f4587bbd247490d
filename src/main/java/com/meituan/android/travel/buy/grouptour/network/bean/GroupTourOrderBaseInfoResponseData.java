/*
 * Response envelope pairing an int status and a message with a GroupTourOrderModelBean payload in
 * data.
 */
package com.meituan.android.travel.buy.grouptour.network.bean;

import com.meituan.robust.ChangeQuickRedirect;

public class GroupTourOrderBaseInfoResponseData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int status;
    public String message;
    public GroupTourOrderModelBean data;
}
