/*
 * Declares the callbacks a contacts screen can receive: a check result, a loaded contact list with
 * an id and refresh flag, an error message, a refresh request and an integer status.
 */
package com.meituan.android.travel.contacts.view;

import com.meituan.android.travel.contacts.bean.TravelContactsInfoCheckResult;
import com.meituan.android.travel.contacts.decadent.retrofit.bean.TravelContactsData;

import java.util.ArrayList;

public interface TravelContactsCallback {
    void onCheckResult(TravelContactsInfoCheckResult result);

    void onContactsLoaded(ArrayList<TravelContactsData> contacts, long id, boolean refresh);

    void onError(String message);

    void onRefresh();

    void onStatusChanged(int status);
}
