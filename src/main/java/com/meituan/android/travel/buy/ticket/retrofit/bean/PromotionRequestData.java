/*
 * Carries the promotion query body: deal, travel date, source, fingerprint and a count range. It
 * can check its own validity and make field-by-field copies.
 */
package com.meituan.android.travel.buy.ticket.retrofit.bean;

import android.support.annotation.Keep;
import android.text.TextUtils;

@Keep
public class PromotionRequestData implements Cloneable {
    public long dealId;
    public String travelDate;
    public String promotionSource;
    public String fingerprint;

    public int countStart;
    public int countEnd;

    public boolean isValid() {
        // Example: dealId 12, date set, countStart 1, countEnd 3 is valid; countEnd 0 with
        // countStart 1 is not.
        return dealId != 0 && !TextUtils.isEmpty(travelDate) && countStart >= 0 && countEnd >= countStart;
    }

    @Override
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }
}
