package com.meituan.widget.anchorlistview.data;

/**
 * Stands in for InOperationModel of the shared widget library of the larger app: a configured
 * module of an anchor page, with its key, title and type.
 */
public class InOperationModel {
    public final String key;
    public final String title;
    public final int type;

    public InOperationModel(String key, String title, int type) {
        this.key = key;
        this.title = title;
        this.type = type;
    }
}
