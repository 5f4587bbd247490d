package com.meituan.android.travel.homepage.emotion.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

/**
 * The homepage skin the category answer names: its id, and the theme package with its emotion
 * content.
 */
@Keep
public class SkinInfo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int id;
    private String packageUrl;

    public int getId() {
        return id;
    }

    public String getPackageUrl() {
        return packageUrl;
    }
}
