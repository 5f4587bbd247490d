/*
 * Describes a group tour booking form: a list of form items, a list of item groups, a default
 * contact person and display prices, plus an error message, a success flag and a code. Each item
 * carries a key, label, optional hint, a type string and a group string, and the subclasses add
 * fields for one kind of input each, with KEY_TYPE_ constants giving the type values. The lists
 * are declared with the base ItemsEntity and GroupEntity types, so a subclass instance appears in
 * them only when the code that fills them creates one. Every constructor first offers its body to
 * a Robust patch.
 */
package com.meituan.android.travel.model.request;

import com.meituan.android.travel.contacts.decadent.retrofit.bean.TravelContactsData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.util.List;

@NoProguard
public class TravelGroupTourBuyOrderBookRequireData {
    /**
     * Equals the name of the items field, as KEY_GROUPS equals the name of groups.
     */
    public static final String KEY_ITEMS = "items";
    public static final String KEY_GROUPS = "groups";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * getItems returns this very list rather than a copy, so a caller's changes to it show in this
     * object.
     */
    private List<ItemsEntity> items;
    private List<GroupEntity> groups;
    /**
     * Returned as is by getDefaultContactPerson; null until set.
     */
    private DefaultContacts defaultContactPerson;
    /**
     * Returned by getDisplay; its price strings stay null until filled.
     */
    private DisplayEntity display;

    public List<ItemsEntity> getItems() { return items; }
    public DefaultContacts getDefaultContactPerson() { return defaultContactPerson; }
    public DisplayEntity getDisplay() { return display; }

    /**
     * Status sits beside the form data: errorMessage and code are null until set.
     */
    public String errorMessage;
    public boolean isSuccess;
    public String code;

