/*
 * Holds result items of mixed types in one list that starts empty.
 */
package com.meituan.android.travel.search.scenicsearchresult.data;

import java.util.ArrayList;
import java.util.List;

public final class ScenicSearchItemList
{
	public List<Object> items;

	public ScenicSearchItemList()
	{
		this.items = new ArrayList<>();
	}
}
