/*
 * Builds an empty response with httpCode set to -1.
 */
@file:JvmName("BottomCardsResponseKt")

package it.vodafone.my190.banner.bottomcard.datasource.remote

fun createDefaultResponse() =
  BottomCardsResponse().apply { this.httpCode = -1 }