    public TravelGroupTourBuyOrderBookRequireData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "607ce8a3a9149b4db19a4c58f183d9f4", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "607ce8a3a9149b4db19a4c58f183d9f4", new Class[0], Void.TYPE);
        } else {
            // Assigns the value Java already gives a boolean field, so without a patch a new
            // instance reports isSuccess false until set otherwise.
            isSuccess = false;
        }
    }

    @NoProguard
    public static class DefaultContacts {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String name;
        public String phone;
    }

    @NoProguard
    public static class DisplayEntity {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * 产品单价（成人）
         */
        private String adult;
        /**
         * 产品单价（儿童）
         */
        private String child;
        /**
         * 磁贴卡
         */
        private String magicCard;
        /**
         * 如果不拼房，房间差额
         */
        private String singleSupplement;

        /**
         * Each getter returns its stored string unchanged, or null when unset.
         */
        public String getAdult() { return adult; }
        public String getChild() { return child; }
        public String getSingleSupplement() { return singleSupplement; }

        public DisplayEntity() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e2568566f6ff5e6e12800037b50d5c20", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e2568566f6ff5e6e12800037b50d5c20", new Class[0], Void.TYPE);
            }
        }
    }

    @NoProguard
    public static class HintEntity {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String content;
        private String title;

        public String getContent() { return content; }
        public String getTitle() { return title; }

        public HintEntity() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "36d10a25c22ae9a0ecfc6cbd04d0e694", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "36d10a25c22ae9a0ecfc6cbd04d0e694", new Class[0], Void.TYPE);
            }
        }
    }

    @NoProguard
    public static class ItemsEntity {
        /**
         * Equals the name of the group field below.
         */
        public static final String KEY_GROUP = "group";
        public static ChangeQuickRedirect changeQuickRedirect;
        private String key;
        private String label;
        private HintEntity hint;
        private String type;
        private String group;

        /**
         * These getters return fields as stored, so hint is null for an item without one.
         */
        public String getKey() { return key; }
        public String getLabel() { return label; }
        public HintEntity getHint() { return hint; }

        public ItemsEntity() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "549705b3a82d776a3b0f70d610624c30", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "549705b3a82d776a3b0f70d610624c30", new Class[0], Void.TYPE);
            }
        }
    }

    @NoProguard
    public static class TextItemsEntity extends ItemsEntity {
        public static final String KEY_TYPE_TEXT = "text";
        /**
         * Each nested class declares its own static changeQuickRedirect, hiding the superclass's
         * field, so a patch for this class is looked up apart from one for ItemsEntity.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        private String placeholder;

        public String getPlaceholder() { return placeholder; }

        /**
         * Java runs ItemsEntity's constructor first, so its patch check happens before this one.
         */
        public TextItemsEntity() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d544fc46ecf5cccbaf8f4d286847adae", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d544fc46ecf5cccbaf8f4d286847adae", new Class[0], Void.TYPE);
            }
        }
    }

    @NoProguard
    public static class CheckBoxItemsEntity extends ItemsEntity {
        /**
         * The value uses camel case, checkBox; String.equals is case-sensitive, so checkbox would
         * not match it.
         */
        public static final String KEY_TYPE_CHECKBOX = "checkBox";
        public static ChangeQuickRedirect changeQuickRedirect;
        private boolean checked;

        public boolean isChecked() { return checked; }

        public CheckBoxItemsEntity() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "edfcbb0004c28228894734dbe992caf6", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "edfcbb0004c28228894734dbe992caf6", new Class[0], Void.TYPE);
            }
        }
    }

    @NoProguard
    public static class SpanItemsEntity extends ItemsEntity {
        public static final String KEY_TYPE_SPAN = "span";
        public static ChangeQuickRedirect changeQuickRedirect;
        private long value;

        public long getValue() { return value; }

        public SpanItemsEntity() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "79f99e958e97d273cac5e5fb3ac79fb4", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "79f99e958e97d273cac5e5fb3ac79fb4", new Class[0], Void.TYPE);
            }
        }
    }

    @NoProguard
    public static class RangeItemsEntity extends ItemsEntity {
        public static final String KEY_TYPE_RANGE = "range";
        public static ChangeQuickRedirect changeQuickRedirect;
        private int defaults;
        private int max;
        private int min;

        public int getDefaults() { return defaults; }
        public int getMax() { return max; }
        public int getMin() { return min; }

        public RangeItemsEntity() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2e2ce775c289dc875799ed09ab3bafbf", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2e2ce775c289dc875799ed09ab3bafbf", new Class[0], Void.TYPE);
            }
        }
    }

    @NoProguard
    public static class ObjectArrayItemsEntity extends ItemsEntity {
        /**
         * A single string containing a colon, object:array, not two separate values.
         */
        public static final String KEY_TYPE_OBJECT_ARRAY = "object:array";
        public static ChangeQuickRedirect changeQuickRedirect;
        private List<TravelContactsData.KeyRequiredData> idl;

        /**
         * Returns the stored list itself, not a copy; null until set.
         */
        public List<TravelContactsData.KeyRequiredData> getIdl() { return idl; }

        public ObjectArrayItemsEntity() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "df36ab8864c3f850a50905fabce5f9a3", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "df36ab8864c3f850a50905fabce5f9a3", new Class[0], Void.TYPE);
            }
        }
    }

    @NoProguard
    public static class GroupEntity {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String key;
        private String type;

        public GroupEntity() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "17e1c7eb02c0bedf53da4d153ea201e8", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "17e1c7eb02c0bedf53da4d153ea201e8", new Class[0], Void.TYPE);
            }
        }
    }

    @NoProguard
    public static class RangeGroupEntity extends GroupEntity {
        public static final String KEY_TYPE_RANGE = "range";
        public static ChangeQuickRedirect changeQuickRedirect;
        private int max;
        private int min;

        public RangeGroupEntity() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a4aa8784210266cbcb3d3c120d1a5baf", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a4aa8784210266cbcb3d3c120d1a5baf", new Class[0], Void.TYPE);
            }
        }
    }
}
