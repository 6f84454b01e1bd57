/*
 * Fills the injectable fields of a HybridFragment. The constructor stores thirteen providers, and
 * injectMembers takes one value from each and writes it through a matching static setter. The
 * setters assign fields directly, so those fields must be visible from this package, and a setter
 * can also be called alone to set a single field. Each injectMembers call resolves every provider
 * again, so a second run could replace objects the fragment already holds; Hilt_HybridFragment
 * avoids this with its injected flag.
 */
package it.vodafone.my190.hybrid;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import it.vodafone.my190.activity.OnActivityPerformer;
import it.vodafone.my190.eventmanager.LiveEventManager;
import it.vodafone.my190.hybrid.bridge.MVAJSBridge;
import it.vodafone.my190.hybrid.bridge.TealiumJSBridge;
import it.vodafone.my190.hybrid.bridge.WebAppInterface;
import it.vodafone.my190.inappreview.InAppReviewManager;
import it.vodafone.my190.multifactorauth.ui.navigation.manager.MFAManager;
import it.vodafone.my190.pushnotification.pushibm.IBMUtils;
import it.vodafone.my190.quickactiondialog.QuickActionDialogManager;
import it.vodafone.my190.utils.FileHelper;
import it.vodafone.my190.utils.WebPagesQueryParamUtils;
import it.vodafone.my190.utils.WebViewPinningUtils;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HybridFragment_MembersInjector implements MembersInjector<HybridFragment> {
  // Providers are read only inside injectMembers, never at construction.
  private final Provider<TealiumJSBridge> tealiumJsBridgeProvider;

  private final Provider<LiveEventManager> liveEventManagerProvider;

  private final Provider<OnActivityPerformer> onActivityPerformerProvider;

  private final Provider<IBMUtils> ibmUtilsProvider;

  private final Provider<FileHelper> fileHelperProvider;

  private final Provider<QuickActionDialogManager> quickActionDialogManagerProvider;

  // Holds the assisted factory, not a view-model factory. The fragment still has to supply a
  // session key to obtain a HybridViewModelFactory.
  private final Provider<HybridViewModelFactory.AssistedFactory> viewModelFactoryProvider;

  // Holds a factory rather than a bridge, so the bridge itself is built by the fragment when it
  // calls this factory.
  private final Provider<MVAJSBridge.Factory> mvaJSBridgeFactoryProvider;

  private final Provider<MFAManager> mfaManagerProvider;

  private final Provider<InAppReviewManager> inAppReviewManagerProvider;

  private final Provider<WebPagesQueryParamUtils> webPagesQueryParamUtilsProvider;

  private final Provider<WebAppInterface> webAppInterfaceProvider;

  private final Provider<WebViewPinningUtils> webViewPinningUtilsProvider;

  // Each parameter is stored unchanged; the order here must match the order the graph passes
  // providers in.
  public HybridFragment_MembersInjector(Provider<TealiumJSBridge> tealiumJsBridgeProvider,
      Provider<LiveEventManager> liveEventManagerProvider,
      Provider<OnActivityPerformer> onActivityPerformerProvider,
      Provider<IBMUtils> ibmUtilsProvider, Provider<FileHelper> fileHelperProvider,
      Provider<QuickActionDialogManager> quickActionDialogManagerProvider,
      Provider<HybridViewModelFactory.AssistedFactory> viewModelFactoryProvider,
      Provider<MVAJSBridge.Factory> mvaJSBridgeFactoryProvider,
      Provider<MFAManager> mfaManagerProvider,
      Provider<InAppReviewManager> inAppReviewManagerProvider,
      Provider<WebPagesQueryParamUtils> webPagesQueryParamUtilsProvider,
      Provider<WebAppInterface> webAppInterfaceProvider,
      Provider<WebViewPinningUtils> webViewPinningUtilsProvider) {
    this.tealiumJsBridgeProvider = tealiumJsBridgeProvider;
    this.liveEventManagerProvider = liveEventManagerProvider;
    this.onActivityPerformerProvider = onActivityPerformerProvider;
    this.ibmUtilsProvider = ibmUtilsProvider;
    this.fileHelperProvider = fileHelperProvider;
    this.quickActionDialogManagerProvider = quickActionDialogManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.mvaJSBridgeFactoryProvider = mvaJSBridgeFactoryProvider;
    this.mfaManagerProvider = mfaManagerProvider;
    this.inAppReviewManagerProvider = inAppReviewManagerProvider;
    this.webPagesQueryParamUtilsProvider = webPagesQueryParamUtilsProvider;
    this.webAppInterfaceProvider = webAppInterfaceProvider;
    this.webViewPinningUtilsProvider = webViewPinningUtilsProvider;
  }

  @Override
  public void injectMembers(HybridFragment instance) {
    // Fields are set in declaration order. No setter reads another field, so the order carries no
    // dependency between them.
    injectTealiumJsBridge(instance, tealiumJsBridgeProvider.get());
    injectLiveEventManager(instance, liveEventManagerProvider.get());
    injectOnActivityPerformer(instance, onActivityPerformerProvider.get());
    injectIbmUtils(instance, ibmUtilsProvider.get());
    injectFileHelper(instance, fileHelperProvider.get());
    injectQuickActionDialogManager(instance, quickActionDialogManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMvaJSBridgeFactory(instance, mvaJSBridgeFactoryProvider.get());
    injectMfaManager(instance, mfaManagerProvider.get());
    injectInAppReviewManager(instance, inAppReviewManagerProvider.get());
    injectWebPagesQueryParamUtils(instance, webPagesQueryParamUtilsProvider.get());
    injectWebAppInterface(instance, webAppInterfaceProvider.get());
    injectWebViewPinningUtils(instance, webViewPinningUtilsProvider.get());
  }

  // The field is named tealiumJSBridge while the parameter is tealiumJsBridge. The value is stored
  // as given, with no null check.
  public static void injectTealiumJsBridge(HybridFragment instance, TealiumJSBridge tealiumJsBridge) {
    instance.tealiumJSBridge = tealiumJsBridge;
  }

  // The target field keeps the name liveEventManager5 as declared on the fragment.
  public static void injectLiveEventManager(HybridFragment instance,
      LiveEventManager liveEventManager5) {
    instance.liveEventManager5 = liveEventManager5;
  }

  public static void injectOnActivityPerformer(HybridFragment instance,
      OnActivityPerformer onActivityPerformer) {
    instance.onActivityPerformer = onActivityPerformer;
  }

  public static void injectIbmUtils(HybridFragment instance, IBMUtils ibmUtils) {
    instance.ibmUtils = ibmUtils;
  }

  public static void injectFileHelper(HybridFragment instance, FileHelper fileHelper) {
    instance.fileHelper = fileHelper;
  }

  public static void injectQuickActionDialogManager(HybridFragment instance,
      QuickActionDialogManager quickActionDialogManager) {
    instance.quickActionDialogManager = quickActionDialogManager;
  }

  // Stores the assisted factory. HybridViewModelFactory_AssistedFactory_Impl.create later turns it
  // into one HybridViewModelFactory per session key.
  public static void injectViewModelFactory(HybridFragment instance,
      HybridViewModelFactory.AssistedFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  // The fragment gets the bridge factory, not a ready bridge, so each use builds its own bridge.
  public static void injectMvaJSBridgeFactory(HybridFragment instance,
      MVAJSBridge.Factory mvaJSBridgeFactory) {
    instance.mvaJSBridgeFactory = mvaJSBridgeFactory;
  }

  public static void injectMfaManager(HybridFragment instance, MFAManager mfaManager) {
    instance.mfaManager = mfaManager;
  }

  public static void injectInAppReviewManager(HybridFragment instance,
      InAppReviewManager inAppReviewManager) {
    instance.inAppReviewManager = inAppReviewManager;
  }

  public static void injectWebPagesQueryParamUtils(HybridFragment instance,
      WebPagesQueryParamUtils webPagesQueryParamUtils) {
    instance.webPagesQueryParamUtils = webPagesQueryParamUtils;
  }

  // Writes the shared WebAppInterface instance from the provider straight into the fragment field.
  public static void injectWebAppInterface(HybridFragment instance,
      WebAppInterface webAppInterface) {
    instance.webAppInterface = webAppInterface;
  }

  // Last of the thirteen setters. Like the others, it only assigns and performs no validation.
  public static void injectWebViewPinningUtils(HybridFragment instance,
      WebViewPinningUtils webViewPinningUtils) {
    instance.webViewPinningUtils = webViewPinningUtils;
  }
}
