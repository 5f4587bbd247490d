/*
 * Serializable, @Keep-annotated model for one entry of TravelPoiBeeHiveData.projectList. It
 * combines display strings, numeric ids and counts, a parentPoi flag and two TagBean labels, all
 * as plain public fields with no validation.
 */
package com.meituan.android.travel.poidetail.block.bee.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

@Keep
public class RelationProjectCellBean implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String belongScenicText;
    public int boothResourceId;
    public int count;
    public String highlightColor;
    public int id;
    public TagBean imageTag;
    public String imageUrl;
    public boolean parentPoi;
    public int projectType;
    public String recommendCount;
    public String title;
    public TagBean typeTag;
    public String uri;
}
