/*
 * Lets the rows of the line picker select a line, enter and leave rename mode, and style the
 * rename confirm icon. A long-press on a fully visible row stores the row's current name under its
 * subtitle text, blocks selection through the view model and makes the row's text field editable.
 * The focus-change handler later either commits the trimmed name or restores the stored one, then
 * always locks the field and re-enables selection. The stored names live in this instance, so they
 * last only as long as the adapter that holds it.
 */
package it.vodafone.my190.presentation.simselector;

import android.content.res.ColorStateList;
import androidx.databinding.DataBindingUtil;
import androidx.core.widget.ImageViewCompat;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorvozo.util.KeyboardUtils;

import it.vodafone.my190.core.AnalyticsTracker;
import it.vodafone.my190.binding.SimSelectorBaseBinding2;
import it.vodafone.my190.model.net.EnvironmentInfo;

import java.util.HashMap;

public class SimSelectorBindings {
    /**
     * Name shown before editing began, keyed by the row's subtitle text; read back when an edit is
     * dropped.
     */
    private HashMap<String, String> savedNames;

    public SimSelectorBindings() {
        savedNames = new HashMap<>();
    }

    public void onSimClick(View view, EnvironmentInfo item, SimSelectorViewModel viewModel) {
        // Rows cut off at the list edge ignore taps, so a tap on a half-visible row while
        // scrolling does not pick it.
        if (isFullyVisible(view))
            viewModel.selectSim(item);
    }

    public boolean onEditClick(View view, EnvironmentInfo item, SimSelectorViewModel viewModel) {
        if (isFullyVisible(view)) {
            // Seeds the rename text with the item's value.
            viewModel.getNewName().setValue(item.getValue());

            SimSelectorBaseBinding2 binding = DataBindingUtil.getBinding(view);
            if (binding != null) {
                KeyboardUtils.showKeyboard(view);
                // Keeps the pre-edit name so a dropped rename can put it back.
                savedNames.put(binding.subtitle.getText().toString(), binding.editText.getText().toString());
                // While this is false, selectSim ignores clicks, so no line is picked mid-rename.
                viewModel.getEditEnabled().setValue(false);
                binding.editText.setCursorVisible(true);
                binding.editText.setFocusable(true);
                binding.editText.setFocusableInTouchMode(true);
                binding.editText.setClickable(true);
                binding.editText.setInputType(InputType.TYPE_CLASS_TEXT);
                binding.rowLayout.requestFocus();
            }
        }

        // Always reports the event as handled, even when the row was not fully visible and nothing
        // happened.
        return true;
    }

    /**
     * True only when the view lies entirely within its parent's width: with parent width 1000,
     * x=100 and width 300 give a right edge of 400, which is visible; x=-20 fails.
     */
    private boolean isFullyVisible(View v) {
        boolean fullyVisible = false;
        int currentX = (int) v.getX();
        int currentRight = (currentX + v.getWidth());
        int fr = ((ViewGroup) v.getParent()).getWidth();
        if (currentX >= 0 && (currentRight <= fr)) {
            fullyVisible = true;
        }
        return fullyVisible;
    }

    public void onEditFocusChanged(View view, EnvironmentInfo item, SimSelectorViewModel viewModel, boolean focused) {
        SimSelectorBaseBinding2 binding = DataBindingUtil.getBinding(view);
        if (binding != null) {
            // A true flag commits the edit: the trimmed text becomes the alias, replaces the
            // field's content and a rename event is tracked; a null item skips all of that.
            if (focused) {
                if (item != null) {
                    viewModel.updateSimAlias(item.getValue(), binding.editText.getText().toString().trim());
                    binding.editText.setText(binding.editText.getText().toString().trim());

                    AnalyticsTracker.getInstance().trackEvent("Menu",
                            "Rename", "Menu",
                            new HashMap<String, Object>());
                }
            }
            else {
                // Otherwise the name saved by onEditClick is put back; with no saved entry for
                // this subtitle the lookup gives null.
                binding.editText.setText(savedNames.get(binding.subtitle.getText().toString()));
            }
            // Both branches end the edit the same way: keyboard hidden, pending name cleared,
            // selection allowed again and the field made read-only with no key listener.
            KeyboardUtils.hideKeyboard(view);
            viewModel.getNewName().setValue(null);
            viewModel.getEditEnabled().setValue(true);
            binding.editText.setCursorVisible(false);
            binding.editText.setFocusable(false);
            binding.editText.setFocusableInTouchMode(false);
            binding.editText.setClickable(false);
            binding.editText.setKeyListener(null);
        }
    }

    public void updateConfirmButton(ImageView imageView, CharSequence text, int colorActive, int colorInactive) {
        // Only non-blank text enables the confirm icon: "  ab " counts, while "   " leaves it
        // disabled with the inactive tint.
        if (text.toString().trim().length() > 0) {
            imageView.setClickable(true);
            imageView.setEnabled(true);
            ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(colorActive));
        }
        else {
            imageView.setClickable(false);
            imageView.setEnabled(false);
            ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(colorInactive));
        }
    }
}
