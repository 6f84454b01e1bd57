package it.vodafone.my190.dashboardlocal.di

import it.vodafone.my190.dashboardlocal.domain.models.banners.SectionHeaderLink
import it.vodafone.my190.domain.user.IUser
import it.vodafone.my190.mobileservices.models.AnchorDto

/**
 * Compute current user segment
 */
internal fun getUserSegment(user: IUser): String {
    return computeUserSegment(user)
}

private fun computeUserSegment(user: IUser): String {
    // Order decides the segment. A user with more than one line is "multisim" even if landline,
    // and a null notification flag counts as false.
    return when {
        (user.availableLines.size) > 1 -> "multisim"
        user.isLandline -> "landline"
        (user.notificationFlag ?: false) -> "junior"
        else -> "monosim"
    }
}

/**
 * Helper method to create a [SectionHeaderLink].
 *
 * @param user as [IUser]
 * @param onClick callback that returns the click deeplink and the title
 * @param anchors list of [AnchorDto] to use to check if the user segment is one of the list
 */
internal fun createSectionHeaderLink(
    title: String,
    user: IUser,
    anchors: List<AnchorDto?>?,
    onClick: (String, String) -> Unit
): SectionHeaderLink {
    // The segment is computed on each click, not when the link is built.
    return SectionHeaderLink(title) {
        anchors?.firstOrNull {
            it?.id == getUserSegment(user)
        }?.anchor.orEmpty().let {
            onClick(title, it)
        }
    }
}
