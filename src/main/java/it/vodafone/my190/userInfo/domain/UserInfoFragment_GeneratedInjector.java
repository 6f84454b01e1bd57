/*
 * Entry point in the fragment component; Hilt_UserInfoFragment.inject casts the generated
 * component to this type and calls injectUserInfoFragment to fill the fragment's members.
 */
package it.vodafone.my190.userInfo.domain;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UserInfoFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface UserInfoFragment_GeneratedInjector {
  void injectUserInfoFragment(UserInfoFragment fragment);
}
