/*
 * Image-and-link item data whose getImageUrl runs the raw imageUrl through
 * ImageUrlUtils.getPlainImageUrl on each call and leaves the stored field unchanged. Its isValid
 * always returns false, so only a subclass that overrides it, such as GuaranteeData2, can be
 * reported valid.
 */
package com.meituan.android.travel.triphomepage.data;

import android.support.annotation.Keep;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.travel.data.AnchorItemData;
import com.meituan.android.travel.monitor.Validator;
import com.meituan.android.travel.utils.ImageUrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class ServeSafeguaredBaseData extends AnchorItemData implements Validator {

  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Raw address as received; subclasses test this field directly, while display code can read the
   * processed form from getImageUrl.
   */
  public String imageUrl;
  public String jumpUrl;

  public ServeSafeguaredBaseData() {
      if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "da3288d037b9a9102c4ba2c0fcd16686", 6917529027641081856L, new Class[0], Void.TYPE)) {
          PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "da3288d037b9a9102c4ba2c0fcd16686", new Class[0], Void.TYPE);
      }
  }

  public String getImageUrl() {
      if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ccd9e13f3f42237100688937e12597cf", 4611686018427387904L, new Class[0], String.class)) {
          return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ccd9e13f3f42237100688937e12597cf", new Class[0], String.class);
      }
    // The result is not cached, so each call converts again and imageUrl keeps its raw value.
    return ImageUrlUtils.getPlainImageUrl(imageUrl);
  }

  @Override
  public boolean isValid(RipperBlock2 block) {
    // This is the Validator default, so a plain instance of this class never counts as valid.
    return false;
  }
}
