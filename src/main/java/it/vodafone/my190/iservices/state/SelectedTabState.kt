/*
 * Tab selection as screens observe it: none yet, or one chosen section.
 */
package it.vodafone.my190.iservices.state

import it.vodafone.my190.iservices.iserviceenum.IServiceSectionEnum

sealed class SelectedTabState {
    object NoSelection : SelectedTabState()
    data class Selected(val selectedTab: IServiceSectionEnum) : SelectedTabState()
}
