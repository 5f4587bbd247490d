package com.meituan.android.travel.review.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.model.NoProguard;

import java.io.Serializable;

/**
 * A label an image of a review can carry (for example a dish or a scene), with the text the user
 * wrote for it. At most one category of an image is selected.
 */
@NoProguard
public class ReviewCategory implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String typeName;
    public String typeDesc;
    public boolean selected;
}
