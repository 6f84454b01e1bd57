/*
 * Product selector section state; items start empty and visible starts true, both as Compose state
 * so changes cause recomposition.
 */
package it.vodafone.my190.dashboardlocal.ui.model

import it.vodafone.my190.dashboardlocal.domain.models.productselector.ProductSelectorItem

import androidx.compose.runtime.mutableStateOf

class ProductSelectorUiState : ItemUiState {
    val items = mutableStateOf<List<ProductSelectorItem>>(emptyList())

    val visible = mutableStateOf(true)
}
