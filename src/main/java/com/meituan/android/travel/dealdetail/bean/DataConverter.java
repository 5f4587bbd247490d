/*
 * Converts deal-detail entities into the shapes the views use. Five list converters walk
 * title/content entries and wrap each one in a FormItemBean, keeping input order.
 * toPackageTourDeal maps a group-tour detail bean onto PackageTourDeal through a Gson JSON tree.
 * The list converters share one contract: a null input yields a fresh, empty ArrayList, never
 * null. Nothing here keeps state between calls. changeQuickRedirect is read only by the patch
 * checks in bookInfoToFormItems, remindInfoToFormItems and the constructor.
 */
package com.meituan.android.travel.dealdetail.bean;

import com.google.gson.Gson;
import com.meituan.android.travel.dealdetail.PackageTourDeal;
import com.meituan.android.travel.dealdetail.grouptour.bean.PackageTourDetailBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据转换帮助类，将deal数据转换为view需要的格式
 */
public final class DataConverter {

    /**
     * Passed to every PatchProxy call in this class; those checks decide from it whether a
     * method's own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 预订信息 转换
     */
    public static List<FormItemBean> bookInfoToFormItems(List<PackageTourDeal.PurchaseNoticeEntity.BookInfoEntity> bookInfo) {
        // If PatchProxy reports a patch for this method, the patched result is returned and the
        // conversion below is skipped.
        if (PatchProxy.isSupport(new Object[]{bookInfo}, null, changeQuickRedirect, true, "666b61b06910475ad29011df6a9f1644", 4611686018427387904L, new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{bookInfo}, null, changeQuickRedirect, true, "666b61b06910475ad29011df6a9f1644", new Class[]{List.class}, List.class);
        }
        // A new list is built on each call, so a null bookInfo gives an empty list and the caller
        // owns the result.
        List<FormItemBean> formItemBeanList = new ArrayList<FormItemBean>();
        if (bookInfo != null) {
            for (PackageTourDeal.PurchaseNoticeEntity.BookInfoEntity entity : bookInfo) {
                // Reads title and content as fields, so each element must be non-null.
                // FormItemBean copies the content list, so later edits to the entity do not show
                // in the item. Example: two entries give two items in the same order.
                formItemBeanList.add(new FormItemBean(entity.title, entity.content));
            }
        }
        return formItemBeanList;
    }

    /**
     * 购买提示信息 转换
     */
    public static List<FormItemBean> remindInfoToFormItems(List<PackageTourDeal.PurchaseNoticeEntity.RemindInfoEntity> infos) {
        // Same patch hand-off as in bookInfoToFormItems; without a patch the body below runs.
        if (PatchProxy.isSupport(new Object[]{infos}, null, changeQuickRedirect, true, "48fb4a23f5b569cc88b76a3f7cf513db", 4611686018427387904L, new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{infos}, null, changeQuickRedirect, true, "48fb4a23f5b569cc88b76a3f7cf513db", new Class[]{List.class}, List.class);
        }
        // Null infos give an empty list rather than null.
        List<FormItemBean> formItemBeanList = new ArrayList<FormItemBean>();
        if (infos != null) {
            for (PackageTourDeal.PurchaseNoticeEntity.RemindInfoEntity entity : infos) {
                formItemBeanList.add(new FormItemBean(entity.title, entity.content));
            }
        }
        return formItemBeanList;
    }

    /**
     * 费用包含 转换
     */
    public static List<FormItemBean> convertCostInclude(List<PackageTourDeal.PurchaseNoticeEntity.CostIncludeEntity> costInclude) {
        // Unlike the two converters above, this one and the next two have no patch check and read
        // title and content through getters. The null-in, empty-list-out contract is the same.
        List<FormItemBean> formItemBeanList = new ArrayList<FormItemBean>();
        if (costInclude != null) {
            for (PackageTourDeal.PurchaseNoticeEntity.CostIncludeEntity entity : costInclude) {
                formItemBeanList.add(new FormItemBean(entity.getTitle(), entity.getContent()));
            }
        }
        return formItemBeanList;
    }

    /**
     * 费用不含 转换
     */
    public static List<FormItemBean> convertCostNotInclude(List<PackageTourDeal.PurchaseNoticeEntity.CostNotIncludeEntity> costNotInclude) {
        List<FormItemBean> formItemBeanList = new ArrayList<FormItemBean>();
        if (costNotInclude != null) {
            for (PackageTourDeal.PurchaseNoticeEntity.CostNotIncludeEntity entity : costNotInclude) {
                formItemBeanList.add(new FormItemBean(entity.getTitle(), entity.getContent()));
            }
        }
        return formItemBeanList;
    }

    /**
     * 退改说明 转换
     */
    public static List<FormItemBean> convertRefundInfo(List<PackageTourDeal.PurchaseNoticeEntity.RefundInfoEntity> refundInfo) {
        List<FormItemBean> formItemBeanList = new ArrayList<FormItemBean>();
        if (refundInfo != null) {
            for (PackageTourDeal.PurchaseNoticeEntity.RefundInfoEntity entity : refundInfo) {
                formItemBeanList.add(new FormItemBean(entity.getTitle(), entity.getContent()));
            }
        }
        return formItemBeanList;
    }

    /**
     * 详情数据 转换为 PackageTourDeal: the fields both carry under the same names (id, title,
     * prices, dates, campaigns, purchase notice...) are copied, the rest stay unset. Null gives
     * null.
     */
    public static PackageTourDeal toPackageTourDeal(PackageTourDetailBean.DataBean dataBean) {
        if (dataBean == null) {
            return null;
        }
        // A default Gson is created per call and omits null fields when building the tree, so
        // those fields stay at PackageTourDeal's own defaults.
        Gson gson = new Gson();
        // Going through a JsonElement skips writing and parsing text. Fields are matched by their
        // serialized names, so @SerializedName on either class decides what carries over.
        return gson.fromJson(gson.toJsonTree(dataBean), PackageTourDeal.class);
    }

    /**
     * Instances hold no state; the constructor only offers the patch hand-off.
     */
    public DataConverter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "618c0e8845b171cdb578e40a460b418e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "618c0e8845b171cdb578e40a460b418e", new Class[0], Void.TYPE);
        }
    }
}
