/*
 * Builds the configuration for the travel contacts picker: a list dialog plus an edit form whose
 * fields come from the server's required keys and display attributes. The constructor takes those
 * two maps and makes sure a required "name" entry and a default "name" attribute exist.
 * setPageName and setSubTitle set text that buildDialog formats into titles, tips and button
 * labels, so call them before buildDialog. buildDialog creates a ContactsFormModule that holds
 * this presenter weakly, then registers the whole config under the key "address" and opens the
 * dialog by that key. When the module's configureFields runs, it calls the static configure
 * methods, and each of those adds one field through the presenter's editModule.
 */
package com.meituan.android.travel.contacts.decadent;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.meituan.android.contacts.config.AbstractCommonInfoConfig;
import com.meituan.android.contacts.config.AbstractViewConfigModule;
import com.meituan.android.contacts.config.CommonInfoConfigManager;
import com.meituan.android.contacts.config.ContactsConfigConverter;
import com.meituan.android.contacts.config.EditPageConfig;
import com.meituan.android.contacts.config.ListPageConfig;
import com.meituan.android.contacts.config.TitleButtonBean;
import com.meituan.android.contacts.dialog.CommonInfoListDialog;
import com.meituan.android.contacts.dialog.CommonInfoListDialogCallback;
import com.meituan.android.travel.R;
import com.meituan.android.travel.TravelHelper;
import com.meituan.android.travel.contacts.decadent.retrofit.bean.TravelContactsData;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 联系人表单生成器
 */
