/*
 * Declares the injection entry point that fills the dependencies of a ChartEmptyPageFragment.
 */
package it.vodafone.my190.presentation.counters.chart_empty_page.di;

import it.vodafone.my190.presentation.counters.chart_empty_page.ChartEmptyPageFragment;

public interface ChartEmptyPageComponent {

    void injectFragment(ChartEmptyPageFragment fragment);
}
