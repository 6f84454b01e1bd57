/*
 * Exposes banner overlay content to the UI as LiveData. The init block checks a user flag once and
 * wires `overlay` either to the legacy response stream or to a coroutine that loads through the
 * use cases. Both paths pass the parsed banner through applyOverlay, which fills the title,
 * description, image, body and hasActions fields. It also returns the tag paired with the combined
 * item and action list. closeEvent is a one-shot signal raised by fireClose.
 */
package it.vodafone.my190.banner.overlay.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import it.vodafone.my190.banner.domain.AWSBannerUseCase
import it.vodafone.my190.banner.domain.GetOverlayUseCase
import it.vodafone.my190.banner.overlay.BannerOverlayDataModel
import com.google.gson.JsonObject
import it.vodafone.my190.banner.overlay.data.source.remote.BannerOverlay
import it.vodafone.my190.banner.overlay.data.source.remote.BannerOverlayResponse
import it.vodafone.my190.banner.overlay.data.source.remote.toBannerOverlay
import it.vodafone.my190.domain.user.UserUseCase
import it.vodafone.my190.eventmanager.SingleLiveEvent
import it.vodafone.my190.features.isOverlayConfigEnabled
import it.vodafone.my190.model.net.RetrofitWorker

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class BannerOverlayViewModel @Inject constructor(
    val userUseCase: UserUseCase,
    private val awsBannerUseCase: AWSBannerUseCase,
    val getOverlayUseCase: GetOverlayUseCase,
    private val dispatcher: CoroutineDispatcher,
) :
    ViewModel() {
    val scale = MutableLiveData<Float>(1.0f)

    val closeEvent = SingleLiveEvent<Unit>()
    val title = MutableLiveData<String?>(null)
    val body = MutableLiveData<JsonObject?>()
    val description = MutableLiveData<String?>()
    val imageUrl = MutableLiveData<BannerOverlay.BannerOverlayHeader?>(null)
    private val hasActions = MutableLiveData<Boolean>(false)
    /**
     * Backing store for the new flow only; it keeps no value until loadNextOverlay finishes, and
     * stays unset if the use case returns null.
     */
    private val overlayData: MutableLiveData<Pair<String?, List<Any>>?> = MutableLiveData()

    /**
     * Assigned exactly once in init, so it points to overlayData or to the mapped legacy LiveData
     * for the ViewModel's whole life.
     */
    val overlay : LiveData<Pair<String?, List<Any>>?>

    public fun fireClose() {
        closeEvent.call()
    }

    init {
        // Users on the new overlay flow load it through the use cases; the others observe the legacy response.
        if (userUseCase.user.isNextOverlayEnabled()) {
            overlay = overlayData
            loadNextOverlay()
        } else {
            overlay = loadLegacyOverlay()
        }
    }

    /**
     * Sets the field LiveData through `.value`, so it must run on the main thread. The legacy map
     * lambda and the code after withContext in viewModelScope both do. Items come before actions:
     * items [a, b] and actions [c] give [a, b, c].
     */
    private fun applyOverlay(bannerOverlay: BannerOverlay): Pair<String?, List<Any>> {
        imageUrl.value = bannerOverlay.header
        title.value = bannerOverlay.tag
        description.value = bannerOverlay.name
        body.value = bannerOverlay.targetAnalyticsResponse
        val overlays: MutableList<Any> =
            ArrayList<Any>()

        bannerOverlay.items?.takeIf { it.isNotEmpty() }?.let {
            overlays.addAll(it)
            // Only the first item decides hasActions. Null images stores null rather than
            // false, and null or empty items keep the previous value.
            hasActions.value = it[0].images?.isNotEmpty()
        }
        bannerOverlay.actions?.takeIf { it.isNotEmpty() }?.let {
            overlays.addAll(it)
        }
        return Pair(bannerOverlay.tag, overlays)
    }

    /**
     * Transformations.map is lazy, so this runs only while `overlay` has an active observer. A
     * wrong response type, a failed response or a missing result emits null instead of keeping the
     * last pair, while the field LiveData keep their old values.
     */
    private fun loadLegacyOverlay(): LiveData<Pair<String?, List<Any>>?> {
        return BannerOverlayDataModel.liveData.map { response ->
            (response as? BannerOverlayResponse)?.takeIf { RetrofitWorker.isResponseOk(it) }?.let {
                it.getResult()?.getBannerOverlay()?.let {
                    applyOverlay(it)
                }
            }
        }
    }

    /**
     * The coroutine is cancelled when the ViewModel is cleared. Conversion runs on the injected
     * dispatcher, and the result is posted back on viewModelScope's main context.
     */
    private fun loadNextOverlay() {
        viewModelScope.launch {
            val awsBannerData = (if (isOverlayConfigEnabled()) {
                getOverlayUseCase()
            } else {
                awsBannerUseCase.getOverlay()
            }) ?: return@launch

            val bannerOverlay = withContext(dispatcher) {
                toBannerOverlay(awsBannerData)
            }

            overlayData.value = applyOverlay(bannerOverlay)
        }
    }

}
