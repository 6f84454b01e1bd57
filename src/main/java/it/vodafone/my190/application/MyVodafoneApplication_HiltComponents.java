/*
 * Declares the dependency-injection component tree for MyVodafoneApplication as Dagger components
 * and subcomponents that match Hilt's Android component types. SingletonC is the root and exposes
 * builder entry points for the activity-retained and service components. The activity-retained
 * component exposes the activity builder, and the activity component exposes the fragment and view
 * builders. The fragment component in turn exposes the builder for views attached to fragments.
 * Each component class also extends the _GeneratedInjector interfaces of the Android classes it
 * fills, so adding an injected class means adding its injector to the matching component.
 */
package it.vodafone.my190.application;

import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import it.vodafone.my190.accountsandpreferences.AccountsAndPreferencesFragment_GeneratedInjector;
import it.vodafone.my190.banner.bottomcard.discover.DiscoverCardView_GeneratedInjector;
import it.vodafone.my190.banner.overlay.header.OverlayHeaderView_GeneratedInjector;
import it.vodafone.my190.banner.overlay.tutorial.TutorialFragment_GeneratedInjector;
import it.vodafone.my190.banner.overlay.view.BannerOverlayFragment_GeneratedInjector;
import it.vodafone.my190.base.BaseFragment_GeneratedInjector;
import it.vodafone.my190.consentsoppositions.ui.consents.views.ConsentsFragment_GeneratedInjector;
import it.vodafone.my190.consentsoppositions.ui.junction.views.ConsentsOppositionsJunctionFragment_GeneratedInjector;
import it.vodafone.my190.consentsoppositions.ui.oppositions.views.OppositionsFragment_GeneratedInjector;
import it.vodafone.my190.counters.counterslist.CountersListFragment_GeneratedInjector;
import it.vodafone.my190.counters.view.ChartEmptyView_GeneratedInjector;
import it.vodafone.my190.counters.view.ClusteredView_GeneratedInjector;
import it.vodafone.my190.counters.view.CountersView_GeneratedInjector;
import it.vodafone.my190.counters.view.NoBundleView_GeneratedInjector;
import it.vodafone.my190.counters.view.PassionsView_GeneratedInjector;
import it.vodafone.my190.counters.view.ThresholdTokenView_GeneratedInjector;
import it.vodafone.my190.counters.view.ThresholdView_GeneratedInjector;
import it.vodafone.my190.dashboardlocal.ui.view.LocalDashboardFragment_GeneratedInjector;
import it.vodafone.my190.enrichment.view.EnrichmentPlusFragment_GeneratedInjector;
import it.vodafone.my190.home.HomeFragment_GeneratedInjector;
import it.vodafone.my190.hybrid.HybridFragment_GeneratedInjector;
import it.vodafone.my190.iservices.activeoffers.ActiveOffersFragment_GeneratedInjector;
import it.vodafone.my190.iservices.activeoffersdetails.ActiveOffersDetailsFragment_GeneratedInjector;
import it.vodafone.my190.iservices.deactivationsurvey.ui.deactivationsurvey.DeactivationSurveyFragment_GeneratedInjector;
import it.vodafone.my190.iservices.deactivationsurvey.ui.retentionpage.SurveyRetentionPageFragment_GeneratedInjector;
import it.vodafone.my190.iservices.esimmanage.ui.firstjunctionpage.ESimManageFirstJunctionPageFragment_GeneratedInjector;
import it.vodafone.my190.iservices.esimmanage.ui.instructionpage.ESimManageSameDeviceInstructionsPageFragment_GeneratedInjector;
import it.vodafone.my190.iservices.esimmanage.ui.uninstallationinstructionspage.ESimManageUnInstallationFragment_GeneratedInjector;
import it.vodafone.my190.iservices.esimswap.ui.ESimOtpFragment_GeneratedInjector;
import it.vodafone.my190.iservices.esimswap.ui.junctionpage.ESimSwapJunctionPageFragment_GeneratedInjector;
import it.vodafone.my190.iservices.esimswap.ui.removesiminstructionspage.ESimSwapRemoveSimInstructionsPageFragment_GeneratedInjector;
import it.vodafone.my190.iservices.esimswap.ui.scandocument.ScanDocumentFragment_GeneratedInjector;
import it.vodafone.my190.iservices.esimswap.ui.selectionpage.ESimSwapIdentityDocumentSelectionPageFragment_GeneratedInjector;
import it.vodafone.my190.iservices.esimswap.ui.simphotoinstructionspage.ESimSwapSimPhotoInstructionsPageFragment_GeneratedInjector;
import it.vodafone.my190.iservices.esimswap.ui.spidproviders.ESimSwapSPIDProvidersPageFragment_GeneratedInjector;
import it.vodafone.my190.iservices.esimswap.ui.startflow.ESimSwapStartFlowPageFragment_GeneratedInjector;
import it.vodafone.my190.iservices.esimswap.ui.summarypage.ESimSwapSPIDSummaryPageFragment_GeneratedInjector;
import it.vodafone.my190.iservices.esimswap.ui.summarypage.ESimSwapSummaryPageFragment_GeneratedInjector;
import it.vodafone.my190.iservices.esimswap.ui.welcomepage.ESimSwapFiscalCodeWelcomePageFragment_GeneratedInjector;
import it.vodafone.my190.iservices.esimswap.ui.welcomepage.ESimSwapIdentityDocumentWelcomePageFragment_GeneratedInjector;
import it.vodafone.my190.iservices.infosim.InfoSimFragment_GeneratedInjector;
import it.vodafone.my190.iservices.main.ui.views.LocalIServiceFragment_GeneratedInjector;
import it.vodafone.my190.iservices.otherservices.OtherServicesFragment_GeneratedInjector;
import it.vodafone.my190.login.LoginFragment_GeneratedInjector;
import it.vodafone.my190.login.identityprovider.views.biometricssetuppage.BiometricsSettingFragment_GeneratedInjector;
import it.vodafone.my190.login.identityprovider.views.junctionpage.IdLoginJunctionPageFragment_GeneratedInjector;
import it.vodafone.my190.main.AbstractMainActivity_GeneratedInjector;
import it.vodafone.my190.main.MainActivity_GeneratedInjector;
import it.vodafone.my190.multifactorauth.ui.info.MFAInfoFragment_GeneratedInjector;
import it.vodafone.my190.multifactorauth.ui.insertmanually.MFAInsertManuallyFragment_GeneratedInjector;
import it.vodafone.my190.multifactorauth.ui.landingpage.MFALandingPageFragment_GeneratedInjector;
import it.vodafone.my190.multifactorauth.ui.login.MFALoginFragment_GeneratedInjector;
import it.vodafone.my190.multifactorauth.ui.numberselection.MFANumberSelectionFragment_GeneratedInjector;
import it.vodafone.my190.multifactorauth.ui.otp.MFAOtpFragment_GeneratedInjector;
import it.vodafone.my190.multifactorauth.ui.settings.MFASettingsFragment_GeneratedInjector;
import it.vodafone.my190.multifactorauth.ui.settings.authnumber.MFANumbersFragment_GeneratedInjector;
import it.vodafone.my190.multifactorauth.ui.summary.MFASummaryFragment_GeneratedInjector;
import it.vodafone.my190.news.navigationcontainer.NewsContainerFragment_GeneratedInjector;
import it.vodafone.my190.news.newscategories.NewsCategoriesContainerFragment_GeneratedInjector;
import it.vodafone.my190.news.storiescircles.StoriesCirclesView_GeneratedInjector;
import it.vodafone.my190.notification.notificationflow.NotificationFlowFragment_GeneratedInjector;
import it.vodafone.my190.notification.notifications.NotificationsFragment_GeneratedInjector;
import it.vodafone.my190.otp.view.AbstractOtpFragment_GeneratedInjector;
import it.vodafone.my190.overlay.OverlayDialog_GeneratedInjector;
import it.vodafone.my190.paymentmethods.PaymentMethodsFragment_GeneratedInjector;
import it.vodafone.my190.paymentmethods.details.PaymentMethodDetailsAbsFragment_GeneratedInjector;
import it.vodafone.my190.preferences.PreferencesFragment_GeneratedInjector;
import it.vodafone.my190.presentation.dialog.ContentIdDialogFragment_GeneratedInjector;
import it.vodafone.my190.presentation.dialog.WebViewDialogFragment_GeneratedInjector;
import it.vodafone.my190.presentation.error.ErrorFragment_GeneratedInjector;
import it.vodafone.my190.presentation.menu.MenuFragment_GeneratedInjector;
import it.vodafone.my190.presentation.otp.OTPFragmentAbstract_GeneratedInjector;
import it.vodafone.my190.presentation.otp.OtpFragment_GeneratedInjector;
import it.vodafone.my190.presentation.simselector.SimSelectorFragment_GeneratedInjector;
import it.vodafone.my190.privacyandpolicy.PrivacyAndPolicyFragment_GeneratedInjector;
import it.vodafone.my190.pushnotification.pushibm.services.SilentPushService_GeneratedInjector;
import it.vodafone.my190.pushnotification.pushibm.view.IBMWebviewFragment_GeneratedInjector;
import it.vodafone.my190.pushnotification.pushibm.view.MyMceBroadcastReceiver_GeneratedInjector;
import it.vodafone.my190.smartbackup.ui.landing.SmartBackupLandingPageFragment_GeneratedInjector;
import it.vodafone.my190.smartpowerconsumption.presentation.SmartPowerConsumptionFragment_GeneratedInjector;
import it.vodafone.my190.speedtest.presentation.Wifi7Fragment_GeneratedInjector;
import it.vodafone.my190.stickyfeed.ui.StickyFeedFragment_GeneratedInjector;
import it.vodafone.my190.termsandconditions.TermsAndConditionsFragment_GeneratedInjector;
import it.vodafone.my190.userInfo.domain.UserInfoFragment_GeneratedInjector;
import it.vodafone.my190.welcome.ui.WelcomeFragment_GeneratedInjector;
import it.vodafone.mynews.article.NewsArticleFragment_GeneratedInjector;
import it.vodafone.mynews.base.BaseNewsFragment_GeneratedInjector;
import it.vodafone.mynews.landing.NewsLandingFragment_GeneratedInjector;
import it.vodafone.mynews.navigator.NewsNavigatorFragment_GeneratedInjector;
import it.vodafone.mynews.videoStory.NewsVideoStoryFragment_GeneratedInjector;

