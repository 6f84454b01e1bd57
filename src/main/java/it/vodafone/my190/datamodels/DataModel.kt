/*
 * Empty marker interface that the singleton data-holder objects implement.
 */
package it.vodafone.my190.datamodels

interface DataModel
