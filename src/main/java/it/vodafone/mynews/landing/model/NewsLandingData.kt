/*
 * Module-wide map whose contents may change, but only this object can replace it.
 */
package it.vodafone.mynews.landing.model

import java.util.HashMap

internal object NewsLandingData {
    var cache = HashMap<String, Any>()
        private set
}
