/*
 * Tracks the edit state of a whole contact form: an overall state code, a focus flag, a form-level
 * verification message, and an insertion-ordered map from field key to
 * TravelContactsCellEditState. The constructor fills that map with one empty cell per key that the
 * given TravelContactsKeyConfig requires, in getKeyList order. getCellEditState looks cells up,
 * and clearVerifyMsg resets the messages. TravelContactsFormSnapshot owns one instance and writes
 * the cell and form states in validate.
 */
package com.meituan.android.travel.contacts.bean;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class TravelContactsFormEditState {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 表单未操作
     *
     * @see #STATE_CONTACTS_EMPTY
     * @see #STATE_CONTACTS_UN_COMPLETE
     * @see #STATE_CONTACTS_OK
     */
    public int state;

    public boolean onFocus;
    /**
     * LinkedHashMap 有序
     * <联系人字段key,Cell编辑状态>
     */
    private LinkedHashMap<String, TravelContactsCellEditState> cellEditState;
    /**
     * This is the form-level custom message, which clearVerifyMsg clears together with each cell's
     * message.
     */
    public String visitorLimitVerifyMsg;

    /**********************************表单状态************************************/
    public static final int STATE_CONTACTS_EMPTY = 1;
    public static final int STATE_CONTACTS_UN_COMPLETE = 2;
    public static final int STATE_CONTACTS_OK = 0;
    /**
     * TravelContactsFormSnapshot.validate sets this when any required cell is illegal.
     */
    public static final int STATE_CONTACTS_ILLEGAL = 3;

    /**
     * The form begins as STATE_CONTACTS_EMPTY. With a null config the map stays empty, so every
     * later getCellEditState call returns null.
     */
    public TravelContactsFormEditState(int defaultState, TravelContactsKeyConfig config) {
        if (PatchProxy.isSupport(new Object[]{new Integer(1), config}, this, changeQuickRedirect, false, "8fd1b5605f004d7794f5d07b43195429", 6917529027641081856L, new Class[]{int.class, TravelContactsKeyConfig.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(1), config}, this, changeQuickRedirect, false, "8fd1b5605f004d7794f5d07b43195429", new Class[]{int.class, TravelContactsKeyConfig.class}, Void.TYPE);
            return;
        }
        this.state = STATE_CONTACTS_EMPTY;
        this.onFocus = false;
        cellEditState = new LinkedHashMap<>();
        if (config != null) {
            // Keys that config does not require get no cell. For example, if two keys are
            // required, the map holds exactly two cells, in getKeyList order.
            for (String key : TravelContactsKeyConfig.getKeyList()) {
                if (config.isKeyRequired(key)) {
                    this.cellEditState.put(key, new TravelContactsCellEditState(TravelContactsCellEditState.STATE_CELL_EMPTY, false));
                }
            }
        }
        this.visitorLimitVerifyMsg = null;
    }


    /**
     * Returns null for an empty key, and for a key that had no cell because it was not required
     * when this state was built.
     */
    public final TravelContactsCellEditState getCellEditState(String key) {
        return PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, "12f03ac18eb94280bc22eaa327be2128", 4611686018427387904L, new Class[]{String.class}, TravelContactsCellEditState.class) ? (TravelContactsCellEditState) PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false, "12f03ac18eb94280bc22eaa327be2128", new Class[]{String.class}, TravelContactsCellEditState.class) : (cellEditState == null || TextUtils.isEmpty(key)) ? null : cellEditState.get(key);
    }

    /**
     * 清空提交自定义错误
     */
    public final void clearVerifyMsg() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2a352345f6cc366cb33510da6d9376b6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2a352345f6cc366cb33510da6d9376b6", new Class[0], Void.TYPE);
            return;
        }
        visitorLimitVerifyMsg = null;
        // cellEditState is private and filled only by the constructor with non-null cells, so each
        // value can be dereferenced here.
        Iterator<Map.Entry<String, TravelContactsCellEditState>> entries = cellEditState.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry<String, TravelContactsCellEditState> entry = entries.next();
            entry.getValue().cellLimitVerifyMsg = null;
        }
    }

}
