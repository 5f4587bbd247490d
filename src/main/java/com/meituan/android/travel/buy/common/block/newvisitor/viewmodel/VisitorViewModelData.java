/*
 * Holds the mutable state that NewVisitorViewModel works on: the visitor forms, the recommendation
 * list, the count tip, a toast model, and a form waiting for a picked contact. The constructor
 * creates every member except pendingContact, which stays null until it is assigned.
 * replaceContact fills that pending form and then clears it.
 */
package com.meituan.android.travel.buy.common.block.newvisitor.viewmodel;

import com.meituan.android.travel.buy.common.block.visitor.bean.TravelVisitorCountTipsModel;
import com.meituan.android.travel.buy.common.block.visitor.bean.TravelVisitorRecommendSnapshot;
import com.meituan.android.travel.buy.common.block.visitor.bean.TravelVisitorToastModel;
import com.meituan.android.travel.contacts.bean.TravelContactsFormSnapshot;

import java.util.ArrayList;
import java.util.LinkedList;

public final class VisitorViewModelData {
    /**
     * A LinkedList, so syncContacts can call addFirst when it moves a filled form to the front.
     */
    public LinkedList<TravelContactsFormSnapshot> contactForms;//联系人表单
    public ArrayList<TravelVisitorRecommendSnapshot> recommendList;//推荐联系人列表
    public TravelVisitorCountTipsModel countTips;
    public TravelContactsFormSnapshot pendingContact;//等待回填联系人的表单
    public TravelVisitorToastModel toastModel;//弹浮框

    public VisitorViewModelData () {
        toastModel = new TravelVisitorToastModel();
        countTips = new TravelVisitorCountTipsModel();
        recommendList = new ArrayList<>();
        contactForms = new LinkedList<>();
    }
}
