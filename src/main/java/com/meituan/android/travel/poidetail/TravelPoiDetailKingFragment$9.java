/*
 * Shows the lineup popup when lineup data arrives. It builds an AdPopup for the fragment's
 * context, loads a resized image into it, wires the close button and an image callback holding the
 * data's uri, then clears the polling flag in shared preferences. Null data or a missing image url
 * leaves both the popup and the flag untouched.
 */
package com.meituan.android.travel.poidetail;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.meituan.android.travel.poidetail.blocks.popup.AdPopup;
import com.meituan.android.travel.poidetail.blocks.popup.LineupPopupCloseListener;
import com.meituan.android.travel.poidetail.blocks.popup.LineupPopupImageCallback;
import com.meituan.android.travel.poidetail.blocks.popup.PoiDetailLineupPopupData;
import com.meituan.android.travel.utils.ImageUrlUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.widget.utils.DensityUtils;

public final class TravelPoiDetailKingFragment$9 implements rx.functions.Action1<PoiDetailLineupPopupData> {
  public static ChangeQuickRedirect changeQuickRedirect;
  public final TravelPoiDetailKingFragment fragment;

  public TravelPoiDetailKingFragment$9(TravelPoiDetailKingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void call(PoiDetailLineupPopupData data) {
    // A patch for this method takes the data instead, and no popup is built.
    if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "443889cdca4e77d2c18eceaff5079f5b", 4611686018427387904L, new Class[]{PoiDetailLineupPopupData.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "443889cdca4e77d2c18eceaff5079f5b", new Class[]{PoiDetailLineupPopupData.class}, Void.TYPE);
      return;
    }

    AdPopup popup = new AdPopup(this.fragment.getContext());
    // A redirect registered on AdPopup takes over everything after the popup is built, including
    // the preference write.
    if (PatchProxy.isSupport(new Object[]{data}, popup, AdPopup.changeQuickRedirect, false, "7649cb141eb4b05e8ae3c349f9db7576", 4611686018427387904L, new Class[]{PoiDetailLineupPopupData.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{data}, popup, AdPopup.changeQuickRedirect, false, "7649cb141eb4b05e8ae3c349f9db7576", new Class[]{PoiDetailLineupPopupData.class}, Void.TYPE);
      return;
    }
    if (data == null || TextUtils.isEmpty(data.getImageUrl())) {
      return;
    }
    // The image is requested at the popup's 305 dp width converted to pixels, with quality 90.
    int width = DensityUtils.dpToPx(popup.context, 305.0F);
    ImageUrlUtils2.Builder urlBuilder = new ImageUrlUtils2.Builder(data.getImageUrl());
    urlBuilder.width = width;
    urlBuilder.quality = 90;
    urlBuilder.mode = 1;
    String imageUrl = urlBuilder.build();
    String uri = data.getUri();
    popup.closeButton.setOnClickListener(new LineupPopupCloseListener(popup));
    // The uri is handed to the image callback rather than opened here.
    popup.imageLoader.load(imageUrl).into(popup.imageView, new LineupPopupImageCallback(popup, uri));
    // stop polling for the lineup popup once it has been shown
    SharedPreferences sharedPreferences = popup.context.getSharedPreferences("lineup_popup_key", 0);
    // edit() is called once for the check and again for the editor that is used; apply() stores
    // the change without waiting for the disk write.
    if (sharedPreferences != null && sharedPreferences.edit() != null) {
      SharedPreferences.Editor editor = sharedPreferences.edit();
      editor.putBoolean("lineup_popup_ispolling_key", false);
      editor.apply();
    }
  }
}
