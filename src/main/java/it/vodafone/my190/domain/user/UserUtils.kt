/*
 * Picks the landline icon only for non-null landline items; every other case, including null, gets
 * the smartphone icon.
 */
package it.vodafone.my190.domain.user

import it.vodafone.my190.R

fun UserItem?.iconRes() = if (this == null || isPrepaid || !isLandline) R.drawable.ic_smartphone_black else R.drawable.ic_landline_black
