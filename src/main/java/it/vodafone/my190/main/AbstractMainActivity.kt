/*
 * Base activity that decides which main screen is shown: home or the local dashboard, login or the
 * identity-provider junction page, OTP, MFA, notification and message web views, and welcome.
 * Every screen goes through the abstract showFragment, which each subclass implements. onCreate
 * wires the app-update event, and initBinding inflates the layout and binds the assistant bubble
 * container and the bottom navigation. attachViewModelFlowListener turns each
 * presenter.mainUiState value into a screen or dialog. Protected navigation stores a callback in
 * actionTarget and opens the login anchor; restartAndNavigateToProtected later shows home,
 * registers consents and runs that callback.
 */
package it.vodafone.my190.main

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.lorrania.mva10.framework.mva12.bottomnav.MVA12BottomNavCustomView
import com.lorrania.mva10.framework.mva12.tobi.TobiContainerCustomView
import dagger.hilt.android.AndroidEntryPoint
import it.vodafone.common.MyVFLog
import it.vodafone.my190.R
import it.vodafone.my190.appupdate.MVAAppUpdateManager
import it.vodafone.my190.authentication.view.AuthUIHelper
import it.vodafone.my190.authentication.view.AuthUIHelperOwner
import it.vodafone.my190.bottomnav.BottomNavOwner
import it.vodafone.my190.bottomnav.IBottomNavOwner
import it.vodafone.my190.dashboardlocal.ui.view.LocalDashboardFragment
import it.vodafone.my190.databinding.ActivityMainBinding
import it.vodafone.my190.deeplinking.AnchorURIManager
import it.vodafone.my190.deeplinking.DeepLink
import it.vodafone.my190.deeplinking.DeepLinkExecutor
import it.vodafone.my190.deeplinking.buildUri
import it.vodafone.my190.deeplinking.toBundle
import it.vodafone.my190.enrichment.view.EnrichmentPlusQuickActionDialog
import it.vodafone.my190.eventmanager.EventEnum
import it.vodafone.my190.eventmanager.EventPriorityManager
import it.vodafone.my190.eventmanager.LiveEventManager
import it.vodafone.my190.features.isIdentityProviderEnabled
import it.vodafone.my190.features.isLocalFeatureEnabled
import it.vodafone.my190.home.HomeFragment
import it.vodafone.my190.login.LoginFragment
import it.vodafone.my190.login.identityprovider.data.IdentityProvider
import it.vodafone.my190.login.identityprovider.domain.usecases.GetSharedCodeUseCase
import it.vodafone.my190.login.identityprovider.views.junctionpage.IdLoginJunctionPageFragment
import it.vodafone.my190.model.net.NetConfigInfoProvider
import it.vodafone.my190.multifactorauth.domain.usecase.MFAUserUseCase
import it.vodafone.my190.multifactorauth.ui.navigation.MFAOperation
import it.vodafone.my190.multifactorauth.ui.navigation.manager.MFAManager
import it.vodafone.my190.multifactorauth.ui.settings.MFASettingsFragment
import it.vodafone.my190.multifactorauth.ui.settings.authnumber.MFANumbersFragment
import it.vodafone.my190.notification.notificationflow.NotificationFlowFragment
import it.vodafone.my190.presentation.dialog.DialogManager
import it.vodafone.my190.presentation.dialog.VodafoneDialog
import it.vodafone.my190.presentation.launch.ProfileFlowCompleted
import it.vodafone.my190.presentation.otp.OtpFragment
import it.vodafone.my190.pushnotification.pushibm.view.IBMWebviewFragment
import it.vodafone.my190.quickactiondialog.QuickActionDialogManager
import it.vodafone.my190.storage.StorageManager
import it.vodafone.my190.tealium.TealiumTracker
import it.vodafone.my190.tobi.ITOBiOwner
import it.vodafone.my190.tobi.TOBiOwner
import it.vodafone.my190.domain.user.UserUseCase
import it.vodafone.my190.welcome.ui.WelcomeFragment
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
abstract class AbstractMainActivity : Hilt_AbstractMainActivity(), ITOBiOwner, IBottomNavOwner, AuthUIHelperOwner {
	companion object {
		/**
		 * Overlay style that showOtp passes to showFragment; the other screens here pass the
		 * literal styles 1, 4 or 9.
		 */
		const val OTP_OVERLAY_STYLE = 8
		private val TAG = AbstractMainActivity::class.java.simpleName
	}