public class ContactsFormPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FragmentActivity activity;
    /**
     * Maps each field key to its required flag, plus extra data such as the credentials options.
     * Holds the caller's map itself, not a copy, so the "name" default added in the constructor is
     * visible to the caller too.
     */
    private Map<String, TravelContactsData.KeyRequiredData> requiredKeys;
    /**
     * Maps each field key to its server-side label and placeholder. When an entry is present, the
     * configure methods take both values from it and skip the ContactFieldConfig fallbacks.
     */
    private Map<String, TravelContactsData.TravelContactsAttr> contactAttrs;
    /**
     * Assigned only inside buildDialog. Every configure method calls createModule on it, so they
     * need buildDialog to have run first; before that it is null.
     */
    private ContactsFormModule editModule;
    /**
     * Rebuilt on each buildDialog call and handed to the edit page config as its edit presenter.
     */
    private TravelContactsPresenter editPresenter;
    /**
     * Passed unchanged into the common info config, so set it before buildDialog for it to take
     * effect.
     */
    public CommonInfoListDialogCallback listDialog;
    private String subTitle;
    /**
     * May be null or empty. buildDialog then reports a size of 0 to the visitor presenter and
     * still passes the raw list to the config.
     */
    public List<String> contactList;
    /**
     * Starts at -1 and is forwarded as-is to VisitorSelectPresenter. Set it before buildDialog if
     * a particular entry should be current.
     */
    public int currentIndex;
    /**
     * Formatted into the add, edit, delete and empty-tip strings. It is an empty string unless
     * setPageName got a non-empty title.
     */
    private String pageName;

    /**
     * Null maps are replaced with empty LinkedHashMaps so later lookups never see null. A required
     * "name" key and a default "name" attribute are inserted only when the caller's maps lack
     * them.
     */
    public ContactsFormPresenter(FragmentActivity activity, Map<String, TravelContactsData.KeyRequiredData> keyRequiredDatas, Map<String, TravelContactsData.TravelContactsAttr> travelContactsAttrs) {
        // When PatchProxy reports a redirect for this call, the work goes to accessDispatch and
        // the rest of the body is skipped. The same guard opens every method below.
        if (PatchProxy.isSupport(new Object[]{activity, keyRequiredDatas, travelContactsAttrs}, this, changeQuickRedirect, false, "49d7d650c2eb68177afd707cdd31e570", 6917529027641081856L, new Class[]{FragmentActivity.class, Map.class, Map.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, keyRequiredDatas, travelContactsAttrs}, this, changeQuickRedirect, false, "49d7d650c2eb68177afd707cdd31e570", new Class[]{FragmentActivity.class, Map.class, Map.class}, Void.TYPE);
            return;
        }
        this.currentIndex = -1;
        this.contactList = null;
        this.pageName = null;
        this.activity = activity;
        this.pageName = "";
        // A second redirect check guards the map setup. If it returns here, requiredKeys and
        // contactAttrs stay unassigned.
        if (PatchProxy.isSupport(new Object[]{keyRequiredDatas, travelContactsAttrs}, this, changeQuickRedirect, false, "83fa3da411024dda1b7e16ed0302c624", 4611686018427387904L, new Class[]{Map.class, Map.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{keyRequiredDatas, travelContactsAttrs}, this, changeQuickRedirect, false, "83fa3da411024dda1b7e16ed0302c624", new Class[]{Map.class, Map.class}, Void.TYPE);
            return;
        }
        if (keyRequiredDatas == null) {
            keyRequiredDatas = new LinkedHashMap<>();
        }
        if (travelContactsAttrs == null) {
            travelContactsAttrs = new LinkedHashMap<>();
        }
        this.requiredKeys = keyRequiredDatas;
        this.contactAttrs = travelContactsAttrs;
        // Puts "name" in as required only when absent. A caller entry for "name" with required set
        // to false is kept, and configureFields will then leave name out of the required list.
        if (keyRequiredDatas.get("name") == null) {
            TravelContactsData.KeyRequiredData nameRequire = new TravelContactsData.KeyRequiredData();
            nameRequire.key = "name";
            nameRequire.required = true;
            keyRequiredDatas.put("name", nameRequire);
        }
        // The default name attribute needs string resources, so it is skipped when activity is
        // null. In that case configureName falls back to ContactFieldConfig for the name label and
        // hint.
        if (travelContactsAttrs.get("name") == null && this.activity != null) {
            TravelContactsData.TravelContactsAttr nameAttr = new TravelContactsData.TravelContactsAttr("name");
            nameAttr.label = this.activity.getString(R.string.trip_travel__contacts_key_name_default_label);
            nameAttr.placeholder = this.activity.getString(R.string.trip_travel__contacts_key_name_default_hint);
            // Type 1 is set only on this default name attribute. Attributes that come from the
            // caller keep whatever type they carry.
            nameAttr.type = 1;
            travelContactsAttrs.put("name", nameAttr);
        }
    }

    /**
     * Static accessor so ContactsFormModule can read the private map through a presenter it only
     * holds weakly. It passes a null presenter straight to the field access.
     */
    public static Map<String, TravelContactsData.KeyRequiredData> getRequiredKeys(ContactsFormPresenter presenter) {
        return presenter.requiredKeys;
    }

    /**
     * Null or empty titles are ignored, so the previous page name stays. Returns this so it can be
     * chained with setSubTitle.
     */
    public final ContactsFormPresenter setPageName(String title) {
        if (PatchProxy.isSupport(new Object[]{title}, this, changeQuickRedirect, false, "c6729fbbc8e1140c2e9bb7d36d84686b", 4611686018427387904L, new Class[]{String.class}, ContactsFormPresenter.class)) {
            return (ContactsFormPresenter) PatchProxy.accessDispatch(new Object[]{title}, this, changeQuickRedirect, false, "c6729fbbc8e1140c2e9bb7d36d84686b", new Class[]{String.class}, ContactsFormPresenter.class);
        }
        if (!TextUtils.isEmpty(title)) {
            this.pageName = title;
        }
        return this;
    }

    /**
     * Same contract as setPageName: empty input leaves the current sub title unchanged, and the
     * result is this presenter for chaining.
     */
    public final ContactsFormPresenter setSubTitle(String subTitle) {
        if (PatchProxy.isSupport(new Object[]{subTitle}, this, changeQuickRedirect, false, "86718173f154f933d4b9fa4a9d636e58", 4611686018427387904L, new Class[]{String.class}, ContactsFormPresenter.class)) {
            return (ContactsFormPresenter) PatchProxy.accessDispatch(new Object[]{subTitle}, this, changeQuickRedirect, false, "86718173f154f933d4b9fa4a9d636e58", new Class[]{String.class}, ContactsFormPresenter.class);
        }
        if (!TextUtils.isEmpty(subTitle)) {
            this.subTitle = subTitle;
        }
        return this;
    }

    /**
     * The edit form's view config module. configureFields rebuilds its field list from the
     * presenter's required keys each time it runs.
     */
    public static final class ContactsFormModule extends AbstractViewConfigModule {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Weak, so the module, which lives in the registered config, does not keep the presenter
         * reachable. If the presenter has been collected, configureFields does nothing.
         */
        private WeakReference<ContactsFormPresenter> presenterRef;

        public ContactsFormModule(WeakReference<ContactsFormPresenter> presenter) {
            if (PatchProxy.isSupport(new Object[]{presenter}, this, changeQuickRedirect, false, "5a76ec25221f9e990c4ff4bbbd694b62", 6917529027641081856L, new Class[]{WeakReference.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{presenter}, this, changeQuickRedirect, false, "5a76ec25221f9e990c4ff4bbbd694b62", new Class[]{WeakReference.class}, Void.TYPE);
            } else {
                this.presenterRef = presenter;
            }
        }

        @Override
        public final AbstractViewConfigModule createModule(String key) {
            if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, "8cacb1a422ecaf71fe0bcded1f4fa81f", 4611686018427387904L, new Class[]{String.class}, AbstractViewConfigModule.class)) {
                return (AbstractViewConfigModule) PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false, "8cacb1a422ecaf71fe0bcded1f4fa81f", new Class[]{String.class}, AbstractViewConfigModule.class);
            }
            // Only the patch redirect is added here. Otherwise it behaves exactly like the
            // parent's createModule.
            return super.createModule(key);
        }

        public final void configureFields() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c50fd4953661294e04d01896f760c133", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c50fd4953661294e04d01896f760c133", new Class[0], Void.TYPE);
                return;
            }
            // Both the reference and its target are checked, because a module built with a null
            // reference, or one whose presenter was collected, cannot configure anything.
            if (this.presenterRef != null && this.presenterRef.get() != null) {
                ContactsFormPresenter presenter = this.presenterRef.get();
                // Clearing first lets repeated calls rebuild the form instead of adding the same
                // fields again.
                clearModules();
                List field = new ArrayList();
                // Collects keys in the map's own iteration order. With a LinkedHashMap that is
                // insertion order, so the caller's order, followed by a "name" added in the
                // constructor, decides the field order.
                if (!CollectionUtils2.isEmpty(ContactsFormPresenter.getRequiredKeys(presenter))) {
                    for (Map.Entry<String, TravelContactsData.KeyRequiredData> entry : ContactsFormPresenter.getRequiredKeys(presenter).entrySet()) {
                        String key = entry.getKey();
                        TravelContactsData.KeyRequiredData value = entry.getValue();
                        // Skips null values, keys that are not required, and empty keys. For
                        // example, {name: required, email: not required, "": required} gives the
                        // list ["name"].
                        if (value != null && value.required && !TextUtils.isEmpty(key)) {
                            field.add(key);
                        }
                    }
                }
                // Without any required key from the server, the default key list is used
                List<String> fields = CollectionUtils2.isEmpty(field) ? ContactFieldConfig.fieldNames : field;
                // Matching is case-insensitive, and keys without a branch below are dropped.
                // Because the map keys differ only in case, "Name" and "name" would each add a
                // name field.
                for (String field2 : fields) {
                    if (!TextUtils.isEmpty(field2)) {
                        if (field2.equalsIgnoreCase("name")) {
                            ContactsFormPresenter.configureName(presenter);
                        } else if (field2.equalsIgnoreCase("mobile")) {
                            ContactsFormPresenter.configureMobile(presenter);
                        } else if (field2.equalsIgnoreCase("credentialsType")) {
                            ContactsFormPresenter.configureCredentialsType(presenter);
                        } else if (field2.equalsIgnoreCase("email")) {
                            ContactsFormPresenter.configureEmail(presenter);
                        } else if (field2.equalsIgnoreCase("pinyin")) {
                            ContactsFormPresenter.configurePinyin(presenter);
                        } else if (field2.equalsIgnoreCase("address")) {
                            ContactsFormPresenter.configureAddress(presenter);
                        } else if (field2.equalsIgnoreCase("postCode")) {
                            ContactsFormPresenter.configurePostCode(presenter);
                        } else if (field2.equalsIgnoreCase("gender")) {
                            ContactsFormPresenter.configureGender(presenter);
                        }
                    }
                }
            }
        }
    }

    /**
     * Label and hint come from the server attribute when one exists, even if its fields are null;
     * otherwise they come from ContactFieldConfig. The value is then committed as a "name" field.
     */
    public static void configureName(ContactsFormPresenter contactsFormPresenter) {
        String label;
        String placeholder;
        TravelContactsData.TravelContactsAttr travelContactsAttr;
        if (PatchProxy.isSupport(new Object[0], contactsFormPresenter, changeQuickRedirect, false, "7e1b7768ff66918d7d94ffb0c677a6ed", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], contactsFormPresenter, changeQuickRedirect, false, "7e1b7768ff66918d7d94ffb0c677a6ed", new Class[0], Void.TYPE);
            return;
        }
        // containsKey and then get still give null for a key mapped to null. That case falls
        // through to the ContactFieldConfig defaults just like a missing key.
        if (contactsFormPresenter.contactAttrs != null && contactsFormPresenter.contactAttrs.containsKey("name")) {
            travelContactsAttr = contactsFormPresenter.contactAttrs.get("name");
        } else {
            travelContactsAttr = null;
        }
        if (travelContactsAttr != null) {
            label = travelContactsAttr.label;
            placeholder = travelContactsAttr.placeholder;
        } else {
            label = ContactFieldConfig.shortHintsByKey.get("name");
            placeholder = ContactFieldConfig.hintsByKey.get("name");
        }
        // Relies on editModule having been created by buildDialog. The module is added to the form
        // only when commit is called.
        AbstractViewConfigModule module = contactsFormPresenter.editModule.createModule("name");
        module.title = label;
        module.hintText = placeholder;
        // Of all the configure methods, only the name field turns on the phone book button.
        module.showPhoneBook = true;
        module.commit();
    }

    /**
     * Same lookup and fallback as configureName, for the "mobile" key, with the phone book button
     * off.
     */
    public static void configureMobile(ContactsFormPresenter contactsFormPresenter) {
        String label;
        String placeholder;
        TravelContactsData.TravelContactsAttr travelContactsAttr;
        if (PatchProxy.isSupport(new Object[0], contactsFormPresenter, changeQuickRedirect, false, "642bc2ddc3ab159fe752c4981da96235", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], contactsFormPresenter, changeQuickRedirect, false, "642bc2ddc3ab159fe752c4981da96235", new Class[0], Void.TYPE);
            return;
        }
        if (contactsFormPresenter.contactAttrs != null && contactsFormPresenter.contactAttrs.containsKey("mobile")) {
            travelContactsAttr = contactsFormPresenter.contactAttrs.get("mobile");
        } else {
            travelContactsAttr = null;
        }
        if (travelContactsAttr != null) {
            label = travelContactsAttr.label;
            placeholder = travelContactsAttr.placeholder;
        } else {
            label = ContactFieldConfig.shortHintsByKey.get("mobile");
            placeholder = ContactFieldConfig.hintsByKey.get("mobile");
        }
        AbstractViewConfigModule module = contactsFormPresenter.editModule.createModule("mobile");
        module.title = label;
        module.hintText = placeholder;
        module.showPhoneBook = false;
        module.commit();
    }

    /**
     * Builds a selector whose choices come from the credentials options in the required-key data.
     * It then adds one card number field for each option whose key is one of "0" to "5".
     */
    public static void configureCredentialsType(ContactsFormPresenter contactsFormPresenter) {
        String label;
        TravelContactsData.TravelContactsAttr travelContactsAttr;
        if (PatchProxy.isSupport(new Object[0], contactsFormPresenter, changeQuickRedirect, false, "774dd7a43572948d7c8a3714c07fe024", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], contactsFormPresenter, changeQuickRedirect, false, "774dd7a43572948d7c8a3714c07fe024", new Class[0], Void.TYPE);
            return;
        }
        if (contactsFormPresenter.contactAttrs != null && contactsFormPresenter.contactAttrs.containsKey("credentialsType")) {
            travelContactsAttr = contactsFormPresenter.contactAttrs.get("credentialsType");
        } else {
            travelContactsAttr = null;
        }
        if (travelContactsAttr != null) {
            label = travelContactsAttr.label;
        } else {
            label = ContactFieldConfig.shortHintsByKey.get("credentialsType");
        }
        // The options come from the "credentialsType" entry of requiredKeys, which may itself be
        // null when that key was not supplied. Key and value roles are set by
        // getDictionaryOptions.
        Map<String, String> dictionaryOptions = ContactSelectItem.getDictionaryOptions(contactsFormPresenter.requiredKeys.get("credentialsType"));
        // Sized from the same map that is iterated below, so every slot gets a key while that map
        // stays unchanged. The hasNext check keeps a shorter iteration from throwing.
        String[] types = new String[dictionaryOptions.size()];
        Iterator<Map.Entry<String, String>> iterator = dictionaryOptions.entrySet().iterator();
        Map<String, String> chooseMap = new LinkedHashMap<>();
        for (int i = 0; i < types.length; i++) {
            if (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                String key = entry.getKey();
                String value = entry.getValue();
                types[i] = key;
                // chooseMap is the options map inverted: option {"0" -> A, "1" -> B} gives types
                // ["0","1"] and chooseMap {A -> "0", B -> "1"}. The selector can then turn a shown
                // value back into its key.
                chooseMap.put(value, key);
            }
        }
        AbstractViewConfigModule module = contactsFormPresenter.editModule.createModule("credentialsType");
        module.title = label;
        // inputType and inputTool are fixed codes read by the contacts library. They are set here
        // only for the selector field.
        module.inputType = 2;
        module.inputTool = 6;
        module.chooseMap = chooseMap;
        module.slaves = types;
        // The slaves array lists the option keys. The card number fields below are created under
        // those same keys, so the two must match.
        module.commit();
        // One card number field per credentials type, shown only while that type is chosen
        for (int i = 0; i < types.length; i++) {
            // Keys with no branch below, and null entries, get no card number field. Every branch
            // creates its field under the option key itself.
            String type = types[i];
            if (type != null) {
                if (type.equalsIgnoreCase("0")) {
                    if (PatchProxy.isSupport(new Object[0], contactsFormPresenter, changeQuickRedirect, false, "e588b34352e289940de9d58fc951b012", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], contactsFormPresenter, changeQuickRedirect, false, "e588b34352e289940de9d58fc951b012", new Class[0], Void.TYPE);
                    } else if (contactsFormPresenter.activity != null) {
                        // Card fields need the activity for the hint string, so none is added when
                        // activity is null.
                        AbstractViewConfigModule cardModule = contactsFormPresenter.editModule.createModule("0");
                        cardModule.title = "\u8bc1\u4ef6\u53f7";
                        cardModule.hintText = contactsFormPresenter.activity.getString(R.string.trip_travel__please_input_card_number);
                        // Holds the one selector value under which this card field exists. The
                        // string must equal the matching option's value for the field to appear.
                        cardModule.existConditions = new String[]{"\u8eab\u4efd\u8bc1"};
                        // Key "0" is the only card field that uses input tool 1. Every other key
                        // uses 3.
                        cardModule.inputTool = 1;
                        cardModule.commit();
                    }
                } else if (type.equalsIgnoreCase("1")) {
                    if (PatchProxy.isSupport(new Object[0], contactsFormPresenter, changeQuickRedirect, false, "6230dfdd6de3bb3529ae0826f5c47f32", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], contactsFormPresenter, changeQuickRedirect, false, "6230dfdd6de3bb3529ae0826f5c47f32", new Class[0], Void.TYPE);
                    } else if (contactsFormPresenter.activity != null) {
                        AbstractViewConfigModule cardModule = contactsFormPresenter.editModule.createModule("1");
                        cardModule.title = "\u8bc1\u4ef6\u53f7";
                        cardModule.hintText = contactsFormPresenter.activity.getString(R.string.trip_travel__please_input_card_number);
                        cardModule.existConditions = new String[]{"\u62a4\u7167"};
                        cardModule.inputTool = 3;
                        cardModule.commit();
                    }
                } else if (type.equalsIgnoreCase("3")) {
                    if (PatchProxy.isSupport(new Object[0], contactsFormPresenter, changeQuickRedirect, false, "d2deacc5f28b0bb58b88c096b8667cf8", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], contactsFormPresenter, changeQuickRedirect, false, "d2deacc5f28b0bb58b88c096b8667cf8", new Class[0], Void.TYPE);
                    } else if (contactsFormPresenter.activity != null) {
                        AbstractViewConfigModule cardModule = contactsFormPresenter.editModule.createModule("3");
                        cardModule.title = "\u8bc1\u4ef6\u53f7";
                        cardModule.hintText = contactsFormPresenter.activity.getString(R.string.trip_travel__please_input_card_number);
                        cardModule.existConditions = new String[]{"\u53f0\u80de\u8bc1"};
                        cardModule.inputTool = 3;
                        cardModule.commit();
                    }
                } else if (type.equalsIgnoreCase("4")) {
                    if (PatchProxy.isSupport(new Object[0], contactsFormPresenter, changeQuickRedirect, false, "b1a240c571c2c092efe7f287d471adca", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], contactsFormPresenter, changeQuickRedirect, false, "b1a240c571c2c092efe7f287d471adca", new Class[0], Void.TYPE);
                    } else if (contactsFormPresenter.activity != null) {
                        AbstractViewConfigModule cardModule = contactsFormPresenter.editModule.createModule("4");
                        cardModule.title = "\u8bc1\u4ef6\u53f7";
                        cardModule.hintText = contactsFormPresenter.activity.getString(R.string.trip_travel__please_input_card_number);
                        cardModule.existConditions = new String[]{"\u6e2f\u6fb3\u901a\u884c\u8bc1"};
                        cardModule.inputTool = 3;
                        cardModule.commit();
                    }
                } else if (type.equalsIgnoreCase("5")) {
                    if (PatchProxy.isSupport(new Object[0], contactsFormPresenter, changeQuickRedirect, false, "fefdcbf417ffbb85cb1440ca15232c63", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], contactsFormPresenter, changeQuickRedirect, false, "fefdcbf417ffbb85cb1440ca15232c63", new Class[0], Void.TYPE);
                    } else if (contactsFormPresenter.activity != null) {
                        AbstractViewConfigModule cardModule = contactsFormPresenter.editModule.createModule("5");
                        cardModule.title = "\u8bc1\u4ef6\u53f7";
                        cardModule.hintText = contactsFormPresenter.activity.getString(R.string.trip_travel__please_input_card_number);
                        cardModule.existConditions = new String[]{"\u5927\u9646\u5c45\u6c11\u5f80\u6765\u53f0\u6e7e\u901a\u884c\u8bc1"};
                        cardModule.inputTool = 3;
                        cardModule.commit();
                    }
                } else if (type.equalsIgnoreCase("2")) {
                    if (PatchProxy.isSupport(new Object[0], contactsFormPresenter, changeQuickRedirect, false, "7b60b8be3f03ed5ac8951480bd98edad", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], contactsFormPresenter, changeQuickRedirect, false, "7b60b8be3f03ed5ac8951480bd98edad", new Class[0], Void.TYPE);
                    } else if (contactsFormPresenter.activity != null) {
                        AbstractViewConfigModule cardModule = contactsFormPresenter.editModule.createModule("2");
                        cardModule.title = "\u8bc1\u4ef6\u53f7";
                        cardModule.hintText = contactsFormPresenter.activity.getString(R.string.trip_travel__please_input_card_number);
                        cardModule.existConditions = new String[]{"\u519b\u5b98\u8bc1"};
                        cardModule.inputTool = 3;
                        cardModule.commit();
                    }
                }
            }
        }
    }

    /**
     * Same lookup and fallback as configureName, for the "email" key, with the phone book button
     * off.
     */
    public static void configureEmail(ContactsFormPresenter contactsFormPresenter) {
        String label;
        String placeholder;
        TravelContactsData.TravelContactsAttr travelContactsAttr;
        if (PatchProxy.isSupport(new Object[0], contactsFormPresenter, changeQuickRedirect, false, "b5508bde5841875107d1ab615660775f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], contactsFormPresenter, changeQuickRedirect, false, "b5508bde5841875107d1ab615660775f", new Class[0], Void.TYPE);
            return;
        }
        if (contactsFormPresenter.contactAttrs != null && contactsFormPresenter.contactAttrs.containsKey("email")) {
            travelContactsAttr = contactsFormPresenter.contactAttrs.get("email");
        } else {
            travelContactsAttr = null;
        }
        if (travelContactsAttr != null) {
            label = travelContactsAttr.label;
            placeholder = travelContactsAttr.placeholder;
        } else {
            label = ContactFieldConfig.shortHintsByKey.get("email");
            placeholder = ContactFieldConfig.hintsByKey.get("email");
        }
        AbstractViewConfigModule module = contactsFormPresenter.editModule.createModule("email");
        module.title = label;
        module.hintText = placeholder;
        module.showPhoneBook = false;
        module.commit();
    }

    /**
     * Same lookup and fallback as configureName, for the "pinyin" key, with the phone book button
     * off.
     */
    public static void configurePinyin(ContactsFormPresenter contactsFormPresenter) {
        String label;
        String placeholder;
        TravelContactsData.TravelContactsAttr travelContactsAttr;
        if (PatchProxy.isSupport(new Object[0], contactsFormPresenter, changeQuickRedirect, false, "5b18976f90b343ceab9340e1d8e20365", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], contactsFormPresenter, changeQuickRedirect, false, "5b18976f90b343ceab9340e1d8e20365", new Class[0], Void.TYPE);
            return;
        }
        if (contactsFormPresenter.contactAttrs != null && contactsFormPresenter.contactAttrs.containsKey("pinyin")) {
            travelContactsAttr = contactsFormPresenter.contactAttrs.get("pinyin");
        } else {
            travelContactsAttr = null;
        }
        if (travelContactsAttr != null) {
            label = travelContactsAttr.label;
            placeholder = travelContactsAttr.placeholder;
        } else {
            label = ContactFieldConfig.shortHintsByKey.get("pinyin");
            placeholder = ContactFieldConfig.hintsByKey.get("pinyin");
        }
        AbstractViewConfigModule module = contactsFormPresenter.editModule.createModule("pinyin");
        module.title = label;
        module.hintText = placeholder;
        module.showPhoneBook = false;
        module.commit();
    }

    /**
     * Same lookup and fallback as configureName, for the "address" key, with the phone book button
     * off.
     */
    public static void configureAddress(ContactsFormPresenter contactsFormPresenter) {
        String label;
        String placeholder;
        TravelContactsData.TravelContactsAttr travelContactsAttr;
        if (PatchProxy.isSupport(new Object[0], contactsFormPresenter, changeQuickRedirect, false, "550e53527702ceb3881d3eaab5d6f55b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], contactsFormPresenter, changeQuickRedirect, false, "550e53527702ceb3881d3eaab5d6f55b", new Class[0], Void.TYPE);
            return;
        }
        if (contactsFormPresenter.contactAttrs != null && contactsFormPresenter.contactAttrs.containsKey("address")) {
            travelContactsAttr = contactsFormPresenter.contactAttrs.get("address");
        } else {
            travelContactsAttr = null;
        }
        if (travelContactsAttr != null) {
            label = travelContactsAttr.label;
            placeholder = travelContactsAttr.placeholder;
        } else {
            label = ContactFieldConfig.shortHintsByKey.get("address");
            placeholder = ContactFieldConfig.hintsByKey.get("address");
        }
        AbstractViewConfigModule module = contactsFormPresenter.editModule.createModule("address");
        module.title = label;
        module.hintText = placeholder;
        module.showPhoneBook = false;
        module.commit();
    }

    /**
     * Same lookup and fallback as configureName, for the "postCode" key, with the phone book
     * button off.
     */
    public static void configurePostCode(ContactsFormPresenter contactsFormPresenter) {
        String label;
        String placeholder;
        TravelContactsData.TravelContactsAttr travelContactsAttr;
        if (PatchProxy.isSupport(new Object[0], contactsFormPresenter, changeQuickRedirect, false, "24847d09ddf0d7429b3be7252b85b63d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], contactsFormPresenter, changeQuickRedirect, false, "24847d09ddf0d7429b3be7252b85b63d", new Class[0], Void.TYPE);
            return;
        }
        if (contactsFormPresenter.contactAttrs != null && contactsFormPresenter.contactAttrs.containsKey("postCode")) {
            travelContactsAttr = contactsFormPresenter.contactAttrs.get("postCode");
        } else {
            travelContactsAttr = null;
        }
        if (travelContactsAttr != null) {
            label = travelContactsAttr.label;
            placeholder = travelContactsAttr.placeholder;
        } else {
            label = ContactFieldConfig.shortHintsByKey.get("postCode");
            placeholder = ContactFieldConfig.hintsByKey.get("postCode");
        }
        AbstractViewConfigModule module = contactsFormPresenter.editModule.createModule("postCode");
        module.title = label;
        module.hintText = placeholder;
        module.showPhoneBook = false;
        module.commit();
    }

    /**
     * Reads a label and placeholder for "gender" and commits a plain text-style field. Unlike
     * credentialsType, it sets no selector options.
     */
    public static void configureGender(ContactsFormPresenter contactsFormPresenter) {
        String label;
        String placeholder;
        TravelContactsData.TravelContactsAttr travelContactsAttr;
        if (PatchProxy.isSupport(new Object[0], contactsFormPresenter, changeQuickRedirect, false, "c1a44e209c08a2e82122392ab0344bd2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], contactsFormPresenter, changeQuickRedirect, false, "c1a44e209c08a2e82122392ab0344bd2", new Class[0], Void.TYPE);
            return;
        }
        if (contactsFormPresenter.contactAttrs != null && contactsFormPresenter.contactAttrs.containsKey("gender")) {
            travelContactsAttr = contactsFormPresenter.contactAttrs.get("gender");
        } else {
            travelContactsAttr = null;
        }
        if (travelContactsAttr != null) {
            label = travelContactsAttr.label;
            placeholder = travelContactsAttr.placeholder;
        } else {
            label = ContactFieldConfig.shortHintsByKey.get("gender");
            placeholder = ContactFieldConfig.hintsByKey.get("gender");
        }
        AbstractViewConfigModule module = contactsFormPresenter.editModule.createModule("gender");
        module.title = label;
        module.hintText = placeholder;
        module.showPhoneBook = false;
        module.commit();
    }

    /**
     * Returns null without an activity, since every title and tip comes from string resources.
     * Otherwise it builds the list and edit configs, registers them under "address" and returns a
     * dialog created from that key.
     */
    public final CommonInfoListDialog buildDialog() {
        ListPageConfig listPageConfig;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7961e79c128f25175363230764857e7b", 4611686018427387904L, new Class[0], CommonInfoListDialog.class)) {
            return (CommonInfoListDialog) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7961e79c128f25175363230764857e7b", new Class[0], CommonInfoListDialog.class);
        } else if (this.activity == null) {
            return null;
        } else {
            EditPageConfig editPageConfig;
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e3ef235b6c6085f52c49169c5a6726e6", 4611686018427387904L, new Class[0], ListPageConfig.class)) {
                listPageConfig = (ListPageConfig) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e3ef235b6c6085f52c49169c5a6726e6", new Class[0], ListPageConfig.class);
            } else {
                // The add label is a resource string formatted with pageName. It is used both as
                // the list's single title button and, below, as the edit page's add title.
                String string = this.activity.getString(R.string.trip_travel__contacts_action_add, new Object[]{this.pageName});
                List<TitleButtonBean> arrayList = new ArrayList<>();
                arrayList.add(new TitleButtonBean(string, R.drawable.trip_hplus_contacts_ic_add_pass_green));
                // The contact count is 0 for a null or empty contactList, so the visitor presenter
                // never sees a null size.
                int size = !CollectionUtils2.isEmpty(this.contactList) ? this.contactList.size() : 0;
                // The visitor presenter gets the same "address" key, required keys, current index
                // and page name that this presenter holds at the time of the call.
                VisitorSelectPresenter visitorSelectPresenter = new VisitorSelectPresenter(this.activity, "address", this, this.requiredKeys, this.currentIndex, size, this.pageName);
                ListPageConfig newListConfig = new ListPageConfig();
                // Fixed request code for launching the edit page from the list. Multi-choose is
                // enabled on the next line.
                newListConfig.startEditPageRequestCode = 200;
                newListConfig.isEnableMultiChoose = true;
                // setEmptyTips returns the config that the title buttons and presenter are then
                // set on. That is why the result is reassigned to listPageConfig.
                listPageConfig = newListConfig.setEmptyTips(this.activity.getString(R.string.trip_travel__contacts_empty_tips, new Object[]{this.pageName}), -1);
                listPageConfig.titleButtons = arrayList;
                listPageConfig.commonInfoListPresenter = visitorSelectPresenter;
            }
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "97924df3a7197301437bcc3bafcc257d", 4611686018427387904L, new Class[0], EditPageConfig.class)) {
                editPageConfig = (EditPageConfig) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "97924df3a7197301437bcc3bafcc257d", new Class[0], EditPageConfig.class);
            } else {
                // A new edit presenter and form module are made on each call. Calling buildDialog
                // again therefore replaces the editModule the configure methods write into.
                this.editPresenter = new TravelContactsPresenter(this.activity, "address", this.requiredKeys, this.contactAttrs);
                // Passing this weakly is what lets configureFields reach the current requiredKeys
                // and contactAttrs through getRequiredKeys and the static configure methods.
                this.editModule = new ContactsFormModule(new WeakReference<>(this));
                editPageConfig = new EditPageConfig().setViewConfigModule(this.editModule);
                editPageConfig.commonInfoEditPresenter = this.editPresenter;
                editPageConfig.commonInfoChecker = new TravelContactsChecker();
                // The first string is the edit title and the second the add title, both formatted
                // with pageName. The delete button label follows.
                EditPageConfig titledConfig = editPageConfig.setTitles(this.activity.getString(R.string.trip_travel__contacts_action_edit, new Object[]{this.pageName}), this.activity.getString(R.string.trip_travel__contacts_action_add, new Object[]{this.pageName}));
                titledConfig.deleteButtonText = this.activity.getString(R.string.trip_travel__contacts_action_delete, new Object[]{this.pageName});
                editPageConfig = titledConfig;
            }
            // Combines the contact list, sub title and dialog callback with the two page configs.
            // The null last argument leaves that option unset.
            AbstractCommonInfoConfig commonInfoConfig = new AbstractCommonInfoConfig(this.contactList, "address", this.subTitle, this.listDialog, editPageConfig, listPageConfig, null);
            // Global contacts settings from TravelHelper are converted and applied on top of the
            // per-page configs assembled above.
            commonInfoConfig.applyConfig(ContactsConfigConverter.convert(TravelHelper.contactsConfig));
            // A contact newly added on the edit page is not selected by default.
            commonInfoConfig.defaultSelectAfterEditNew = false;
            // The dialog looks up its config by this key, so register and newInstance must use the
            // same "address" string. Registration must happen before the dialog is created.
            CommonInfoConfigManager.register("address", commonInfoConfig);
            return CommonInfoListDialog.newInstance("address");
        }
    }
}
