/*
 * Data for a titled module of place entries that also acts as its own title-bar model through
 * IconTitleArrowView.ArrowViewData and AnchorTitleItem. The title-bar getters read title, icon,
 * moreDataTitle and moreDataUri directly, and the icon is passed through
 * ImageUrlUtils.getImageUrl20. initAttritube needs the fields to be filled first. It sets
 * moduleDisplay from whether imageDistrict has entries, then has each ImageDistrictData derive its
 * display fields through initImageItemAttribute. isValid returns false here, so validity is left
 * to subclasses.
 */
package com.meituan.android.travel.triphomepage.data;

import android.support.annotation.Keep;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.travel.data.AnchorItemData;
import com.meituan.android.travel.data.AnchorTitleItem;
import com.meituan.android.travel.monitor.Validator;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.ImageUrlUtils;
import com.meituan.android.travel.utils.MgeEventBuilder;
import com.meituan.android.travel.widgets.IconTitleArrowView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@Keep
public class SurroundingAreaBaseData extends AnchorItemData implements Validator, IconTitleArrowView.ArrowViewData {

  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * This is a visibility constant for the whole module; only initAttritube recomputes it after
   * construction.
   */
  public int moduleDisplay;
  public String title;
  public String icon;
  public String moreDataTitle;
  public String moreDataUri;
  /**
   * An empty list makes getModuleDisplay return View.GONE and the module hidden.
   */
  public List<ImageDistrictData> imageDistrict;

