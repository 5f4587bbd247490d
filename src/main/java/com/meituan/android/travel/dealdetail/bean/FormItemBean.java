/*
 * Holds one title with its lines of text for display as a form row; DataConverter builds these
 * from purchase-notice entries.
 */
package com.meituan.android.travel.dealdetail.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 展示在form表单流程中的item信息
 */
@NoProguard
public class FormItemBean implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String title;
    /**
     * Gson maps the JSON key content onto contents, both when reading and when writing.
     */
    @SerializedName("content")
    public List<String> contents;
    private String type;

    public FormItemBean(String title, List<String> contents) {
        // A patched constructor returns early, leaving title and contents null unless the patch
        // sets them.
        if (PatchProxy.isSupport(new Object[]{title, contents}, this, changeQuickRedirect, false, "736bc451acf511396e9a3c3d08229aaf", 6917529027641081856L, new Class[]{String.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{title, contents}, this, changeQuickRedirect, false, "736bc451acf511396e9a3c3d08229aaf", new Class[]{String.class, List.class}, Void.TYPE);
            return;
        }
        this.title = title;
        // The list is copied, so later changes to the caller's list do not reach this item. Null
        // contents leave the field null rather than empty.
        if (contents != null) {
            this.contents = new ArrayList<String>(contents);
        }
    }
}
