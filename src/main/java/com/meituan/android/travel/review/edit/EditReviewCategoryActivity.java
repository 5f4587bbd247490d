/*
 * Single-field editor whose text goes back through setResult. Leaving without the confirm button
 * sets no result, so the caller gets no "content" extra.
 */
package com.meituan.android.travel.review.edit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.android.spawn.base.BaseActivity;

/**
 * Free-text editor for the description of an image's category. Starts with the "content" extra
 * and returns the edited text under "content" with RESULT_OK on confirm.
 */
public class EditReviewCategoryActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private EditText contentView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.contentView = new EditText(this);
        // The id lets the EditText save and restore its own text when the activity is recreated.
        this.contentView.setId(R.id.content);
        this.contentView.setHint(R.string.review_edit_review_label_tip);
        setContentView(this.contentView);
        // Runs only on a fresh start: on recreation the restored text is kept instead of being
        // reset to the extra.
        if (bundle == null && getIntent() != null) {
            this.contentView.setText(getIntent().getStringExtra("content"));
        }
        addActionBarRightButton(R.string.review_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // Trimmed, so "  beach  " comes back as "beach" and input of only spaces comes
                // back as an empty string.
                intent.putExtra("content", EditReviewCategoryActivity.this.contentView.getText().toString().trim());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
