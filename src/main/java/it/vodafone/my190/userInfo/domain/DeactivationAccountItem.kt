/*
 * A lazy-list item that holds a UserInfoState and three callbacks, and renders
 * DeactivationAccountCard from them.
 */
package it.vodafone.my190.userInfo.domain

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class DeactivationAccountItem(
    private val state: UserInfoState,
    private val onBegin: () -> Unit,
    private val onComplete: (Boolean, Boolean) -> Unit,
    private val onVisibility: (Boolean) -> Unit
) {

    @Composable
    fun LazyItemScope.renderItem() {
        // onComplete goes to onSetShowBeginDeactBottomSheet and onVisibility goes to
        // setShowCompleteDeactBottomSheet, so callers must pass them in that order.
        DeactivationAccountCard(
            username = state.username,
            onDeleteAccount = onBegin,
            showBeginDeactBottomSheet = state.showBeginDeactBottomSheet,
            onSetShowBeginDeactBottomSheet = onComplete,
            setShowCompleteDeactBottomSheet = onVisibility
        )
    }
}
