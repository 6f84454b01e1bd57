/*
 * Declares a marker interface with no members, implemented by TOBiOwner.
 */
package it.vodafone.my190.tobi

interface ITOBiOwner
