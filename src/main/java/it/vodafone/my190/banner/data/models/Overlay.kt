/*
 * Holds an overlay's name and required items, plus optional header, actions, icmp, nameStorage and
 * item.
 */
package it.vodafone.my190.banner.data.models

data class Overlay(
    val name: String,
    val header: Header? = null,
    val items: List<Item>,
    val actions: List<Action>? = null,
    val icmp: String? = null,
    val nameStorage: String? = null,
    val item: String? = null
)
