/*
 * Shows up to six feedback reasons as toggleable chips, two per row across three rows, with a
 * title and a submit button, and reports the chosen reason ids to a listener. setData fills the
 * rows and resets the selection state. Each chip tap goes through onOptionClick, which keeps
 * selectedFlags and selectedCount in step and relabels the title and the button. The submit tap in
 * onSubmitClick turns that state into an id string for the listener. Nearly every method first
 * asks PatchProxy whether a replacement is registered on changeQuickRedirect and, when one is,
 * dispatches to it and skips its own body.
 */
package com.meituan.android.travel.homepage.block.newguesslike.feedback;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.homepage.bean.NewGuessLikeDataHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class TravelGuessLikeFeedbackView extends LinearLayout {
  /**
   * Static, so one value is shared by all instances and passed to every PatchProxy check in this
   * class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Each of the three rows holds two chip TextViews, which setData addresses as child 0 and child
   * 1.
   */
  public LinearLayout row1;
  public LinearLayout row2;
  public LinearLayout row3;
  /**
   * Holds one slot per entry of the full list, not only the six shown; 1 means selected and 0
   * means not. setData allocates a new array.
   */
  public int[] selectedFlags;
  /**
   * Size of the list last given to setData. Entry optionCount - 1 supplies the button label and
   * the id that is sent when nothing is selected.
   */
  public int optionCount;
  /**
   * groupId, extraData and position are set from outside and passed through to onFeedback
   * unchanged.
   */
  public long groupId;
  public String extraData;
  public int position;
  /**
   * Count of chips currently selected. onOptionClick raises and lowers it, and setData resets it
   * to 0.
   */
  private int selectedCount;
  private TextView titleView;
  private TextView submitView;
  private OnClickFeedbackListener listener;
  /**
   * Result of the last submit. When nothing is selected and the last entry is null, it keeps its
   * earlier value.
   */
  private String selectedIds;
  private List<NewGuessLikeDataHelper.UserFeedBackModel> feedbackList;

  public TravelGuessLikeFeedbackView(Context context) {
    super(context);
    if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "0a7c5e1c0d9f7519ccf02a01d7686433", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "0a7c5e1c0d9f7519ccf02a01d7686433", new Class[]{Context.class}, Void.TYPE);
    } else {
      this.selectedCount = 0;
      this.optionCount = 0;
      if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "90375262712d2dc5826e6a7313519076", 4611686018427387904L, new Class[0], Void.TYPE)) {
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "90375262712d2dc5826e6a7313519076", new Class[0], Void.TYPE);
      } else {
        // Inflating with this view as root attaches the layout's children directly, so the
        // findViewById calls below resolve inside it.
        LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__layout_homepage_guess_you_like_feedback, this);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.row1 = (LinearLayout) findViewById(R.id.guess_feedback_row1);
        this.row2 = (LinearLayout) findViewById(R.id.guess_feedback_row2);
        this.row3 = (LinearLayout) findViewById(R.id.guess_feedback_row3);
        this.titleView = (TextView) findViewById(R.id.guess_feedback_title);
        this.submitView = (TextView) findViewById(R.id.guess_feedback_btn);
        this.submitView.setOnClickListener(view -> onSubmitClick(this, view));
      }
    }
  }

  public static /* synthetic */ void onSubmitClick(TravelGuessLikeFeedbackView travelGuessLikeFeedbackView, View view) {
    if (PatchProxy.isSupport(new Object[]{travelGuessLikeFeedbackView, view}, null, changeQuickRedirect, true, "26ac13d28dd8149b94acffb0e434e614", 4611686018427387904L, new Class[]{TravelGuessLikeFeedbackView.class, View.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{travelGuessLikeFeedbackView, view}, null, changeQuickRedirect, true, "26ac13d28dd8149b94acffb0e434e614", new Class[]{TravelGuessLikeFeedbackView.class, View.class}, Void.TYPE);
      return;
    }
    if (PatchProxy.isSupport(new Object[0], travelGuessLikeFeedbackView, changeQuickRedirect, false, "28c4013977d82308ed0c6479cabadb14", 4611686018427387904L, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], travelGuessLikeFeedbackView, changeQuickRedirect, false, "28c4013977d82308ed0c6479cabadb14", new Class[0], Void.TYPE);
    } else if (travelGuessLikeFeedbackView.selectedCount == 0) {
      // With no chip selected, only the id of the list's last entry is sent, the same entry whose
      // name labels the button. This needs setData to have stored a non-empty list first.
      if (travelGuessLikeFeedbackView.feedbackList.get(travelGuessLikeFeedbackView.optionCount - 1) != null) {
        travelGuessLikeFeedbackView.selectedIds = travelGuessLikeFeedbackView.feedbackList.get(travelGuessLikeFeedbackView.optionCount - 1).id;
      }
    } else {
      // Each selected id is followed by a comma, and the trailing comma is kept: flags {1,0,1}
      // with ids a, b, c give "a,c,".
      StringBuffer stringBuffer = new StringBuffer();
      for (int i = 0; i < travelGuessLikeFeedbackView.optionCount; i++) {
        if (travelGuessLikeFeedbackView.selectedFlags[i] == 1) {
          stringBuffer.append(travelGuessLikeFeedbackView.feedbackList.get(i).id);
          stringBuffer.append(",");
        }
      }
      travelGuessLikeFeedbackView.selectedIds = stringBuffer.toString();
    }
    // Without a listener, the submit still updates selectedIds but reports nothing.
    if (travelGuessLikeFeedbackView.listener != null) {
      travelGuessLikeFeedbackView.listener.onFeedback(travelGuessLikeFeedbackView.selectedIds, travelGuessLikeFeedbackView.groupId, travelGuessLikeFeedbackView.extraData, travelGuessLikeFeedbackView.position);
    }
  }

  /**
   * Only the children change here; the row's own visibility is left to the caller.
   */
  private void hideRow(ViewGroup viewGroup) {
    if (PatchProxy.isSupport(new Object[]{viewGroup}, this, changeQuickRedirect, false, "96c6bd0aaa22eb0b6a1046a1bb4839f7", 4611686018427387904L, new Class[]{ViewGroup.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{viewGroup}, this, changeQuickRedirect, false, "96c6bd0aaa22eb0b6a1046a1bb4839f7", new Class[]{ViewGroup.class}, Void.TYPE);
    } else if (viewGroup != null) {
      for (int i = 0; i < viewGroup.getChildCount(); i++) {
        // The hidden children keep their space inside the row.
        viewGroup.getChildAt(i).setVisibility(View.INVISIBLE);
      }
    }
  }

  /**
   * Replaces only the bottom padding and keeps the other three sides as they are.
   */
  public void setFeedbackSubmitPaddingBottom(int i) {
    if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "88792fcce7333f3a8c5462255d49871d", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "88792fcce7333f3a8c5462255d49871d", new Class[]{Integer.TYPE}, Void.TYPE);
    } else if (this.submitView != null) {
      this.submitView.setPadding(this.submitView.getPaddingLeft(), this.submitView.getPaddingTop(), this.submitView.getPaddingRight(), i);
    }
  }

  /**
   * Replaces only the top padding and keeps the other three sides as they are.
   */
  public void setFeedbackTitlePaddingTop(int i) {
    if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "9031019463d180a35e2f6fb7f7d781c3", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "9031019463d180a35e2f6fb7f7d781c3", new Class[]{Integer.TYPE}, Void.TYPE);
    } else if (this.titleView != null) {
      this.titleView.setPadding(this.titleView.getPaddingLeft(), i, this.titleView.getPaddingRight(), this.titleView.getPaddingBottom());
    }
  }

  public void setFeedbackSubmitBackground(Drawable drawable) {
    if (PatchProxy.isSupport(new Object[]{drawable}, this, changeQuickRedirect, false, "23ccde265641235d29a150eabb2d9dc9", 4611686018427387904L, new Class[]{Drawable.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{drawable}, this, changeQuickRedirect, false, "23ccde265641235d29a150eabb2d9dc9", new Class[]{Drawable.class}, Void.TYPE);
    } else {
      this.submitView.setBackground(drawable);
    }
  }

  public void setOnClickFeedbackListener(OnClickFeedbackListener onClickFeedbackListener) {
    this.listener = onClickFeedbackListener;
  }

  public void setTitleData(String str) {
    if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "6d98e2c7bf341042e547679642654b16", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "6d98e2c7bf341042e547679642654b16", new Class[]{String.class}, Void.TYPE);
      return;
    }
    this.titleView.setText(str);
  }

  public void setData(List<NewGuessLikeDataHelper.UserFeedBackModel> list) {
    if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "f1aba9d3dfa04d78d4729153cd121fcd", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "f1aba9d3dfa04d78d4729153cd121fcd", new Class[]{List.class}, Void.TYPE);
    } else if (list != null) {
      this.optionCount = list.size();
      if (this.optionCount != 0) {
        this.feedbackList = list;
        this.selectedFlags = new int[this.optionCount];
        this.selectedCount = 0;
        // Only the first six entries get chips, since there are three rows of two. With nine
        // entries, indices 6 to 8 still have slots in selectedFlags but are never shown.
        List<NewGuessLikeDataHelper.UserFeedBackModel> arrayList = this.optionCount > 6 ? list.subList(0, 6) : list;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e3fdd191578fcfb3edceb44aafaa6327", 4611686018427387904L, new Class[0], Void.TYPE)) {
          PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e3fdd191578fcfb3edceb44aafaa6327", new Class[0], Void.TYPE);
        } else {
          // Rows two and three start GONE with their children hidden. A row reappears only
          // when an entry is placed in it, so a shorter list does not show these rows from earlier
          // data.
          hideRow(this.row1);
          hideRow(this.row2);
          this.row2.setVisibility(View.GONE);
          hideRow(this.row3);
          this.row3.setVisibility(View.GONE);
        }
        for (int i = 0; i < arrayList.size(); i++) {
          LinearLayout linearLayout = null;
          // Entries map two per row: indices 0-1 go to row1, 2-3 to row2, and 4-5 to row3. Then i
          // % 2 picks the left or right chip, so index 3 lands in row2's second child.
          if (i <= 1) {
            linearLayout = this.row1;
          } else if (i <= 3) {
            linearLayout = this.row2;
          } else if (i <= 5) {
            linearLayout = this.row3;
          }
          Object[] objArr = {linearLayout, new Integer(i), arrayList};
          if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "444e21e42795a227652d95a6cf312ee3", 4611686018427387904L, new Class[]{LinearLayout.class, Integer.TYPE, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "444e21e42795a227652d95a6cf312ee3", new Class[]{LinearLayout.class, Integer.TYPE, List.class}, Void.TYPE);
          } else {
            NewGuessLikeDataHelper.UserFeedBackModel userFeedBackModel = arrayList.get(i);
            if (linearLayout != null && userFeedBackModel != null) {
              TextView textView = (TextView) linearLayout.getChildAt(i % 2);
              // Every chip is reset to unselected grey before the skip check, matching the fresh
              // selectedFlags, so no highlight survives from earlier data.
              textView.setSelected(false);
              textView.setTextColor(android.support.v4.content.ContextCompat.getColor(getContext(), R.color.trip_travel__grey21));
              // A trailing "不感兴趣" option is not shown as a reason; it labels the submit button instead
              if ((i != arrayList.size() - 1 || !TextUtils.equals("不感兴趣", userFeedBackModel.name)) && userFeedBackModel != null && !TextUtils.isEmpty(userFeedBackModel.name)) {
                final int index = i;
                // The chip keeps its index as a tag; the click handler gets the same index through
                // the lambda.
                textView.setTag(Integer.valueOf(i));
                textView.setText(userFeedBackModel.name);
                textView.setOnClickListener(view -> onOptionClick(this, index, textView, view));
                textView.setVisibility(View.VISIBLE);
                // Making the row visible here undoes the GONE set above, but only for rows that
                // receive a shown entry.
                linearLayout.setVisibility(View.VISIBLE);
              }
            }
          }
        }
        // The button takes the name of the full list's last entry, which can lie beyond the six
        // shown ones.
        this.submitView.setText(list.get(this.optionCount - 1).name);
      }
    }
  }

  public static /* synthetic */ void onOptionClick(TravelGuessLikeFeedbackView travelGuessLikeFeedbackView, int i, TextView textView, View view) {
    if (PatchProxy.isSupport(new Object[]{travelGuessLikeFeedbackView, new Integer(i), textView, view}, null, changeQuickRedirect, true, "d3692e7a70f845b3ac19aef78a88f518", 4611686018427387904L, new Class[]{TravelGuessLikeFeedbackView.class, Integer.TYPE, TextView.class, View.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{travelGuessLikeFeedbackView, new Integer(i), textView, view}, null, changeQuickRedirect, true, "d3692e7a70f845b3ac19aef78a88f518", new Class[]{TravelGuessLikeFeedbackView.class, Integer.TYPE, TextView.class, View.class}, Void.TYPE);
      return;
    }
    // Selection state lives on the clicked view itself. The flag and the count are derived from it
    // right after the toggle, so one tap selects and the next tap deselects.
    view.setSelected(!view.isSelected());
    travelGuessLikeFeedbackView.selectedFlags[i] = view.isSelected() ? 1 : 0;
    if (view.isSelected()) {
      travelGuessLikeFeedbackView.selectedCount++;
      // White is used while the chip is selected.
      textView.setTextColor(Color.WHITE);
    } else {
      travelGuessLikeFeedbackView.selectedCount--;
      textView.setTextColor(android.support.v4.content.ContextCompat.getColor(travelGuessLikeFeedbackView.getContext(), R.color.trip_travel__grey21));
    }
    if (PatchProxy.isSupport(new Object[0], travelGuessLikeFeedbackView, changeQuickRedirect, false, "6fe6e0c3d9876b727bd3b08a301d61c0", 4611686018427387904L, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], travelGuessLikeFeedbackView, changeQuickRedirect, false, "6fe6e0c3d9876b727bd3b08a301d61c0", new Class[0], Void.TYPE);
    } else if (travelGuessLikeFeedbackView.titleView != null && travelGuessLikeFeedbackView.selectedCount >= 0) {
      travelGuessLikeFeedbackView.titleView.setText("已选择" + travelGuessLikeFeedbackView.selectedCount + "理由");
    }
    if (PatchProxy.isSupport(new Object[0], travelGuessLikeFeedbackView, changeQuickRedirect, false, "5ff46f38163efd3109705c43e521bc05", 4611686018427387904L, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], travelGuessLikeFeedbackView, changeQuickRedirect, false, "5ff46f38163efd3109705c43e521bc05", new Class[0], Void.TYPE);
    } else if (travelGuessLikeFeedbackView.selectedCount > 0) {
      travelGuessLikeFeedbackView.submitView.setText("确定");
    } else if (travelGuessLikeFeedbackView.selectedCount == 0) {
      String str = travelGuessLikeFeedbackView.feedbackList.get(travelGuessLikeFeedbackView.optionCount - 1).name;
      if (TextUtils.isEmpty(str)) {
        str = "不感兴趣";
      }
      travelGuessLikeFeedbackView.submitView.setText(str);
    }
  }

  @Override
  public void onMeasure(int i, int i2) {
    // Adds nothing to LinearLayout's measuring beyond the patch check.
    if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, "ef21ef56f86b321dd33054166ed27451", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, "ef21ef56f86b321dd33054166ed27451", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
    } else {
      super.onMeasure(i, i2);
    }
  }

  /**
   * Receives the comma-joined selected ids, or the last entry's id when none is selected, followed
   * by groupId, extraData and position as set on the view.
   */
  public interface OnClickFeedbackListener {
    void onFeedback(String str, long j, String str2, int i);
  }
}
