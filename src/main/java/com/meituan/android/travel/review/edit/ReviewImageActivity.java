/*
 * Shows a full-screen pager over a review's image upload tasks, one fragment per task, and hands
 * the edited task holder back to the caller as the activity result. The holder arrives through the
 * "manager" intent extra, or from saved state after recreation. It is shared by the pager adapter,
 * the page fragments and a listener registered on the singleton uploader, and it is written back
 * both on save and on finish. Upload callbacks copy status and remote results into the matching
 * tasks by key, then rebuild the pages and refresh the counter, the resend bar and the complete
 * button. Before returning, back and complete both strip descriptions from unselected categories,
 * and complete can also insist that every image is tagged.
 */
package com.meituan.android.travel.review.edit;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.review.bean.ReviewCategory;
import com.meituan.android.travel.review.upload.ImageTask;
import com.meituan.android.travel.review.upload.ImageTaskHolder;
import com.meituan.android.travel.review.upload.ImageUploader;
import com.meituan.android.travel.review.upload.UploadListener;
import com.meituan.android.travel.utils.ToastUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.base.BaseActivity;
import com.sankuai.android.spawn.utils.CollectionUtils2;
import com.sankuai.meituan.review.image.upload.UploadImageResult;

/**
 * Handles its own clicks for back, complete and resend, and receives per-page task edits from
 * ReviewImageFragment through onImageTaskChanged.
 */
public class ReviewImageActivity extends BaseActivity implements View.OnClickListener, ReviewImageFragment.ImageTaskListener {
    /**
     * Patch hook checked at the top of each method here: when a patch claims the call, it runs
     * through accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    protected TextView completeButton;
    protected View resendLayout;
    /**
     * Read from the "must_tag" extra. When true, completing is blocked until every task is tagged,
     * and the flag is also passed to each page fragment.
     */
    private boolean mustTag;
    private View backButton;
    private TextView countView;
    private ViewPager pager;
    private ImagePagerAdapter pagerAdapter;
    /**
     * Page to open first, taken from the "index" extra and defaulting to 0.
     */
    private int startIndex;
    /**
     * Serializable holder of the image tasks and the single source of pages, counts and the
     * returned result. On recreation the saved copy replaces the one from the intent.
     */
    private ImageTaskHolder uploadManager;
    private ImageUploader imageUploader;
    /**
     * Built once in the constructor, so the same instance that onCreate adds to the uploader is
     * the one onDestroy removes.
     */
    private UploadListener uploadListener;

