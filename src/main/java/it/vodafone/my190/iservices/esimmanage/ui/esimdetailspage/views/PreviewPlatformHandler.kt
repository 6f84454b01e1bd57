package it.vodafone.my190.iservices.esimmanage.ui.esimdetailspage.views

import it.vodafone.my190.iservices.esimmanage.ui.models.PlatformOption

/** No-op preview callback for (PlatformOption) -> Unit params. */
internal object PreviewPlatformHandler : (PlatformOption) -> Unit {
    /**
     * The platform is ignored.
     */
    override fun invoke(platform: PlatformOption) {}
}
