package com.meituan.android.travel.monitor.errortype;

import com.meituan.android.travel.monitor.Filter2;
import com.meituan.android.travel.monitor.MonitorPage;

/**
 * Results the monitor of one page reports; each result is a filter that accepts only that page.
 */
public final class ContactsErrorType {

    private ContactsErrorType() {
    }

    /**
     * Contact and visitor checks that fail on the order page.
     */
    public enum ContactsErrorCode implements Filter2 {
        ERROR_CONTACT_UNCOMPLETED,
        ERROR_CONTACT_NAME_WRONG,
        ERROR_CONTACT_PHONE_WRONG,
        ERROR_CONTACT_PINYIN_WRONG,
        ERROR_CONTACT_CARD_WRONG,
        ERROR_CONTACT_EMAIL_WRONG,
        ERROR_CONTACT_OTHER_WRONG,
        ERROR_VISITOR_UNCOMPLETED,
        ERROR_VISITOR_NAME_WRONG,
        ERROR_VISITOR_PHONE_WRONG,
        ERROR_VISITOR_PINYIN_WRONG,
        ERROR_VISITOR_CARD_WRONG,
        ERROR_VISITOR_EMAIL_WRONG,
        ERROR_VISITOR_OTHER_WRONG;

        @Override
        public boolean accept(MonitorPage monitorPage) {
            return monitorPage == MonitorPage.BuyOrder;
        }
    }
}
