/*
 * Plain holder for a visitor list and its selected ids, filled by VisitorUtils from an activity
 * result.
 */
package com.meituan.android.travel.buy.common.block.visitor.event;

import com.meituan.android.travel.contacts.bean.TravelContacts;

import java.util.List;
import java.util.Set;

public class VisitorSelectionEvent {
    public List<TravelContacts> visitors;
    public Set<Long> selectedIds;
}
