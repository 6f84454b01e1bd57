/*
 * Holds no state; only an empty companion object is declared here.
 */
package it.vodafone.my190.useritem.data.model

class SimItemInfo {
    companion object
}
