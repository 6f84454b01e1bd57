/*
 * Component of type "EMPTY" that createComponent returns when nothing is built.
 */
package it.vodafone.mynews.components.factory

import it.vodafone.mynews.components.NewsComponent

class EmptyNewsComponentFallback() : NewsComponent {
    override val componentType: String
        get() = "EMPTY"
}
