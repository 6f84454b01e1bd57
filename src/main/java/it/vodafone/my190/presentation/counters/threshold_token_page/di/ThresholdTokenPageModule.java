/*
 * Holds the DonutChartData for the token page and wraps it in a new
 * ThresholdTokenPageViewModelFactory on each provideData call; the fragment may pass null data,
 * which is kept unchecked.
 */
package it.vodafone.my190.presentation.counters.threshold_token_page.di;

import it.vodafone.my190.domain.counters.model.DonutChartData;
import it.vodafone.my190.presentation.counters.threshold_token_page.ThresholdTokenPageViewModelFactory;

public class ThresholdTokenPageModule
{
	private DonutChartData data;

	public ThresholdTokenPageModule(DonutChartData data) {
		this.data = data;
	}

	ThresholdTokenPageViewModelFactory provideData(){
		return new ThresholdTokenPageViewModelFactory(data);
	}
}