    public ReviewImageActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "de1abf9bc0d71fed8ef6ef574fc4e950", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "de1abf9bc0d71fed8ef6ef574fc4e950", new Class[0], Void.TYPE);
        } else {
            // Upload events carry the uploader's own task objects rather than the holder's
            // entries. Each callback therefore matches tasks by key and copies fields into the
            // holder's instances.
            this.uploadListener = new UploadListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onStart() {
                }

                @Override
                public final void onStatusChanged(ImageTask imageTask) {
                    if (PatchProxy.isSupport(new Object[]{imageTask}, this, changeQuickRedirect, false, "555a0e56056050cbb11e553f4b7dce5c", 4611686018427387904L, new Class[]{ImageTask.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{imageTask}, this, changeQuickRedirect, false, "555a0e56056050cbb11e553f4b7dce5c", new Class[]{ImageTask.class}, Void.TYPE);
                    } else if (imageTask != null && imageTask.getKey() != null && ReviewImageActivity.this.uploadManager != null && !CollectionUtils2.isEmpty(ReviewImageActivity.this.uploadManager.getTasks())) {
                        for (ImageTask imageTask2 : ReviewImageActivity.this.uploadManager.getTasks()) {
                            if (imageTask2.getKey() != null && imageTask2.getKey().equals(imageTask.getKey())) {
                                imageTask2.status = imageTask.status;
                            }
                        }
                    }
                }

                @Override
                public final void onUploadFinished(ImageTask imageTask, UploadImageResult uploadImageResult) {
                    if (PatchProxy.isSupport(new Object[]{imageTask, uploadImageResult}, this, changeQuickRedirect, false, "f48037944934b4897310042737571ec1", 4611686018427387904L, new Class[]{ImageTask.class, UploadImageResult.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{imageTask, uploadImageResult}, this, changeQuickRedirect, false, "f48037944934b4897310042737571ec1", new Class[]{ImageTask.class, UploadImageResult.class}, Void.TYPE);
                    } else if (imageTask != null && imageTask.getKey() != null && ReviewImageActivity.this.uploadManager != null && !CollectionUtils2.isEmpty(ReviewImageActivity.this.uploadManager.getTasks())) {
                        for (ImageTask imageTask2 : ReviewImageActivity.this.uploadManager.getTasks()) {
                            if (imageTask2.getKey() != null && imageTask2.getKey().equals(imageTask.getKey())) {
                                imageTask2.status = imageTask.status;
                                // The server id and remote path are copied as well, so that they
                                // travel back to the caller inside the result intent.
                                imageTask2.finishId = imageTask.finishId;
                                imageTask2.imageRemotePath = imageTask.imageRemotePath;
                            }
                        }
                        // Only a finished upload rebuilds the UI; plain status changes do not.
                        // Because getItemPosition reports no stable position, every page fragment
                        // is recreated from the updated tasks, and the bars are then refreshed for
                        // the page currently shown.
                        if (ReviewImageActivity.this.pagerAdapter != null) {
                            ReviewImageActivity.this.pagerAdapter.notifyDataSetChanged();
                            ReviewImageActivity.this.updatePageUi(ReviewImageActivity.this.pager.getCurrentItem());
                        }
                    }
                }
            };
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "7b0f41262e9fa41c72936c60901d5c8c", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "7b0f41262e9fa41c72936c60901d5c8c", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.review_activity_order_review_image);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "05023439239f3ad6cfb2c1843bfbdda2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "05023439239f3ad6cfb2c1843bfbdda2", new Class[0], Void.TYPE);
        } else {
            // The views are bound before any listener or adapter that uses them is set up below.
            this.pager = (ViewPager) findViewById(R.id.pager);
            this.countView = (TextView) findViewById(R.id.count);
            this.backButton = findViewById(R.id.btn_back);
            this.completeButton = (TextView) findViewById(R.id.btn_complete);
            this.resendLayout = findViewById(R.id.resend_layout);
        }
        // The extras are read before the adapter is built, because getItem and the tag check both
        // depend on mustTag and the holder.
        this.startIndex = getIntent().getIntExtra("index", 0);
        this.mustTag = getIntent().getBooleanExtra("must_tag", false);
        this.uploadManager = (ImageTaskHolder) getIntent().getSerializableExtra("manager");
        // The listener is registered before the pager has an adapter. onUploadFinished checks
        // pagerAdapter for null, so an early callback only updates the tasks.
        this.imageUploader = ImageUploader.getInstance();
        this.imageUploader.addListener(this.uploadListener);
        // After recreation, the holder saved in onSaveInstanceState overrides the intent copy, so
        // edits made before the restart are kept.
        if (bundle != null) {
            this.uploadManager = (ImageTaskHolder) bundle.getSerializable("manager");
        }
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d48ca7aab5f698280702fe2ea4ef6810", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d48ca7aab5f698280702fe2ea4ef6810", new Class[0], Void.TYPE);
        } else {
            // The adapter reads the holder lazily through getCount and getItem, so it has to be
            // attached only after the holder has been resolved above.
            this.pagerAdapter = new ImagePagerAdapter(getSupportFragmentManager());
            this.pager.setAdapter(this.pagerAdapter);
            this.pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onPageSelected(int i) {
                    if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "8c37988d74eb89f202e601d4cc334ba3", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "8c37988d74eb89f202e601d4cc334ba3", new Class[]{Integer.TYPE}, Void.TYPE);
                    } else {
                        ReviewImageActivity.this.updatePageUi(i);
                    }
                }
            });
        }
        // When startIndex equals the pager's current page, for example 0 on a fresh pager, no
        // page-selected event fires. For that reason the bars are refreshed directly.
        this.pager.setCurrentItem(this.startIndex);
        updatePageUi(this.startIndex);
        this.completeButton.setOnClickListener(this);
        this.resendLayout.setOnClickListener(this);
        this.backButton.setOnClickListener(this);
        // The layout supplies its own back and complete controls, so the action bar is hidden.
        getSupportActionBar().hide();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "889a2b913be72fd97ee4150894308278", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "889a2b913be72fd97ee4150894308278", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onSaveInstanceState(bundle);
        // Stored under the same "manager" key that onCreate reads back, so that tags and statuses
        // survive recreation.
        bundle.putSerializable("manager", this.uploadManager);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d0057b79942c141c37d261dbc1733c3d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d0057b79942c141c37d261dbc1733c3d", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // Detaches from the singleton uploader so that it stops calling back into this destroyed
        // screen.
        this.imageUploader.removeListener(this.uploadListener);
    }

    /**
     * Refreshes the counter, the resend bar and the complete button for page i. With the third of
     * five pages shown, for example, the counter reads "3/5".
     */
    private void updatePageUi(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "fec388b86a3846f2f4f1df6d900d9cd9", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "fec388b86a3846f2f4f1df6d900d9cd9", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // The resend label is looked up on each call rather than kept as a field.
        TextView textView = (TextView) findViewById(R.id.resend_text);
        this.countView.setText(String.format("%d/%d", Integer.valueOf(this.pager.getCurrentItem() + 1), Integer.valueOf(this.pagerAdapter.getCount())));
        ImageTask imageTask = this.uploadManager.getTasks().get(i);
        // Only FAILED makes the bar tappable. FILE_EXIST, pending and uploading show a disabled
        // notice, and every other status hides the bar.
        if (imageTask.status == ImageTask.Status.FAILED) {
            this.resendLayout.setVisibility(View.VISIBLE);
            this.resendLayout.setEnabled(true);
            textView.setText(R.string.review_resend);
        } else if (imageTask.status == ImageTask.Status.FILE_EXIST) {
            this.resendLayout.setVisibility(View.VISIBLE);
            this.resendLayout.setEnabled(false);
            textView.setText(R.string.review_upload_pic_exist);
        } else if (imageTask.status == ImageTask.Status.PENNDING || imageTask.status == ImageTask.Status.UPLOADING) {
            this.resendLayout.setVisibility(View.VISIBLE);
            this.resendLayout.setEnabled(false);
            textView.setText(R.string.review_uploading_pic);
        } else {
            this.resendLayout.setVisibility(View.GONE);
        }
        // The holder's isComplete decides the button: a white complete label when true, otherwise
        // a black2 confirm label. onImageTaskChanged repeats the same rule.
        boolean d = this.uploadManager.isComplete();
        this.completeButton.setText(d ? getString(R.string.review_complete) : getString(R.string.review_confirm));
        this.completeButton.setTextColor(d ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black2));
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "673b232596179643334b5d6b54c2cafb", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "673b232596179643334b5d6b54c2cafb", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The routing uses view ids because this single listener serves back, complete and the
        // resend bar.
        int id = view.getId();
        // Calls the base finish directly, skipping the override below, so no RESULT_OK or holder
        // is returned. The descriptions are still cleared first on the shared task objects.
        if (id == R.id.btn_back) {
            clearUnselectedTypes();
            super.finish();
        } else if (id == R.id.btn_complete) {
            // With mustTag set, the first untagged task is scrolled into view with a notice and
            // the screen stays open. Null entries are skipped and never block completion.
            if (this.mustTag) {
                for (int i = 0; i < this.pagerAdapter.getCount(); i++) {
                    ImageTask imageTask = this.uploadManager.getTasks().get(i);
                    if (imageTask != null && !imageTask.isTagged()) {
                        this.pager.setCurrentItem(i);
                        ToastUtils.show(this, getResources().getString(R.string.review_image_tag_notice), true);
                        return;
                    }
                }
            }
            // Completing goes through the overridden finish, which returns the holder with
            // RESULT_OK.
            clearUnselectedTypes();
            finish();
        } else if (id == R.id.resend_layout) {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3f5e4b5529afc51f1b4d536a6f0cfcef", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3f5e4b5529afc51f1b4d536a6f0cfcef", new Class[0], Void.TYPE);
                return;
            }
            // Asks the user whether to upload the image again. Confirming marks the current page's
            // task PENNDING and returns the holder. This screen starts no upload itself; it only
            // changes the status, and "Cancel" just closes the dialog.
            new AlertDialog.Builder(this).setMessage("是否重新上传图片?").setPositiveButton("上传", new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void onClick(DialogInterface dialogInterface, int i) {
                    if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "ec217bd41e8004acb658fe741f08d34e", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "ec217bd41e8004acb658fe741f08d34e", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    ReviewImageActivity.this.uploadManager.getTasks().get(ReviewImageActivity.this.pager.getCurrentItem()).status = ImageTask.Status.PENNDING;
                    ReviewImageActivity.this.finish();
                }
            }).setNegativeButton("取消", (DialogInterface.OnClickListener) null).show();
        }
    }

    /**
     * Sets typeDesc to null on every category that is not selected, across all tasks, so only the
     * chosen categories keep a description in the holder. Null tasks and tasks without categories
     * are skipped. The loop bound comes from the adapter's count, which is the holder's size.
     */
    private void clearUnselectedTypes() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ae7f9d3c4500861d7bb582b62acbacc1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ae7f9d3c4500861d7bb582b62acbacc1", new Class[0], Void.TYPE);
            return;
        }
        for (int i = 0; i < this.pagerAdapter.getCount(); i++) {
            ImageTask imageTask = this.uploadManager.getTasks().get(i);
            if (!(imageTask == null || imageTask.reviewCategories == null)) {
                for (ReviewCategory category : imageTask.reviewCategories) {
                    if (!category.selected) {
                        category.typeDesc = null;
                    }
                }
            }
        }
    }

    /**
     * Every caller of this override returns RESULT_OK with the holder under "manager", including
     * the resend confirmation and the complete button.
     */
    @Override
    public void finish() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d3ba61e7e55cbfa4f1a3c35fcaf4a3df", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d3ba61e7e55cbfa4f1a3c35fcaf4a3df", new Class[0], Void.TYPE);
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("manager", this.uploadManager);
        setResult(RESULT_OK, intent);
        super.finish();
    }

    /**
     * Called by a page fragment after it edits its task. The fragment's task replaces the holder
     * entry at index i, and only the complete button is refreshed. The call is ignored while there
     * is no holder.
     */
    @Override
    public final void onImageTaskChanged(int i, ImageTask imageTask) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), imageTask}, this, changeQuickRedirect, false, "925da12d796140bfc2920a5a5c2b5397", 4611686018427387904L, new Class[]{Integer.TYPE, ImageTask.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), imageTask}, this, changeQuickRedirect, false, "925da12d796140bfc2920a5a5c2b5397", new Class[]{Integer.TYPE, ImageTask.class}, Void.TYPE);
        } else if (this.uploadManager != null) {
            this.uploadManager.getTasks().set(i, imageTask);
            boolean d = this.uploadManager.isComplete();
            this.completeButton.setText(d ? getString(R.string.review_complete) : getString(R.string.review_confirm));
            this.completeButton.setTextColor(d ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black2));
        }
    }

    /**
     * State-saving pager adapter that builds a fresh ReviewImageFragment for each position from
     * the holder's current entry and the mustTag flag.
     */
    private final class ImagePagerAdapter extends FragmentStatePagerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ImagePagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            if (PatchProxy.isSupport(new Object[]{ReviewImageActivity.this, fragmentManager}, this, changeQuickRedirect, false, "f632642fc98b13ad2221c9e86589762b", 6917529027641081856L, new Class[]{ReviewImageActivity.class, FragmentManager.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{ReviewImageActivity.this, fragmentManager}, this, changeQuickRedirect, false, "f632642fc98b13ad2221c9e86589762b", new Class[]{ReviewImageActivity.class, FragmentManager.class}, Void.TYPE);
            }
        }

        public final Fragment getItem(int i) {
            // Each fragment receives the task present at creation time. Later edits reach this
            // activity through onImageTaskChanged, and upload results reach the fragment only when
            // the pages are rebuilt.
            return PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "3d335b85b9399ed7adac3291d091ae16", 4611686018427387904L, new Class[]{Integer.TYPE}, Fragment.class) ? (Fragment) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "3d335b85b9399ed7adac3291d091ae16", new Class[]{Integer.TYPE}, Fragment.class) : ReviewImageFragment.newInstance(i, ReviewImageActivity.this.uploadManager.getTasks().get(i), ReviewImageActivity.this.mustTag);
        }

        @Override
        public final int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c25cdfc1187516482bb9ff7930ed08e3", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c25cdfc1187516482bb9ff7930ed08e3", new Class[0], Integer.TYPE)).intValue();
            }
            // A missing holder yields zero pages rather than an exception.
            if (ReviewImageActivity.this.uploadManager != null) {
                return ReviewImageActivity.this.uploadManager.getTasks().size();
            }
            return 0;
        }

        // POSITION_NONE, so pages are rebuilt on notifyDataSetChanged
        @Override
        public final int getItemPosition(Object obj) {
            return -2;
        }
    }
}
