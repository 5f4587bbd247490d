/*
 * A home-category entry that supplies CateIconView with its id, title, icon URL, badge and icon
 * size. Both image URLs go through ImageUrlUtils.getOriginalImageUrl before use. The badge is
 * built only when label text is present. labelType decides whether the badge disappears on click,
 * and clearLabelType resets that flag for good.
 */
package com.meituan.android.travel.data;

import android.graphics.Color;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.travel.utils.ImageUrlUtils;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.widgets.CateIconView;
import com.meituan.android.travel.widgets.TripLabelView;

@Keep
public class TripCategory implements CateIconView.CateIconData {

    public static final String LARGE_ICON_TYPE = "large";
    public static final String SMALL_ICON_TYPE = "small";

    public String id;
    private String icon;
    public String name;
    public String type; // 图标类型：small 或 large
    public String uri;
    private String labelType; // 区分点击后角标是否消失
    public String label; // 角标文案
    public String labelColor;
    public String imageTagUrl; // 角标图

    @Override
    public String getID() {
        return id;
    }

    @Override
    public String getIconUrl() {
        return ImageUrlUtils.getOriginalImageUrl(icon);
    }

    /**
     * @return label为空时返回{@code null}，否则返回角标文案数据
     */
    @Nullable
    @Override
    public TripLabelView.LabelData getLabelData() {
        // A null or empty label gives no badge. Otherwise the text and border are white and the
        // background comes from labelColor through TravelCompatUtils.getColor.
        if (!TextUtils.isEmpty(label)) {
            return new TripLabelData.LabelHolder()
                    .setLabel(label)
                    .setTextColor(Color.WHITE)
                    .setBackgroundColor(TravelCompatUtils.getColor(labelColor))
                    .setBorderColor(Color.WHITE)
                    .getLabelData();
        }
        return null;
    }

    @Override
    public String getTitle() {
        return name;
    }

    public String getUri() {
        return uri;
    }

    @Override
    public String getImageTagUrl() {
        return ImageUrlUtils.getOriginalImageUrl(imageTagUrl);
    }

    @Override
    public boolean isClickDisappear() {
        // True only when labelType is "0". A null labelType, including after clearLabelType, gives
        // false.
        return "0".equalsIgnoreCase(labelType);
    }

    @Override
    public void clearLabelType() {
        labelType = null;
    }

    @Override
    public boolean isSmallIcon() {
        // Any other value, including "large", null or an unknown string, counts as a large icon.
        return SMALL_ICON_TYPE.equalsIgnoreCase(type);
    }
}
