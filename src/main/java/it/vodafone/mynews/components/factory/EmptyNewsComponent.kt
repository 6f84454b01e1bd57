/*
 * Component of type "EMPTY" that getModelByType returns for unparsed types.
 */
package it.vodafone.mynews.components.factory

import it.vodafone.mynews.components.NewsComponent

class EmptyNewsComponent() : NewsComponent {
    override val componentType: String
        get() = "EMPTY"
}
