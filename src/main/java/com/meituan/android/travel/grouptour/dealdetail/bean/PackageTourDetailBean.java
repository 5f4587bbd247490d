/*
 * Models a package-tour detail response as a server part and a data part. The deal fields live in
 * DataBean, and many of its nested types come from PackageTourDeal. The fields are private and
 * this file defines no getters or setters for them. ServiceAssuranceBean, nested in DataBean, is
 * also the element type of GroupTourDealDetailBean's serviceAssurance list, so changes to it reach
 * both beans. Each constructor first asks PatchProxy whether a replacement exists and dispatches
 * to it when one does.
 */
package com.meituan.android.travel.grouptour.dealdetail.bean;

import com.meituan.android.travel.dealdetail.PackageTourDeal;
import com.meituan.android.travel.dealdetail.bean.PurchaseDetailBean;
import com.meituan.android.travel.dealdetail.bean.PurchaseTipsBean;
import com.meituan.android.travel.model.request.ztc.ZtcBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.io.Serializable;
import java.util.List;

@NoProguard
public class PackageTourDetailBean {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Both parts default to null, since the constructor below assigns nothing on either path.
   */
  private ServerBean server;
  private DataBean data;

  public PackageTourDetailBean() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "93aeeafd58343866f50f907f75e63259",
            6917529027641081856L,
            new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
              "93aeeafd58343866f50f907f75e63259", new Class[0], Void.TYPE);
    }
  }

  @NoProguard
  public static class ServerBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Plain int with no getter; it keeps its default of zero unless set by code outside this
     * class.
     */
    private int time;

    public ServerBean() {
      if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
              "ade6cc48d7730e5e456847f8f4a07e1b", 6917529027641081856L,
              new Class[0], Void.TYPE)) {
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                "ade6cc48d7730e5e456847f8f4a07e1b", new Class[0], Void.TYPE);
      }
    }
  }

  @NoProguard
  public static class DataBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    private List<PackageTourDeal.ProductIntroductionEntity> productIntroduction;
    private long id;
    private String title;
    private int status;
    private float price;
    private float value;
    private int solds;
    private List<ServiceAssuranceBean> serviceAssurance;
    private List<PackageTourDeal.CampaignsEntity> campaigns;
    private String imgTitle;
    private List<String> imgurl;
    private String stid;
    private PackageTourDeal.Evaluation evaluation;
    /**
     * aheadDays and aheadHours are two separate ints; nothing here combines or checks them.
     */
    private int aheadDays;
    private int aheadHours;
    private PackageTourDeal.PurchaseNoticeEntity purchaseNotice;
    /**
     * Typed with PurchaseDetailBean from the shared dealdetail package, while its neighbours use
     * PackageTourDeal types.
     */
    private PurchaseDetailBean costDescription;
    private PackageTourDeal.StartDateEntity startDate;
    private PackageTourDeal.ExtraParams extraParams;
    private ZtcBean ztcDetail;
    private PurchaseTipsBean purchaseTips;
    private String travelTypeName;

    public DataBean() {
      if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
              "3d0654f4b88f2cb81977df540c133650", 6917529027641081856L,
              new Class[0], Void.TYPE)) {
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                "3d0654f4b88f2cb81977df540c133650", new Class[0], Void.TYPE);
      }
    }

    @NoProguard
    public static class ServiceAssuranceBean implements Serializable {
      public static ChangeQuickRedirect changeQuickRedirect;
      public String icon;
      public String introduction;
      public String description;
      /**
       * Private while the other three fields are public, and no accessor is defined, so outside
       * code cannot read it directly.
       */
      private String iconView;

      public ServiceAssuranceBean() {
        // Dispatches when a replacement exists; otherwise all four strings simply stay null until
        // assigned.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "f7c516f439b89a39a830db80660ca4bc", 6917529027641081856L,
                new Class[0], Void.TYPE)) {
          PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                  "f7c516f439b89a39a830db80660ca4bc", new Class[0], Void.TYPE);
        }
      }
    }
  }
}
