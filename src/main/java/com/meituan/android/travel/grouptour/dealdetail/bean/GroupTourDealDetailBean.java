/*
 * Holds the detail data of a group-tour deal: top-level deal fields, plus nested static classes
 * for tab modules, campaigns, purchase-notice sections and their process steps, evaluations with
 * their comment entries, and title/info items. Beyond getters and setters, the only logic is
 * convertCalenderPriceStock. It turns priceStockList into the TicketCalendarPriceStockResponseData
 * form that getPriceStockList returns, so it has to run after the object is filled and before
 * prices are read. Every class here carries a static changeQuickRedirect field. The constructors
 * and a few methods first ask PatchProxy whether a replacement exists, and dispatch to it when one
 * does.
 */
package com.meituan.android.travel.grouptour.dealdetail.bean;

import android.support.annotation.Keep;

import com.meituan.android.travel.buy.common.utils.PriceStockConverter;
import com.meituan.android.travel.buy.ticket.retrofit.bean.OldCalendarPriceStockResponseData;
import com.meituan.android.travel.buy.ticket.retrofit.bean.TicketCalendarPriceStockResponseData;
import com.meituan.android.travel.dealdetail.bean.FormItemBean;
import com.meituan.android.travel.dealdetail.bean.PurchaseTipsBean;
import com.meituan.android.travel.model.request.ztc.ZtcBean;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

@Keep
public class GroupTourDealDetailBean {
    /**
     * One static hook shared by all instances. Every PatchProxy check in this outer class passes
     * it along with that method's own key.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private long id;
    private String title;
    private int status;
    private String imgTitle;
    private float price;
    private float value;
    private int solds;
    private PurchaseTipsBean purchaseTips;//购买须知
    /**
     * Separate from purchaseTips above: it uses the nested PurchaseNoticeBean, whose sections are
     * lists of FormItemBean and PurchaseProcessBean.
     */
    private PurchaseNoticeBean purchaseNotice;
    private EvaluationBean evaluation;
    private List<String> imgurl;
    private List<CampaignsBean> campaigns;
    private ZtcBean ztcDetail;
    /**
     * Reuses the service-assurance item type nested in PackageTourDetailBean.DataBean, so changing
     * that class changes what this list holds.
     */
    private List<PackageTourDetailBean.DataBean.ServiceAssuranceBean> serviceAssurance;
    private List<TabModuleBean> tabModule;
    private List<String> recommendReasons;
    private List<String> productFeature;
    /**
     * Output of convertCalenderPriceStock and the list getPriceStockList hands out; the conversion
     * overwrites it.
     */
    private List<TicketCalendarPriceStockResponseData.PriceStock> priceByCentStockList;
    /**
     * Input of the conversion. No getter in this class returns it, so its prices reach callers
     * only after convertCalenderPriceStock copies them into priceByCentStockList.
     */
    private List<OldCalendarPriceStockResponseData.PriceStock> priceStockList;
    private int travelType;

    public int getTravelType() {
        return travelType;
    }

    public void setTravelType(int travelType) {
        this.travelType = travelType;
    }

    /**
     * Name and type of one tab module, both kept as plain strings with no checks; the outer bean
     * holds a list of these in tabModule.
     */
    @Keep
    public static class TabModuleBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String moduleName;
        private String moduleType;

