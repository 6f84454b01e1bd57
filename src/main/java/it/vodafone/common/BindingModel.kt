/*
 * Empty marker interface bounding the data type that BindingView binds.
 */
package it.vodafone.common

interface BindingModel
