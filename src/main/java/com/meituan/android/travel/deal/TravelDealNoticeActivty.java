/*
 * Shows the scenic notices passed in the launching Intent under the key deal_senic_notice.
 * onCreate inflates the layout, sets the header from the first notice's contentTitle when there is
 * one, then builds one vertical block per notice, a name line above a content line, and appends
 * the blocks to the notice container in list order. If the Intent or its extras are absent, the
 * activity finishes at once, and tapping the close icon finishes it through
 * TravelDealNoticeActivtyCloseListener.
 */
package com.meituan.android.travel.deal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.travel.R;
import com.meituan.android.travel.dealdetail.mpdeal.bean.MpDeal;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.base.BaseActivity;
import com.sankuai.common.utils.ListUtils;

import java.util.ArrayList;
import java.util.Iterator;

public class TravelDealNoticeActivty extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private LinearLayout noticeContainer;
    private TextView titleView;
    private ImageView closeIcon;
    /**
     * Text size shared by the name and content lines; TextView.setTextSize reads it as scaled
     * pixels. The constructor sets it to 15.
     */
    private int noticeTextSize;

    public TravelDealNoticeActivty() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "97be9ad34e180f9cf13e362cc5f04903", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "97be9ad34e180f9cf13e362cc5f04903", new Class[0], Void.TYPE);
        } else {
            this.noticeTextSize = 15;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "2b4be25ef6c61e24fe0e5c2adfce38a5", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "2b4be25ef6c61e24fe0e5c2adfce38a5", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // super.onCreate must run before setContentView, and the layout must be set before the
        // findViewById calls below, which would otherwise find nothing and return null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trip_travel__activity_deal_notice);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "22ba65e235f443fff61484128c9ec7f5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "22ba65e235f443fff61484128c9ec7f5", new Class[0], Void.TYPE);
            return;
        }
        this.noticeContainer = (LinearLayout) findViewById(R.id.notice_content);
        this.titleView = (TextView) findViewById(R.id.titile);
        this.closeIcon = (ImageView) findViewById(R.id.close_icon);
        // With no Intent or no extras there is nothing to show, so the activity finishes;
        // returning keeps the code below from dereferencing null extras.
        if (getIntent() == null || getIntent().getExtras() == null) {
            finish();
            return;
        }
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            finish();
            return;
        }
        // Elements are cast to MpDeal.ScenicNotice below, so the sender must put a list of that
        // type under this key; any other element type throws ClassCastException.
        ArrayList parcelableArrayList = extras.getParcelableArrayList("deal_senic_notice");
        // The title changes only when the list is non-empty and its first item has a non-empty
        // contentTitle; otherwise the layout's own title text stays. Only the first item's
        // contentTitle is read.
        if (!ListUtils.isEmpty(parcelableArrayList) && parcelableArrayList.get(0) != null && !TextUtils.isEmpty(((MpDeal.ScenicNotice) parcelableArrayList.get(0)).contentTitle)) {
            this.titleView.setText(((MpDeal.ScenicNotice) parcelableArrayList.get(0)).contentTitle);
        }
        // A null list leaves the container empty, and so does an empty list, because the loop body
        // never runs.
        if (parcelableArrayList != null) {
            Iterator it = parcelableArrayList.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                MpDeal.ScenicNotice notice = (MpDeal.ScenicNotice) it.next();
                // Each notice gets its own vertical LinearLayout so its name and content stay
                // stacked together; three notices give three blocks in the container, in list
                // order.
                LinearLayout linearLayout = new LinearLayout(getApplicationContext());
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                TextView nameView = new TextView(getApplicationContext());
                nameView.setTextSize((float) this.noticeTextSize);
                // Names use black1 and content black2, so the two lines differ in colour while
                // sharing noticeTextSize.
                nameView.setTextColor(getResources().getColor(R.color.black1));
                nameView.setText(notice.poiName);
                // The 30dp above each name separates
                // notices, and the 3dp below keeps the name close to its content.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.topMargin = BaseConfig.dp2px(30);
                layoutParams.bottomMargin = BaseConfig.dp2px(3);
                nameView.setLayoutParams(layoutParams);
                linearLayout.addView(nameView);
                TextView contentView = new TextView(getApplicationContext());
                contentView.setTextSize((float) this.noticeTextSize);
                contentView.setTextColor(getResources().getColor(R.color.black2));
                // Content falls back to the notice title when content is null or empty; for
                // example, content "" with title "Open hours" shows "Open hours".
                if (!TextUtils.isEmpty(notice.content)) {
                    contentView.setText(notice.content);
                } else {
                    contentView.setText(notice.title);
                }
                linearLayout.addView(contentView);
                // addView appends at the end, so blocks follow the list order after any children
                // already in notice_content.
                this.noticeContainer.addView(linearLayout);
            }
        }
        // The listener keeps this activity and calls finish on it when the icon is tapped.
        this.closeIcon.setOnClickListener(new TravelDealNoticeActivtyCloseListener(this));
    }
}