import javax.inject.Singleton;

/**
 * Has no fields or methods of its own; the nested interfaces and classes carry all the
 * configuration Dagger reads.
 */
public final class MyVodafoneApplication_HiltComponents {
  @Module
  @DisableInstallInCheck
  interface ViewWithFragmentCBuilderModule {}

  /**
   * Same kind of empty module, paired with the fragment component builder; it adds no bindings of
   * its own.
   */
  @Module
  @DisableInstallInCheck
  interface FragmentCBuilderModule {}

  @Module
  @DisableInstallInCheck
  interface ViewCBuilderModule {}

  /**
   * Empty module for the ViewModel component builder; like the others it declares nothing.
   */
  @Module
  @DisableInstallInCheck
  interface ViewModelCBuilderModule {}

  /**
   * Empty module for the activity component builder.
   */
  @Module
  @DisableInstallInCheck
  interface ActivityCBuilderModule {}

  /**
   * Empty module for the activity-retained component builder.
   */
  @Module
  @DisableInstallInCheck
  interface ActivityRetainedCBuilderModule {}

  /**
   * Empty module for the service component builder; without the exemption annotation Hilt would
   * report it as a module with no install target.
   */
  @Module
  @DisableInstallInCheck
  interface ServiceCBuilderModule {}

  @Subcomponent
  @ViewScoped
  abstract public static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Builder Dagger uses to create this subcomponent; the method that takes the View and the
     * build call come from ViewWithFragmentComponentBuilder, so the View must be set before
     * build().
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  @Subcomponent
  @FragmentScoped
  abstract public static class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent, AccountsAndPreferencesFragment_GeneratedInjector, TutorialFragment_GeneratedInjector, BannerOverlayFragment_GeneratedInjector, BaseFragment_GeneratedInjector, ConsentsFragment_GeneratedInjector, ConsentsOppositionsJunctionFragment_GeneratedInjector, OppositionsFragment_GeneratedInjector, CountersListFragment_GeneratedInjector, LocalDashboardFragment_GeneratedInjector, EnrichmentPlusFragment_GeneratedInjector, HomeFragment_GeneratedInjector, HybridFragment_GeneratedInjector, ActiveOffersFragment_GeneratedInjector, ActiveOffersDetailsFragment_GeneratedInjector, DeactivationSurveyFragment_GeneratedInjector, SurveyRetentionPageFragment_GeneratedInjector, ESimManageFirstJunctionPageFragment_GeneratedInjector, ESimManageSameDeviceInstructionsPageFragment_GeneratedInjector, ESimManageUnInstallationFragment_GeneratedInjector, ESimOtpFragment_GeneratedInjector, ESimSwapJunctionPageFragment_GeneratedInjector, ESimSwapRemoveSimInstructionsPageFragment_GeneratedInjector, ScanDocumentFragment_GeneratedInjector, ESimSwapIdentityDocumentSelectionPageFragment_GeneratedInjector, ESimSwapSimPhotoInstructionsPageFragment_GeneratedInjector, ESimSwapSPIDProvidersPageFragment_GeneratedInjector, ESimSwapStartFlowPageFragment_GeneratedInjector, ESimSwapSPIDSummaryPageFragment_GeneratedInjector, ESimSwapSummaryPageFragment_GeneratedInjector, ESimSwapFiscalCodeWelcomePageFragment_GeneratedInjector, ESimSwapIdentityDocumentWelcomePageFragment_GeneratedInjector, InfoSimFragment_GeneratedInjector, LocalIServiceFragment_GeneratedInjector, OtherServicesFragment_GeneratedInjector, LoginFragment_GeneratedInjector, BiometricsSettingFragment_GeneratedInjector, IdLoginJunctionPageFragment_GeneratedInjector, MFAInfoFragment_GeneratedInjector, MFAInsertManuallyFragment_GeneratedInjector, MFALandingPageFragment_GeneratedInjector, MFALoginFragment_GeneratedInjector, MFANumberSelectionFragment_GeneratedInjector, MFAOtpFragment_GeneratedInjector, MFASettingsFragment_GeneratedInjector, MFANumbersFragment_GeneratedInjector, MFASummaryFragment_GeneratedInjector, NewsContainerFragment_GeneratedInjector, NewsCategoriesContainerFragment_GeneratedInjector, NotificationFlowFragment_GeneratedInjector, NotificationsFragment_GeneratedInjector, AbstractOtpFragment_GeneratedInjector, OverlayDialog_GeneratedInjector, PaymentMethodsFragment_GeneratedInjector, PaymentMethodDetailsAbsFragment_GeneratedInjector, PreferencesFragment_GeneratedInjector, ContentIdDialogFragment_GeneratedInjector, WebViewDialogFragment_GeneratedInjector, ErrorFragment_GeneratedInjector, MenuFragment_GeneratedInjector, OTPFragmentAbstract_GeneratedInjector, OtpFragment_GeneratedInjector, SimSelectorFragment_GeneratedInjector, PrivacyAndPolicyFragment_GeneratedInjector, IBMWebviewFragment_GeneratedInjector, SmartBackupLandingPageFragment_GeneratedInjector, SmartPowerConsumptionFragment_GeneratedInjector, Wifi7Fragment_GeneratedInjector, StickyFeedFragment_GeneratedInjector, TermsAndConditionsFragment_GeneratedInjector, UserInfoFragment_GeneratedInjector, WelcomeFragment_GeneratedInjector, NewsArticleFragment_GeneratedInjector, BaseNewsFragment_GeneratedInjector, NewsLandingFragment_GeneratedInjector, NewsNavigatorFragment_GeneratedInjector, NewsVideoStoryFragment_GeneratedInjector {
    // Builder seeded with the Fragment before build(), through FragmentComponentBuilder; it is
    // reached from ActivityC via its FragmentComponentBuilderEntryPoint.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  abstract public static class ViewC implements ViewComponent, GeneratedComponent, DiscoverCardView_GeneratedInjector, OverlayHeaderView_GeneratedInjector, ChartEmptyView_GeneratedInjector, ClusteredView_GeneratedInjector, CountersView_GeneratedInjector, NoBundleView_GeneratedInjector, PassionsView_GeneratedInjector, ThresholdTokenView_GeneratedInjector, ThresholdView_GeneratedInjector, StoriesCirclesView_GeneratedInjector {
    /**
     * Builder that takes the View through ViewComponentBuilder before build().
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  @Subcomponent
  @ViewModelScoped
  abstract public static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    /**
     * Builder created for each new ViewModel; the inputs it needs before build() are defined by
     * ViewModelComponentBuilder.
     */
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  @Subcomponent
  @ActivityScoped
  abstract public static class ActivityC implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent, AbstractMainActivity_GeneratedInjector, MainActivity_GeneratedInjector {
    /**
     * Builder given the Activity before build(), through ActivityComponentBuilder.
     */
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent
  @ActivityRetainedScoped
  abstract public static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    /**
     * Builder reached through the builder entry point that SingletonC implements; its inputs are
     * defined by ActivityRetainedComponentBuilder.
     */
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  @Subcomponent
  @ServiceScoped
  abstract public static class ServiceC implements ServiceComponent, GeneratedComponent, SilentPushService_GeneratedInjector {
    /**
     * Builder seeded with the Service before build(), through ServiceComponentBuilder.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component
  @Singleton
  abstract public static class SingletonC implements FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent, AppEntryPoint, MyVodafoneApplication_GeneratedInjector, MyMceBroadcastReceiver_GeneratedInjector {
  }
}