	/**
	 * Helper objects that bindTobiContainer and bindBottomNav forward their views and
	 * collaborators to.
	 */
	private val tobiOwner          = TOBiOwner()
	private val bottomNavOwner     = BottomNavOwner()

	/**
	 * All lateinit collaborators must be set before the methods that use them run; reading one
	 * earlier throws UninitializedPropertyAccessException. For example, presenter and
	 * liveEventManager must be set before initBinding.
	 */
	lateinit var presenter         : MainPresenter
	/**
	 * Written by launchTargetAnchor and invoked by restartAndNavigateToProtected, so that method
	 * needs launchTargetAnchor to have run first.
	 */
	lateinit var actionTarget      : () -> Unit
	lateinit var tealiumTracker    : TealiumTracker
	lateinit var liveEventManager  : LiveEventManager
	lateinit var quickActionDialogManager: QuickActionDialogManager
	lateinit var authUIHelper      : AuthUIHelper
	lateinit var mfaManager        : MFAManager
	lateinit var mfaUserUseCase    : MFAUserUseCase
	lateinit var userUseCase       : UserUseCase
	lateinit var deepLinkExecutor  : DeepLinkExecutor
	lateinit var eventPriorityManager: EventPriorityManager
	lateinit var mvaAppUpdateManager: MVAAppUpdateManager
	lateinit var identityProvider  : IdentityProvider
	lateinit var storageManager    : StorageManager
	lateinit var getSharedCodeUseCase: GetSharedCodeUseCase
	lateinit var netConfigInfoProvider: NetConfigInfoProvider
	@JvmField
	var currentFragment: Fragment? = null
	/**
	 * The deep link comes from presenter.processAgreements, and the CONSENTS event is registered
	 * only when that link is non-empty, so the second argument is always true here. A null or ""
	 * link registers nothing.
	 */
	fun publishConsentEvent(eventPriorityManager: EventPriorityManager) {
		val consentDeepLink = presenter.processAgreements()
		if (!android.text.TextUtils.isEmpty(consentDeepLink)) {
			eventPriorityManager.registerEvent(
				EventEnum.CONSENTS,
				!android.text.TextUtils.isEmpty(consentDeepLink),
				consentDeepLink,
				true,
			)
		}
	}
	/**
	 * Login is shown with overlay mode 0 before the presenter handles the code, so any error UI
	 * the presenter raises appears over the login screen.
	 */
	override fun showError(errorCode: String, message: String?) {
		showLogin(0)
		presenter.handleErrorCode(errorCode, message)
	}
	protected lateinit var binding: ActivityMainBinding

	/**
	 * The callback is only stored here, not run. The ID_LOGIN anchor is executed with
	 * overlayType=full and protected_section=true, and restartAndNavigateToProtected runs the
	 * stored callback once the flow returns there.
	 */
	fun launchTargetAnchor(actionLaunchTargetAnchor: () -> Unit) {
		actionTarget = actionLaunchTargetAnchor
		deepLinkExecutor.execute(
			buildUri(
				AnchorURIManager.NativeId.ID_LOGIN,
				mapOf(
					"overlayType" to "full",
					"protected_section" to "true",
				),
			)
		)
	}

	fun bindBottomNav(
		bottomNavCustomView: MVA12BottomNavCustomView,
		tealiumTracker: TealiumTracker,
		deepLinkExecutor: DeepLinkExecutor,
	) { bottomNavOwner.bind(bottomNavCustomView, tealiumTracker, deepLinkExecutor)     }

	fun bindTobiContainer(
		lifecycleOwner: LifecycleOwner,
		tobiContainerCustomView: TobiContainerCustomView,
		deepLinkExecutor: DeepLinkExecutor,
	) { tobiOwner.initTOBi(lifecycleOwner, tobiContainerCustomView, deepLinkExecutor) }

