/*
 * Namespace objects for push constants; PushType and Share declare no members.
 */
package it.vodafone.my190.deeplinking

object PushFields {
    object PushType {
    }

    object Share {

    }
}
