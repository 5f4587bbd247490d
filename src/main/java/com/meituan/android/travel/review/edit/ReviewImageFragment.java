/*
 * Shows one review photo with its upload state, and lets the user pick a category for the photo
 * and edit that category's description. newInstance packs a position, an ImageTask and a flag into
 * the arguments. onCreate reads them back and prefers a saved task, then onViewCreated binds the
 * views, builds the category chips in ReviewCategoryLayout and starts the image load. Load
 * callbacks call updateStatus, which turns the task's upload status into progress and label
 * visibility. Clicks and results from the category screens change the shared imageTask, report it
 * through ImageTaskListener and redraw the label through refreshCategoryLabel.
 */
package com.meituan.android.travel.review.edit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.singleton.PicassoProvider;
import com.meituan.android.travel.R;
import com.meituan.android.travel.review.bean.ReviewCategory;
import com.meituan.android.travel.review.upload.ImageTask;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.base.BaseFragment;
import com.sankuai.meituan.review.common.DimenUtils;
import com.sankuai.meituan.review.image.common.ImageLoadCallback;
import com.sankuai.meituan.review.image.common.ImageLoadConfig;
import com.sankuai.meituan.review.image.common.ReviewImageLoader;
import com.sankuai.model.CollectionUtils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.List;

/**
 * One onClick serves the error view, the category text and every category chip, because
 * updateCategories passes this fragment as the listener for each chip.
 */
public class ReviewImageFragment extends BaseFragment implements View.OnClickListener {

	/**
	 * Most methods here first ask PatchProxy.isSupport with this field. When it reports support,
	 * the call goes through accessDispatch and the method's own body is skipped.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	private ImageView imageView;
	private View progressView;
	private View errorView;
	private LinearLayout labelContainer;
	private TextView categoryTextView;
	private LinearLayout categoryContainer;
	private ReviewCategoryLayout categoryLayout;

	private Picasso picasso;

	/**
	 * The task is the fragment's working state: chip clicks flip its categories' selected flags,
	 * description edits write into it, and a result from SpecialDishGridActivity replaces it
	 * outright.
	 */
	private ImageTask imageTask;
	private ImageTaskListener listener;

	/**
	 * Position sent back with each ImageTaskListener call, so the host can tell which photo
	 * changed.
	 */
	private int index;
	private int tagLimit;
	private boolean mustTag;

	/**
	 * Set to 10 in the constructor; no shown method reads or changes it.
	 */
	private int maxCount;

