/*
 * Holds the contacts form state that ContactsBlock2 reads: the flags and lists given to update and
 * the TravelContactsFormSnapshot built from them. update must run first, with both lists
 * non-empty, to set enabled and build the snapshot. Until then saveContacts, setCardType, setFocus
 * and onDataLoaded return without changes. saveContacts is the shared path that writes contacts
 * into the snapshot. It is reached from onContactsChanged and from onDataLoaded, which first maps
 * visitor data using the lists update stored. setCardType changes one field and revalidates, and
 * setFocus updates cell and form focus flags.
 */
package com.meituan.android.travel.buy.common.block.contacts.viewmodel;

import android.text.TextUtils;

import com.meituan.android.travel.buy.common.retrofit.bean.VisitorContactsBuyLimitResponseData;
import com.meituan.android.travel.contacts.bean.TravelContacts;
import com.meituan.android.travel.contacts.bean.TravelContactsFormEditState;
import com.meituan.android.travel.contacts.bean.TravelContactsFormSnapshot;
import com.meituan.android.travel.contacts.bean.TravelContactsKeyConfig;
import com.meituan.android.travel.contacts.decadent.retrofit.bean.TravelContactsData;
import com.meituan.android.travel.contacts.utils.TravelContactsMapper;
import com.meituan.android.travel.contacts.utils.TravelContactsBuilder;
import com.meituan.android.travel.contacts.utils.TravelContactsUtils;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Iterator;
import java.util.List;

public class ContactsState {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stored only when update leaves enabled true. onDataLoaded passes it to the mapper.
     */
    public List<TravelContactsData.TravelContactsAttr> contactsAttrs;
    public long contactsId;
    public VisitorContactsBuyLimitResponseData.BuyLimitInfo buyLimitInfo;
    public boolean editable;
    public boolean enabled;
    /**
     * Built by update from the two lists. A later update that disables the state does not clear
     * it, but each method here that reads it checks enabled first.
     */
    public TravelContactsFormSnapshot formSnapshot;
    /**
     * Like contactsAttrs, kept from the last enabling update and handed to TravelContactsMapper in
     * onDataLoaded.
     */
    public List<TravelContactsData.KeyRequiredData> keyRequiredData;
    public boolean required;

