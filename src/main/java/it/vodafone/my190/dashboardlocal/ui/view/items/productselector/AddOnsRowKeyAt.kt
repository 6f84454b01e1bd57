package it.vodafone.my190.dashboardlocal.ui.view.items.productselector

// Key of the add-ons row item at the given index.
private class AddOnsRowKeyAt(
    private val key: (Int, Any?) -> Any,
    private val items: List<*>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        // The item is looked up by position, so an index outside items throws
        // IndexOutOfBoundsException.
        return key(index, items[index])
    }
}
