/*
 * Writes the fragment's package-private factory field so that the injection component in another
 * package can set it.
 */
package it.vodafone.my190.presentation.counters.chart_empty_page;

public final class ChartEmptyPageInjector {
	public static void injectFactory(ChartEmptyPageFragment instance, ChartEmptyPageViewModelFactory factory) {
		instance.viewModelFactory = factory;
	}
}
