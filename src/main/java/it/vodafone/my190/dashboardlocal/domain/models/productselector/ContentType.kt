/*
 * Lists the four kinds of content a product selector card can show.
 */
package it.vodafone.my190.dashboardlocal.domain.models.productselector

enum class ContentType {
    WITH_PROGRESS,
    WITHOUT_PROGRESS,
    ERROR,
    REMOTE
}