    public ContactsState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f386e6512138955275137e29126a792b", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f386e6512138955275137e29126a792b", new Class[0], Void.TYPE);
            return;
        }
        // With enabled false, the block stays hidden and the mutators below return early until
        // update turns it on.
        this.enabled = false;
        this.required = false;
        this.editable = true;
    }

    public final void update(long contactsId, boolean enabled, boolean required, boolean editable, List<TravelContactsData.KeyRequiredData> keyRequiredData, List<TravelContactsData.TravelContactsAttr> contactsAttrs) {
        if (PatchProxy.isSupport(new Object[]{new Long(contactsId), Byte.valueOf(enabled ? (byte) 1 : 0), Byte.valueOf(required ? (byte) 1 : 0), Byte.valueOf(editable ? (byte) 1 : 0), keyRequiredData, contactsAttrs}, this, changeQuickRedirect, false, "1e6d0edab223ee228f98c23f7184d922", 4611686018427387904L, new Class[]{Long.TYPE, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE, List.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(contactsId), Byte.valueOf(enabled ? (byte) 1 : 0), Byte.valueOf(required ? (byte) 1 : 0), Byte.valueOf(editable ? (byte) 1 : 0), keyRequiredData, contactsAttrs}, this, changeQuickRedirect, false, "1e6d0edab223ee228f98c23f7184d922", new Class[]{Long.TYPE, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE, List.class, List.class}, Void.TYPE);
            return;
        }
        this.contactsId = contactsId;
        this.enabled = enabled;
        this.required = required;
        this.editable = editable;
        // If either list is empty, enabled is turned off whatever the argument was. For example,
        // enabled=true with 2 key entries and an empty attribute list ends disabled, and the lists
        // and snapshot keep their previous values.
        if (CollectionUtils2.isEmpty(keyRequiredData) || CollectionUtils2.isEmpty(contactsAttrs)) {
            this.enabled = false;
        }
        if (this.enabled) {
            this.keyRequiredData = keyRequiredData;
            this.contactsAttrs = contactsAttrs;
            // A new snapshot, built only from the two lists, replaces the previous one.
            TravelContacts buildContacts = TravelContactsBuilder.buildContacts(keyRequiredData, contactsAttrs);
            this.formSnapshot = new TravelContactsFormSnapshot(buildContacts);
        }
    }

    /**
     * Delegates to saveContacts, which applies the enabled and null checks.
     */
    public final void onContactsChanged(TravelContacts travelContacts) {
        if (PatchProxy.isSupport(new Object[]{travelContacts}, this, changeQuickRedirect, false, "f32666558875f9d227af10ee171792e7", 4611686018427387904L, new Class[]{TravelContacts.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelContacts}, this, changeQuickRedirect, false, "f32666558875f9d227af10ee171792e7", new Class[]{TravelContacts.class}, Void.TYPE);
        } else {
            saveContacts(travelContacts);
        }
    }

    /**
     * Puts the given contacts into the snapshot and revalidates it. Does nothing when disabled,
     * when there is no snapshot or when the contacts are null.
     */
    public final void saveContacts(TravelContacts travelContacts) {
        if (PatchProxy.isSupport(new Object[]{travelContacts}, this, changeQuickRedirect, false, "5dbe0335b18ab04ac81efbefeaa7fbaf", 4611686018427387904L, new Class[]{TravelContacts.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelContacts}, this, changeQuickRedirect, false, "5dbe0335b18ab04ac81efbefeaa7fbaf", new Class[]{TravelContacts.class}, Void.TYPE);
        } else if (this.enabled && this.formSnapshot != null && travelContacts != null) {
            // The id is read before setContacts and validate and written back afterwards, so
            // travelContacts leaves this method with the id it came in with.
            long id = travelContacts.id;
            this.formSnapshot.setContacts(travelContacts);
            this.formSnapshot.validate();
            travelContacts.setId(id);
        }
    }

    /**
     * Works on the snapshot passed in rather than formSnapshot. An empty card type or a snapshot
     * without contacts leaves it untouched. Revalidation follows so the snapshot's validation
     * reflects the new card type.
     */
    public final void setCardType(TravelContactsFormSnapshot travelContactsFormSnapshot, String selectedCardType) {
        if (PatchProxy.isSupport(new Object[]{travelContactsFormSnapshot, selectedCardType}, this, changeQuickRedirect, false, "bcdfd67499bd88bb9ced5d2bbc3c0b9d", 4611686018427387904L, new Class[]{TravelContactsFormSnapshot.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelContactsFormSnapshot, selectedCardType}, this, changeQuickRedirect, false, "bcdfd67499bd88bb9ced5d2bbc3c0b9d", new Class[]{TravelContactsFormSnapshot.class, String.class}, Void.TYPE);
        } else if (this.enabled && travelContactsFormSnapshot != null && !TextUtils.isEmpty(selectedCardType)) {
            TravelContacts travelContacts = travelContactsFormSnapshot.contacts;
            if (travelContacts != null) {
                travelContacts.selectedCardType = selectedCardType;
                travelContactsFormSnapshot.validate();
            }
        }
    }

    /**
     * Sets one cell's focus flag, then recomputes the flag for the whole form.
     */
    public final void setFocus(String key, boolean onFocus) {
        if (PatchProxy.isSupport(new Object[]{key, Byte.valueOf(onFocus ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "ee444c4246a6d09f4963779f3f1b3d7e", 4611686018427387904L, new Class[]{String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, Byte.valueOf(onFocus ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "ee444c4246a6d09f4963779f3f1b3d7e", new Class[]{String.class, Boolean.TYPE}, Void.TYPE);
        } else if (this.enabled && this.formSnapshot != null && !TextUtils.isEmpty(key)) {
            TravelContactsFormEditState travelContactsFormEditState = this.formSnapshot.visitorEditState;
            if (travelContactsFormEditState != null) {
                // The cell for key is fetched without a null check, so key must have a cell edit
                // state.
                travelContactsFormEditState.getCellEditState(key).onFocus = onFocus;
                // The form counts as focused while any of its cells is focused.
                Iterator<String> it = TravelContactsKeyConfig.getKeyList().iterator();
                while (true) {
                    // Only keys from TravelContactsKeyConfig.getKeyList are scanned, and cells
                    // without an edit state are skipped. For example, when the only focused cell
                    // reports focus false, the loop finds no focused cell and sets the form's flag
                    // to false.
                    if (it.hasNext()) {
                        String next = it.next();
                        if (travelContactsFormEditState.getCellEditState(next) != null && travelContactsFormEditState.getCellEditState(next).onFocus) {
                            travelContactsFormEditState.onFocus = true;
                            return;
                        }
                    } else {
                        travelContactsFormEditState.onFocus = false;
                        return;
                    }
                }
            }
        }
    }

    /**
     * Also requires the snapshot to hold contacts already. The visitor data is mapped with the
     * lists stored by the last enabling update and then saved, so the id handling in saveContacts
     * applies.
     */
    public final void onDataLoaded(TravelContactsData travelContactsData) {
        if (PatchProxy.isSupport(new Object[]{travelContactsData}, this, changeQuickRedirect, false, "5864504d53900b446c281d701889754a", 4611686018427387904L, new Class[]{TravelContactsData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelContactsData}, this, changeQuickRedirect, false, "5864504d53900b446c281d701889754a", new Class[]{TravelContactsData.class}, Void.TYPE);
        } else if (this.enabled && this.formSnapshot != null && this.formSnapshot.contacts != null && travelContactsData != null) {
            saveContacts(TravelContactsMapper.buildFromVisitor(travelContactsData, this.keyRequiredData, this.contactsAttrs));
        }
    }
}
