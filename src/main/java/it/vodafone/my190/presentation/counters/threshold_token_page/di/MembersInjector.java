/*
 * Declares the single-method contract that injects dependencies into a ThresholdTokenPageFragment.
 */
package it.vodafone.my190.presentation.counters.threshold_token_page.di;

import it.vodafone.my190.presentation.counters.threshold_token_page.ThresholdTokenPageFragment;

public interface MembersInjector
{
	public void injectMembers(ThresholdTokenPageFragment instance);
}
