/*
 * Response envelope holding a status code, a message and a Data that wraps the list of scenic
 * lines.
 */
package com.meituan.android.travel.scenicmap.data;

import android.support.annotation.Keep;

import java.util.List;

@Keep
public class ScenicLineResult {
    public int status;
    public String message;
    public Data data;
    @Keep
    public static class Data{
        public List<ScenicLine> scenicLineCellList;
    }

}
