/*
 * Holds the top image model for a deal detail page and fills it from raw inputs. setImages
 * rewrites each non-empty image address into a sized URL and stores the list, creating the model
 * if needed. setTags keeps only the tag titles. getImageCount reads the stored list, so its result
 * reflects the last setImages call.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.block.topimage;

import android.text.TextUtils;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.travel.hoteltrip.dealdetail.bean.DetailTagsBean;
import com.meituan.android.travel.utils.ImageUrlUtils2;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.sankuai.common.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class TopImageBlock extends ValueHolder<TopImageModel>{


    public boolean loaded = false;

    public TopImageBlock(TopImageModel model) {
        setValue(model);
    }


    public final int getImageCount() {
        // Yields 0 when either the model or its image list is null, so callers need no null
        // checks.
        return getValue() == null || getValue().images == null ? 0 : getValue().images.size();
    }


    /**
     * 将入参中的图片地址替换生成新的，塞进model中.
     */
    public final void setImages(List<String> images) {
        // A null or empty input clears and drops the stored list; if no model exists yet, none is
        // created.
        if (ListUtils.isEmpty(images)) {
            if (getValue() != null && getValue().images != null) {
                getValue().images.clear();
                getValue().images = null;
            }
            return;
        }
        final int width = BaseConfig.width;
        // Height is half the screen width, rounded down: a width of 1081 gives 540.5, truncated to
        // 540.
        final int height = (int) (BaseConfig.width / 2f);
        List<String> transformedImages = new ArrayList<>();
        for (String i : images) {
            // Empty addresses are skipped, so the stored list may be shorter than the input, or
            // empty.
            if (!TextUtils.isEmpty(i)) {
                ImageUrlUtils2.ImageUrlBuilder urlBuilder = new ImageUrlUtils2.ImageUrlBuilder(i);
                urlBuilder.width = width;
                urlBuilder.height = height;
                urlBuilder.quality = 80;
                transformedImages.add(urlBuilder.buildUrl());
            }
        }
        if(getValue() == null) {
            setValue(new TopImageModel());
        }
        getValue().images = transformedImages;
    }


    public final void setTags(List<DetailTagsBean> tagValues) {
        List<String> tags = new ArrayList<>();
        if (!TravelCompatUtils.isCollectionEmpty(tagValues)) {
            for (DetailTagsBean tagValue : tagValues) {
                if(tagValue != null) {
                    tags.add(tagValue.title);
                }
            }
        }
        // Requires a model to be set already, through the constructor or setImages. Null beans are
        // skipped, but a null title is still added.
        getValue().tags = tags;
    }

}