        public TabModuleBean() {
            // When PatchProxy reports a replacement, the constructor call is dispatched to it.
            // Nothing else runs here on either path, so fields keep their Java defaults (null
            // strings) until set.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "baeb8c1ed991b4671cfd7bbf9906506f", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "baeb8c1ed991b4671cfd7bbf9906506f", new Class[0], Void.TYPE);
            }
        }

        public String getModuleName() {
            return moduleName;
        }

        public void setModuleName(final String moduleName) {
            this.moduleName = moduleName;
        }

        public String getModuleType() {
            return moduleType;
        }

        public void setModuleType(final String moduleType) {
            this.moduleType = moduleType;
        }
    }

    @Keep
    public static class CampaignsBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Plain flag with a default of false; the setter stores whatever it is given.
         */
        private boolean canbuy;
        private int id;
        private String infourl;
        private String logo;
        private String longtitle;

        public CampaignsBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2f6290d038ee275bc49bd36f6e0421f4", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2f6290d038ee275bc49bd36f6e0421f4", new Class[0], Void.TYPE);
            }
        }

        public boolean isCanbuy() {
            return canbuy;
        }

        public void setCanbuy(final boolean canbuy) {
            this.canbuy = canbuy;
        }

        public int getId() {
            return id;
        }

        public void setId(final int id) {
            this.id = id;
        }

        public String getInfourl() {
            return infourl;
        }

        public void setInfourl(final String infourl) {
            this.infourl = infourl;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(final String logo) {
            this.logo = logo;
        }

        public String getLongtitle() {
            return longtitle;
        }

        public void setLongtitle(final String longtitle) {
            this.longtitle = longtitle;
        }
    }

    /**
     * Serializable, like PurchaseNoticeBean that holds a list of these. Java serialization of a
     * notice therefore also requires every FormItemBean in its lists to be serializable.
     */
    @Keep
    public static class PurchaseProcessBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String content;
        private String icon;
        private String title;

        public PurchaseProcessBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0c8338001a87943affe4ada5212f5657", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0c8338001a87943affe4ada5212f5657", new Class[0], Void.TYPE);
            }
        }

        public String getContent() {
            return content;
        }

        public void setContent(final String content) {
            this.content = content;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(final String icon) {
            this.icon = icon;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(final String title) {
            this.title = title;
        }
    }

    @Keep
    public static class PurchaseNoticeBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * The only single-string section; the other six sections are lists and stay null until
         * set.
         */
        private String lawInfo;
        private List<FormItemBean> bookInfo;
        private List<FormItemBean> costInclude;
        private List<FormItemBean> costNotInclude;
        /**
         * The one section typed with the nested PurchaseProcessBean instead of FormItemBean,
         * giving each step an icon, title and content.
         */
        private List<PurchaseProcessBean> purchaseProcess;
        private List<FormItemBean> refundInfo;
        private List<FormItemBean> remindInfo;

        public PurchaseNoticeBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c30439956ca1c32b6ad9b5382d7262ee", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c30439956ca1c32b6ad9b5382d7262ee", new Class[0], Void.TYPE);
            }
        }

        public String getLawInfo() {
            return lawInfo;
        }

        public void setLawInfo(final String lawInfo) {
            this.lawInfo = lawInfo;
        }

        public List<FormItemBean> getBookInfo() {
            return bookInfo;
        }

        public void setBookInfo(final List<FormItemBean> bookInfo) {
            this.bookInfo = bookInfo;
        }

        public List<FormItemBean> getCostInclude() {
            return costInclude;
        }

        public void setCostInclude(final List<FormItemBean> costInclude) {
            this.costInclude = costInclude;
        }

        public List<FormItemBean> getCostNotInclude() {
            return costNotInclude;
        }

        public void setCostNotInclude(final List<FormItemBean> costNotInclude) {
            this.costNotInclude = costNotInclude;
        }

        public List<PurchaseProcessBean> getPurchaseProcess() {
            return purchaseProcess;
        }

        public void setPurchaseProcess(final List<PurchaseProcessBean> purchaseProcess) {
            this.purchaseProcess = purchaseProcess;
        }

        public List<FormItemBean> getRefundInfo() {
            return refundInfo;
        }

        public void setRefundInfo(final List<FormItemBean> refundInfo) {
            this.refundInfo = refundInfo;
        }

        public List<FormItemBean> getRemindInfo() {
            return remindInfo;
        }

        public void setRemindInfo(final List<FormItemBean> remindInfo) {
            this.remindInfo = remindInfo;
        }
    }

    /**
     * One user comment inside an evaluation. EvaluationBean.content holds a list of these.
     */
    @Keep
    public static class ContentBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int id;
        private String feedbacktime;
        private String comment;
        /**
         * Kept as long while id above is int, so user ids beyond int range survive.
         */
        private long userid;
        private String username;
        private String avatar;
        private int growthlevel;
        private int score;

        public ContentBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "deefd14cfc3f4f01e91d6a9afbaa8041", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "deefd14cfc3f4f01e91d6a9afbaa8041", new Class[0], Void.TYPE);
            }
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getFeedbacktime() {
            return feedbacktime;
        }

        public void setFeedbacktime(String feedbacktime) {
            this.feedbacktime = feedbacktime;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public long getUserid() {
            return userid;
        }

        public void setUserid(final long userid) {
            // Unlike the other setters in this class, this one goes through PatchProxy. When a
            // replacement runs, this body's assignment is skipped and the field changes only if
            // the replacement sets it.
            if (PatchProxy.isSupport(new Object[]{new Long(userid)}, this, changeQuickRedirect, false, "9d38d4928c00b70d6ee00bf2acc5e9f1", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Long(userid)}, this, changeQuickRedirect, false, "9d38d4928c00b70d6ee00bf2acc5e9f1", new Class[]{Long.TYPE}, Void.TYPE);
            } else {
                this.userid = userid;
            }
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getGrowthlevel() {
            return growthlevel;
        }

        public void setGrowthlevel(int growthlevel) {
            this.growthlevel = growthlevel;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }
    }

    /**
     * Summary of a deal's evaluations: deal id, count, score, title and the comment list.
     */
    @Keep
    public static class EvaluationBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int dealId;
        private int evalCount;
        /**
         * A String here, while ContentBean.score is an int.
         */
        private String score;
        private String title;
        private List<ContentBean> content;

        public EvaluationBean() {
            // On the dispatched path the else branch is skipped, so score stays null unless the
            // replacement sets it.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5f47bcf3e71d0e9495dfa2d98d40d884", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5f47bcf3e71d0e9495dfa2d98d40d884", new Class[0], Void.TYPE);
            } else {
                // Only on the normal path does score start non-null, so getScore returns a usable
                // string before any setter call.
                score = "";
            }
        }

        public int getDealId() {
            return dealId;
        }

        public void setDealId(int dealId) {
            this.dealId = dealId;
        }

        public int getEvalCount() {
            return evalCount;
        }

        public void setEvalCount(int evalCount) {
            this.evalCount = evalCount;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }
    }

    /**
     * Title and info pair. Both fields default to null and are stored as given.
     */
    @Keep
    public static class ItemsBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String title;
        private String info;

        public ItemsBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d2d3fb3f1dfa3048c14652492ea4828b", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d2d3fb3f1dfa3048c14652492ea4828b", new Class[0], Void.TYPE);
            }
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }
    }

    public GroupTourDealDetailBean() {
        // Same pattern as the nested constructors: a possible dispatch, then nothing else, so
        // every field keeps its default until set.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "665a6e870ca480d3a9f22a0db7c74cb2", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "665a6e870ca480d3a9f22a0db7c74cb2", new Class[0], Void.TYPE);
        }
    }

    // Converts priceStockList into priceByCentStockList, which getPriceStockList returns
    public void convertCalenderPriceStock() {
        // When a replacement exists it runs instead, and the return skips the conversion below
        // entirely.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "961812eceacec1684979994d9b4e86d8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "961812eceacec1684979994d9b4e86d8", new Class[0], Void.TYPE);
            return;
        }
        // When the source list is reported empty, priceByCentStockList is left untouched, so any
        // value it already held survives.
        if (!TravelCompatUtils.isCollectionEmpty(priceStockList)) {
            // Each call replaces the field with a fresh converted list, so calling again after
            // priceStockList changes brings the output up to date.
            priceByCentStockList = PriceStockConverter.convertPriceStocks(priceStockList);
        }
    }

    public long getId() {
        return id;
    }

    public void setId(final long id) {
        // Like setUserid, this setter assigns only on the unpatched path.
        if (PatchProxy.isSupport(new Object[]{new Long(id)}, this, changeQuickRedirect, false, "1eebd526646cc12d435de7be1462691e", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(id)}, this, changeQuickRedirect, false, "1eebd526646cc12d435de7be1462691e", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.id = id;
        }
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(final int status) {
        this.status = status;
    }

    public String getImgTitle() {
        return imgTitle;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(final float price) {
        this.price = price;
    }

    public float getValue() {
        return value;
    }

    public void setValue(final float value) {
        this.value = value;
    }

    public int getSolds() {
        return solds;
    }

    public void setSolds(final int solds) {
        this.solds = solds;
    }

    public ZtcBean getZtcDetail() {
        return ztcDetail;
    }

    public EvaluationBean getEvaluation() {
        return evaluation;
    }

    /**
     * Returns the converted list, not priceStockList, despite the name. Before
     * convertCalenderPriceStock fills it, this yields whatever the field held, null if nothing set
     * it.
     */
    public List<TicketCalendarPriceStockResponseData.PriceStock> getPriceStockList() {
        return priceByCentStockList;
    }

    public PurchaseNoticeBean getPurchaseNotice() {
        return purchaseNotice;
    }

    public PurchaseTipsBean getPurchaseTips() {
        return purchaseTips;
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this bean; the same
     * holds for the other list getters and setters.
     */
    public List<String> getImgurl() {
        return imgurl;
    }

    public void setImgurl(final List<String> imgurl) {
        this.imgurl = imgurl;
    }

    public List<CampaignsBean> getCampaigns() {
        return campaigns;
    }

    public void setCampaigns(final List<CampaignsBean> campaigns) {
        this.campaigns = campaigns;
    }

    public List<PackageTourDetailBean.DataBean.ServiceAssuranceBean> getServiceAssurance() {
        return serviceAssurance;
    }

    public List<TabModuleBean> getTabModule() {
        return tabModule;
    }

    public List<String> getRecommendReasons() {
        return recommendReasons;
    }

    public List<String> getProductFeature() {
        return productFeature;
    }
}
