/*
 * A plain holder of public, mutable item fields: texts, image and link URLs, width and height, and
 * numeric kind, order and status, whose defaults are 0, 0 and -1.
 */
package com.meituan.android.travel.block.common;

public class CommonItemInfo {
    public int heightValue;
    public String imageUrl;
    public String label;
    public String linkUrl;
    public String name;
    public String subtitle;
    public int widthValue;
    public int kind = 0;
    public int sortOrder = 0;
    public int status = -1;
    public String url;
}
