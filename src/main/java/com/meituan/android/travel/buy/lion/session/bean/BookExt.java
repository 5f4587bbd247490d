/*
 * Holds the booking extras of a session response as a plain bean tree. It carries titles, deal
 * info, a button, a seat-selection flag and quantity bounds, and under dealExtendInfo a list of
 * level beans whose options are LevelStock.OptionDetailsBean entries. @Keep stops code shrinking
 * from removing or renaming these classes and their members. Of these fields, BuyBarPresenter
 * reads only the seat-selection flag and the button.
 */
package com.meituan.android.travel.buy.lion.session.bean;

import android.support.annotation.Keep;

import com.meituan.android.travel.buy.ticket.retrofit.bean.BookRequireResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@Keep
public class BookExt {

  /**
   * Patch hook used by the constructor; a patch reported by PatchProxy.isSupport runs in place of
   * the empty body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  private String dateTitle;
  private String dateSubTitle;
  private String title;
  private BookRequireResponseData.DealInfo dealInfo;
  /**
   * Its content and key are copied into the buy bar model's buttonContent and buttonKey; when it
   * is null, those stay null.
   */
  private ButtonBean button;
  /**
   * When false, BuyBarPresenter treats the deal as multi-ticket. It then prices by quantity and
   * sends quantity and levelRefId instead of levelIds.
   */
  private boolean canSeatSelection;
  private DealExtendInfoBean dealExtendInfo;
  /**
   * minimum and maximum are stored as given, with no check that minimum does not exceed maximum;
   * both are 0 until set.
   */
  private int minimum;
  private int maximum;

  public BookExt() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b5714eb6e00be65f55b95b3127a2a0bc", 6917529027641081856L, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b5714eb6e00be65f55b95b3127a2a0bc", new Class[0], Void.TYPE);
    }
  }

  public String getDateTitle() {
    return this.dateTitle;
  }

  public void setDateTitle(String str) {
    this.dateTitle = str;
  }

  public String getDateSubTitle() {
    return this.dateSubTitle;
  }

  public void setDateSubTitle(String str) {
    this.dateSubTitle = str;
  }

  public String getTitle() {
    return this.title;
  }

  public void setTitle(String str) {
    this.title = str;
  }

  public BookRequireResponseData.DealInfo getDealInfo() {
    return this.dealInfo;
  }

  public void setDealInfo(BookRequireResponseData.DealInfo dealInfo) {
    this.dealInfo = dealInfo;
  }

  public DealExtendInfoBean getDealExtendInfo() {
    return this.dealExtendInfo;
  }

  public void setDealExtendInfo(DealExtendInfoBean dealExtendInfoBean) {
    this.dealExtendInfo = dealExtendInfoBean;
  }

  public boolean isCanSeatSelection() {
    return this.canSeatSelection;
  }

  public void setCanSeatSelection(boolean z) {
    this.canSeatSelection = z;
  }

  public int getMinimum() {
    return this.minimum;
  }

  public void setMinimum(int i) {
    this.minimum = i;
  }

  public int getMaximum() {
    return this.maximum;
  }

  public void setMaximum(int i) {
    this.maximum = i;
  }

  public ButtonBean getButton() {
    return this.button;
  }

  public void setButton(ButtonBean buttonBean) {
    this.button = buttonBean;
  }

  /**
   * Button text (content) and an identifying key, both copied unchanged into BuyBarModel by
   * handleSession.
   */
  @Keep
  public static class ButtonBean {

    public static ChangeQuickRedirect changeQuickRedirect;
    private String key;
    private String content;

    public ButtonBean() {
      if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fed7750ea84c654ba5b2a967d1170bbe", 6917529027641081856L, new Class[0], Void.TYPE)) {
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fed7750ea84c654ba5b2a967d1170bbe", new Class[0], Void.TYPE);
      }
    }

    public String getKey() {
      return this.key;
    }

    public void setKey(String str) {
      this.key = str;
    }

    public String getContent() {
      return this.content;
    }

    public void setContent(String str) {
      this.content = str;
    }
  }

  /**
   * Wraps the list of selection levels; levels stays null unless it is set.
   */
  @Keep
  public static class DealExtendInfoBean {

    public static ChangeQuickRedirect changeQuickRedirect;
    private List<LevelsBean> levels;

    public DealExtendInfoBean() {
      if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6228d4c63b0dcfb782125bf8db0e7f02", 6917529027641081856L, new Class[0], Void.TYPE)) {
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6228d4c63b0dcfb782125bf8db0e7f02", new Class[0], Void.TYPE);
      }
    }

    public List<LevelsBean> getLevels() {
      return this.levels;
    }

    public void setLevels(List<LevelsBean> list) {
      this.levels = list;
    }

    /**
     * One level of choices: a level number, a label, an optional guide label and URL, and options
     * that reuse LevelStock.OptionDetailsBean.
     */
    @Keep
    public static class LevelsBean {

      public static ChangeQuickRedirect changeQuickRedirect;
      private int levelNo;
      /**
       * Stored separately from options; it is neither derived from nor checked against the size of
       * that list.
       */
      private int optionSize;
      private String label;
      private String guideLabel;
      private String guideUrl;
      private List<LevelStock.OptionDetailsBean> options;

      public LevelsBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6ccfba6109532c3f29992dc9c9dcb5b6", 6917529027641081856L, new Class[0], Void.TYPE)) {
          PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6ccfba6109532c3f29992dc9c9dcb5b6", new Class[0], Void.TYPE);
        }
      }

      public int getOptionSize() {
        return this.optionSize;
      }

      public void setOptionSize(int i) {
        this.optionSize = i;
      }

      public int getLevelNo() {
        return this.levelNo;
      }

      public void setLevelNo(int i) {
        this.levelNo = i;
      }

      public String getLabel() {
        return this.label;
      }

      public void setLabel(String str) {
        this.label = str;
      }

      public String getGuideLabel() {
        return this.guideLabel;
      }

      public void setGuideLabel(String str) {
        this.guideLabel = str;
      }

      public String getGuideUrl() {
        return this.guideUrl;
      }

      public void setGuideUrl(String str) {
        this.guideUrl = str;
      }

      public List<LevelStock.OptionDetailsBean> getOptions() {
        return this.options;
      }

      public void setOptions(List<LevelStock.OptionDetailsBean> list) {
        this.options = list;
      }
    }
  }
}
