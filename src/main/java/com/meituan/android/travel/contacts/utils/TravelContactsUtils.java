/*
 * Static helpers for travel contact records: reading and writing one field by its string key,
 * checking required fields and their formats, building the list-row display model and its
 * TextViews, and testing a contact against purchase-limit data. getContactValue is the shared
 * accessor behind isFieldChanged, getValidationMessage, isAllRequiredFilled, createDisplayModel
 * and isBuyLimitReached's credential path. A key it does not map therefore reads as null in all of
 * them. Validation walks TravelContactsKeyConfig.getKeyList() in order and stops at the first
 * required key that is empty or malformed, reporting that failure to a TravelMonitor before
 * building the message. Every method first asks PatchProxy.isSupport whether a redirect is
 * registered on changeQuickRedirect; if so, it returns PatchProxy.accessDispatch's result instead
 * of running its own body.
 */
package com.meituan.android.travel.contacts.utils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.meituan.android.contacts.utils.CredentialUtils;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.common.retrofit.bean.VisitorContactsBuyLimitResponseData;
import com.meituan.android.travel.contacts.activity.adapter.ContactsDisplayModel;
import com.meituan.android.travel.contacts.bean.TravelContacts;
import com.meituan.android.travel.contacts.bean.TravelContactsFormSnapshot;
import com.meituan.android.travel.contacts.bean.TravelContactsKeyConfig;
import com.meituan.android.travel.contacts.bean.TravelContactsStyle;
import com.meituan.android.travel.monitor.TravelMonitor;
import com.meituan.android.travel.monitor.errortype.ContactsErrorType;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.TextViewHelper;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.utils.ValidateUtils;
import com.meituan.android.travel.widgets.ContactsInputFormatter;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class TravelContactsUtils {

    /**
     * Static and shared by every method here, including the private report helpers. Each method
     * passes it to PatchProxy.isSupport together with its own hash string and parameter types to
     * decide whether its body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public TravelContactsUtils() {
        // Only the redirect check runs here. The class keeps no instance state, so an instance
        // adds nothing to the static calls.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "56fbf3560f4bbd019e82367e05d2e4de", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "56fbf3560f4bbd019e82367e05d2e4de", new Class[0], Void.TYPE);
        }
    }

    /**
     * Compares contacts by id alone, so two objects with different names or numbers but the same
     * id count as the same contact. Either argument being null gives false, even when both are
     * null.
     */
    public static boolean isSameContact(TravelContacts travelContacts, TravelContacts travelContacts2) {
        return (PatchProxy.isSupport(new Object[]{travelContacts, travelContacts2}, null, changeQuickRedirect, true, "69455b0ffc7e98c067a977de4d6b0dd4", 4611686018427387904L, new Class[]{TravelContacts.class, TravelContacts.class}, Boolean.TYPE)) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{travelContacts, travelContacts2}, null, changeQuickRedirect, true, "69455b0ffc7e98c067a977de4d6b0dd4", new Class[]{TravelContacts.class, TravelContacts.class}, Boolean.TYPE)).booleanValue() : (travelContacts == null || travelContacts2 == null) ? false : travelContacts.id == travelContacts2.id;
    }

    public static boolean isFieldChanged(TravelContactsFormSnapshot travelContactsFormSnapshot, String str, String str2) {
        if (PatchProxy.isSupport(new Object[]{travelContactsFormSnapshot, str, str2}, null, changeQuickRedirect, true, "1957262723d343998c3d4bc58e6b06ee", 4611686018427387904L, new Class[]{TravelContactsFormSnapshot.class, String.class, String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{travelContactsFormSnapshot, str, str2}, null, changeQuickRedirect, true, "1957262723d343998c3d4bc58e6b06ee", new Class[]{TravelContactsFormSnapshot.class, String.class, String.class}, Boolean.TYPE)).booleanValue();
        }
        // A missing snapshot, or a snapshot without contacts, means there is nothing to compare
        // against, so the field is reported as unchanged.
        if (travelContactsFormSnapshot == null || travelContactsFormSnapshot.contacts == null) {
            return false;
        }
        String contactValue = getContactValue(travelContactsFormSnapshot.contacts, str);
        // Null and empty are treated alike on both sides, so a stored null against current text ""
        // is not a change.
        if (TextUtils.isEmpty(contactValue) && TextUtils.isEmpty(str2)) {
            return false;
        }
        // When the first test fails, contactValue is non-empty, so equals cannot throw. There is
        // no trimming: stored "Li" against "Li " counts as changed. A stored empty value against
        // any non-empty text also counts as changed. A null str2 makes equals false, so the field
        // counts as changed.
        return TextUtils.isEmpty(contactValue) || !contactValue.equals(str2);
    }

    /**
     * Maps a field key to the matching TravelContacts property with case-sensitive equals. A null
     * contact, an empty key or an unknown key all give null, and callers treat that null as an
     * empty field.
     */
    public static String getContactValue(TravelContacts travelContacts, String str) {
        if (PatchProxy.isSupport(new Object[]{travelContacts, str}, null, changeQuickRedirect, true, "e331f1e43f7d424f609b62013a6cedd5", 4611686018427387904L, new Class[]{TravelContacts.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{travelContacts, str}, null, changeQuickRedirect, true, "e331f1e43f7d424f609b62013a6cedd5", new Class[]{TravelContacts.class, String.class}, String.class);
        }
        if (travelContacts == null || TextUtils.isEmpty(str)) {
            return null;
        }
        if (str.equals("name")) {
            return travelContacts.name;
        }
        if (str.equals("mobile")) {
            return travelContacts.mobile;
        }
        if (str.equals("credentials")) {
            // The credential value depends on the selected card type: it is read from cardValueMap
            // under selectedCardType. Changing the selected type changes what this returns without
            // touching the map. A missing map gives null, the same as an unfilled credential.
            if (travelContacts.cardValueMap != null) {
                return travelContacts.cardValueMap.get(travelContacts.selectedCardType);
            }
            return null;
        } else if (str.equals("address")) {
            return travelContacts.address;
        } else {
            if (str.equals("hotelAddress")) {
                return travelContacts.hotelAddress;
            }
            if (str.equals("email")) {
                return travelContacts.email;
            }
            if (str.equals("gender")) {
                return travelContacts.gender;
            }
            if (str.equals("postCode")) {
                return travelContacts.postCode;
            }
            if (str.equals("pinyin")) {
                return travelContacts.pinyin;
            }
            return null;
        }
    }

    /**
     * Writes str2 into the property for key str, using the same keys getContactValue reads, so a
     * value set here reads back unchanged. A null contact, an empty key or an unknown key is
     * ignored, and a null str2 is stored as is.
     */
    public static void setContactValue(TravelContacts travelContacts, String str, String str2) {
        if (!PatchProxy.isSupport(new Object[]{travelContacts, str, str2}, null, changeQuickRedirect, true, "bca7c6d2776140b0345fb128ce0a2996", 4611686018427387904L, new Class[]{TravelContacts.class, String.class, String.class}, Void.TYPE)) {
            if (travelContacts != null && !TextUtils.isEmpty(str)) {
                if (str.equals("name")) {
                    travelContacts.name = str2;
                } else if (str.equals("mobile")) {
                    travelContacts.mobile = str2;
                } else if (str.equals("credentials")) {
                    // A credential is stored only when a card type is selected; otherwise the
                    // value is dropped without notice. The map is not created here, so the caller
                    // must have set cardValueMap before writing a credential.
                    if (travelContacts.selectedCardType != null) {
                        travelContacts.cardValueMap.put(travelContacts.selectedCardType, str2);
                    }
                } else if (str.equals("address")) {
                    travelContacts.address = str2;
                } else if (str.equals("hotelAddress")) {
                    travelContacts.hotelAddress = str2;
                } else if (str.equals("email")) {
                    travelContacts.email = str2;
                } else if (str.equals("gender")) {
                    travelContacts.gender = str2;
                } else if (str.equals("postCode")) {
                    travelContacts.postCode = str2;
                } else if (str.equals("pinyin")) {
                    travelContacts.pinyin = str2;
                }
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{travelContacts, str, str2}, null, changeQuickRedirect, true, "bca7c6d2776140b0345fb128ce0a2996", new Class[]{TravelContacts.class, String.class, String.class}, Void.TYPE);
        }
    }

    // Falls back to card type "0" when no card type is enabled.
    public static String findFirstEnabledKey(TravelContactsKeyConfig travelContactsKeyConfig) {
        if (PatchProxy.isSupport(new Object[]{travelContactsKeyConfig}, null, changeQuickRedirect, true, "3b08c2b383af3f974629694e160be3c2", 4611686018427387904L, new Class[]{TravelContactsKeyConfig.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{travelContactsKeyConfig}, null, changeQuickRedirect, true, "3b08c2b383af3f974629694e160be3c2", new Class[]{TravelContactsKeyConfig.class}, String.class);
        }
        // Card types are tried in getCardTypeList order, and the first one the config marks as
        // required wins, so that list's order decides the default card type. The config is
        // dereferenced without a check, so it must be non-null whenever the list is non-empty.
        for (String str : TravelContactsKeyConfig.getCardTypeList()) {
            if (travelContactsKeyConfig.isCardTypeRequired(str)) {
                return str;
            }
        }
        return "0";
    }

    // Returns the string resource id of the error message, or 0 when the value is valid.
    public static int validateContactField(String str, String str2, String str3) {
        if (PatchProxy.isSupport(new Object[]{str, str2, str3}, null, changeQuickRedirect, true, "959bb0dccf7759e7a1923a4f330627d4", 4611686018427387904L, new Class[]{String.class, String.class, String.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{str, str2, str3}, null, changeQuickRedirect, true, "959bb0dccf7759e7a1923a4f330627d4", new Class[]{String.class, String.class, String.class}, Integer.TYPE)).intValue();
        } else if (TextUtils.isEmpty(str2)) {
            return R.string.trip_travel__contact_empty;
        } else {
            // Each known key gets its own format check, but every format failure returns the same
            // incorrect-value id. The result therefore tells empty apart from malformed, but not
            // which rule failed.
            if (TextUtils.equals("mobile", str)) {
                if (!ValidateUtils.isValidPhone(str2)) {
                    return R.string.trip_travel__contact_incorret_new;
                }
                return 0;
            } else if (TextUtils.equals("email", str)) {
                if (!ValidateUtils.isValidEmail(str2)) {
                    return R.string.trip_travel__contact_incorret_new;
                }
                return 0;
            } else if (TextUtils.equals("name", str)) {
                if (!CollectionUtils2.isValidName(str2, CollectionUtils2.NameCheckMode.NORMAL)) {
                    return R.string.trip_travel__contact_incorret_new;
                }
                return 0;
            } else if (TextUtils.equals("address", str) || TextUtils.equals("hotelAddress", str)) {
                if (!CollectionUtils2.isValidAddress(str2)) {
                    return R.string.trip_travel__contact_incorret_new;
                }
                return 0;
            } else if (TextUtils.equals("credentials", str)) {
                // Credential rules depend on the card type in str3. Type "0" is invalid when
                // CredentialUtils.getIdCardError returns a non-empty string. Type "1" must pass
                // isValidCredential. Any other type, or a null type, is accepted once non-empty.
                if (TextUtils.equals("0", str3)) {
                    if (!TextUtils.isEmpty(CredentialUtils.getIdCardError(str2))) {
                        return R.string.trip_travel__contact_incorret_new;
                    }
                    return 0;
                } else if (TextUtils.equals("1", str3)) {
                    if (!CollectionUtils2.isValidCredential(str2)) {
                        return R.string.trip_travel__contact_incorret_new;
                    }
                    return 0;
                } else {
                    return 0;
                }
            } else {
                // Keys without a rule here, such as gender, postCode and pinyin, pass whenever
                // they are non-empty.
                return 0;
            }
        }
    }

    /**
     * Returns the toast text for the first problem on a contact, or null when nothing is wrong or
     * when style or keyConfig is missing. The int i selects the monitor category: 1 reports in the
     * contact family, 2 in the visitor family, and any other value reports nothing. A null contact
     * means none was chosen, and gives the add prompt with the ticket-person title filled in.
     */
    public static String getValidationMessage(Context context, TravelContacts travelContacts, TravelMonitor travelMonitor, int i) {
        if (PatchProxy.isSupport(new Object[]{context, travelContacts, travelMonitor, new Integer(i)}, null, changeQuickRedirect, true, "2d5cdcde4623ec4f60f3f6f39e33486b", 4611686018427387904L, new Class[]{Context.class, TravelContacts.class, TravelMonitor.class, Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, travelContacts, travelMonitor, new Integer(i)}, null, changeQuickRedirect, true, "2d5cdcde4623ec4f60f3f6f39e33486b", new Class[]{Context.class, TravelContacts.class, TravelMonitor.class, Integer.TYPE}, String.class);
        } else if (travelContacts == null) {
            return context.getResources().getString(R.string.trip_travel__travel_submit_buy_order_add_toast, context.getResources().getString(R.string.trip_travel__travel_buy_order_ticket_person_title));
        } else {
            if (travelContacts.style == null || travelContacts.keyConfig == null) {
                return null;
            }
            // Keys are checked in getKeyList order and the method returns at the first failure.
            // Only one message is shown and at most one event is reported per call, even when
            // several fields are wrong.
            for (String str : TravelContactsKeyConfig.getKeyList()) {
                if (!TextUtils.isEmpty(str) && travelContacts.keyConfig.isKeyRequired(str)) {
                    String contactValue = getContactValue(travelContacts, str);
                    TravelContactsStyle.DisplayStyleData displayStyleData = travelContacts.style.getDisplayStyleData(str);
                    if (TextUtils.isEmpty(contactValue)) {
                        // Reporting happens before the message is built, so the monitor records
                        // the failure even when the text then comes from a dispatched redirect.
                        reportKeyNoInput(travelMonitor, i);
                        String str2 = displayStyleData.label;
                        // This second redirect check covers only the empty-field message, keyed on
                        // the field key and its label. When it matches, its text replaces both the
                        // name prompt and the generic prompt below.
                        if (PatchProxy.isSupport(new Object[]{context, str, str2}, null, changeQuickRedirect, true, "d57b9d4fe9a970e3e86bde40748b3b32", 4611686018427387904L, new Class[]{Context.class, String.class, String.class}, String.class)) {
                            return (String) PatchProxy.accessDispatch(new Object[]{context, str, str2}, null, changeQuickRedirect, true, "d57b9d4fe9a970e3e86bde40748b3b32", new Class[]{Context.class, String.class, String.class}, String.class);
                        } else if (TextUtils.equals("name", str)) {
                            return context.getString(R.string.trip_travel__travel_submit_buy_order_input_name_toast);
                        } else {
                            return context.getString(R.string.trip_travel__travel_submit_buy_order_input_toast, str2);
                        }
                    } else if (validateContactField(str, contactValue, travelContacts.selectedCardType) != 0) {
                        reportKeyValueInvalid(travelMonitor, str, i);
                        String str3 = displayStyleData.label;
                        if (PatchProxy.isSupport(new Object[]{context, str3}, null, changeQuickRedirect, true, "7081d7bda6635e318920e632389071cb", 4611686018427387904L, new Class[]{Context.class, String.class}, String.class)) {
                            return (String) PatchProxy.accessDispatch(new Object[]{context, str3}, null, changeQuickRedirect, true, "7081d7bda6635e318920e632389071cb", new Class[]{Context.class, String.class}, String.class);
                        }
                        // The label from the key's display style is formatted into the
                        // invalid-value prompt, so the user sees which field to correct.
                        return context.getString(R.string.trip_travel__travel_submit_buy_order_input_valid_toast, str3);
                    }
                }
            }
            return null;
        }
    }

    /**
     * Sends one failed client-verify event for a missing required field. i of 1 reports the
     * contact-uncompleted code and 2 the visitor-uncompleted code. A null monitor, 0 or any other
     * value sends nothing.
     */
    private static void reportKeyNoInput(TravelMonitor travelMonitor, int i) {
        ContactsErrorType.ContactsErrorCode contactsErrorCode;
        if (PatchProxy.isSupport(new Object[]{travelMonitor, new Integer(i)}, null, changeQuickRedirect, true, "09843bf98d96de3884007d312d1360ab", 4611686018427387904L, new Class[]{TravelMonitor.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelMonitor, new Integer(i)}, null, changeQuickRedirect, true, "09843bf98d96de3884007d312d1360ab", new Class[]{TravelMonitor.class, Integer.TYPE}, Void.TYPE);
        } else if (travelMonitor != null && i != 0) {
            if (i == 1) {
                contactsErrorCode = ContactsErrorType.ContactsErrorCode.ERROR_CONTACT_UNCOMPLETED;
            } else if (i != 2) {
                contactsErrorCode = null;
            } else {
                contactsErrorCode = ContactsErrorType.ContactsErrorCode.ERROR_VISITOR_UNCOMPLETED;
            }
            if (contactsErrorCode != null) {
                travelMonitor.reportClientVerify(false, contactsErrorCode);
            }
        }
    }

    /**
     * Picks the error code from both the category i and the key. Within the contact (1) and
     * visitor (2) families, name, mobile, pinyin, credentials and email each have their own code.
     * Any other key, for example address, falls to that family's other-wrong code.
     */
    private static void reportKeyValueInvalid(TravelMonitor travelMonitor, String str, int i) {
        ContactsErrorType.ContactsErrorCode contactsErrorCode;
        if (PatchProxy.isSupport(new Object[]{travelMonitor, str, new Integer(i)}, null, changeQuickRedirect, true, "75fdf0a95a5141d017d9c56110c175f7", 4611686018427387904L, new Class[]{TravelMonitor.class, String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelMonitor, str, new Integer(i)}, null, changeQuickRedirect, true, "75fdf0a95a5141d017d9c56110c175f7", new Class[]{TravelMonitor.class, String.class, Integer.TYPE}, Void.TYPE);
        } else if (travelMonitor != null && i != 0) {
            if (i == 1) {
                if (TextUtils.equals("name", str)) {
                    contactsErrorCode = ContactsErrorType.ContactsErrorCode.ERROR_CONTACT_NAME_WRONG;
                } else if (TextUtils.equals("mobile", str)) {
                    contactsErrorCode = ContactsErrorType.ContactsErrorCode.ERROR_CONTACT_PHONE_WRONG;
                } else if (TextUtils.equals("pinyin", str)) {
                    contactsErrorCode = ContactsErrorType.ContactsErrorCode.ERROR_CONTACT_PINYIN_WRONG;
                } else if (TextUtils.equals("credentials", str)) {
                    contactsErrorCode = ContactsErrorType.ContactsErrorCode.ERROR_CONTACT_CARD_WRONG;
                } else if (TextUtils.equals("email", str)) {
                    contactsErrorCode = ContactsErrorType.ContactsErrorCode.ERROR_CONTACT_EMAIL_WRONG;
                } else if (TextUtils.equals("credentialsType", str)) {
                    contactsErrorCode = null;
                } else {
                    contactsErrorCode = ContactsErrorType.ContactsErrorCode.ERROR_CONTACT_OTHER_WRONG;
                }
            } else if (i == 2) {
                if (TextUtils.equals("name", str)) {
                    contactsErrorCode = ContactsErrorType.ContactsErrorCode.ERROR_VISITOR_NAME_WRONG;
                } else if (TextUtils.equals("mobile", str)) {
                    contactsErrorCode = ContactsErrorType.ContactsErrorCode.ERROR_VISITOR_PHONE_WRONG;
                } else if (TextUtils.equals("pinyin", str)) {
                    contactsErrorCode = ContactsErrorType.ContactsErrorCode.ERROR_VISITOR_PINYIN_WRONG;
                } else if (TextUtils.equals("credentials", str)) {
                    contactsErrorCode = ContactsErrorType.ContactsErrorCode.ERROR_VISITOR_CARD_WRONG;
                } else if (TextUtils.equals("email", str)) {
                    contactsErrorCode = ContactsErrorType.ContactsErrorCode.ERROR_VISITOR_EMAIL_WRONG;
                } else if (TextUtils.equals("credentialsType", str)) {
                    // The visitor family also maps credentialsType to no code.
                    contactsErrorCode = null;
                } else {
                    contactsErrorCode = ContactsErrorType.ContactsErrorCode.ERROR_VISITOR_OTHER_WRONG;
                }
            } else {
                contactsErrorCode = null;
            }
            // At most one event is sent, always with the verify flag false, since this path only
            // runs on failure.
            if (contactsErrorCode != null) {
                travelMonitor.reportClientVerify(false, contactsErrorCode);
            }
        }
    }

    /**
     * True when every required key in getKeyList has a non-empty value, as read through
     * getContactValue. z only ever flips to true, so a single empty required field is enough to
     * return false. keyConfig is read without a check and must be non-null.
     */
    public static boolean isAllRequiredFilled(@NonNull TravelContacts travelContacts) {
        if (PatchProxy.isSupport(new Object[]{travelContacts}, null, changeQuickRedirect, true, "a9bbd670e46227ac9a5a411176beeb12", 4611686018427387904L, new Class[]{TravelContacts.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{travelContacts}, null, changeQuickRedirect, true, "a9bbd670e46227ac9a5a411176beeb12", new Class[]{TravelContacts.class}, Boolean.TYPE)).booleanValue();
        }
        TravelContactsKeyConfig travelContactsKeyConfig = travelContacts.keyConfig;
        boolean z = false;
        for (String str : TravelContactsKeyConfig.getKeyList()) {
            if (!TextUtils.isEmpty(str) && travelContactsKeyConfig.isKeyRequired(str)) {
                if (TextUtils.isEmpty(getContactValue(travelContacts, str))) {
                    z = true;
                } else {
                    continue;
                }
            }
        }
        return z ? false : true;
    }

    /**
     * Builds the row model for one contact. The name becomes a Title item; each other filled
     * required key becomes a Normal item in the form "label value"; a trailing Error item lists
     * the labels of required keys left empty. z lets an optional but filled name still appear as
     * the title. style and keyConfig are read without checks, so both must be set.
     */
    public static ContactsDisplayModel createDisplayModel(Context context, TravelContacts travelContacts, boolean z) {
        if (PatchProxy.isSupport(new Object[]{context, travelContacts, new Byte(z ? (byte) 1 : 0)}, null, changeQuickRedirect, true, "b528d71406a4ac771212795db3fe11e7", 4611686018427387904L, new Class[]{Context.class, TravelContacts.class, Boolean.TYPE}, ContactsDisplayModel.class)) {
            return (ContactsDisplayModel) PatchProxy.accessDispatch(new Object[]{context, travelContacts, new Byte(z ? (byte) 1 : 0)}, null, changeQuickRedirect, true, "b528d71406a4ac771212795db3fe11e7", new Class[]{Context.class, TravelContacts.class, Boolean.TYPE}, ContactsDisplayModel.class);
        }
        ContactsDisplayModel contactsDisplayModel = new ContactsDisplayModel();
        contactsDisplayModel.contacts = travelContacts;
        contactsDisplayModel.id = travelContacts.id;
        contactsDisplayModel.items = new ArrayList();
        // Collects the labels of required keys with empty values, in key-list order, for the
        // trailing error item.
        List arrayList = new ArrayList();
        TravelContactsKeyConfig travelContactsKeyConfig = travelContacts.keyConfig;
        boolean z2 = false;
        for (String str : TravelContactsKeyConfig.getKeyList()) {
            if (!TextUtils.isEmpty(str)) {
                String contactValue = getContactValue(travelContacts, str);
                String str2 = travelContacts.style.getDisplayStyleData(str).label;
                if ("name".equals(str)) {
                    // z2 records whether a name exists, whatever its required flag. It later
                    // decides, together with the item list, whether a model is returned at all.
                    z2 = !TextUtils.isEmpty(contactValue);
                    if (travelContactsKeyConfig.isKeyRequired(str)) {
                        if (z2) {
                            ContactsDisplayModel.DisplayItem displayItem = new ContactsDisplayModel.DisplayItem();
                            displayItem.type = ContactsDisplayModel.DisplayItem.ItemType.Title;
                            displayItem.text = contactValue;
                            contactsDisplayModel.items.add(displayItem);
                        } else {
                            // A required but empty name adds no Title item; its label joins the
                            // missing list instead.
                            arrayList.add(str2);
                        }
                    } else if (z2 && z) {
                        ContactsDisplayModel.DisplayItem displayItem = new ContactsDisplayModel.DisplayItem();
                        displayItem.type = ContactsDisplayModel.DisplayItem.ItemType.Title;
                        displayItem.text = contactValue;
                        contactsDisplayModel.items.add(displayItem);
                    }
                } else if (travelContactsKeyConfig.isKeyRequired(str)) {
                    if (TextUtils.isEmpty(contactValue)) {
                        arrayList.add(str2);
                    } else {
                        ContactsDisplayModel.DisplayItem displayItem2 = new ContactsDisplayModel.DisplayItem();
                        int[] separatorGroups = null;
                        // For credentials, the label is replaced by the card-type name from
                        // cardRequiredMap, keyed by selectedCardType. Grouping applies only to
                        // type "0", and the item is flagged masked for createItemView.
                        if ("credentials".equals(str)) {
                            Map<String, String> map = travelContacts.style.cardRequiredMap;
                            String str3 = travelContacts.selectedCardType;
                            if (!CollectionUtils2.isMapEmpty(map)) {
                                str2 = map.get(str3);
                            }
                            if ("0".equals(str3)) {
                                separatorGroups = ContactsInputFormatter.CREDENTIAL_GROUPS;
                            }
                            displayItem2.masked = true;
                        } else if ("mobile".equals(str)) {
                            separatorGroups = ContactsInputFormatter.MOBILE_GROUPS;
                        }
                        if (separatorGroups != null) {
                            // Only the displayed text is regrouped, using the group table and a
                            // space. contactValue is a local copy of the reference, so the contact
                            // keeps its raw value.
                            contactValue = TravelCompatUtils.insertSeparators(contactValue, separatorGroups, " ");
                        }
                        displayItem2.type = ContactsDisplayModel.DisplayItem.ItemType.Normal;
                        // The label and value are joined by one space; for example, label L and
                        // grouped value V give the text "L V".
                        displayItem2.text = String.format("%s %s", str2, contactValue);
                        contactsDisplayModel.items.add(displayItem2);
                    }
                }
            }
        }
        // The missing-fields Error item is added only when the model already has a name or another
        // item. A contact with nothing filled returns null, not a row that holds only the error.
        if (z2 || !TravelCompatUtils.isCollectionEmpty(contactsDisplayModel.items)) {
            if (arrayList.size() > 0) {
                ContactsDisplayModel.DisplayItem displayItem3 = new ContactsDisplayModel.DisplayItem();
                displayItem3.type = ContactsDisplayModel.DisplayItem.ItemType.Error;
                // Missing labels are joined with the full-width enumeration comma, so labels A and
                // B give "A、B" inside the prompt text.
                displayItem3.text = context.getString(R.string.trip_travel__lack_visitor_click_to_complete, TextUtils.join("、", arrayList));
                contactsDisplayModel.items.add(displayItem3);
            }
            return contactsDisplayModel;
        }
        return null;
    }

    /**
     * Creates a TextView styled by item type. Title and Normal use 15sp text in the black8 color
     * on a single line, and Normal also ellipsizes at the end and centers vertically. Error uses
     * 11sp text in red16. All three get 6dp top and bottom padding converted through
     * DisplayUtils.dp2px.
     */
    public static TextView createItemView(Context context, ContactsDisplayModel.DisplayItem displayItem) {
        if (PatchProxy.isSupport(new Object[]{context, displayItem}, null, changeQuickRedirect, true, "5a4770155cb6088691a316211d88ae1b", 4611686018427387904L, new Class[]{Context.class, ContactsDisplayModel.DisplayItem.class}, TextView.class)) {
            return (TextView) PatchProxy.accessDispatch(new Object[]{context, displayItem}, null, changeQuickRedirect, true, "5a4770155cb6088691a316211d88ae1b", new Class[]{Context.class, ContactsDisplayModel.DisplayItem.class}, TextView.class);
        }
        TextView textView = new TextView(context);
        textView.setTextSize(15.0f);
        textView.setText(displayItem.text);
        switch (displayItem.type) {
            case Title:
                textView.setPadding(0, DisplayUtils.dp2px(context, 6.0f), 0, DisplayUtils.dp2px(context, 6.0f));
                textView.setSingleLine(true);
                textView.setTextColor(ContextCompat.getColor(context, R.color.trip_travel__black8));
                break;
            case Normal:
                textView.setPadding(0, DisplayUtils.dp2px(context, 6.0f), 0, DisplayUtils.dp2px(context, 6.0f));
                textView.setTextColor(ContextCompat.getColor(context, R.color.trip_travel__black8));
                textView.setSingleLine(true);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                // Masked items, which createDisplayModel sets for credentials, get TextViewHelper
                // style 1 applied after the text and the other settings.
                if (displayItem.masked) {
                    TextViewHelper.with(textView).setStyle(1);
                    break;
                }
                break;
            case Error:
                // This overrides the 15sp set before the switch, because it runs later on the same
                // view.
                textView.setTextSize(11.0f);
                textView.setPadding(0, DisplayUtils.dp2px(context, 6.0f), 0, DisplayUtils.dp2px(context, 6.0f));
                textView.setTextColor(ContextCompat.getColor(context, R.color.trip_travel__red16));
                break;
            default:
                break;
        }
        return textView;
    }

    /**
     * Tells whether the contact's value for key str appears in any buy-limit entry. Only
     * credentials and mobile are checked, both matched ignoring case. Any other key, an empty
     * list, a null contact or an empty key gives false.
     */
    public static boolean isBuyLimitReached(List<VisitorContactsBuyLimitResponseData.BuyLimitInfo> list, TravelContacts travelContacts, String str) {
        if (PatchProxy.isSupport(new Object[]{list, travelContacts, str}, null, changeQuickRedirect, true, "86a98154ceb51998aa694453c5dd66f8", 4611686018427387904L, new Class[]{List.class, TravelContacts.class, String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{list, travelContacts, str}, null, changeQuickRedirect, true, "86a98154ceb51998aa694453c5dd66f8", new Class[]{List.class, TravelContacts.class, String.class}, Boolean.TYPE)).booleanValue();
        } else if (TravelCompatUtils.isCollectionEmpty(list) || travelContacts == null || TextUtils.isEmpty(str)) {
            return false;
        } else {
            if (str.equalsIgnoreCase("credentials")) {
                // A key that is not required gives false, so limits only block fields the config
                // asks for. keyConfig is dereferenced here and must be set.
                if (!travelContacts.keyConfig.isKeyRequired("credentials")) {
                    return false;
                }
                // Only the credential of the selected card type is compared, and only against the
                // limit entry for that same type. For example, with selectedCardType "0", the
                // value must equal limitCredentials.get("0"). cardValueMap must be non-null here.
                String str2 = travelContacts.cardValueMap.get(travelContacts.selectedCardType);
                if (TextUtils.isEmpty(str2)) {
                    return false;
                }
                for (VisitorContactsBuyLimitResponseData.BuyLimitInfo buyLimitInfo : list) {
                    // Null entries and entries without credential limits are skipped, so one
                    // incomplete entry does not stop the scan.
                    if (!(buyLimitInfo == null || TravelCompatUtils.isMapEmpty(buyLimitInfo.limitCredentials))) {
                        String str3 = buyLimitInfo.limitCredentials.get(travelContacts.selectedCardType);
                        if (!TextUtils.isEmpty(str3) && str3.equalsIgnoreCase(str2)) {
                            return true;
                        }
                    }
                }
            } else if (str.equalsIgnoreCase("mobile")) {
                // The mobile path follows the same rules: it needs a required key and a non-empty
                // number, otherwise it gives false.
                if (!travelContacts.keyConfig.isKeyRequired("mobile")) {
                    return false;
                }
                String str4 = travelContacts.mobile;
                if (TextUtils.isEmpty(str4)) {
                    return false;
                }
                for (VisitorContactsBuyLimitResponseData.BuyLimitInfo buyLimitInfo2 : list) {
                    // An entry matches when its limitMobile equals the contact's mobile ignoring
                    // case; null entries and entries with an empty limitMobile are skipped.
                    if (!(buyLimitInfo2 == null || TravelCompatUtils.isArrayEmpty(new String[]{buyLimitInfo2.limitMobile}))) {
                        String str5 = buyLimitInfo2.limitMobile;
                        if (!TextUtils.isEmpty(str5) && str5.equalsIgnoreCase(str4)) {
                            return true;
                        }
                    }
                }
            }
            // Reached when no entry matched, or when the key is neither credentials nor mobile.
            return false;
        }
    }
}
