/*
 * Marker interface with no members, letting different section states share one list.
 */
package it.vodafone.my190.dashboardlocal.ui.model

interface ItemUiState
