/*
 * The result of a scenic search: the units, a message, and an error if one occurred.
 */
package com.meituan.android.travel.search.scenicsearchresult.data;

import java.util.List;

public class ScenicSearchResponse
{
	public List<ScenicSearchUnit> units;
	public String message;
	public Throwable error;
}
