/*
 * Callbacks for a selected key and value, and for showing and hiding.
 */
package com.meituan.android.travel.dealdetail.weak;

public interface WeakDealStateListener {

    void onSelect(String key, String value);

    void onShow();

    void onHide();
}
