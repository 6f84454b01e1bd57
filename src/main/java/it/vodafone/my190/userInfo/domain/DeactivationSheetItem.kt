/*
 * A lazy-list item that renders the result sheet after an account deletion. It shows either a
 * success or an error version of CompleteDeactivationBottomSheet, chosen from state.deleteResult.
 * Both versions close through onVisibility, and only the error version also calls onRetry.
 */
package it.vodafone.my190.userInfo.domain

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import it.vodafone.my190.R

internal class DeactivationSheetItem(
    private val state: UserInfoState,
    private val onVisibility: (Boolean) -> Unit,
    private val onRetry: () -> Unit
) {

    @Composable
    fun LazyItemScope.renderItem() {
        // A null deleteResult makes this comparison false, so having no result yet shows the error
        // texts.
        if (state.deleteResult?.isSuccess == true) {
            // remember keyed on onVisibility keeps the same dismiss action across recompositions
            // until that callback changes.
            CompleteDeactivationBottomSheet(
                title = stringResource(id = R.string.user_info_complete_bottomsheet_title),
                text = stringResource(
                    id = R.string.user_info_complete_bottomsheet_pg_1,
                    state.userEmail
                ),
                btnText = stringResource(id = R.string.user_info_complete_bottomsheet_back_btn),
                onDismiss = remember(onVisibility) { CompleteSheetDismissAction(onVisibility) }
            )
        } else {
            // The key includes both callbacks, so a new onRetry also rebuilds the action.
            CompleteDeactivationBottomSheet(
                title = stringResource(id = R.string.user_info_deactivation_error_title),
                text = stringResource(id = R.string.delete_account_descriptive_error),
                btnText = stringResource(id = R.string.user_info_deactivation_error_btn_label),
                onDismiss = remember(onVisibility, onRetry) { ErrorSheetDismissAction(onVisibility, onRetry) }
            )
        }
    }
}
