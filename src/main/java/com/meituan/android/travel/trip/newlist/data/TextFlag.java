/*
 * Data holder for a text label and whether it is selected.
 */
package com.meituan.android.travel.trip.newlist.data;

public class TextFlag {

    public String label;
    public boolean selected;
}
