/*
 * Models stock for a travel date as a tree of options. Each OptionDetailsBean carries ids, a
 * label, a stock count, a price in cents and child options. The same option type is reused by the
 * BookExt level beans and by selection events, and BuyBarPresenter reads price, levelId and
 * levelRefId from the selected entries. Option equality depends only on the label, so options from
 * different sources match whenever their labels match.
 */
package com.meituan.android.travel.buy.lion.session.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@Keep
public class LevelStock {

  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Kept as the string supplied; no date format is enforced here.
   */
  private String travelDate;
  private List<OptionDetailsBean> optionDetails;

  public LevelStock() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "954a41af0aedf0c62b86aa8b41f0fd9f", 6917529027641081856L, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "954a41af0aedf0c62b86aa8b41f0fd9f", new Class[0], Void.TYPE);
    }
  }

  public String getTravelDate() {
    return this.travelDate;
  }

  public void setTravelDate(String str) {
    this.travelDate = str;
  }

  public List<OptionDetailsBean> getOptionDetails() {
    return this.optionDetails;
  }

  public void setOptionDetails(List<OptionDetailsBean> list) {
    this.optionDetails = list;
  }

  @Keep
  public static class OptionDetailsBean {

    public static ChangeQuickRedirect changeQuickRedirect;
    private String levelRefId;
    private String levelId;
    private String label;
    private int stock;
    /**
     * Options of the next level; may be null, and nothing here limits how deep the nesting goes.
     */
    private List<OptionDetailsBean> children;
    /**
     * Price in cents, read through getPrice; with no setter here, it stays 0 unless it is filled
     * in some other way.
     */
    private int priceByCent;

    public OptionDetailsBean() {
      if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5c88d1409762967713b1d97ca9f474c4", 6917529027641081856L, new Class[0], Void.TYPE)) {
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5c88d1409762967713b1d97ca9f474c4", new Class[0], Void.TYPE);
      }
    }

    public String getLevelRefId() {
      return this.levelRefId;
    }

    public void setLevelRefId(String str) {
      this.levelRefId = str;
    }

    public String getLevelId() {
      return this.levelId;
    }

    public void setLevelId(String str) {
      this.levelId = str;
    }

    public String getLabel() {
      return this.label;
    }

    public void setLabel(String str) {
      this.label = str;
    }

    public int getStock() {
      return this.stock;
    }

    public void setStock(int i) {
      this.stock = i;
    }

    public List<OptionDetailsBean> getChildren() {
      return this.children;
    }

    public void setChildren(List<OptionDetailsBean> list) {
      this.children = list;
    }

    /**
     * Returns cents, not yuan. BuyBarPresenter treats any value above 0 as a real price and
     * converts it with centsToYuan.
     */
    public int getPrice() {
      return this.priceByCent;
    }

    /**
     * Two options are equal when they are the same class and their labels are equal or both null.
     * Ids, stock, price and children are ignored, so options from different levels that share a
     * label compare equal.
     */
    @Override
    public boolean equals(Object obj) {
      if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "14258c6d3eaea6cc516d1e46c2182b8e", 4611686018427387904L, new Class[]{Object.class}, Boolean.TYPE)) {
        return ((Boolean) PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "14258c6d3eaea6cc516d1e46c2182b8e", new Class[]{Object.class}, Boolean.TYPE)).booleanValue();
      } else if (this == obj) {
        return true;
      } else {
        if (obj == null || getClass() != obj.getClass()) {
          return false;
        }
        OptionDetailsBean optionDetailsBean = (OptionDetailsBean) obj;
        return this.label != null ? this.label.equals(optionDetailsBean.label) : optionDetailsBean.label == null;
      }
    }

    /**
     * Hashes the label only, or returns 0 when it is null, which keeps it consistent with equals
     * for use in sets and map keys.
     */
    @Override
    public int hashCode() {
      return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9788c54dca1050ff9b1ed3b202a8bad0", 4611686018427387904L, new Class[0], Integer.TYPE)
          ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9788c54dca1050ff9b1ed3b202a8bad0", new Class[0], Integer.TYPE)).intValue()
          : this.label != null ? this.label.hashCode() : 0;
    }
  }
}
