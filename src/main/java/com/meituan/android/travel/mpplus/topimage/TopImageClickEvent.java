/*
 * Empty marker event the view sends its presenter when the cover is tapped.
 */
package com.meituan.android.travel.mpplus.topimage;

public final class TopImageClickEvent {

}