	/**
	 * setContentView must come first, because every later step reads binding. The TOBi container
	 * is bound before the visibility observer is added, since that observer writes into the
	 * container's controllers.
	 */
	protected open fun initBinding() {
		binding      = DataBindingUtil.setContentView(this, R.layout.activity_main)
		binding.setLifecycleOwner(this)
		binding.setPresenter(presenter)
		binding.setLiveEventManager(liveEventManager)

		bindTobiContainer(
			lifecycleOwner          = this,
			tobiContainerCustomView = binding.tobiContainer,
			deepLinkExecutor        = deepLinkExecutor,
		)
		// The shown screen's bubble state (BaseFragment.isBubbleEnabled) shows or hides the TOBi bubble.
		liveEventManager.enabled.observe(this) { binding.tobiContainer.tobiControllers.visibilityController.visible.value = it }
		bindBottomNav(
			bottomNavCustomView     = binding.bottomNavMva12,
			tealiumTracker          = tealiumTracker,
			deepLinkExecutor        = deepLinkExecutor,
		)
	}

	/**
	 * Home is shown with overlay mode 0 and no deep link, and consents are registered, before the
	 * stored target runs. The target runs 500 ms later on lifecycleScope, so the coroutine is
	 * cancelled if the activity is destroyed during the delay.
	 */
	fun restartAndNavigateToProtected() {
		showHome(0, null)
		publishConsentEvent(eventPriorityManager)
		lifecycleScope.launch {
			delay(500)
			actionTarget.invoke()
		}
	}

	/**
	 * Opens the MFA numbers screen with the simple class name as tag and overlay style 1, keeping
	 * the back stack. The deep link becomes the fragment's arguments through toBundle.
	 */
	fun showMfaNumbers(overlayMode: Int, deepLink: DeepLink?) {
		showFragment(
			MFANumbersFragment::class.java.simpleName,
			deepLink,
			overlayMode,
			1,
			MFANumbersFragment().apply {
				arguments = deepLink.toBundle()
			},
			false,
			false,
		)
	}

	/**
	 * Same pattern as showMfaNumbers, with the notification-flow screen and the deep link as its
	 * arguments.
	 */
	fun showNotificationFlow(overlayMode: Int, deepLink: DeepLink?) {
		showFragment(
			NotificationFlowFragment::class.java.simpleName,
			deepLink,
			overlayMode,
			1,
			NotificationFlowFragment().apply {
				arguments = deepLink.toBundle()
			},
			false,
			false,
		)
	}

	/**
	 * The message id is the argument for newInstance, and the fragment's canonical name is the
	 * tag.
	 */
	fun showIbmWebview(overlayMode: Int, deepLink: DeepLink?) {
		// Nothing is shown when the deep link or its message id is null.
		deepLink?.messageId?.let { tag ->
			val fragment = IBMWebviewFragment.newInstance(tag)
			showFragment(
				fragment.javaClass.canonicalName,
				deepLink,
				overlayMode,
				1,
				fragment,
				false,
				false,
			)
		}
	}

	/**
	 * With the local feature on, the saved intent is processed with false and the local dashboard
	 * is shown, which ignores overlayMode. Otherwise the regular HomeFragment path runs.
	 */
	open fun showHome(overlayMode: Int, deepLink: DeepLink? = null) {
		if (isLocalFeatureEnabled()) {
			presenter.processSavedIntent(false)
			showLocalDashboard(deepLink)
		} else {
			showHomeFragment(overlayMode, deepLink)
		}
	}

	private fun showHomeFragment(overlayMode: Int, deepLink: DeepLink?) {
		val tag = HomeFragment::class.java.canonicalName
		// An existing HomeFragment is reused and gets the new deep link as its arguments; a new
		// one is built only when none has this tag. The reused one is shown where it was added, in
		// the main container (an overlay would add it again, under the overlay's tag).
		val home = supportFragmentManager.findFragmentByTag(tag)
		val fragment = home?.apply {
			arguments = deepLink.toBundle()
		} ?: HomeFragment.newInstance(deepLink)

		// Home always clears the back stack. For example, a caller passing overlayMode 1 gets an
		// overlay only when no HomeFragment exists yet.
		showFragment(
			tag              = tag,
			deepLink         = deepLink,
			overlayMode      = if (home == null) overlayMode else 0,
			overlayStyle     = 1,
			fragment         = fragment,
			clearBackStack   = true,
			forceLoading     = false,
		)
	}

	private fun showIdLoginJunctionPageFragment() {
		lifecycleScope.launch {
			// repeatOnLifecycle suspends until the activity is at least STARTED. A request made
			// while the activity is stopped therefore waits until it is visible again before
			// showFragment runs.
			repeatOnLifecycle(Lifecycle.State.STARTED) {
				val fragment = IdLoginJunctionPageFragment.newInstance()
				showFragment(
					tag = fragment.javaClass.canonicalName,
					deepLink = null,
					overlayMode = 0,
					overlayStyle = 4,
					fragment = fragment,
					clearBackStack = true,
					forceLoading = false,
				)
				// Show the page only once: stop the outer coroutine
				this@launch.cancel()
			}
		}
	}

