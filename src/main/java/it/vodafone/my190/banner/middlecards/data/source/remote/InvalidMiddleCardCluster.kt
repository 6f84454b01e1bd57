/*
 * Cluster whose three cards are all null, told apart from an empty MiddleCardCluster only by its
 * type.
 */
package it.vodafone.my190.banner.middlecards.data.source.remote

class InvalidMiddleCardCluster : MiddleCardCluster()
