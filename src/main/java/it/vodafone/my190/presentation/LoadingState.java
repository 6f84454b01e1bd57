/*
 * Three phases of a load: in progress, finished, or failed.
 */
package it.vodafone.my190.presentation;

public enum LoadingState {
    LOADING,
    COMPLETED,
    ERROR
}
