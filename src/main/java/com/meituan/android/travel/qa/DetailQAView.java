/*
 * Renders a question-and-answer block from DetailQaData: the constructor inflates the block
 * layout, looks up the title and content views and keeps the block hidden, and setData later shows
 * it only for valid data. With a title, the title is split into main text and a question-count
 * subtitle, and every entry becomes a row in the content container; without one, the first entry's
 * icon and question fill the title row and the container is hidden. setTitleViewVisibility toggles
 * the whole title row on its own.
 */
package com.meituan.android.travel.qa;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.Picasso;

import java.util.List;

public class DetailQAView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context context;
    private Picasso picasso;
    private RelativeLayout titleContainer;
    private ImageView titleIcon;
    private TextView titleView;
    private TextView subTitleView;
    private LinearLayout contentContainer;

    public DetailQAView(Context context) {
        super(context);
        // Each of the two PatchProxy checks can take over construction and skip all of the setup
        // below.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "13015d42e0cab4a38f8dfcffdfea8388", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "13015d42e0cab4a38f8dfcffdfea8388", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        if(PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "4930bd6ef217d880c063015be92c8eb1", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "4930bd6ef217d880c063015be92c8eb1", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.context = context;
        picasso = Picasso.with(context);

        // Merges the block layout into this LinearLayout, so the findViewById calls below search
        // its children.
        inflate(context, R.layout.trip_travel__poi_detail_qa_block, this);
        // 15dp side padding converted to pixels; top and bottom stay 0.
        int padding = com.meituan.android.contacts.base.ScreenUtils.dp2px(15);
        this.setPadding(padding, 0, padding, 0);
        this.setBackgroundColor(this.getResources().getColor(R.color.white));
        this.setOrientation(VERTICAL);
        // Hidden until setData receives data that passes isValided.
        this.setVisibility(View.GONE);

        titleContainer = (RelativeLayout)findViewById(R.id.title_container);
        titleIcon = (ImageView)findViewById(R.id.title_icon);
        titleView = (TextView)findViewById(R.id.title);
        titleView.getPaint().setFakeBoldText(true);
        subTitleView = (TextView)findViewById(R.id.sub_title);
        contentContainer = (LinearLayout)findViewById(R.id.content_container);
    }

    public void setData(DetailQaResponse.DetailQaData detailQaData) {
        if (PatchProxy.isSupport(new Object[]{detailQaData}, this, changeQuickRedirect, false, "b4bcde0b3ee688cc11e61d5bff47a97b", 4611686018427387904L, new Class[]{DetailQaResponse.DetailQaData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{detailQaData}, this, changeQuickRedirect, false, "b4bcde0b3ee688cc11e61d5bff47a97b", new Class[]{DetailQaResponse.DetailQaData.class}, Void.TYPE);
            return;
        }
        // Null data, empty content or an isDisplay of 0 hides the whole block and stops here; past
        // this point content holds at least one entry.
        if (null != detailQaData && detailQaData.isValided()) {
            this.setVisibility(View.VISIBLE);
        } else {
            this.setVisibility(View.GONE);
            return;
        }
        List<DetailQaResponse.DetailQaContent> detailQaContent = detailQaData.content;

        if (!TextUtils.isEmpty(detailQaData.title)) {
            titleIcon.setVisibility(View.GONE);
            contentContainer.setVisibility(View.VISIBLE);
            String title = detailQaData.title;
            // The title is read as main(count): "Q&A(12)" shows "Q&A" as the title and "12个问题" as
            // the subtitle, using only the first '(' and the first ')'.
            if (title.contains("(")) {
                String main = title.substring(0, title.indexOf("("));
                String sub = title.substring(title.indexOf("(") + 1, title.indexOf(")")) + "个问题";
                titleView.setText(main);
                subTitleView.setText(sub);
            } else {
                // Without a count the full title is shown and any earlier subtitle is cleared.
                titleView.setText(detailQaData.title);
                subTitleView.setText("");
            }

            // Cleared first so that calling setData again replaces the rows instead of appending
            // to them.
            contentContainer.removeAllViews();
            for (int i = 0; i < detailQaData.content.size(); i++) {
                DetailQaResponse.DetailQaContent qa = detailQaContent.get(i);
                // Inflated with no parent and attached below with explicit params: full width,
                // wrapped height and a 5dp top margin.
                View qaContent = inflate(context, R.layout.trip_travel__poi_detail_qa_content, null);
                ImageView image = (ImageView) qaContent.findViewById(R.id.question_icon);
                TextView question = (TextView) qaContent.findViewById(R.id.question);
                TextView answer = (TextView) qaContent.findViewById(R.id.answer);
                question.setTextColor(getResources().getColor(R.color.trip_travel__guesslike_normal_title));
                answer.setTextColor(getResources().getColor(R.color.trip_travel__grey22));
                // The int overload of setTextSize is in sp, so answers render at 12sp.
                answer.setTextSize(12);
                // Without an icon URL the row's ImageView keeps whatever its layout sets.
                if (!TextUtils.isEmpty(qa.icon)) {
                    CollectionUtils2.loadImage(getContext(), TravelCompatUtils.optimizeImageUrl(qa.icon), R.color.transparent, image);
                }
                question.setText(qa.question);
                answer.setText(qa.answer);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, com.meituan.android.contacts.base.ScreenUtils.dp2px(5), 0, 0);
                contentContainer.addView(qaContent, layoutParams);
            }
        } else {
            // With no title, the first entry stands in as the title row and the content rows are
            // hidden; get(0) has an element because isValided required non-empty content.
            titleIcon.setVisibility(View.VISIBLE);
            contentContainer.setVisibility(View.GONE);
            DetailQaResponse.DetailQaContent first = detailQaContent.get(0);
            if (!TextUtils.isEmpty(first.icon)) {
                CollectionUtils2.loadImage(getContext(), TravelCompatUtils.optimizeImageUrl(first.icon), R.color.transparent, titleIcon);
            }
            titleView.setText(first.question);
        }
    }

    public void setTitleViewVisibility(boolean visibility) {
        // The boolean reaches PatchProxy as a Byte of 1 or 0; when no patch applies, true shows
        // the title row and false removes it from layout with GONE.
        if (PatchProxy.isSupport(new Object[]{new Byte(visibility ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "2cd9113198d08d19d7e954139afdf630", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(visibility ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "2cd9113198d08d19d7e954139afdf630", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            titleContainer.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
    }
}
