/*
 * Holds immutable UI state for the iServices screen. Every field has a default, so
 * LocalIServiceState() is a non-loading state with no tabs and ACTIVE_OFFERS focused.
 */
package it.vodafone.my190.iservices.main.ui.models

import it.vodafone.my190.iservices.iserviceenum.IServiceSectionEnum
import it.vodafone.my190.iservices.main.data.models.LocalIServicesHeaderModel

/**
 * As a data class, its updates go through copy(), which keeps every field that is not named.
 */
data class LocalIServiceState(
    val isLoading: Boolean = false,
    val msisdn: String? = null,
    val isFamilyMember: Boolean = false,
    val ecmp: String? = null,
    val icmp: String? = null,
    val anchorUrl: String? = null,
    val tabItem: String? = null,
    val headerUiModel: LocalIServicesHeaderModel? = null,
    val tabsList: List<String> = emptyList(),
    val focusedIServiceTab: IServiceSectionEnum = IServiceSectionEnum.ACTIVE_OFFERS,
    val errorMessage: String? = null
)
