/*
 * Callback for reporting news page changes with a direction and for asking whether navigation is
 * allowed.
 */
package it.vodafone.mynews.views

interface MyVfNewsContainerListener {
    fun onNewsPageChanged(newsId: String, direction: Int)
    fun canNavigate(): Boolean
}
