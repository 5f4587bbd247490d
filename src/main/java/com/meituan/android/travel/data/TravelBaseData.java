package com.meituan.android.travel.data;

import java.io.Serializable;

/**
 * Base of the travel data beans that the server sends.
 */
public class TravelBaseData implements Serializable {
}
