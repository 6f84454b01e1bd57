/*
 * Loads a user's usage counters and posts the result to CountersDataModel, and turns counter lists
 * into a chart model for the home screen. refreshCounters picks the source from the session: the
 * FWA service, a bundled JSON asset for landline users, or the SIM service. Each source ends in
 * publishCounters when it succeeds or showDefaultCounters when it fails, so observers receive a
 * placeholder instead of nothing after a failed request. buildChartModel does no fetching; it
 * reads only the list it is given and the counter models already held by CountersDataModel.
 */
package it.vodafone.my190.domain.counters

import com.google.gson.Gson
import com.lorrania.foundation.localization.VFGContentManager
import it.vodafone.common.MyVFLog
import it.vodafone.common.utils.AssetsUtils
import it.vodafone.my190.R
import it.vodafone.my190.datamodels.CountersDataModel
import it.vodafone.my190.datamodels.SimProfileDataModel
import it.vodafone.my190.deeplinking.AnchorURIManager
import it.vodafone.my190.deeplinking.buildUri
import it.vodafone.my190.domain.counters.model.ChartEmptyModel
import it.vodafone.my190.domain.counters.model.ChartModel
import it.vodafone.my190.domain.counters.model.DonutChartModel
import it.vodafone.my190.domain.counters.model.InvalidChartModel
import it.vodafone.my190.domain.user.UserUseCase
import it.vodafone.my190.model.net.RetrofitRequesterObserver
import it.vodafone.my190.model.net.RetrofitWorker
import it.vodafone.my190.model.net.counters.SimCountersListDetailService
import it.vodafone.my190.model.net.counters.fwa.FWACountersListDetailService
import it.vodafone.my190.model.net.counters.model.Counter
import it.vodafone.my190.model.net.counters.model.CountersResponse
import it.vodafone.my190.model.net.counters.model.FWACountersResponse
import it.vodafone.my190.storage.StorageManager
import okhttp3.Headers

/**
 * retrofitWorker is used twice: once at construction to create both services, and again for every
 * request made through them.
 */