  public SurroundingAreaBaseData() {
      // A supported PatchProxy redirect replaces the whole body, including the View.GONE default
      // that the else branch sets.
      if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e8fd58b604e919d1bd14207ad8f8de89", 6917529027641081856L, new Class[0], Void.TYPE)) {
          PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e8fd58b604e919d1bd14207ad8f8de89", new Class[0], Void.TYPE);
      } else {
          moduleDisplay = View.GONE;
      }
  }

  public AnchorTitleItem getIconTitleData() {
      if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d04429d27dd8714fa2b96ce93b44758d", 4611686018427387904L, new Class[0], AnchorTitleItem.class)) {
          return (AnchorTitleItem) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d04429d27dd8714fa2b96ce93b44758d", new Class[0], AnchorTitleItem.class);
      }
    // Each call builds a new AnchorTitleItem from the same resized icon, title, more-link title
    // and URI that the ArrowViewData getters expose, and passes this object among its arguments.
    return new AnchorTitleItem(ImageUrlUtils.getImageUrl20(icon), title, null, false, this, moreDataTitle, moreDataUri);
  }

  @Override
  public String getIconUrl() {
      if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3b8e08dbb9598826b3787a85b017bd11", 4611686018427387904L, new Class[0], String.class)) {
          return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3b8e08dbb9598826b3787a85b017bd11", new Class[0], String.class);
      }
    return ImageUrlUtils.getImageUrl20(icon);
  }

  @Override
  public CharSequence getTitle() {
    return title;
  }

  @Override
  public CharSequence getSubTitle() {
    return null;
  }

  @Override
  public boolean isArrowVisible() {
    // Only null hides the arrow: a zero-length moreDataTitle still returns true here, and getMore
    // then returns that empty text.
    return moreDataTitle != null;
  }

  public Object getTag() {
    return this;
  }

  @Override
  public CharSequence getMore() {
    return moreDataTitle != null ? moreDataTitle : null;
  }

  @Override
  public String getClickUri() {
    return moreDataUri != null ? moreDataUri : null;
  }

  public MgeEventBuilder getBuriedPoint() {
    return null;
  }

  /**
   * A null list is returned as null and nothing is touched. Otherwise each entry is updated in
   * place and the same list instance is returned, so every holder of the list sees the changed
   * items.
   */
  public List<ImageDistrictData> getImageDistrict() {
      if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "592a806fe6e2963c11d37b3222c5fc3d", 4611686018427387904L, new Class[0], List.class)) {
          return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "592a806fe6e2963c11d37b3222c5fc3d", new Class[0], List.class);
      } else if (this.imageDistrict == null) {
          return null;
      } else {
          for (ImageDistrictData imageDistrictData : this.imageDistrict) {
              imageDistrictData.initImageItemAttribute();
          }
          return this.imageDistrict;
      }
  }

  @Override
  public boolean isValid(RipperBlock2 block) {
    return false;
  }

  public int getModuleDisplay() {
      if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7c8a0e5c7adcfc533d74bfe372432517", 4611686018427387904L, new Class[0], Integer.TYPE)) {
          return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7c8a0e5c7adcfc533d74bfe372432517", new Class[0], Integer.TYPE)).intValue();
      }
    // For example, a list with two entries gives View.VISIBLE and an empty one gives View.GONE;
    // the stored moduleDisplay field is not read.
    return CollectionUtils2.isEmpty(this.imageDistrict) ? View.GONE : View.VISIBLE;
  }

  public void initAttritube() {
      if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "361cc6629d627e904b97d1c90e0cb8e1", 4611686018427387904L, new Class[0], Void.TYPE)) {
          PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "361cc6629d627e904b97d1c90e0cb8e1", new Class[0], Void.TYPE);
          // The return stops the local body from running after the dispatched call has already
          // handled it.
          return;
      }
    // The visibility is taken from the current list first; the next line only changes fields
    // inside the entries, not the list's size.
    this.moduleDisplay = getModuleDisplay();
    this.imageDistrict = getImageDistrict();
  }

  /**
   * One place entry. Its display fields (nameDisplay, distanceDisplay, line limits and truncation)
   * are derived from name and distance in initImageItemAttribute and keep their default values
   * until that runs.
   */
  @Keep
  public static class ImageDistrictData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int displayMaxLine;
    public String id;
    public String distance;
    /**
     * This is the raw address until initImageItemAttribute overwrites it with the result of
     * ImageUrlUtils.getOriginalImageUrl.
     */
    public String poiImage;
    public String name;
    public String uri;
    public List<String> poiStrList;
    public TextUtils.TruncateAt nameEnd;
    public TextUtils.TruncateAt displayEnd;
    public int nameMaxLine;
    public int nameDisplay;
    public int distanceDisplay;

    public ImageDistrictData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "336af51a6737e8e649059e40d0f7f1c7", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "336af51a6737e8e649059e40d0f7f1c7", new Class[0], Void.TYPE);
        }
    }

    public String getId() {
      return id;
    }

    public String getName() {
      return name;
    }

    public String getDistance() {
      return distance;
    }

    public String getUri() {
      return uri;
    }

    public String getPoiImage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eb8405a9203f68ebe8689cf7278a0f7b", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eb8405a9203f68ebe8689cf7278a0f7b", new Class[0], String.class);
        }
      return ImageUrlUtils.getOriginalImageUrl(poiImage);
    }

    /**
     * The same fixed one-line limit is applied to both name and distance.
     */
    public int maxLine() {
      return 1;
    }

    public TextUtils.TruncateAt textEnd() {
      // Text that is cut at the line limit gets its ellipsis at the end.
      return TextUtils.TruncateAt.END;
    }

    public int getNameDisplay() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "651a51a57397061682db339ca138df72", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "651a51a57397061682db339ca138df72", new Class[0], Integer.TYPE)).intValue();
        }
      // A null or zero-length name hides the name view; any other text, even whitespace only,
      // shows it.
      return TextUtils.isEmpty(name) ? View.GONE : View.VISIBLE;
    }

    public int getDistanceDisplay() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6f9932ca4e06034c8e495edfa1f4a4a4", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6f9932ca4e06034c8e495edfa1f4a4a4", new Class[0], Integer.TYPE)).intValue();
        }
      return TextUtils.isEmpty(distance) ? View.GONE : View.VISIBLE;
    }

    public void initImageItemAttribute (){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ce90c14b2080c42e7389fe7092fd72a7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ce90c14b2080c42e7389fe7092fd72a7", new Class[0], Void.TYPE);
            return;
        }
      // id, uri, name and distance are set from getters that return those same fields, so only
      // poiImage and the derived display fields really change. name and distance must therefore be
      // set before this is called.
      id = getId();
      uri = getUri();
      poiImage = getPoiImage();
      name = getName();
      nameDisplay = getNameDisplay();
      nameEnd = textEnd();
      nameMaxLine = maxLine();
      distance = getDistance();
      displayEnd = textEnd();
      displayMaxLine = maxLine();
      distanceDisplay = getDistanceDisplay();
    }
  }
}
