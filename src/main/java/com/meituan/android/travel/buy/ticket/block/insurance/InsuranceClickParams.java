/*
 * Builds the label map for an insurance click event, keeping the checked flag and id both as final
 * fields and as map entries.
 */
package com.meituan.android.travel.buy.ticket.block.insurance;

import java.util.HashMap;

public final class InsuranceClickParams extends HashMap<String, Object> {
    public final boolean checked;
    public final long dealId;


    public InsuranceClickParams(boolean checked, long dealId) {
        this.checked = checked;
        this.dealId = dealId;

        put("isCheck", this.checked);
        put("deal_id", this.dealId);
    }
}
