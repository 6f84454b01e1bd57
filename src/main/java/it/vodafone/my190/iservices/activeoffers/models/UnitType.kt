/*
 * Unit in which a usage quantity is counted: Minutes or Occurences.
 */
package it.vodafone.my190.iservices.activeoffers.models

enum class UnitType { Minutes, Occurences }
