/*
 * Groups the state of a visitor form: a toast model, a count-tips model, recommended visitor
 * snapshots, a list of contact form snapshots and one current contact form snapshot.
 */
package com.meituan.android.travel.buy.common.block.visitor.viewmodel;

import com.meituan.android.travel.buy.common.block.visitor.bean.TravelVisitorCountTipsModel;
import com.meituan.android.travel.buy.common.block.visitor.bean.TravelVisitorRecommendSnapshot;
import com.meituan.android.travel.buy.common.block.visitor.bean.TravelVisitorToastModel;
import com.meituan.android.travel.contacts.bean.TravelContactsFormSnapshot;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.LinkedList;

public final class VisitorFormViewModel {

public static ChangeQuickRedirect changeQuickRedirect;

public TravelVisitorToastModel toastModel;

public TravelVisitorCountTipsModel countTipsModel;

public ArrayList<TravelVisitorRecommendSnapshot> recommendSnapshots;

public LinkedList<TravelContactsFormSnapshot> contactsFormList;

public TravelContactsFormSnapshot contactsForm;

/**
 * Unless a Robust patch registered in changeQuickRedirect takes over, builds empty models and
 * collections so these four fields start non-null; contactsForm is not set here and stays null
 * until something assigns it.
 */
public VisitorFormViewModel() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1eaacc2a437a4a413d0b414ae23876df", 6917529027641081856L, new Class[0], Void.TYPE)) {
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1eaacc2a437a4a413d0b414ae23876df", new Class[0], Void.TYPE);
    } else {
        this.toastModel = new TravelVisitorToastModel();
        this.countTipsModel = new TravelVisitorCountTipsModel();
        this.recommendSnapshots = new ArrayList<>();
        this.contactsFormList = new LinkedList<>();
    }
}
}
