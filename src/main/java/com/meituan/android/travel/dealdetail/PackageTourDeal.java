/*
 * Holds a deal record as a tree of Serializable objects: the root carries the public result fields
 * isSuccess, code and errorMessage plus scalar deal fields, and nested entity classes group the
 * list and sub-object data such as startDate's PriceDate list, schedule, serviceAssurance,
 * providerInfo and purchaseNotice. Most fields are private with no setter, so they can be filled
 * only by reflection or Java deserialization. The few getters return the stored references
 * unchanged, without copying. Every constructor first asks PatchProxy.isSupport whether a patch is
 * registered and, if so, hands the call to PatchProxy.accessDispatch instead of running its own
 * body.
 */
package com.meituan.android.travel.dealdetail;

import com.meituan.android.travel.data.Comment;
import com.meituan.android.travel.model.request.ztc.ZtcBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of a PackageTourDeal writes every non-null, non-static field it reaches, so
 * each referenced object, including Comment and ZtcBean values, must itself be Serializable or
 * writing throws NotSerializableException; with no serialVersionUID declared, Java derives one
 * from the class shape, so changing members makes earlier serialized forms unreadable.
 */
@NoProguard
public class PackageTourDeal implements Serializable {
    /**
     * Static, so serialization never writes it; it is the hook passed to each PatchProxy call in
     * this class, and every nested class declares a separate one of its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The three result fields are public and read or set directly, with no getter or setter in
     * between.
     */
    public boolean isSuccess;
    public String code;
    public String errorMessage;
    /**
     * price, value and solds have no accessor in this class; being private, they can be read from
     * outside only through reflection.
     */
    private float price;
    private float value;
    private int solds;
    private String imgTitle;
    private String travelTypeName;

    /**
     * imgurl stays null, not empty, when nothing writes it, because no field here is initialised
     * with a value.
     */
    private List<String> imgurl;
    private String title;
    /**
     * aheadDays and aheadHours are separate ints; nothing here combines them or checks their
     * range.
     */
    private int aheadDays;
    private int aheadHours;
    /**
     * Defaults to 0 when no value is written, and getId returns that 0 as is.
     */
    private long id;
    private int status;
    private StartDateEntity startDate;
    /**
     * List fields such as campaigns, schedule and serviceAssurance start as null, so a deal
     * without that data has a null list rather than an empty one.
     */
    private List<CampaignsEntity> campaigns;
    private List<ProductIntroductionEntity> productIntroduction;
    private List<ScheduleEntity> schedule;
    private List<ServiceAssuranceEntity> serviceAssurance;
    private ProviderInfoEntity providerInfo;
    /**
     * Package access: classes in this package can assign purchaseNotice directly, and
     * getPurchaseNotice then returns whatever object was assigned.
     */
    PurchaseNoticeEntity purchaseNotice;

