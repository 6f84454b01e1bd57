/*
 * A lazy-list item that renders UserInfoCard from the UserInfoState given at construction.
 */
package it.vodafone.my190.userInfo.domain

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class UserInfoCardItem(
    private val state: UserInfoState
) {

    @Composable
    fun LazyItemScope.renderItem() {
        UserInfoCard(userInfoState = state)
    }
}
