/*
 * Plain data model for a group-tour order form, built from nested bean classes. DealInfoBean
 * carries the deal title, tags, refund rule and included and excluded fees. ItemsBean entries
 * carry a per-item key, label, value, checked state and an optional HintBean. The contact-person
 * and visitor lists reuse TravelContactsData types. Apart from constructor defaults, isHintEmpty
 * is the only logic here. Every constructor, and isHintEmpty, first asks PatchProxy whether a
 * patch replaces it and runs its own body only when none does. Setters keep the references they
 * are given, so lists stay shared with whoever passed them in.
 */
package com.meituan.android.travel.buy.grouptour.network.bean;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.meituan.android.travel.contacts.decadent.retrofit.bean.TravelContactsData;
import com.meituan.android.travel.contacts.decadent.retrofit.bean.VisitorResponseData;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;
import java.util.Map;

@Keep
public class GroupTourOrderModelBean {
    /**
     * Hook handed to every PatchProxy call in this class; a guarded constructor or method runs its
     * own code only when PatchProxy.isSupport returns false for it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private DealInfoBean dealInfo;
    private List<ItemsBean> items;
    /**
     * A raw map of strings rather than a DefaultContactPersonBean, so callers read it by key; it
     * has no accessor and is read or written directly.
     */
    public Map<String, String> defaultContactPerson;
    /**
     * Requirement entries typed as TravelContactsData.KeyRequiredData; visitor below uses the same
     * type, and both are reached only through accessors that pass the list reference through
     * unchanged.
     */
    private List<TravelContactsData.KeyRequiredData> contactPerson;
    private List<TravelContactsData.KeyRequiredData> visitor;
    /**
     * Public with no accessor, unlike most fields here, so it is assigned directly rather than
     * through a setter.
     */
    public VisitorResponseData visitorData;
    private List<TravelContactsData.TravelContactsAttr> commonAttr;
    private PurchaseNoteBean purchaseNote;
    /**
     * Both flags start false; the constructor's explicit visitorRequired = false only repeats the
     * Java default.
     */
    private boolean contactPersonRequired;
    private boolean visitorRequired;
    private int numberPerInfo;
    /**
     * Set to 1 by the constructor rather than left at the int default of 0.
     */
    private int travelType;

    /**
     * One order-form item. The fields are independent plain values: nothing here ties checked to
     * descOn or descOff, or validates key or type, so any such meaning comes from the code that
     * reads them.
     */
    @Keep
    public static class ItemsBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String display;
        private int defaults;
        private String label;
        private boolean checked;
        private String value;
        private String descOn;
        private String descOff;
        private String key;
        private String type;
        private HintBean hint;

