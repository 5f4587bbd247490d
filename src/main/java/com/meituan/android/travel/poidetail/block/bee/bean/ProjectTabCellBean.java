/*
 * Serializable data for one project tab: a title shown on the matching tab by setTabView, a uri,
 * and two lists of related project cells, with and without images.
 */
package com.meituan.android.travel.poidetail.block.bee.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

@Keep
public class ProjectTabCellBean implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<RelationProjectCellBean> projectList;
    public List<RelationProjectCellBean> projectWithoutImgList;
    public String tabTitle;
    public String uri;
}
