package it.vodafone.my190.dashboardlocal.ui.view.items.productselector

// Content type of the add-ons row item at the given index.
private class AddOnsRowContentTypeAt(private val items: List<*>) : (Int) -> Any? {
    /**
     * Always returns null, so every item shares one content type.
     */
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
