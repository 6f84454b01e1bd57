/*
 * Autocomplete field that starts suggesting after 3 typed characters. It sizes the dropdown to fit
 * the matches, capped at half the screen height minus two rows, and places it above the field
 * rather than below.
 */
package it.vodafone.my190.callintercept;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;

import it.vodafone.my190.R;

@SuppressLint("AppCompatCustomView")
public class SuggestionTextView extends AutoCompleteTextView {

	//region PrivateFields
	private int itemHeight;
	private int maxVisibleItems;
	//endregion

	//region Init
	public SuggestionTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		setThreshold(3);
		setTypeface(getTypeface());

		//read sizes
		itemHeight = getResources().getDimensionPixelSize(R.dimen.suggestion_item_height);
		// Example: a 1920 px screen with 120 px rows gives 1920/2/120 = 8, minus 2 = 6 rows; the
		// result is clamped to 0 on small screens.
		maxVisibleItems = Math.max((int) (getScreenHeight() / 2.0f / itemHeight) - 2, 0);
	}
	//endregion

	//region Util
	@Override
	public void onFilterComplete(int count) {
		// Example: 10 matches with a cap of 6 show 6 rows, a 720 px dropdown at 120 px per row.
		int visibleCount = (count <= maxVisibleItems) ? count : maxVisibleItems;

		final int offset = getResources().getDimensionPixelSize(R.dimen.edittext_height);

		int dropDownHeight = (visibleCount * itemHeight);
		setDropDownHeight(dropDownHeight);
		// The negative offset lifts the dropdown by its own height plus the edit-text height, so
		// it opens above the field.
		setDropDownVerticalOffset(-(dropDownHeight + offset));

		super.onFilterComplete(count);
	}

	private int getScreenHeight() {
		DisplayMetrics metrics = new DisplayMetrics();
		((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay().getMetrics(metrics);
		return metrics.heightPixels;
	}
	//endregion
}
