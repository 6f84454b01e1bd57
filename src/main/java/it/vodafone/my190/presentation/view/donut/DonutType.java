package it.vodafone.my190.presentation.view.donut;

/**
 * Declares nine plain constants with no fields or methods.
 */
public enum DonutType {

    CONSUMED, REMAINING, NO_THRESHOLD_CONSUMED, NO_THRESHOLD_REMAINING, INFINITE, REMAINING_PASSION, NO_DATA, EMPTY, EMPTY_COUNTERS
}
