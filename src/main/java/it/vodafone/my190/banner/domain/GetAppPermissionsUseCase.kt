/*
 * Holds a permissions helper; the class declares no members.
 */
package it.vodafone.my190.banner.domain

import it.vodafone.common.AndroidPermissionsHelper

class GetAppPermissionsUseCase(private val androidPermissionsHelper: AndroidPermissionsHelper)
