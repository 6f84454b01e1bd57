package it.vodafone.my190.iservices.esimswap.data.datasources.models

/**
 * Page content, not a wire model. contentList is List<Any>, so consumers must check each element's
 * type.
 */
data class ESimSwapWelcomePageDataModel(
    val pageTitle: String,
    val cardTitle: String,
    val cardSubTitle: String,
    val contentList: List<Any>,
    val buttonText: String
)
