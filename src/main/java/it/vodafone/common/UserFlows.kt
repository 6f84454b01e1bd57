/*
 * Declares UserFlows as a singleton holding an empty nested Login object.
 */
package it.vodafone.common

object UserFlows {

    object Login {

    }

}
