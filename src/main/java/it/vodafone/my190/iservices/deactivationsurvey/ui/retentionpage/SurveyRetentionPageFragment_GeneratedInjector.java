/*
 * Declares the entry point that the fragment component implements so SurveyRetentionPageFragment
 * can be field-injected; Hilt_SurveyRetentionPageFragment casts the component to this type and
 * calls inject.
 */
package it.vodafone.my190.iservices.deactivationsurvey.ui.retentionpage;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SurveyRetentionPageFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SurveyRetentionPageFragment_GeneratedInjector {
  void inject(SurveyRetentionPageFragment surveyRetentionPageFragment);
}
