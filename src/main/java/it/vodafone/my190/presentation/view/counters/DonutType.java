/*
 * Nine constants naming kinds of donut counter, such as consumed, remaining and empty.
 */
package it.vodafone.my190.presentation.view.counters;

public enum DonutType {
    CONSUMED,
    REMAINING,
    NO_THRESHOLD_CONSUMED,
    NO_THRESHOLD_REMAINING,
    INFINITE,
    REMAINING_PASSION,
    NO_DATA,
    EMPTY,
    EMPTY_COUNTERS
}
