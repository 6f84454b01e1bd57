/*
 * Marker type with no members, implemented by HorizontalItemUIModel.
 */
package it.vodafone.my190.dashboardlocal.domain.models.banners

interface ItemHeaderInterface {}
