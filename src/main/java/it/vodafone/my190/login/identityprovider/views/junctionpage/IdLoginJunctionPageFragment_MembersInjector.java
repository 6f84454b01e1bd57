/*
 * Performs field injection for IdLoginJunctionPageFragment: injectIdentityProvider writes the
 * given IdentityProvider into the fragment's identityProvider field.
 */
package it.vodafone.my190.login.identityprovider.views.junctionpage;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import it.vodafone.my190.login.identityprovider.data.IdentityProvider;

@QualifierMetadata
@DaggerGenerated
public final class IdLoginJunctionPageFragment_MembersInjector implements MembersInjector<IdLoginJunctionPageFragment> {
  @Override
  public void injectMembers(IdLoginJunctionPageFragment instance) {
    // Fields are set through the static inject method.
  }

  public static void injectIdentityProvider(IdLoginJunctionPageFragment instance,
      IdentityProvider identityProvider) {
    // The assignment reaches the field from outside the class, so the field must remain
    // package-visible. A null argument is stored unchanged.
    instance.identityProvider = identityProvider;
  }
}
