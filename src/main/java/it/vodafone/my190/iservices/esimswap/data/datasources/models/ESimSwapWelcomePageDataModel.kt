package it.vodafone.my190.iservices.esimswap.data.datasources.models

/**
 * Page content, not a wire model.
 */
data class ESimSwapWelcomePageDataModel(
    val pageTitle: String,
    val cardTitle: String,
    val cardSubTitle: String,
    val contentList: List<WelcomePageItem>,
    val buttonText: String
)
