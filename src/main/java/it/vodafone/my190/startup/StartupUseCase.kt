/*
 * Runs the app's startup as a chain of stages, each a flow that turns the previous
 * StartupFlowState into the next: remote config fetch, end-of-life check, legacy storage resets,
 * device setup with inbox download, and a terms check. Each stage acts only on the one state it
 * expects and passes any other state through unchanged, so a caller can resume from a later state.
 * Collection starts with NotStarted, runs on the injected dispatcher, and turns any thrown
 * exception into an Error state.
 */
package it.vodafone.my190.startup

import it.vodafone.common.MyVFLog
import it.vodafone.my190.device.domain.SaveDeviceInfoUseCase
import it.vodafone.my190.eol.EOL
import it.vodafone.my190.mobileservices.crashlytics.setStringCustomKey
import it.vodafone.my190.mobileservices.remoteconfig.RemoteConfigUseCase
import it.vodafone.my190.mobileservices.remoteconfig.getEOLInfo
import it.vodafone.my190.pushnotification.AcousticUseCase
import it.vodafone.my190.pushnotification.pushibm.repository.InboxDataModel
import it.vodafone.my190.storage.StorageManager
import it.vodafone.my190.tealium.TealiumTracker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

class StartupUseCase(
    private val ioDispatcher: CoroutineDispatcher,
    private val storageManager: StorageManager,
    private val deviceUseCase: SaveDeviceInfoUseCase,
    private val acousticUseCase: AcousticUseCase,
    private val tealiumTracker: TealiumTracker,
    private val remoteConfigUseCase: RemoteConfigUseCase
) {
    companion object  {
        private val TAG = StartupUseCase::class.simpleName
    }

    /**
     * flatMapLatest means that a new emission from a stage cancels the downstream work still
     * running for its previous value. When resuming from, say, PreDeviceLegacy, the first three
     * stages pass it through and work begins at the device flow.
     */
    operator fun invoke(stateToResume: StartupFlowState): Flow<StartupFlowState> = flow {
        remoteConfigFetchAndActivate(stateToResume)
            .flatMapLatest { checkEOL(it) }
            .flatMapLatest { invokePreDeviceLegacyLogics(it) }
            .flatMapLatest { invokeDeviceFlow(it) }
            .flatMapLatest { invokeWelcomeTermsFlow(it) }
            .onStart { emit(StartupFlowState.NotStarted) }
            .catch { e ->
                MyVFLog.w(TAG, e.message, e)
                // After the Error state is emitted, the flow completes and no later stage runs.
                emit(StartupFlowState.Error(e.message))
            }.collect {
                emit(it)
            }
    }.flowOn(ioDispatcher)

    /**
     * Fetch and activate performed as first thing.
     * */
    private fun remoteConfigFetchAndActivate(state: StartupFlowState): Flow<StartupFlowState> {
        MyVFLog.debug(TAG, "remoteConfigFetchAndActivate() called with state = $state")

        // Only NotStarted triggers the fetch, and every value fetchAndActivate emits becomes
        // RemoteConfig, whatever that value is.
        if (state is StartupFlowState.NotStarted) {
            return remoteConfigUseCase.fetchAndActivate().map {
                StartupFlowState.RemoteConfig
            }
        }

        return flowOf(state)
    }

    /**
     * From RemoteConfig it can be checked for EOL
     * */
    private fun checkEOL(state: StartupFlowState): Flow<StartupFlowState> = flow {
        MyVFLog.debug(TAG, "checkEOL() called with state = $state")

        if (state !is StartupFlowState.RemoteConfig) {
            emit(state)
        } else {
            // The splash page is tracked before the end-of-life decision, so it is recorded even
            // when the EOL screen follows.
            tealiumTracker.trackPage("Splash", tealiumTracker.resolveFirstLaunchState("Splash"))

            val eolInfo = getEOLInfo()
            val toEol = EOL.fromEOLInfo(eolInfo)

            // A null result from fromEOLInfo means no end-of-life screen is needed and startup
            // goes on.
            if (toEol == null) {
                emit(StartupFlowState.EOLSuccess)
            } else {
                emit(StartupFlowState.EOLMustShow(toEol))
            }
        }
    }

    private fun invokePreDeviceLegacyLogics(state: StartupFlowState): Flow<StartupFlowState> = flow {
        MyVFLog.debug(TAG, "invokePreDeviceLegacyLogics() called with state = $state")
        if (state is StartupFlowState.EOLSuccess) {
            // The stored tracking version works as a one-time marker: when it differs from this
            // constant, the version is saved and the listed flags are cleared, and on later
            // launches with a matching version the block is skipped.
            if (251201105 != storageManager.getTrackingVersion()) {
                storageManager.setTrackingVersion(251201105)
                storageManager.setBoolean("Benvenuto:Condizioni", false)
                storageManager.setBoolean("Impostazioni:Termini e Condizioni", false)
                storageManager.setBoolean("Impostazioni", false)
                storageManager.setBoolean("Impostazioni:Permessi", false)
                storageManager.setBoolean("Disattiva Wifi", false)
                storageManager.setBoolean("Impostazioni:Permessi", false)
                storageManager.setBoolean("Splash", false)
            }
            // These flags are set to true on every pass through this stage. After a reset, only
            // "Benvenuto:Condizioni", "Disattiva Wifi" and "Splash" therefore stay false.
            storageManager.setBoolean("Impostazioni:Permessi", true)
            storageManager.setBoolean("Impostazioni", true)
            storageManager.setBoolean("Impostazioni:Permessi", true)
            storageManager.setBoolean("Impostazioni:Termini e Condizioni", true)
            emit(StartupFlowState.PreDeviceLegacy)
        } else {
            emit(state)
        }
    }

    /**
     * Check for device id & other data stuff
     * */
    private fun invokeDeviceFlow(state: StartupFlowState): Flow<StartupFlowState> {
        MyVFLog.debug(TAG, "invokeDeviceFlow() called with state = $state")
        if (state is StartupFlowState.PreDeviceLegacy) {
            // combine emits only after both the device flow and the inbox download have emitted at
            // least once. It then emits again whenever either of them emits a new value.
            return combine(
                deviceUseCase.execute(),
                acousticUseCase.downloadInboxMessages()
            ) { success, messages ->
                if (success) {
                    // The inbox messages and the crash report key are stored only when the device
                    // step succeeds.
                    InboxDataModel.getInstance().messages = messages
                    setStringCustomKey("device_id", storageManager.getDeviceId())
                    StartupFlowState.DeviceSuccess
                } else {
                    // A failed device step gives an Error with no message.
                    StartupFlowState.Error()
                }
            }
        } else {
            return flow {
                emit(state)
            }
        }
    }

    /**
     * Called only from invokeWelcomeTermsFlow, after the terms have been accepted and just before
     * Done is emitted.
     */
    private fun invokePreDeviceLegacyLogics2() {
        MyVFLog.debug(TAG, "invokePreDeviceLegacyLogics() called")
        storageManager.setNetPerformMsisdn(true)
    }

    private fun invokeWelcomeTermsFlow(state: StartupFlowState): Flow<StartupFlowState> {
        MyVFLog.debug(TAG, "invokeWelcomeTermsFlow() called with state = $state")

        return flow {
            if (state is StartupFlowState.DeviceSuccess) {
                // Without accepted terms, the flow stops at WelcomeTermsMustShow and the
                // NetPerform flag is left unchanged.
                if (storageManager.isTermsAndConditionAccepted()) {
                    invokePreDeviceLegacyLogics2()
                    emit(StartupFlowState.Done)
                } else {
                    emit(StartupFlowState.WelcomeTermsMustShow)
                }
            } else {
                emit(state)
            }
        }
    }
}
