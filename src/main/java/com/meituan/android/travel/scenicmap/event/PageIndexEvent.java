/*
 * Carries one integer page number as a public field.
 */
package com.meituan.android.travel.scenicmap.event;

/**
 * @Target: marker页面编号事件
 */
public class PageIndexEvent {
  public int page;
}
