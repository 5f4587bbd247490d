/*
 * Describes a group tour's itinerary as public-field data holders. The top level has a status and
 * price, brief and detailed day schedules, and an outline. Each schedule day lists activities and
 * itinerary entries, and each activity carries descriptions that can include images. The nested
 * classes have no methods, so all lists start null and readers must handle that themselves.
 */
package com.meituan.android.travel.grouptour.dealdetail.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

@Keep
public class GroupTourScheduleBean {
  public static ChangeQuickRedirect changeQuickRedirect;

  public int status;
  public double price;
  /**
   * Both schedules use ScheduleBean, so brief and detailed views share one shape and differ only
   * in content.
   */
  public List<ScheduleBean> briefSchedule;
  public List<ScheduleBean> detailedSchedule;
  public List<OutlineBean> outline;

  @Keep
  public static class ImagesBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    public int index;
    public String title;
    public String content;
  }

  @Keep
  public static class DescriptionsBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String prefixTitle;
    public String suffixTitle;
    public String symbolType;
    public List<String> content;
    public List<ImagesBean> images;
  }

  @Keep
  public static class ActivitiesBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Known values for type. Since type is a free String, nothing here stops other values, and
     * readers compare against these constants.
     */
    public static final String TYPE_TRAFFIC = "traffic";
    public static final String TYPE_SCENERY = "scenery";
    public static final String TYPE_HOTEL = "hotel";
    public static final String TYPE_MEAL = "meal";
    public static final String TYPE_CHANNEL = "channel";
    public static final String TYPE_SHOP = "shop";
    public static final String TYPE_RENDEZVOUS = "rendezvous";
    public static final String TYPE_END = "over";

    public String type;
    public String title;
    public List<DescriptionsBean> descriptions;
  }

  @Keep
  public static class ScheduleBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Plain int with no range enforced here; each ScheduleBean carries its own day value.
     */
    public int dayOffset;
    public List<ActivitiesBean> activities;
    public List<ItineraryBean> itinerary;
  }

  @Keep
  public static class ItineraryBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Known values of type; as with ActivitiesBean, nothing in this class restricts type to them.
     */
    public static final String TYPE_TEXT = "text";
    public static final String TYPE_IMAGE = "img";

    public String type;
    public String content;
  }

  @Keep
  public static class OutlineBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String title;
    public String content;
  }
}
