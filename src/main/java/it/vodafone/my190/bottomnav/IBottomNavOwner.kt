/*
 * Marker type with no members, implemented by BottomNavOwner.
 */
package it.vodafone.my190.bottomnav

interface IBottomNavOwner