    /**
     * When PatchProxy.isSupport reports a patch for this no-argument constructor, the else branch
     * is skipped and accessDispatch runs in its place; the empty Object and Class arrays describe
     * the absent parameters and void.class the return type.
     */
    public PackageTourDeal() {
        // Robust hotfix dispatch
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "030932f9b7f52c1c5df19b8307574186",
                6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "030932f9b7f52c1c5df19b8307574186", new Class[0], void.class);
        } else {
            // A boolean field already defaults to false, so this only makes the unpatched starting
            // state explicit; on the dispatched path the field keeps that default.
            isSuccess = false;
        }
    }

    public long getId() {
        return id;
    }

    /**
     * Returns null when no title was written; no default text is substituted.
     */
    public String getTitle() {
        return title;
    }

    /**
     * Returns the stored list itself, or null, so changes made through it change this deal.
     */
    public List<ServiceAssuranceEntity> getServiceAssurance() {
        return serviceAssurance;
    }

    /**
     * May be null; when present, each of its lists can still be null independently.
     */
    public PurchaseNoticeEntity getPurchaseNotice() {
        return purchaseNotice;
    }

    /**
     * Pairs a title with the PriceDate entries in whatever order the stored list holds; nothing
     * here sorts them by date.
     */
    @NoProguard
    public static class StartDateEntity implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String title;
        private List<PriceDate> priceStockList;

        /**
         * Unlike the root constructor there is no else branch, so an unpatched call leaves title
         * and priceStockList null until written from outside.
         */
        public StartDateEntity() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                    "f6e50d7c172eb77329548ead47b7f659", 6917529027641081856L, new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                        "f6e50d7c172eb77329548ead47b7f659", new Class[0], void.class);
            }
        }

        public String getTitle() {
            return title;
        }

        /**
         * Returns the live list, so setSelected calls on its entries are seen by every holder of
         * this StartDateEntity.
         */
        public List<PriceDate> getPriceStockList() {
            return priceStockList;
        }

        /**
         * The only entity with setters, so callers can build entries or change them after loading;
         * the selection flag lives on each entry itself.
         */
        @NoProguard
        public static class PriceDate implements Serializable {
            public static ChangeQuickRedirect changeQuickRedirect;
            private long date;
            private float adultPrice;
            private String message;
            /**
             * A plain per-entry flag: nothing here clears the other entries when one is selected,
             * so keeping a single selection falls to the caller.
             */
            private boolean isSelected;

            public PriceDate() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                        "2057358b5aaf25fa5d8ec1ac50947b34", 6917529027641081856L, new Class[0], void.class)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                            "2057358b5aaf25fa5d8ec1ac50947b34", new Class[0], void.class);
                }
            }

            /**
             * Returns the raw long as stored; no conversion happens here.
             */
            public long getDate() {
                return date;
            }

            /**
             * Defaults to 0f when unset, which cannot be told apart here from a real zero price.
             */
            public float getAdultPrice() {
                return adultPrice;
            }

            public String getMessage() {
                return message;
            }

            public boolean isSelected() {
                return isSelected;
            }

            public void setSelected(boolean selected) {
                this.isSelected = selected;
            }

            public void setDate(long date) {
                this.date = date;
            }

            public void setAdultPrice(float adultPrice) {
                this.adultPrice = adultPrice;
            }

            public void setMessage(String message) {
                this.message = message;
            }
        }
    }

    /**
     * Only logo, longtitle and infourl have getters; tag, type, canbuy and buystatus are held but
     * not exposed by this class.
     */
    @NoProguard
    public static class CampaignsEntity implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String logo;
        private String longtitle;
        private String tag;
        private int type;
        private String infourl;
        private boolean canbuy;
        private int buystatus;

        public CampaignsEntity() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                    "2096a0f313fc92830da99c1a9233f3cb", 6917529027641081856L, new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                        "2096a0f313fc92830da99c1a9233f3cb", new Class[0], void.class);
            }
        }

        public String getLogo() {
            return logo;
        }

        public String getLongtitle() {
            return longtitle;
        }

        public String getInfourl() {
            return infourl;
        }
    }
    /**
     * Pairs a title with a list of content strings and defines no accessors, so its values are
     * reachable only through reflection.
     */
    @NoProguard
    public static class ProductIntroductionEntity implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private List<String> content;
        private String title;

        public ProductIntroductionEntity() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                    "3b9c1e539ffa8b6c43f3038dde8ff351", 6917529027641081856L, new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                        "3b9c1e539ffa8b6c43f3038dde8ff351", new Class[0], void.class);
            }
        }
    }

    /**
     * Groups the itinerary, hotel and scenery lists with activity and meal strings; none of the
     * five fields has an accessor in this class.
     */
    @NoProguard
    public static class ScheduleEntity implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String activity;
        private String meal;
        private List<ItineraryEntity> itinerary;
        private List<HotelEntity> hotel;
        private List<SceneryEntity> scenery;

        public ScheduleEntity() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                    "61d38f83d64b25bbf836e6eb8abc4ec3", 6917529027641081856L, new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                        "61d38f83d64b25bbf836e6eb8abc4ec3", new Class[0], void.class);
            }
        }

        /**
         * Holds type and content strings; unlike HotelEntity and SceneryEntity it has no index
         * field.
         */
        @NoProguard
        public static class ItineraryEntity implements Serializable {
            public static ChangeQuickRedirect changeQuickRedirect;
            private String type;
            private String content;

            public ItineraryEntity() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                        "0be366e2662cd80349219c920323f5f3", 6917529027641081856L, new Class[0], void.class)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                            "0be366e2662cd80349219c920323f5f3", new Class[0], void.class);
                }
            }
        }
        /**
         * index is an int defaulting to 0 when absent, which cannot be told apart from an explicit
         * 0.
         */
        @NoProguard
        public static class HotelEntity implements Serializable {
            public static ChangeQuickRedirect changeQuickRedirect;
            private String type;
            private String content;
            private int index;

            public HotelEntity() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                        "d79b285315ffc7bbd481f13903721f48", 6917529027641081856L, new Class[0], void.class)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                            "d79b285315ffc7bbd481f13903721f48", new Class[0], void.class);
                }
            }
        }
        /**
         * Same fields as HotelEntity (type, content, index) but a distinct type, so a list of one
         * cannot be assigned to a field of the other.
         */
        @NoProguard
        public static class SceneryEntity implements Serializable {
            public static ChangeQuickRedirect changeQuickRedirect;
            private String type;
            private String content;
            private int index;

            public SceneryEntity() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                        "f9d7b024e23b7af6d12254c113156f4d", 6917529027641081856L, new Class[0], void.class)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                            "f9d7b024e23b7af6d12254c113156f4d", new Class[0], void.class);
                }
            }
        }
    }

    /**
     * Only introduction is exposed through a getter; icon and description are not.
     */
    @NoProguard
    public static class ServiceAssuranceEntity implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String icon;
        private String introduction;
        private String description;

        public String getIntroduction() {
            return introduction;
        }

        public ServiceAssuranceEntity() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                    "43aaa71d17c2c1b3ad8ecbaf5b8f4124", 6917529027641081856L, new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                        "43aaa71d17c2c1b3ad8ecbaf5b8f4124", new Class[0], void.class);
            }
        }
    }

    /**
     * telephone is a list of strings, so a provider can carry several entries, none, or a null
     * list when absent.
     */
    @NoProguard
    public static class ProviderInfoEntity implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String title;
        private String serviceTime;
        private List<String> telephone;

        public ProviderInfoEntity() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                    "2d4e52ba1a034ba20e83eb8f0fb1efb3", 6917529027641081856L, new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                        "2d4e52ba1a034ba20e83eb8f0fb1efb3", new Class[0], void.class);
            }
        }
    }

    /**
     * bookInfo and remindInfo have package access and remindInfo has no getter, so same-package
     * code reads it as a field; the other five fields are private.
     */
    @NoProguard
    public static class PurchaseNoticeEntity implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        List<BookInfoEntity> bookInfo;
        private List<CostIncludeEntity> costInclude;
        private List<CostNotIncludeEntity> costNotInclude;
        /**
         * Resolves to the PurchaseProcessEntity declared on PackageTourDeal itself, since no type
         * of that name is nested in this class.
         */
        private List<PurchaseProcessEntity> purchaseProcess;
        private List<RefundInfoEntity> refundInfo;
        private String lawInfo;
        List<RemindInfoEntity> remindInfo;

        public PurchaseNoticeEntity() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                    "bca6d958118d63f1c74ef08c78c55844", 6917529027641081856L, new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                        "bca6d958118d63f1c74ef08c78c55844", new Class[0], void.class);
            }
        }

        /**
         * Returns this class's own CostIncludeEntity list, not
         * CostDescriptionEntity.CostIncludeEntity; the two same-named types are unrelated and not
         * interchangeable.
         */
        public List<CostIncludeEntity> getCostInclude() {
            return costInclude;
        }

        public List<CostNotIncludeEntity> getCostNotInclude() {
            return costNotInclude;
        }

        public List<RefundInfoEntity> getRefundInfo() {
            return refundInfo;
        }

        public List<BookInfoEntity> getBookInfo() {
            return bookInfo;
        }

        /**
         * title and content are public, so callers read them directly; a null content list is not
         * replaced with an empty one.
         */
        @NoProguard
        public static class BookInfoEntity implements Serializable {
            public static ChangeQuickRedirect changeQuickRedirect;
            public String title;
            public List<String> content;

            public BookInfoEntity() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                        "c522819ee5b162d99ad793c2e15c3058", 6917529027641081856L, new Class[0], void.class)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                            "c522819ee5b162d99ad793c2e15c3058", new Class[0], void.class);
                }
            }
        }
        /**
         * Same public title and content shape as BookInfoEntity, but a separate type.
         */
        @NoProguard
        public static class RemindInfoEntity implements Serializable{
            public static ChangeQuickRedirect changeQuickRedirect;
            public String title;
            public List<String> content;

            public RemindInfoEntity() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                        "a2c7414e5dd2e637ab7be5854fc1b656", 6917529027641081856L, new Class[0], void.class)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                            "a2c7414e5dd2e637ab7be5854fc1b656", new Class[0], void.class);
                }
            }
        }

        /**
         * Referenced from outside as PackageTourDeal.PurchaseNoticeEntity.CostIncludeEntity; an
         * import by simple name must pick this enclosing class, not CostDescriptionEntity.
         */
        @NoProguard
        public static class CostIncludeEntity implements Serializable {
            public static ChangeQuickRedirect changeQuickRedirect;
            private String title;
            private List<String> content;

            public CostIncludeEntity() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                        "d3e032212ba76639c600c586fdfd4bf1", 6917529027641081856L, new Class[0], void.class)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                            "d3e032212ba76639c600c586fdfd4bf1", new Class[0], void.class);
                }
            }

            public String getTitle() {
                return title;
            }

            public List<String> getContent() {
                return content;
            }
        }

        /**
         * Mirrors CostIncludeEntity field for field; as a separate type it keeps the included and
         * excluded lists distinct at compile time.
         */
        @NoProguard
        public static class CostNotIncludeEntity implements Serializable {
            public static ChangeQuickRedirect changeQuickRedirect;
            private String title;
            private List<String> content;

            public CostNotIncludeEntity() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                        "d47954c3850e9d56b3e30df83f7f8322", 6917529027641081856L, new Class[0], void.class)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                            "d47954c3850e9d56b3e30df83f7f8322", new Class[0], void.class);
                }
            }

            public String getTitle() {
                return title;
            }

            public List<String> getContent() {
                return content;
            }
        }

        /**
         * Title plus content lines, each getter returning the stored reference or null.
         */
        @NoProguard
        public static class RefundInfoEntity implements Serializable {
            public static ChangeQuickRedirect changeQuickRedirect;
            private String title;
            private List<String> content;

            public RefundInfoEntity() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                        "54c5569ff1235a2f9c0c9ca544b02cb0", 6917529027641081856L, new Class[0], void.class)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                            "54c5569ff1235a2f9c0c9ca544b02cb0", new Class[0], void.class);
                }
            }

            public String getTitle() {
                return title;
            }

            public List<String> getContent() {
                return content;
            }
        }

    }

    /**
     * Declared on PackageTourDeal rather than inside PurchaseNoticeEntity, yet it is the element
     * type of PurchaseNoticeEntity.purchaseProcess.
     */
    @NoProguard
    public static class PurchaseProcessEntity implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String icon;
        private String title;
        private String content;

        public PurchaseProcessEntity() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                    "ae1633f7d6d6189d2a1fc58ca6ac4081", 6917529027641081856L, new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                        "ae1633f7d6d6189d2a1fc58ca6ac4081", new Class[0], void.class);
            }
        }
    }

    /**
     * Inside this class, CostIncludeEntity and CostNotIncludeEntity name its own nested types,
     * shadowing those of PurchaseNoticeEntity; neither list has a getter.
     */
    @NoProguard
    public static class CostDescriptionEntity implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private List<CostIncludeEntity> costInclude;
        private List<CostNotIncludeEntity> costNotInclude;

        public CostDescriptionEntity() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                    "47f7d8e325efd71467abbb24eaee6345", 6917529027641081856L, new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                        "47f7d8e325efd71467abbb24eaee6345", new Class[0], void.class);
            }
        }

        /**
         * Has no getters, unlike the same-named class inside PurchaseNoticeEntity.
         */
        @NoProguard
        public static class CostIncludeEntity implements Serializable {
            public static ChangeQuickRedirect changeQuickRedirect;
            private String title;
            private List<String> content;

            public CostIncludeEntity() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                        "69cd84e2545b5d82493fabfde7621f9a", 6917529027641081856L, new Class[0], void.class)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                            "69cd84e2545b5d82493fabfde7621f9a", new Class[0], void.class);
                }
            }
        }

        @NoProguard
        public static class CostNotIncludeEntity implements Serializable {
            public static ChangeQuickRedirect changeQuickRedirect;
            private String title;
            private List<String> content;

            public CostNotIncludeEntity() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                        "7a0ac570e2f088a9a48aafcacb7f16fd", 6917529027641081856L, new Class[0], void.class)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                            "7a0ac570e2f088a9a48aafcacb7f16fd", new Class[0], void.class);
                }
            }
        }
    }
    /**
     * These root fields sit after the nested classes; Java lets fields be declared anywhere in the
     * class body, so they belong to PackageTourDeal like the ones above.
     */
    private CostDescriptionEntity costDescription;
    private ExtraParams extraParams;
    /**
     * rate is a double and timestamp a long; both are public and stay 0 until assigned.
     */
    public static class ExtraParams implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public double rate;
        public long timestamp;

        public ExtraParams() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "82f54912c071836ceedcba757e72bbb2",
                    6917529027641081856L, new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                        "82f54912c071836ceedcba757e72bbb2", new Class[0], void.class);
            }
        }
    }
    /**
     * content holds Comment objects, evalCount is an int and score a String, so no numeric parsing
     * of the score happens here.
     */
    @NoProguard
    public static class Evaluation implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private List<Comment> content;
        private int evalCount;
        private String score;
        private String title;

        public Evaluation() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                    "05ec9ce5764070ba4edac025f4950ab9", 6917529027641081856L, new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                        "05ec9ce5764070ba4edac025f4950ab9", new Class[0], void.class);
            }
        }
    }
    /**
     * evaluation, ztcDetail and stid default to null and have no getter in this class.
     */
    private Evaluation evaluation;
    private ZtcBean ztcDetail;
    private String stid;
}
