/*
 * Handles click, long-click, text-change and edit-finish events for data-bound SIM list items, and
 * switches an item's nickname field between read-only and editable. A long press on a fully
 * visible item marks its msisdn as being edited in the view model, stores the current name under
 * the shown msisdn text, disables selection and makes the field editable. onEditNicknameClick then
 * either saves the trimmed name or restores the stored one, and reverts the flags and the field.
 * The view model's editingMsisdn and selectionEnabled values carry the state between these two
 * steps.
 */
package it.vodafone.my190.presentation.simselector;

import android.content.res.ColorStateList;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.widget.ImageViewCompat;
import androidx.databinding.DataBindingUtil;

import it.vodafone.my190.databinding.SimSelectorItemBinding;
import it.vodafone.my190.domain.user.UserItem;
import com.lorvozo.util.KeyboardUtils;

import java.util.HashMap;

public class SimSelectorClickHandler {

    /**
     * Keyed by the msisdn text shown in the item, valued by the name shown before editing began;
     * each long press on the same item overwrites its entry, and no entry is ever removed.
     */
    private final HashMap<String, String> originalNames = new HashMap<>();

    public SimSelectorClickHandler() {}

    public void onItemClick(View view, UserItem item, SimSelectorViewModel viewModel) {
        viewModel.onUserClick(item);
    }

    /**
     * Example: in a parent 1000 wide, a view at x 800 with width 300 ends at 1100, so it counts as
     * not fully visible and the long press starts no editing.
     */
    private boolean isFullyVisible(View view) {
        // true when the view lies horizontally inside its parent
        int xPosition = (int) view.getX();
        int width = view.getWidth();
        int parentWidth = ((ViewGroup) view.getParent()).getWidth();

        return (xPosition >= 0) && (xPosition + width <= parentWidth);
    }

    public boolean onItemLongClick(View view, UserItem item, SimSelectorViewModel viewModel) {

        if (isFullyVisible(view)) {
            viewModel.getEditingMsisdn().setValue(item.getMsisdn());

            SimSelectorItemBinding binding = (SimSelectorItemBinding) DataBindingUtil.findBinding(view);
            if (binding != null) {
                KeyboardUtils.showKeyboard(view);

                originalNames.put(binding.msisdnText.getText().toString(), binding.nameEdit.getText().toString());
                viewModel.getSelectionEnabled().setValue(false);
                binding.nameEdit.setCursorVisible(true);
                binding.nameEdit.setFocusable(true);
                binding.nameEdit.setFocusableInTouchMode(true);
                binding.nameEdit.setClickable(true);
                binding.nameEdit.setInputType(InputType.TYPE_CLASS_TEXT);
                binding.focusView.requestFocus();
            }
        }

        // The long press is consumed even when editing did not start.
        return true;
    }

    /** Bound to the nickname field's text changes (same as applyIconState). */
    public void onNicknameTextChanged(ImageView icon, CharSequence newName, int validColor, int invalidColor) {
        applyIconState(icon, newName, validColor, invalidColor);
    }

    public void applyIconState(ImageView icon, CharSequence newName, int validColor, int invalidColor) {
        // Whitespace-only names count as empty: "  " trims to length 0, so the confirm icon is
        // disabled and tinted with invalidColor.
        if (newName.toString().trim().length() > 0) {
            icon.setClickable(true);
            icon.setEnabled(true);
            ImageViewCompat.setImageTintList(icon, ColorStateList.valueOf(validColor));
        } else {
            icon.setClickable(false);
            icon.setEnabled(false);
            ImageViewCompat.setImageTintList(icon, ColorStateList.valueOf(invalidColor));
        }
    }

    public void onEditNicknameClick(View view, UserItem item, SimSelectorViewModel viewModel, boolean hasFocus) {

        SimSelectorItemBinding binding = (SimSelectorItemBinding) DataBindingUtil.findBinding(view);
        if (binding != null) {

            // hasFocus true saves the edited name; false cancels and puts back the name stored at
            // long press under the same msisdn text.
            if (hasFocus) {
                if (item != null) {
                    viewModel.renameUser(item, binding.nameEdit.getText().toString().trim());
                    // The field is rewritten with the trimmed text, so it shows exactly what was
                    // passed to renameUser.
                    binding.nameEdit.setText(binding.nameEdit.getText().toString().trim());
                    viewModel.tracker.trackEvent("Menu", "Rename", "Menu", new HashMap<>());
                }
            } else {
                binding.nameEdit.setText(originalNames.get(binding.msisdnText.getText().toString()));
            }

            KeyboardUtils.hideKeyboard(view);

            // These resets run on both the save and the cancel path, so afterwards no item is
            // marked as editing and selection is enabled again; clearing the key listener stops
            // key input until the next long press sets the input type again.
            viewModel.getEditingMsisdn().setValue(null);
            viewModel.getSelectionEnabled().setValue(true);
            binding.nameEdit.setCursorVisible(false);
            binding.nameEdit.setFocusable(false);
            binding.nameEdit.setFocusableInTouchMode(false);
            binding.nameEdit.setClickable(false);
            binding.nameEdit.setKeyListener(null);
        }
    }
}
