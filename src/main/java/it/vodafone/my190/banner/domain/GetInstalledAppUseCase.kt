/*
 * Holds an installed-app checker; the class declares no members.
 */
package it.vodafone.my190.banner.domain

import it.vodafone.common.InstalledAppChecker

class GetInstalledAppUseCase(
    private val installedAppChecker: InstalledAppChecker
)