	/**
	 * Uses overlay mode 0, clears the back stack and sets forceLoading to true. liveEventManager
	 * visibility is then switched off after the fragment has been requested.
	 */
	private fun showLocalDashboard(deepLink: DeepLink?) {
		showFragment(
			LocalDashboardFragment::class.java.simpleName,
			deepLink,
			0,
			1,
			LocalDashboardFragment(),
			true,
			true,
		)
		liveEventManager.setVisibility(false)
	}

	protected fun showLogin(overlayMode: Int, deepLink: DeepLink? = null) {
		// With the identity provider enabled, the junction page is requested through the
		// presenter. If the provider is initialized, this happens inside the enableBiometrics
		// callback, after the MFA flag, the logged state and forced authentication are reset.
		// Without the identity provider, LoginFragment is shown with style 9, and its overlay flag
		// is true for any non-zero overlayMode.
		if (isIdentityProviderEnabled()) {
			if (identityProvider.isInitialized) {
				identityProvider.enableBiometrics { _ ->
					mfaUserUseCase.mfaEnabled = false
					storageManager.setLogged(false)
					identityProvider.setForceAuthentication(false, true)
					presenter.showIdLoginJunctionPage()
				}
			} else {
				presenter.showIdLoginJunctionPage()
			}
		} else {
			val fragment = LoginFragment.newInstance(deepLink, overlayMode != 0)
			showFragment(
				tag         = fragment.javaClass.canonicalName,
				deepLink    = deepLink,
				overlayMode = overlayMode,
				overlayStyle= 9,
				fragment    = fragment,
				clearBackStack = true,
				forceLoading   = false,
			)
		}
		// These two steps run in every branch. In the biometrics branch they can run before the
		// callback, so the profile flow is marked completed and the saved intent is processed
		// before the junction page is requested.
		ProfileFlowCompleted.getInstance().setCompleted(true)
		presenter.processSavedIntent(false)
	}

	/**
	 * The OTP screen uses OTP_OVERLAY_STYLE and a fresh OtpFragment with no arguments; the deep
	 * link goes only to showFragment.
	 */
	fun showOtp(overlayMode: Int, deepLink: DeepLink?) {
		showFragment(
			OtpFragment::class.java.canonicalName,
			deepLink,
			overlayMode,
			OTP_OVERLAY_STYLE,
			OtpFragment(),
			false,
			false,
		)
	}

	/**
	 * Same pattern as showMfaNumbers, with the MFA settings screen.
	 */
	fun showMfaSettings(overlayMode: Int, deepLink: DeepLink?) {
		showFragment(
			MFASettingsFragment::class.java.simpleName,
			deepLink,
			overlayMode,
			1,
			MFASettingsFragment().apply {
				arguments = deepLink.toBundle()
			},
			false,
			false,
		)
	}

	abstract fun showFragment(
		tag           : String?,
		deepLink      : DeepLink?,
		overlayMode   : Int,
		overlayStyle  : Int,
		fragment      : Fragment,
		clearBackStack: Boolean,
		forceLoading  : Boolean,
	): Fragment

	/**
	 * authUIHelper gets this activity as its owner right after super.onCreate. If there is no
	 * APP_UPDATE live data, no observer is added. Each emission runs the update check, and proceed
	 * is called only from its callback, so the priority manager moves on after the check finishes.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		authUIHelper.owner = this
		eventPriorityManager.getLiveData(EventEnum.APP_UPDATE)?.observe(this) {
			mvaAppUpdateManager.checkAndRunUpdate {
				eventPriorityManager.proceed()
			}
		}
	}

	/**
	 * The target callback runs the deep link's label as an anchor and does nothing when the label
	 * is null. The trailing lambda routes through launchTargetAnchor, which stores that callback
	 * and opens the login anchor.
	 */
	fun startMFAFlowWithAction(deepLink: DeepLink) {
		val actionLaunchTargetAnchor: () -> Unit = {
			deepLink.label?.let {
				deepLinkExecutor.executeAnchor(it)
			}
		}
		mfaManager.launchFlow(
			operation               = MFAOperation.PROTECTED,
			actionLaunchTargetAnchor = actionLaunchTargetAnchor,
		) { launchTargetAnchor(actionLaunchTargetAnchor) }
	}

