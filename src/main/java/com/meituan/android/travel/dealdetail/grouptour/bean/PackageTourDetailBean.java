/*
 * Maps the group-tour detail response: a data node describing the deal, from titles and images to
 * prices, dates, campaigns and notices, plus a server node. Its fields are public and filled by
 * whatever parses the response, and GroupBaseInfo's constructor copies a subset of DataBean into
 * its own snapshot. ServiceAssuranceBean is the one nested type here that implements Serializable
 * and keeps its fields private behind accessors.
 */
package com.meituan.android.travel.dealdetail.grouptour.bean;

import com.meituan.android.travel.dealdetail.PackageTourDeal;
import com.meituan.android.travel.dealdetail.bean.PurchaseDetailBean;
import com.meituan.android.travel.dealdetail.bean.PurchaseTipsBean;
import com.meituan.android.travel.model.request.ztc.ZtcBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.io.Serializable;
import java.util.List;

/**
 * 跟团游详情
 */
@NoProguard
public class PackageTourDetailBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    public PackageTourDetailBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "897c94535e61c2e24dedef37a3a36b5d", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "897c94535e61c2e24dedef37a3a36b5d", new Class[0], Void.TYPE);
        }
    }

    /**
     * 数据节点
     */
    public DataBean data;
    /**
     * 服务器时间
     */
    private ServerBean server;

    /**
     * GroupBaseInfo's constructor reads id, title, solds, campaigns, ztcDetail, serviceAssurance,
     * stid, status, price, value and extraParams from this node; price and value are float here
     * but double there.
     */
    @NoProguard
    public static class DataBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Fields start at Java defaults, so a list absent from the response stays null rather than
         * empty and numeric fields read 0.
         */
        public DataBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c7464bfb0b6f866da432e0a6151488ba", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c7464bfb0b6f866da432e0a6151488ba", new Class[0], Void.TYPE);
            }
        }

        /**
         * deal id
         */
        public long id;

        /**
         * stid 值
         */
        public String stid;

        /**
         * deal 标题
         */
        public String title;

        /**
         * 成团数
         */
        public int solds;

        /**
         * 旅游类型名称
         */
        public String travelTypeName;

        /**
         * 轮播图标题
         */
        public String imgTitle;

        /**
         * 轮播图url
         */
        public List<String> imgurl;

        /**
         * 实付金额
         */
        public float price;

        /**
         * 原价
         */
        public float value;

        /**
         * 状态
         */
        public int status;

        /**
         * 提前小时数
         */
        public int aheadHours;

        /**
         * 提前天数
         */
        public int aheadDays;

        /**
         * 出发日期
         */
        public PackageTourDeal.StartDateEntity startDate;

        /**
         * 营销信息，此处优惠明细用
         */
        public List<PackageTourDeal.CampaignsEntity> campaigns;

        /**
         * 产品信息
         */
        public List<PackageTourDeal.ProductIntroductionEntity> productIntroduction;

        /**
         * 服务保障
         */
        public List<ServiceAssuranceBean> serviceAssurance;

        /**
         * 购买须知
         */
        public PackageTourDeal.PurchaseNoticeEntity purchaseNotice;

        /**
         * 点评信息
         */
        public PackageTourDeal.Evaluation evaluation;

        /**
         * Passed by reference into GroupBaseInfo, together with extraParams below, so both objects
         * share the same instance.
         */
        public ZtcBean ztcDetail;

        public PackageTourDeal.ExtraParams extraParams;

        private PurchaseDetailBean costDescription;

        public PurchaseTipsBean purchaseTips;

        /**
         * Serializable matters because GroupBaseInfo, which is Serializable, keeps a list of
         * these; serializing it with a non-empty list would otherwise throw
         * NotSerializableException.
         */
        @NoProguard
        public static class ServiceAssuranceBean implements Serializable {
            public static ChangeQuickRedirect changeQuickRedirect;

            public ServiceAssuranceBean() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0aaacf33ed4592ccaca6b0982fb006b9", 6917529027641081856L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0aaacf33ed4592ccaca6b0982fb006b9", new Class[0], Void.TYPE);
                }
            }

            /**
             * 图标描述
             */
            private String description;
            /**
             * 图标地址
             */
            private String icon;
            /**
             * 图标位置
             */
            private String iconView;
            /**
             * 详细介绍
             */
            private String introduction;

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getIconView() {
                return iconView;
            }

            public void setIconView(String iconView) {
                this.iconView = iconView;
            }

            public String getIntroduction() {
                return introduction;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }
        }
    }

    /**
     * A separate type from the ServerBean nested in PackageTourScheduleBean, even though both hold
     * a single private int time; the two are not interchangeable.
     */
    @NoProguard
    public static class ServerBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ServerBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fd6ab97fd4860e51d06b42716d2d0a6b", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fd6ab97fd4860e51d06b42716d2d0a6b", new Class[0], Void.TYPE);
            }
        }

        private int time;
    }
}
