/*
 * Popup that shows a bold, centred title above a scrolling stack of titled notice sections built
 * from DescBean entries. setTitleAndDescList fills the title view, scroll view and content area
 * inherited from BasePopup, and it keeps the last title and list so that an unchanged call does
 * nothing. GroupTourTogRoomView builds one per hint click, sets its title and list, and then shows
 * it.
 */
package com.meituan.android.travel.buy.grouptour.block.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.travel.buy.grouptour.network.bean.GroupTourOrderModelBean;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.widgets.BasePopup;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class NoticePopup extends BasePopup<List<GroupTourOrderModelBean.DescBean>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The last title and list applied; both start null and are compared on each call to skip an
     * unchanged rebuild.
     */
    private List<GroupTourOrderModelBean.DescBean> descList;
    private String title;

    public NoticePopup(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "f187c967fd6b325574d8c2340d93bdcd", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "f187c967fd6b325574d8c2340d93bdcd", new Class[]{Context.class}, Void.TYPE);
        }
    }

    /**
     * Rebuilds the popup content only when the title or the list has changed.
     */
    public final void setTitleAndDescList(String str, List<GroupTourOrderModelBean.DescBean> list) {
        if (PatchProxy.isSupport(new Object[]{str, list}, this, changeQuickRedirect, false, "de41d212927c934c14196340bb6f9b42", 4611686018427387904L, new Class[]{String.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, list}, this, changeQuickRedirect, false, "de41d212927c934c14196340bb6f9b42", new Class[]{String.class, List.class}, Void.TYPE);
        } else if (this.context2 != null && (this.descList != list || !TextUtils.equals(this.title, str))) {
            // The old NoticeViewLayout is removed and a new one added, so sections from an earlier
            // call never pile up.
            this.scrollView.removeAllViews();
            NoticeViewLayout noticeViewLayout = new NoticeViewLayout(this.context2);
            this.scrollView.addView(noticeViewLayout);
            this.title = str;
            this.descList = list;
            TextView textView = this.titleView;
            textView.setTextSize(17.0f);
            textView.setGravity(Gravity.CENTER);
            textView.getPaint().setFakeBoldText(true);
            textView.setText(str);
            // The content area stays visible when either the list or the title has content, and it
            // is hidden only when both are empty.
            if (!CollectionUtils2.isEmpty(list) || !TextUtils.isEmpty(str)) {
                this.contentView2.setVisibility(View.VISIBLE);
                noticeViewLayout.setData(list);
                return;
            }
            this.contentView2.setVisibility(View.GONE);
        }
    }
}