	/**
	 * With CREATED as the state, collection runs from creation until destroy, so states arrive
	 * even while the activity is stopped. Each state runs inside the collector, so the next state
	 * waits for the current branch to finish.
	 */
	protected fun attachViewModelFlowListener() {
		lifecycleScope.launch {
			repeatOnLifecycle(Lifecycle.State.CREATED) {
				presenter.mainUiState.collect {
					MyVFLog.debug(TAG, "mainUiState.collect called with: state = $it")
					when (it) {
						is MainUIState.BlockingError        -> showRestartClosePopup()
						is MainUIState.EOLMustShow          -> quickActionDialogManager.showEolDialog(it.eol)
						is MainUIState.WelcomeTermsMustShow -> showWelcome()
						is MainUIState.EnrichmentPlus       -> {
							// While this 800 ms delay runs, collection of later states is
							// suspended.
							delay(800)
							quickActionDialogManager.showDialog(
								quickActionView     = EnrichmentPlusQuickActionDialog(),
								tag                 = "EnrichmentOtp",
							)
						}
						is MainUIState.LoginWithMFA         -> {
							val actionLaunchTargetAnchor = { showHome(0) }
							// The MFA user is refreshed first, and the protected flow is launched
							// only in the refresh callback. The flow gets a reset of the UI state
							// and a target that shows home.
							mfaUserUseCase.refreshMfaUser(true) {
								mfaManager.launchFlow(
									MFAOperation.PROTECTED, { presenter.resetMainUiState() }, actionLaunchTargetAnchor, true) { launchTargetAnchor(actionLaunchTargetAnchor) }
							}
						}
						is MainUIState.AuthDone             -> showHome(0)
						is MainUIState.AuthError            -> authUIHelper.handleAuthError(it.code, it.message)
						is MainUIState.IdLoginJunctionPage  -> showIdLoginJunctionPageFragment()
						is MainUIState.LegacyUser           -> showDialogWithErrorMessage(it.message)
						else -> MyVFLog.debug(TAG, "startupUiState.collect $it")
					}
				}
			}
		}
	}

	abstract fun onRestartConfirmed()
	abstract fun onRestartCanceled()

	/**
	 * A null message falls back to the default error text. Both buttons only dismiss the dialog,
	 * with no other action.
	 */
	private fun showDialogWithErrorMessage(message: String?) {
		val vodafoneDialog = DialogManager.createErrorDialog(
			tealiumTracker,
			getString(R.string.default_dialog_title),
			message ?: getString(R.string.error_dialog_default_message)
		)
		vodafoneDialog.setListener(object : VodafoneDialog.OnPopupClickListener {
			override fun onOk() {
				vodafoneDialog.dismiss()
			}

			override fun cancel() {
				vodafoneDialog.dismiss()
			}
		})
		vodafoneDialog.show(supportFragmentManager, "ErrorDialog")
	}

	/**
	 * Retry calls onRestartConfirmed and Close calls onRestartCanceled, each after dismissing the
	 * popup, so what a blocking error leads to is left to the subclass.
	 */
	private fun showRestartClosePopup() {
		MyVFLog.debug(TAG, "showRestartClosePopup() called")
		val popup = DialogManager.createTrackedTwoButtonsDialog(
			tealiumTracker,
			getString(R.string.default_dialog_title),
			getString(R.string.error_dialog_default_message),
			getString(R.string.default_dialog_riprova_btn),
			getString(R.string.default_dialog_chiudi_btn),
		)
		popup.setListener(object : VodafoneDialog.OnPopupClickListener {
			override fun onOk() {
				popup.dismiss()
				onRestartConfirmed()
			}

			override fun cancel() {
				popup.dismiss()
				onRestartCanceled()
			}
		})
		popup.show(supportFragmentManager, "RestartClosePopup")
	}

	/**
	 * Welcome is shown with overlay mode 0 and style 4 and clears the back stack, so back
	 * navigation cannot return to an earlier screen.
	 */
	private fun showWelcome() {
		showFragment(
			tag = WelcomeFragment::class.java.canonicalName,
			deepLink = null,
			overlayMode = 0,
			overlayStyle = 4,
			fragment = WelcomeFragment(),
			clearBackStack = true,
			forceLoading = false,
		)
	}
}