	/**
	 * Fragments need a public no-argument constructor so the framework can re-create them; the
	 * per-instance values therefore travel through the arguments Bundle from newInstance, not
	 * through constructor parameters.
	 */
	public ReviewImageFragment() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0ac652d01ee178526ca8dc8f79d68e92",
				6917529027641081856L, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
					"0ac652d01ee178526ca8dc8f79d68e92", new Class[0], Void.TYPE);
			return;
		}
		// The shared Picasso instance is used only for photos whose source is not LOCAL.
		picasso = com.meituan.android.singleton.PicassoProvider.getInstance();
		tagLimit = 10;
		maxCount = 10;
	}

	/**
	 * The four static accessors let BitmapLoadCallback, a static nested class with no outer
	 * instance, reach this fragment's private views.
	 */
	public static ImageView getImageView(ReviewImageFragment fragment) {
		return fragment.imageView;
	}

	public static View getProgressView(ReviewImageFragment fragment) {
		return fragment.progressView;
	}

	public static View getErrorView(ReviewImageFragment fragment) {
		return fragment.errorView;
	}

	public static LinearLayout getLabelContainer(ReviewImageFragment fragment) {
		return fragment.labelContainer;
	}

	public static ReviewImageFragment newInstance(int index, ImageTask imageTask, boolean mustTag) {
		if (PatchProxy.isSupport(new Object[] { index, imageTask, new Byte(mustTag ? (byte) 1 : (byte) 0) }, null,
				changeQuickRedirect, true, "bfeed302f46191d00b420ce5126b4762", 4611686018427387904L, new Class[] {
						Integer.TYPE, ImageTask.class, Boolean.TYPE }, ReviewImageFragment.class)) {
			return (ReviewImageFragment) PatchProxy.accessDispatch(new Object[] { index, imageTask,
					new Byte(mustTag ? (byte) 1 : (byte) 0) }, null, changeQuickRedirect, true,
					"bfeed302f46191d00b420ce5126b4762", new Class[] { Integer.TYPE, ImageTask.class, Boolean.TYPE },
					ReviewImageFragment.class);
		}
		// Values go into the arguments Bundle instead of fields, so they survive the framework
		// re-creating the fragment; onCreate reads them back under the same keys.
		ReviewImageFragment fragment = new ReviewImageFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("index", index);
		bundle.putSerializable("image_task", imageTask);
		bundle.putBoolean("must_tag", mustTag);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onAttach(Activity activity) {
		if (PatchProxy.isSupport(new Object[] { activity }, this, changeQuickRedirect, false,
				"730e9a5097f59cdfadad43c2a047d456", 4611686018427387904L, new Class[] { Activity.class }, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[] { activity }, this, changeQuickRedirect, false,
					"730e9a5097f59cdfadad43c2a047d456", new Class[] { Activity.class }, Void.TYPE);
			return;
		}
		super.onAttach(activity);
		// The host activity gets change notices only if it implements ImageTaskListener; otherwise
		// listener stays null and every notify call is skipped.
		if (activity instanceof ImageTaskListener) {
			listener = (ImageTaskListener) activity;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		if (PatchProxy.isSupport(new Object[] { savedInstanceState }, this, changeQuickRedirect, false,
				"c73751f151f9ba2916364f085adce182", 4611686018427387904L, new Class[] { Bundle.class }, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[] { savedInstanceState }, this, changeQuickRedirect, false,
					"c73751f151f9ba2916364f085adce182", new Class[] { Bundle.class }, Void.TYPE);
			return;
		}
		super.onCreate(savedInstanceState);
		// index and mustTag come only from the arguments, and mustTag defaults to false if the key
		// is absent.
		if (getArguments() != null) {
			index = getArguments().getInt("index");
			imageTask = (ImageTask) getArguments().getSerializable("image_task");
			mustTag = getArguments().getBoolean("must_tag", false);
		}
		// A saved task overrides the one in the arguments, because the task may have been edited
		// or replaced after creation; onSaveInstanceState writes it under the same key.
		if (savedInstanceState != null) {
			imageTask = (ImageTask) savedInstanceState.getSerializable("image_task");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (PatchProxy.isSupport(new Object[] { inflater, container, savedInstanceState }, this, changeQuickRedirect,
				false, "8bb5482a11e90769245fd835c2651bf9", 4611686018427387904L, new Class[] { LayoutInflater.class,
						ViewGroup.class, Bundle.class }, View.class)) {
			return (View) PatchProxy.accessDispatch(new Object[] { inflater, container, savedInstanceState }, this,
					changeQuickRedirect, false, "8bb5482a11e90769245fd835c2651bf9", new Class[] {
							LayoutInflater.class, ViewGroup.class, Bundle.class }, View.class);
		}
		return inflater.inflate(R.layout.review_fragment_order_review_image, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		if (PatchProxy.isSupport(new Object[] { view, savedInstanceState }, this, changeQuickRedirect, false,
				"d0f9071c5d04ba70f1b66678e5fd382a", 4611686018427387904L, new Class[] { View.class, Bundle.class },
				Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[] { view, savedInstanceState }, this, changeQuickRedirect, false,
					"d0f9071c5d04ba70f1b66678e5fd382a", new Class[] { View.class, Bundle.class }, Void.TYPE);
			return;
		}
		super.onViewCreated(view, savedInstanceState);

		// Order matters: the listeners and the category build need the views found first, and
		// loadImage touches imageView, progressView and errorView.
		findViews(view);
		setListeners();

		updateCategories();
		loadImage();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		if (PatchProxy.isSupport(new Object[] { outState }, this, changeQuickRedirect, false,
				"6faca38e594d61b32f6d275aedd04666", 4611686018427387904L, new Class[] { Bundle.class }, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[] { outState }, this, changeQuickRedirect, false,
					"6faca38e594d61b32f6d275aedd04666", new Class[] { Bundle.class }, Void.TYPE);
			return;
		}
		super.onSaveInstanceState(outState);
		// Saves the current, possibly edited, task so onCreate can restore it in place of the
		// original task in the arguments.
		outState.putSerializable("image_task", imageTask);
	}

	private void findViews(View view) {
		if (PatchProxy.isSupport(new Object[] { view }, this, changeQuickRedirect, false,
				"129e1011a6169f0b5ab4de6b6d6bf805", 4611686018427387904L, new Class[] { View.class }, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[] { view }, this, changeQuickRedirect, false,
					"129e1011a6169f0b5ab4de6b6d6bf805", new Class[] { View.class }, Void.TYPE);
			return;
		}
		// With a null view every view field stays null; the later steps in onViewCreated would
		// then dereference null.
		if (view != null) {
			imageView = (ImageView) view.findViewById(R.id.image);
			progressView = view.findViewById(R.id.progress);
			errorView = view.findViewById(R.id.error);
			categoryTextView = (TextView) view.findViewById(R.id.edit_category);
			categoryContainer = (LinearLayout) view.findViewById(R.id.category_container);

			labelContainer = (LinearLayout) view.findViewById(R.id.label_container);
		}
	}

	private void setListeners() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "59bc62215ee39046092c199feb67a21c",
				4611686018427387904L, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
					"59bc62215ee39046092c199feb67a21c", new Class[0], Void.TYPE);
			return;
		}
		errorView.setOnClickListener(this);
		categoryTextView.setOnClickListener(this);
	}

	private void updateCategories() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8b438753a1b8c7c685758c4486d66626",
				4611686018427387904L, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
					"8b438753a1b8c7c685758c4486d66626", new Class[0], Void.TYPE);
			return;
		}
		// Clearing first keeps repeated calls, such as the rebuild after a dish-grid result, from
		// stacking a second chip layout.
		categoryContainer.removeAllViews();
		// Chips are built only when an activity is attached and not finishing, a task exists and
		// it has categories; otherwise the whole label area is hidden.
		if (getActivity() != null
				&& !getActivity().isFinishing()
				&& imageTask != null
				&& !CollectionUtils.isEmpty(imageTask.reviewCategories)) {
			// This fragment is passed as each chip's click listener, so chip taps arrive in
			// onClick with the ReviewCategory as the view tag.
			categoryLayout = new ReviewCategoryLayout(getActivity(), this);
			View viewCategory = null;
			List<ReviewCategory> reviewCategories = imageTask.reviewCategories;
			// If PatchProxy supports the layout's list-building call, the view it returns is used
			// as the chip layout. Otherwise the loop below inflates one chip per category.
			if (PatchProxy.isSupport(new Object[] { reviewCategories }, categoryLayout,
					ReviewCategoryLayout.changeQuickRedirect, false, "e2c7e3da9131db40ad959964e627446a",
					4611686018427387904L, new Class[] { List.class }, View.class)) {
				viewCategory = (View) PatchProxy.accessDispatch(new Object[] { reviewCategories }, categoryLayout,
						ReviewCategoryLayout.changeQuickRedirect, false, "e2c7e3da9131db40ad959964e627446a",
						new Class[] { List.class }, View.class);
			} else {
				if (reviewCategories != null) {
					for (ReviewCategory category : reviewCategories) {
						if (PatchProxy.isSupport(new Object[] { category }, categoryLayout,
								ReviewCategoryLayout.changeQuickRedirect, false, "125c0eb7f28f6b76621744d4a683ca22",
								4611686018427387904L, new Class[] { ReviewCategory.class }, View.class)) {
							viewCategory = (View) PatchProxy.accessDispatch(new Object[] { category }, categoryLayout,
									ReviewCategoryLayout.changeQuickRedirect, false,
									"125c0eb7f28f6b76621744d4a683ca22", new Class[] { ReviewCategory.class },
									View.class);
						} else {
							// Inflated with no parent, but onMeasure measures children with
							// UNSPECIFIED specs, so each chip takes its natural size anyway.
							viewCategory = LayoutInflater.from(categoryLayout.getContext()).inflate(
									R.layout.review_listitem_review_category, null);
							// A null category still gets an empty, unlabelled chip with no
							// listener or tag, which keeps child positions aligned with list
							// indexes for refreshCategoryLabel.
							if (category != null) {
								viewCategory.setSelected(category.selected);
								TextView text = (TextView) viewCategory.findViewById(R.id.text);
								text.setText(category.typeName);
								viewCategory.setOnClickListener(categoryLayout.clickListener);
								// The tag holds the same object that sits in
								// imageTask.reviewCategories, and onClick depends on this for its
								// identity comparison.
								viewCategory.setTag(category);
							}
						}
						categoryLayout.addView(viewCategory);
					}
				}
				viewCategory = categoryLayout;
			}
			// In the non-patched path viewCategory was just set to categoryLayout, so the cast
			// only matters for the view the patched path returns.
			categoryLayout = (ReviewCategoryLayout) viewCategory;
			categoryContainer.addView(categoryLayout);
		} else {
			labelContainer.setVisibility(View.GONE);
		}
	}

	public final void updateStatus() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dc0cda7606299c491c572ff2b4b91d5a",
				4611686018427387904L, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
					"dc0cda7606299c491c572ff2b4b91d5a", new Class[0], Void.TYPE);
			return;
		}
		// Reads imageTask without a null check, so it should only be called when a task is
		// present.
		switch (imageTask.status) {
		// Pending and uploading keep the spinner up and hide labels. Failed and existing-file
		// states hide both. Only FINISHED can show labels.
		case PENNDING:
			progressView.setVisibility(View.VISIBLE);
			labelContainer.setVisibility(View.GONE);
			break;
		case UPLOADING:
			progressView.setVisibility(View.VISIBLE);
			labelContainer.setVisibility(View.GONE);
			break;
		case FAILED:
			progressView.setVisibility(View.GONE);
			labelContainer.setVisibility(View.GONE);
			break;
		case FILE_EXIST:
			progressView.setVisibility(View.GONE);
			labelContainer.setVisibility(View.GONE);
			break;
		case FINISHED:
			progressView.setVisibility(View.GONE);
			// Labels appear only for a finished task with at least one category; otherwise the
			// container stays hidden.
			if (!CollectionUtils.isEmpty(imageTask.reviewCategories)) {
				labelContainer.setVisibility(View.VISIBLE);
				refreshCategoryLabel();
			} else {
				labelContainer.setVisibility(View.GONE);
			}
			break;
		}
	}

	private void loadImage() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b075851bfd96b3e67d00ed75f047ee17",
				4611686018427387904L, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
					"b075851bfd96b3e67d00ed75f047ee17", new Class[0], Void.TYPE);
			return;
		}
		// Resets to the loading state before each attempt, so a retry from the error view starts
		// from a clean state.
		imageView.setVisibility(View.GONE);
		progressView.setVisibility(View.VISIBLE);
		errorView.setVisibility(View.GONE);

		// The remote-load target: on success it shows the bitmap and re-applies the upload status;
		// on failure it swaps the spinner for the error view and hides labels.
		Target targetView = new Target() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
				if (PatchProxy.isSupport(new Object[] { bitmap, loadedFrom }, this, changeQuickRedirect, false,
						"be00202005762ebbce765eb74aae3772", 4611686018427387904L, new Class[] {
								Bitmap.class, Picasso.LoadedFrom.class }, Void.TYPE)) {
					PatchProxy.accessDispatch(new Object[] { bitmap, loadedFrom }, this, changeQuickRedirect, false,
							"be00202005762ebbce765eb74aae3772", new Class[] {
									Bitmap.class, Picasso.LoadedFrom.class }, Void.TYPE);
					return;
				}
				imageView.setImageBitmap(bitmap);
				imageView.setVisibility(View.VISIBLE);
				updateStatus();
			}

			@Override
			public final void onBitmapFailed(Drawable errorDrawable) {
				if (PatchProxy.isSupport(new Object[] { errorDrawable }, this, changeQuickRedirect, false,
						"78332cc437c1c5cf00698ca352bd43c9", 4611686018427387904L,
						new Class[] { Drawable.class }, Void.TYPE)) {
					PatchProxy.accessDispatch(new Object[] { errorDrawable }, this, changeQuickRedirect, false,
							"78332cc437c1c5cf00698ca352bd43c9", new Class[] { Drawable.class }, Void.TYPE);
					return;
				}
				progressView.setVisibility(View.GONE);
				errorView.setVisibility(View.VISIBLE);

				labelContainer.setVisibility(View.GONE);
			}

			@Override
			public final void onPrepareLoad(Drawable placeHolderDrawable) {
			}
		};

		// Picasso keeps only a weak reference to a Target, so storing it as the image view's tag
		// gives it a strong reference for as long as the view lives.
		imageView.setTag(targetView);

		Uri uri = null;
		if (imageTask != null) {
			uri = imageTask.getUri();
		}
		// When there is no task or no URI, no request is made and the spinner stays visible from
		// the reset above.
		if (uri != null) {
			// Local files go through ReviewImageLoader, with the screen width, a default drawable
			// and the task's rotation. Other sources go through Picasso with a URL from
			// formatImageUrl.
			if (imageTask.source == ImageTask.Source.LOCAL) {
				if (PatchProxy.isSupport(new Object[] { uri }, this, changeQuickRedirect, false,
						"b7d0f7b9788634333627b97b6b7951a0", 4611686018427387904L,
						new Class[] { Uri.class }, Void.TYPE)) {
					PatchProxy.accessDispatch(new Object[] { uri }, this, changeQuickRedirect, false,
							"b7d0f7b9788634333627b97b6b7951a0", new Class[] { Uri.class }, Void.TYPE);
					return;
				}
				ReviewImageLoader.loadLocalImage(new ImageLoadConfig(getActivity(),
						getResources().getDisplayMetrics().widthPixels), uri != null ? uri : null,
						imageView, R.drawable.review_deallist_default_image, imageTask.rotation,
						new Callback() {

							@Override
							public void onError() {
								progressView.setVisibility(View.GONE);
								errorView.setVisibility(View.VISIBLE);
								labelContainer.setVisibility(View.GONE);
							}

							@Override
							public void onSuccess() {
								imageView.setVisibility(View.VISIBLE);
								progressView.setVisibility(View.GONE);
								updateStatus();
							}
						});

			} else {
				picasso.load(ReviewImageLoader.formatImageUrl(uri.toString())).into(targetView);
			}
		}
	}

	@Override
	public void onClick(View view) {
		if (PatchProxy.isSupport(new Object[] { view }, this, changeQuickRedirect, false,
				"db84b9376fef241b7e330ee8c614cfd6", 4611686018427387906L, new Class[] { View.class }, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[] { view }, this, changeQuickRedirect, false,
					"db84b9376fef241b7e330ee8c614cfd6", new Class[] { View.class }, Void.TYPE);
			return;
		}
		// Chip views carry a ReviewCategory tag; the error view and the category text are matched
		// by id further down.
		if ((view.getTag() instanceof ReviewCategory)) {
			ReviewCategory category = (ReviewCategory) view.getTag();

			// mark the clicked category as the only selected one
			if (PatchProxy.isSupport(new Object[] { category }, imageTask, ImageTask.changeQuickRedirect, false,
					"91291fd1e4e98104046ed3822de840d8", 4611686018427387904L, new Class[] { ReviewCategory.class },
					Void.TYPE)) {
				PatchProxy.accessDispatch(new Object[] { category }, imageTask, ImageTask.changeQuickRedirect, false,
						"91291fd1e4e98104046ed3822de840d8", new Class[] { ReviewCategory.class }, Void.TYPE);
			} else if (imageTask.reviewCategories != null && category != null) {
				// Identity comparison works because each chip's tag is the very object in the
				// list. After imageTask is replaced, updateCategories rebuilds the chips so the
				// tags point into the new list.
				for (ReviewCategory item : imageTask.reviewCategories) {
					if (item == category) {
						item.selected = true;
					} else {
						item.selected = false;
					}
				}
			}

			// Notifies before redrawing, so the host holds the new selection even if the redraw
			// returns early because the fragment is not added.
			if (listener != null) {
				listener.onImageTaskChanged(index, imageTask);
			}

			refreshCategoryLabel();
		}

		// A tap on the error view retries. loadImage repeats the same visibility reset, so the two
		// lines above only make the change show at once.
		if (view.getId() == R.id.error) {
			progressView.setVisibility(View.VISIBLE);
			errorView.setVisibility(View.GONE);
			loadImage();
		} else if (view.getId() == R.id.edit_category && imageTask != null && imageTask.getSelectedCategory() != null) {
			// A selected category whose name contains the literal marker text goes to
			// SpecialDishGridActivity (request 0). Any other category goes to
			// EditReviewCategoryActivity with its current description (request 1).
			if (imageTask.getSelectedCategory().typeName.contains("菜品")) {
				Intent it = new Intent(getActivity(), SpecialDishGridActivity.class);
				it.putExtra("image_task", imageTask);
				// dealID is copied from the host activity's intent. It is null when the activity
				// is gone, finishing or has no intent.
				String dealId = getActivity() != null && !getActivity().isFinishing()
						&& getActivity().getIntent() != null ? getActivity().getIntent().getStringExtra("dealID")
						: null;
				it.putExtra("dealID", dealId);
				startActivityForResult(it, 0);
			} else {
				Intent intent = new Intent(getActivity(), EditReviewCategoryActivity.class);
				intent.putExtra("content", imageTask.getSelectedCategory().typeDesc);
				startActivityForResult(intent, 1);
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		if (PatchProxy.isSupport(new Object[] { requestCode, resultCode, intent }, this, changeQuickRedirect, false,
				"aa8a27b472311dd49625632499a7699b", 4611686018427387904L, new Class[] { Integer.TYPE, Integer.TYPE,
						Intent.class }, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[] { requestCode, resultCode, intent }, this, changeQuickRedirect,
					false, "aa8a27b472311dd49625632499a7699b", new Class[] { Integer.TYPE, Integer.TYPE,
							Intent.class }, Void.TYPE);
			return;
		}
		super.onActivityResult(requestCode, resultCode, intent);
		// Cancelled or failed results leave the task unchanged.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}

		if (requestCode == 0) {
			// Request 0 replaces the whole task, so the chips are rebuilt from its new category
			// objects before the label is redrawn.
			imageTask = (ImageTask) intent.getSerializableExtra("task");
			if (listener != null) {
				listener.onImageTaskChanged(index, imageTask);
			}
			updateCategories();
			refreshCategoryLabel();
		}

		// Request 1 writes the returned text into the selected category's description, then
		// redraws and notifies.
		if (requestCode == 1 && imageTask != null && imageTask.getSelectedCategory() != null) {
			ReviewCategory category = imageTask.getSelectedCategory();
			category.typeDesc = intent.getStringExtra("content");
			refreshCategoryLabel();
			if (listener != null) {
				listener.onImageTaskChanged(index, imageTask);
			}
		}
	}

	private void refreshCategoryLabel() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a3a13f63d07887dce1319ac2f136bb4e",
				4611686018427387904L, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
					"a3a13f63d07887dce1319ac2f136bb4e", new Class[0], Void.TYPE);
			return;
		}

		// Returns early when the fragment is not added, because getResources and getString below
		// need an attached host.
		if (!isAdded()) {
			return;
		}

		if (imageTask == null || categoryLayout == null) {
			// 异常情况
			labelContainer.setVisibility(View.GONE);
			return;
		}

		if (!CollectionUtils.isEmpty(imageTask.reviewCategories)) {
			// Chip order matches list order because updateCategories adds one child per category
			// in sequence. Example: with categories [A, B, C] and B selected, idx is 1 and only
			// the second chip is marked selected; with no match, indexOf gives -1 and every chip
			// is cleared.
			int idx = imageTask.reviewCategories.indexOf(imageTask.getSelectedCategory());
			for (int i = 0; i < categoryLayout.getChildCount(); i++) {
				categoryLayout.getChildAt(i).setSelected(i == idx);
			}
		}

		if (imageTask.getSelectedCategory() != null) {
			ReviewCategory category = imageTask.getSelectedCategory();
			// A non-empty description is shown in green with an arrow icon. Otherwise a hint
			// string is shown in grey with an edit icon, and the hint is picked by the same
			// marker-text test onClick uses.
			if (!TextUtils.isEmpty(category.typeDesc)) {
				categoryTextView.setText(category.typeDesc);
				categoryTextView.setTextColor(getResources().getColor(R.color.green));
				categoryTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.review_ic_global_arrow_right,
						0);
			} else {
				categoryTextView.setText(getString(category.typeName.contains("菜品") ? R.string.review_edit_review_dishlabel_tip
						: R.string.review_edit_review_label_tip));
				categoryTextView.setTextColor(getResources().getColor(R.color.black3));
				categoryTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
						R.drawable.review_ic_edit_review_category, 0);
			}
			categoryTextView.setVisibility(View.VISIBLE);
		} else {
			categoryTextView.setVisibility(View.GONE);
		}

	}

	/**
	 * A wrapping row layout for category chips. Children are placed left to right, and a new row
	 * starts when the next child would overflow the width.
	 */
	private class ReviewCategoryLayout extends ViewGroup {

		public static ChangeQuickRedirect changeQuickRedirect;

		private int marginRight;
		private int marginTop;

		View.OnClickListener clickListener;

		public ReviewCategoryLayout(Context context, View.OnClickListener clickListener) {
			super(context);
			if (PatchProxy.isSupport(new Object[] { ReviewImageFragment.this, context, clickListener }, this,
					changeQuickRedirect, false, "a44961124af554a3daabf26f8dd95438", 6917529027641081856L,
					new Class[] { ReviewImageFragment.class, Context.class, View.OnClickListener.class }, Void.TYPE)) {
				PatchProxy.accessDispatch(new Object[] { ReviewImageFragment.this, context, clickListener }, this,
						changeQuickRedirect, false, "a44961124af554a3daabf26f8dd95438",
						new Class[] { ReviewImageFragment.class, Context.class, View.OnClickListener.class },
						Void.TYPE);
				return;
			}
			// Both gaps default to 10dp, converted to pixels for the current display.
			marginRight = DimenUtils.dp2px(getContext(), 10);
			marginTop = DimenUtils.dp2px(getContext(), 10);
			this.clickListener = clickListener;
		}

		/**
		 * The setters only store the value; the new spacing applies on the next measure and layout
		 * pass.
		 */
		public void setMarginRight(int marginRight) {
			this.marginRight = marginRight;
		}

		public void setMarginTop(int marginTop) {
			this.marginTop = marginTop;
		}

		@Override
		public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			if (PatchProxy.isSupport(new Object[] { widthMeasureSpec, heightMeasureSpec }, this, changeQuickRedirect,
					false, "1a7e50e7b43ab03b78206b960b5f9060", 4611686018427387904L, new Class[] {
							Integer.TYPE, Integer.TYPE }, Void.TYPE)) {
				PatchProxy.accessDispatch(new Object[] { widthMeasureSpec, heightMeasureSpec }, this,
						changeQuickRedirect, false, "1a7e50e7b43ab03b78206b960b5f9060",
						new Class[] { Integer.TYPE, Integer.TYPE }, Void.TYPE);
				return;
			}
			// Example, with 20px gaps, a 300px width and three 100x40 chips. Child 0 starts row
			// one: height 40, running width 120. Child 1 fits (120+100=220 ≤ 300): width 240.
			// Child 2 overflows (340 > 300): height 40+20+40=100, width 120. The result is
			// 300x100.
			int totalWidth = 0, totalHeight = 0;
			int max = MeasureSpec.getSize(widthMeasureSpec);
			// UNSPECIFIED specs let each chip report its natural size, whatever the width offered
			// to this layout.
			int innerWidth = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
			int innerHeight = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

			final int count = getChildCount();
			for (int i = 0; i < count; i++) {
				View child = getChildAt(i);
				child.measure(innerWidth, innerHeight);
				if (i == 0 || totalWidth + child.getMeasuredWidth() > max) {
					totalHeight += (i == 0 ? 0 : marginTop) + child.getMeasuredHeight();
					totalWidth = 0 + child.getMeasuredWidth() + marginRight;
				} else {
					totalWidth += child.getMeasuredWidth() + marginRight;
				}
			}
			// The width is always the full offered size; only the height depends on how many rows
			// the chips wrap into.
			setMeasuredDimension(max, totalHeight);
		}

		@Override
		public void onLayout(boolean changed, int l, int t, int r, int b) {
			if (PatchProxy.isSupport(new Object[] { new Byte(changed ? (byte) 1 : (byte) 0), l, t, r, b }, this,
					changeQuickRedirect, false, "d4353e76558a01d907bbf17885fa6b18", 4611686018427387904L,
					new Class[] { Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE },
					Void.TYPE)) {
				PatchProxy.accessDispatch(new Object[] { new Byte(changed ? (byte) 1 : (byte) 0), l, t, r, b }, this,
						changeQuickRedirect, false, "d4353e76558a01d907bbf17885fa6b18", new Class[] {
								Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE }, Void.TYPE);
				return;
			}

			// Uses the same wrap test as onMeasure, with the trailing gap included in left. For
			// the 300px example, the chips land at x=0 and x=120 on row one, and the third at x=0,
			// y=60 after a wrap.
			int left = 0, top = 0;

			final int count = getChildCount();
			for (int i = 0; i < count; i++) {
				View child = getChildAt(i);
				if (child.getMeasuredWidth() + left > getMeasuredWidth()) {
					left = 0;
					// On a wrap, top grows by the wrapping child's own height plus the vertical
					// gap, so rows line up as measured only when chips share one height.
					top += child.getMeasuredHeight() + marginTop;
					child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
				} else {
					child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
				}

				left += child.getMeasuredWidth() + marginRight;
			}
		}
	}

	/**
	 * Implemented by the host activity, and called with this fragment's index after each change to
	 * the task's category selection or description and after the task is replaced.
	 */
	public interface ImageTaskListener {

		public void onImageTaskChanged(int position, ImageTask imageTask);

	}

    /**
     * Does the same as the anonymous Target in loadImage, but for the ImageLoadCallback interface.
     * It reaches the fragment's private views through the static accessors.
     */
    public static final class BitmapLoadCallback implements ImageLoadCallback {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final /* synthetic */ ReviewImageFragment fragment;

        public BitmapLoadCallback(ReviewImageFragment reviewImageFragment) {
            this.fragment = reviewImageFragment;
        }

        /**
         * Re-applies the upload status after showing the bitmap, so the spinner and labels match
         * the task's state.
         */
        public final void onImageLoaded(Bitmap bitmap) {
            if (PatchProxy.isSupport(new Object[]{bitmap}, this, changeQuickRedirect, false, "a4558288d0628131a6cf9f3fe2a41b15", 4611686018427387904L, new Class[]{Bitmap.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{bitmap}, this, changeQuickRedirect, false, "a4558288d0628131a6cf9f3fe2a41b15", new Class[]{Bitmap.class}, Void.TYPE);
                return;
            }
            ReviewImageFragment.getImageView(this.fragment).setImageBitmap(bitmap);
            // The image view is revealed only after a bitmap arrives.
            ReviewImageFragment.getImageView(this.fragment).setVisibility(View.VISIBLE);
            this.fragment.updateStatus();
        }

        /**
         * Applies the same failure state as the Target's onBitmapFailed.
         */
        public final void updateVisibility() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "88887f1e7a7ae03cdf66c5d51011ddc5", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "88887f1e7a7ae03cdf66c5d51011ddc5", new Class[0], Void.TYPE);
                return;
            }
            // The progress view and label container give up their layout space
            // while the error view is shown.
            ReviewImageFragment.getProgressView(this.fragment).setVisibility(View.GONE);
            ReviewImageFragment.getErrorView(this.fragment).setVisibility(View.VISIBLE);
            ReviewImageFragment.getLabelContainer(this.fragment).setVisibility(View.GONE);
        }
    }
}