class CountersUseCase(
    private val retrofitWorker: RetrofitWorker,
    private val userUseCase: UserUseCase,
    private val assetsUtils: AssetsUtils
) {

    private val simCountersListDetailService: SimCountersListDetailService =
        retrofitWorker.createService(SimCountersListDetailService::class.java)

    private val fwaCountersListDetailService: FWACountersListDetailService =
        retrofitWorker.createService(FWACountersListDetailService::class.java)

    /**
     * Reads and parses the mock asset. A parse exception is logged and leaves response null, which
     * falls through to the default counters.
     */
    private fun loadMockCounters() {
        val mockJson = assetsUtils.readAssetFile(CountersConstants.COUNTERS_FILE)
        var response: CountersResponse? = null
        try {
            response = Gson().fromJson(
                mockJson,
                CountersResponse::class.java
            )
        } catch (e: Exception) {
            MyVFLog.logException(e)
        }
        // Expects the asset to hold at least one counter that has a threshold with at least one
        // value; if not, the non-null assertions below throw.
        if (response != null && response.counters != null) {
            if (userUseCase.user.profile?.offer != null) {
                // Only users with an offer get the first counter renamed to the offer name and its
                // first threshold value marked selected.
                response.counters!![0]!!.name = userUseCase.user.profile?.offer?.name
                // activate selected threshold
                response.counters!![0]!!.threshold!!.thresholdValues[0]!!.selected = true
            }
            // The return prevents the default counters from being posted after a real response has
            // been published.
            publishCounters(response)
            return
        }
        showDefaultCounters()
    }

    private fun fetchSimCounters(msisdn: String) {
        // The request path is looked up from the SIM profile home values under the COUNTERS key,
        // not hard-coded.
        val path = SimProfileDataModel.findHomeValue(CountersConstants.COUNTERS_API)
        retrofitWorker.request(simCountersListDetailService.fetchCounters(path, msisdn))
            .subscribe(object : RetrofitRequesterObserver<CountersResponse?>() {
                // A null body, or one whose isSuccess() is false, ends in the default counters; a
                // body that reports success is still published.
                override fun onApiError(response: CountersResponse?, headers: Headers) {
                    RetrofitWorker.showErrorIfNeeded(response)
                    // publish only a successful response, otherwise fall back to the default counters
                    response?.let { if (it.isSuccess()) it else null }?.let { publishCounters(it) }
                        ?: showDefaultCounters()
                }

                // A success callback with a null body is treated the same as a failure.
                override fun onApiSuccess(response: CountersResponse?, headers: Headers?) {
                    if (response != null) publishCounters(response) else showDefaultCounters()
                }

                override fun onError(e: Throwable) {
                    showDefaultCounters()
                }
            })
    }

    /**
     * Posts an empty response with httpCode set to -1, which no HTTP reply carries, so observers
     * can tell a placeholder apart from server data.
     */
    private fun showDefaultCounters() {
        val response = CountersResponse()
        response.httpCode = -1
        CountersDataModel.postCounters(response)
    }

    private fun publishCounters(countersResponse: CountersResponse) {
        CountersDataModel.postCounters(countersResponse)
    }

    /**
     * FIXED LINE
     *
     */
    fun fetchFwaCounters(msisdn: String?) {
        // msisdn may be null and is passed to the service unchanged; no user check happens here.
        val path = SimProfileDataModel.findHomeValue(CountersConstants.COUNTERS_API)
        retrofitWorker.request(fwaCountersListDetailService.getCounters(path, msisdn))
            .subscribe(object : RetrofitRequesterObserver<FWACountersResponse>() {
                // An API error (a body code other than 0) falls back to the default counters,
                // like a transport error.
                override fun onApiError(response: FWACountersResponse, headers: Headers) {
                    RetrofitWorker.showErrorIfNeeded(response)
                    showDefaultCounters()
                }

                // FWACountersResponse is accepted by publishCounters, so it is a CountersResponse
                // and goes to the same observers as SIM counters.
                override fun onApiSuccess(response: FWACountersResponse, headers: Headers?) {
                    publishCounters(response)
                }

                override fun onError(e: Throwable) {
                    showDefaultCounters()
                }
            })
    }

    /**
     * Returns null for a null list. The result depends on authentication and emptiness:
     * authenticated with [A, B] gives a donut built from A's value and expiry text; authenticated
     * with [] gives an empty model with a link banner; unauthenticated with [] gives
     * InvalidChartModel; unauthenticated with [A, B] returns A itself.
     */
    fun buildChartModel(chartModelList: List<ChartModel>?): ChartModel? {
        var chartModel: ChartModel? = null
        chartModelList?.let {
            if (userUseCase.user.isAuthenticated) {
                // Handle situation where counters are present but list is empty
                if (it.isEmpty()) {
                    chartModel = ChartEmptyModel()

                    // The banner text comes from the content manager, and its URL is built for the
                    // ISERVICE native id with a fixed icmp query parameter.
                    val banner = Counter.Banner()
                    banner.apply {
                        anchorText = VFGContentManager.getValueById(R.string.counters_generic_label)
                        anchorUrl = buildUri(
                            nativeId = AnchorURIManager.NativeId.ISERVICE,
                            params = mapOf("page.attributes.querystring.icmp" to "HOME_Component1")
                        ).toString()
                    }

                    (chartModel as? ChartEmptyModel)?.banner = banner
                } else {
                    // Only the first counter is charted. The donut items come from
                    // CountersDataModel, not from the list passed in.
                    it.firstOrNull()?.run {
                        chartModel = DonutChartModel().apply {
                            value = this@run.value
                            caption = this@run.expiryText
                            // Fill items only if counter models are available
                            CountersDataModel.getCounterModels()?.let { counter ->
                                this.items.addAll(counter)
                            }
                        }
                    }
                }
            } else {
                // Handle particular unsigned users case
                chartModel = if (it.isEmpty()) {
                    InvalidChartModel()
                } else {
                    it.firstOrNull()
                }
            }
        }
        return chartModel
    }

    fun fetchSimCountersForUser() {
        // With no current msisdn nothing is requested and nothing is posted, not even the default
        // counters.
        userUseCase.user.currentMsisdn?.let { userMsisdn ->
            fetchSimCounters(
                msisdn = userMsisdn
            )
        }
    }

    fun refreshCounters() {
        // Without a valid session no request is made and CountersDataModel is left as it was.
        if (userUseCase.hasValidSession()) {
            val user = userUseCase.user
            // The FWA check comes first, so a landline user with an instant msisdn takes the FWA
            // path, not the mock.
            if (user.hasInstantMsisdn()) {
                //FWA user / FIXED_LINE
                fetchFwaCounters(
                    msisdn = user.currentMsisdn
                )
            } else if (user.isLandline) {
                //LANDLINE user
                loadMockCounters()
            } else {
                //MOBILE user
                fetchSimCountersForUser()
            }
        }
    }

    /**
     * Stores the chosen counter id keyed by the current msisdn in the StorageManager singleton; a
     * null id or msisdn is passed through unchanged.
     */
    fun saveCounterSelection(id: String?) {
        StorageManager.getInstance().setHomeCounterId(
            userUseCase.user.currentMsisdn,
            id
        )
    }

}