        public ItemsBean() {
            // The body is empty apart from the patch check, so a new item has null strings,
            // defaults 0, checked false and no hint.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d69c20fe5b83542763a2f78423ecf640", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d69c20fe5b83542763a2f78423ecf640", new Class[0], Void.TYPE);
            }
        }

        public String getKey() {
            return this.key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getLabel() {
            return this.label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public int getDefaults() {
            return this.defaults;
        }

        public void setDefaults(int defaults) {
            this.defaults = defaults;
        }

        public String getType() {
            return this.type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public HintBean getHint() {
            return this.hint;
        }

        /**
         * Stores the given HintBean itself and accepts null, so a reader of getHint must handle a
         * missing hint before calling isHintEmpty on it.
         */
        public void setHint(HintBean hintBean) {
            this.hint = hintBean;
        }

        public String getDisplay() {
            return this.display;
        }

        public void setDisplay(String display) {
            this.display = display;
        }

        public boolean isChecked() {
            return this.checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getValue() {
            return this.value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getDescOn() {
            return this.descOn;
        }

        public void setDescOn(String descOn) {
            this.descOn = descOn;
        }

        public String getDescOff() {
            return this.descOff;
        }

        public void setDescOff(String descOff) {
            this.descOff = descOff;
        }
    }

    /**
     * Typed holder for six contact strings with plain accessors. The outer defaultContactPerson
     * field is a Map<String, String>, not this type, so values in one are not carried over to the
     * other.
     */
    @Keep
    public static class DefaultContactPersonBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String name;
        private String creditId;
        private String email;
        private String hotelAddress;
        private String phone;
        private String postAddress;

        public DefaultContactPersonBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d47e85e976a849126e15b31fd86d63f8", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d47e85e976a849126e15b31fd86d63f8", new Class[0], Void.TYPE);
            }
        }

        public String getName() {
            return this.name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return this.phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getHotelAddress() {
            return this.hotelAddress;
        }

        public void setHotelAddress(String hotelAddress) {
            this.hotelAddress = hotelAddress;
        }

        public String getPostAddress() {
            return this.postAddress;
        }

        public void setPostAddress(String postAddress) {
            this.postAddress = postAddress;
        }

        public String getEmail() {
            return this.email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getCreditId() {
            return this.creditId;
        }

        public void setCreditId(String creditId) {
            this.creditId = creditId;
        }
    }

    /**
     * Pairs a prefix string with a link string; neither accessor checks or formats them.
     */
    @Keep
    public static class PurchaseNoteBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String prefix;
        private String link;

        public PurchaseNoteBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2c4aede85c50463106d081bc3f88f679", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2c4aede85c50463106d081bc3f88f679", new Class[0], Void.TYPE);
            }
        }

        public String getPrefix() {
            return this.prefix;
        }

        public void setPrefix(String prefix) {
            this.prefix = prefix;
        }

        public String getLink() {
            return this.link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }

    /**
     * A labelled list of strings, used for both feeInclude and feeExclude in DealInfoBean.
     * RefundRuleBean has the same shape but is a separate type, so one cannot be passed where the
     * other is expected.
     */
    @Keep
    public static class FeeBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String label;
        private List<String> list;

        public FeeBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "44ff117b067df53a61917fc85f7061bd", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "44ff117b067df53a61917fc85f7061bd", new Class[0], Void.TYPE);
            }
        }

        public String getLabel() {
            return this.label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public List<String> getList() {
            return this.list;
        }

        public void setList(List<String> list) {
            this.list = list;
        }
    }

    /**
     * Same label-plus-strings shape as FeeBean. DealInfoBean holds a single one of these, not a
     * list.
     */
    @Keep
    public static class RefundRuleBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String label;
        private List<String> list;

        public RefundRuleBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1f489b58c89d27b1e67c385e07f7320b", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1f489b58c89d27b1e67c385e07f7320b", new Class[0], Void.TYPE);
            }
        }

        public String getLabel() {
            return this.label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public List<String> getList() {
            return this.list;
        }

        public void setList(List<String> list) {
            this.list = list;
        }
    }

    @Keep
    public static class HintBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String title;
        private List<DescBean> desc;

        public HintBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f2139e10cec9d215a6129af594bdb2c4", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f2139e10cec9d215a6129af594bdb2c4", new Class[0], Void.TYPE);
            }
        }

        public String getTitle() {
            return this.title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<DescBean> getDesc() {
            return this.desc;
        }

        /**
         * Keeps the caller's list, not a copy, so later additions to that list change what getDesc
         * and isHintEmpty see.
         */
        public void setDesc(List<DescBean> list) {
            this.desc = list;
        }

        /**
         * Returns true only when both parts are missing. TextUtils.isEmpty treats a null or
         * zero-length title as empty, and CollectionUtils2.isEmpty judges desc. With a title of
         * "Tips", the first test fails, so the result is false and desc is never examined. With a
         * null title, the result is whatever CollectionUtils2.isEmpty says about desc. A
         * registered patch replaces the whole check.
         */
        public boolean isHintEmpty() {
            return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4075d0830f3e193a901eac25a66d771b", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4075d0830f3e193a901eac25a66d771b", new Class[0], Boolean.TYPE)).booleanValue() : TextUtils.isEmpty(this.title) && CollectionUtils2.isEmpty(this.desc);
        }
    }

    /**
     * Deal summary holding a title, tags, a refund rule and two fee lists. feeInclude and
     * feeExclude are separate references, so a null or empty one does not affect the other.
     */
    @Keep
    public static class DealInfoBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        private List<FeeBean> feeExclude;
        private String title;
        private RefundRuleBean refundRule;
        private List<String> tags;
        private List<FeeBean> feeInclude;

        public DealInfoBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f1937e5a53ffc9921577239c9b2dad57", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f1937e5a53ffc9921577239c9b2dad57", new Class[0], Void.TYPE);
            }
        }

        public String getTitle() {
            return this.title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public RefundRuleBean getRefundRule() {
            return this.refundRule;
        }

        public void setRefundRule(RefundRuleBean refundRuleBean) {
            this.refundRule = refundRuleBean;
        }

        public List<String> getTags() {
            return this.tags;
        }

        public void setTags(List<String> list) {
            this.tags = list;
        }

        public List<FeeBean> getFeeInclude() {
            return this.feeInclude;
        }

        public void setFeeInclude(List<FeeBean> list) {
            this.feeInclude = list;
        }

        public List<FeeBean> getFeeExclude() {
            return this.feeExclude;
        }

        public void setFeeExclude(List<FeeBean> list) {
            this.feeExclude = list;
        }
    }

    /**
     * Public fields with no accessors: a list of content strings under one title. HintBean holds a
     * list of these.
     */
    @Keep
    public static class DescBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        public List<String> content;
        public String title;

        public DescBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "71749c23458416e46d07dde98c94787e", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "71749c23458416e46d07dde98c94787e", new Class[0], Void.TYPE);
            }
        }
    }

    /**
     * Sets travelType to 1 and visitorRequired to false unless a patch takes over. In that case
     * neither assignment runs, and travelType stays 0 unless the patch sets it.
     */
    public GroupTourOrderModelBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9b7d0f88768ab394741183a3036769ae", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9b7d0f88768ab394741183a3036769ae", new Class[0], Void.TYPE);
        } else {
            this.visitorRequired = false;
            this.travelType = 1;
        }
    }

    /**
     * Returns 1 for an instance built through the unpatched constructor, until setTravelType
     * changes it.
     */
    public int getTravelType() {
        return this.travelType;
    }

    public void setTravelType(int travelType) {
        this.travelType = travelType;
    }

    public DealInfoBean getDealInfo() {
        return this.dealInfo;
    }

    public void setDealInfo(DealInfoBean dealInfoBean) {
        this.dealInfo = dealInfoBean;
    }

    public PurchaseNoteBean getPurchaseNote() {
        return this.purchaseNote;
    }

    public void setPurchaseNote(PurchaseNoteBean purchaseNoteBean) {
        this.purchaseNote = purchaseNoteBean;
    }

    public boolean isVisitorRequired() {
        return this.visitorRequired;
    }

    public void setVisitorRequired(boolean visitorRequired) {
        this.visitorRequired = visitorRequired;
    }

    /**
     * No range check: zero or negative values are stored and returned as given.
     */
    public int getNumberPerInfo() {
        return this.numberPerInfo;
    }

    public void setNumberPerInfo(int numberPerInfo) {
        this.numberPerInfo = numberPerInfo;
    }

    public boolean isContactPersonRequired() {
        return this.contactPersonRequired;
    }

    public void setContactPersonRequired(boolean contactPersonRequired) {
        this.contactPersonRequired = contactPersonRequired;
    }

    public List<ItemsBean> getItems() {
        return this.items;
    }

    /**
     * Stores the list reference as given, with no null check, so getItems can return null.
     */
    public void setItems(List<ItemsBean> list) {
        this.items = list;
    }

    public List<TravelContactsData.KeyRequiredData> getContactPerson() {
        return this.contactPerson;
    }

    /**
     * Passes the list through unchanged; there is no null check, so getContactPerson can return
     * null.
     */
    public void setContactPerson(List<TravelContactsData.KeyRequiredData> list) {
        this.contactPerson = list;
    }

    public List<TravelContactsData.KeyRequiredData> getVisitor() {
        return this.visitor;
    }

    public void setVisitor(List<TravelContactsData.KeyRequiredData> list) {
        this.visitor = list;
    }

    public List<TravelContactsData.TravelContactsAttr> getCommonAttr() {
        return this.commonAttr;
    }

    public void setCommonAttr(List<TravelContactsData.TravelContactsAttr> list) {
        this.commonAttr = list;
    }
}
