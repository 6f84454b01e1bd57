/*
 * A lazy-list item that shows DeactivationRecapCard with the user email read from its
 * UserInfoState.
 */
package it.vodafone.my190.userInfo.domain

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class UserInfoEmailRecapItem(
    private val state: UserInfoState
) {

    @Composable
    fun LazyItemScope.renderItem() {
        DeactivationRecapCard(email = state.userEmail)
    }
}
