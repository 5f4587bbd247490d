/*
 * Pairs one TravelContacts with its TravelContactsFormEditState and keeps the form state in step
 * with the contact's values. The constructor builds the edit state from the contact's keyConfig
 * and runs validate at once. validate walks each required key, classifies its cell as empty, legal
 * or illegal, and folds these into one form state. setContacts swaps in a contact and gives it a
 * fresh negative id from a class-wide counter, and isSaved tells saved contacts from unsaved ones
 * by the sign of the id.
 */
package com.meituan.android.travel.contacts.bean;

import android.text.TextUtils;

import com.meituan.android.travel.contacts.utils.TravelContactsUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.List;

public class TravelContactsFormSnapshot {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TravelContacts contacts;
    public TravelContactsFormEditState visitorEditState;
    // 发生变化的时候自动减一
    private static int idUserChangedBase;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "1defaeef40fa8a1f89a415b1ec9267b0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "1defaeef40fa8a1f89a415b1ec9267b0", new Class[0], Void.TYPE);
        } else {
            // The counter is static, so all snapshots share it. Starting at -1, the ids handed out
            // run -1, -2, -3 and so on, which isSaved reads as unsaved; the sign would flip only
            // once a decrement passes Integer.MIN_VALUE.
            idUserChangedBase = -1;
        }
    }

    /**
     * contacts must be non-null because its keyConfig is read here. The edit state gets a cell for
     * each key required at this moment.
     */
    public TravelContactsFormSnapshot(TravelContacts contacts) {
        if (PatchProxy.isSupport(new Object[]{contacts}, this, changeQuickRedirect, false, "dda8292da9d09ea80546be3210a594e0", 6917529027641081856L, new Class[]{TravelContacts.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{contacts}, this, changeQuickRedirect, false, "dda8292da9d09ea80546be3210a594e0", new Class[]{TravelContacts.class}, Void.TYPE);
            return;
        }
        this.contacts = contacts;
        visitorEditState = new TravelContactsFormEditState(TravelContactsFormEditState.STATE_CONTACTS_EMPTY, contacts.keyConfig);
        // Running validate at once makes the form and cell states reflect the contact's current
        // values instead of the constructor defaults.
        validate();
    }

    /**
     * 表单校验 （校验涉及到多个Cell时）
     */
    public final boolean validate() {
        // Returns false only when contacts or visitorEditState is null, and true even when cells
        // are empty or illegal. The outcome of the check is therefore read from
        // visitorEditState.state, not from the return value.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c6ca0c49438059502daf68da103ea899", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c6ca0c49438059502daf68da103ea899", new Class[0], Boolean.TYPE)).booleanValue();
        }
        TravelContacts contacts = this.contacts;
        TravelContactsFormEditState visitorEditState = this.visitorEditState;
        // A second PatchProxy check, using TravelContactsUtils's redirect, can take over the whole
        // check and supply the result.
        if (PatchProxy.isSupport(new Object[]{contacts, visitorEditState}, null, TravelContactsUtils.changeQuickRedirect, true, "8572b63d07a21c96d44842d73e5cf831", 4611686018427387904L, new Class[]{TravelContacts.class, TravelContactsFormEditState.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{contacts, visitorEditState}, null, TravelContactsUtils.changeQuickRedirect, true, "8572b63d07a21c96d44842d73e5cf831", new Class[]{TravelContacts.class, TravelContactsFormEditState.class}, Boolean.TYPE)).booleanValue();
        }
        if (contacts == null || visitorEditState == null) {
            return false;
        }
        List<String> keyList = TravelContactsKeyConfig.getKeyList();
        if (keyList != null) {
            String selectedCardType = contacts.selectedCardType;
            // 记录出现过的 Cell 状态
            HashMap<Integer, Integer> cellStates = new HashMap<>();
            for (String key : keyList) {
                // cellState is used without a null check, so keyConfig must not require a key here
                // that it did not require when visitorEditState was built.
                if (contacts.keyConfig.isKeyRequired(key)) {
                    String value = TravelContactsUtils.getContactValue(contacts, key);
                    TravelContactsCellEditState cellState = visitorEditState.getCellEditState(key);
                    // errorTipsID is stored even for an empty cell. The state is then decided by
                    // emptiness first, and after that by errorTipsId, where zero or below means
                    // legal.
                    int errorTipsId = cellState.errorTipsID = TravelContactsUtils.validateContactField(key, value, selectedCardType);
                    if (TextUtils.isEmpty(value)) {
                        cellState.state = TravelContactsCellEditState.STATE_CELL_EMPTY;
                        cellStates.put(TravelContactsCellEditState.STATE_CELL_EMPTY, TravelContactsCellEditState.STATE_CELL_EMPTY);
                        continue;
                    }
                    if (errorTipsId <= 0) {
                        cellState.state = TravelContactsCellEditState.STATE_CELL_OK;
                        cellStates.put(TravelContactsCellEditState.STATE_CELL_OK, TravelContactsCellEditState.STATE_CELL_OK);
                        continue;
                    }
                    cellState.state = TravelContactsCellEditState.STATE_CELL_ILLEGAL;
                    cellStates.put(TravelContactsCellEditState.STATE_CELL_ILLEGAL, TravelContactsCellEditState.STATE_CELL_ILLEGAL);
                }
            }
            // Worked cases: any illegal cell gives ILLEGAL; empty cells mixed with legal ones give
            // UN_COMPLETE; only legal cells give OK; only empty cells give EMPTY. With no required
            // key, no state is recorded, and the last check turns the result into EMPTY.
            int formState = TravelContactsFormEditState.STATE_CONTACTS_OK;
            if (cellStates.containsKey(TravelContactsCellEditState.STATE_CELL_ILLEGAL)) {
                formState = TravelContactsFormEditState.STATE_CONTACTS_ILLEGAL;
            } else if (cellStates.containsKey(TravelContactsCellEditState.STATE_CELL_EMPTY) && cellStates.containsKey(TravelContactsCellEditState.STATE_CELL_OK)) {
                formState = TravelContactsFormEditState.STATE_CONTACTS_UN_COMPLETE;
            } else {
                if (!cellStates.containsKey(TravelContactsCellEditState.STATE_CELL_EMPTY)) {
                    formState = TravelContactsFormEditState.STATE_CONTACTS_OK;
                }
                if (!cellStates.containsKey(TravelContactsCellEditState.STATE_CELL_OK)) {
                    formState = TravelContactsFormEditState.STATE_CONTACTS_EMPTY;
                }
            }
            // The form state is written only when keyList is non-null; with a null list the
            // previous form state stays.
            visitorEditState.state = formState;
        }
        return true;
    }

    /**
     * contacts must be non-null because setId is called on it. Each call takes a new id from the
     * shared counter, so setting the same contact twice gives it -1 and then -2, for example.
     */
    public final void setContacts(TravelContacts contacts) {
        if (PatchProxy.isSupport(new Object[]{contacts}, this, changeQuickRedirect, false, "fd1750ddf77a37f6033b31c8c04f3258", 4611686018427387904L, new Class[]{TravelContacts.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{contacts}, this, changeQuickRedirect, false, "fd1750ddf77a37f6033b31c8c04f3258", new Class[]{TravelContacts.class}, Void.TYPE);
            return;
        }
        this.contacts = contacts;
        // id 每次变化减一
        this.contacts.setId(idUserChangedBase--);
    }

    /**
     * 表单是否是已保存的
     */
    public final boolean isSaved() {
        // Saved means an id above zero. A null contact, DEFAULT_ID 0 and the negative ids from
        // setContacts all count as unsaved.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7d398c76b106bc28bac6bd4e5a4f22e6", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7d398c76b106bc28bac6bd4e5a4f22e6", new Class[0], Boolean.TYPE)).booleanValue() : this.contacts != null && this.contacts.id > 0;
    }
}
