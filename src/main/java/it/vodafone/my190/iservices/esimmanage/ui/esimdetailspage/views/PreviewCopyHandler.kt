package it.vodafone.my190.iservices.esimmanage.ui.esimdetailspage.views

import it.vodafone.my190.iservices.esimmanage.ui.models.PlatformOption

/** No-op preview callback for (String, PlatformOption) -> Unit params. */
internal object PreviewCopyHandler : (String, PlatformOption) -> Unit {
    /**
     * Both arguments are ignored.
     */
    override fun invoke(hint: String, platform: PlatformOption) {}
}
