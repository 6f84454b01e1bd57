/*
 * Holds the observable state of the counters screen and fills it from a chart model and,
 * separately, from convergence info. bindChart either marks the chart invalid, or sets the title,
 * subtitle and empty-state text on the calling thread. In the second case it then launches a
 * Main-scope coroutine that builds the page models on Dispatchers.Default. The invalid flag stays
 * internal until updateInvalidVisibility copies it into the visibility fields, so callers reset,
 * bind, then update visibility.
 */
package it.vodafone.my190.counters.bindingmodels

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import it.vodafone.common.BindingModel
import it.vodafone.my190.domain.counters.model.ChartEmptyModel
import it.vodafone.my190.domain.counters.model.ChartModel
import it.vodafone.my190.domain.counters.model.DonutChartData
import it.vodafone.my190.domain.counters.model.DonutChartModel
import it.vodafone.my190.domain.counters.model.InvalidChartModel
import it.vodafone.my190.domain.user.UserUseCase
import it.vodafone.my190.model.net.inlife.convergence.InLifeConvergenceInfoResponse
import it.vodafone.my190.model.utils.Utils
import it.vodafone.my190.tealium.TealiumTracker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CountersBindingModel(
    private val userUseCase: UserUseCase,
    val tealiumTracker: TealiumTracker
) : BindingModel {
    val loading: ObservableBoolean = ObservableBoolean(true)
    val invalidChartVisible: ObservableBoolean = ObservableBoolean(false)
    val chartVisible: ObservableBoolean = ObservableBoolean(false)
    val chartTitleVisible: ObservableBoolean = ObservableBoolean(true)
    val emptyStateTitle: ObservableField<String> = ObservableField<String>("")
    val emptyStateDescription: ObservableField<String> = ObservableField<String>("")
    val chartTitle: ObservableField<String> = ObservableField<String>("")
    val chartSubtitle: ObservableField<String> = ObservableField<String>("")
    val countersBindingModelList: ObservableField<List<CountersPageBindingModel>> = ObservableField<List<CountersPageBindingModel>>()
    val infoDetailConvergenceVisible: ObservableBoolean = ObservableBoolean(false)
    val expanded: ObservableBoolean = ObservableBoolean(false)
    val convTitle: ObservableField<String> = ObservableField<String>("")
    val convSubtitle: ObservableField<String> = ObservableField<String>("")
    val convDeactivationDate: ObservableField<String> = ObservableField<String>("")
    val convDeactivationReason: ObservableField<String> = ObservableField<String>("")
    val convMsisdn: ObservableField<String> = ObservableField<String>("")
    val convDescription: ObservableField<String> = ObservableField<String>("")
    val convActivationDate: ObservableField<String> = ObservableField<String>("")
    /**
     * This flag is set for an invalid chart and cleared by resetState. It reaches the UI only
     * through updateInvalidVisibility.
     */
    private var invalidChart: Boolean = false
    private var chartListJob: Job? = null
    var userEligibleConv: Boolean = false
        private set
    var userFlaggedConv: Boolean = false
        private set

    private fun prepareDataAndUI(chartModel: ChartModel) {
        val user = userUseCase.user
        // Only landline users are eligible, and for them the flagged state follows whether they
        // are logged in. Every other user gets false for both.
        if (user.isLandline()) {
            userEligibleConv = true
            userFlaggedConv = user.isLoggedIn()
        } else {
            userEligibleConv = false
            userFlaggedConv = false
        }

        val title = getChartTitle(chartModel)
        chartTitle.set(title)
        // An empty caption, or an empty token amount, hides the title view.
        chartTitleVisible.set(!title.isEmpty())
        chartSubtitle.set(chartModel.getSubtitle())

        // Only the empty-chart model fills the empty-state text, from its banner's anchor text and
        // URL. Any other chart clears both to empty strings.
        if (chartModel is ChartEmptyModel) {
            emptyStateTitle.set(chartModel.getBanner()?.getAnchorText() ?: "")
            emptyStateDescription.set(chartModel.getBanner()?.getAnchorUrl() ?: "")
        } else {
            emptyStateTitle.set("")
            emptyStateDescription.set("")
        }

        // Cancelling the previous build keeps a slower earlier job from overwriting the newer
        // chart's list when it resumes on Main.
        chartListJob?.cancel()
        chartListJob = CoroutineScope(Dispatchers.Main).launch {
            countersBindingModelList.set(createCountersBindingModelList(chartModel, Dispatchers.Default))
        }

        // Loading is cleared before the launched build finishes, so the list is published
        // afterwards.
        loading.set(false)
    }

    private fun showInvalidChart() {
        invalidChart = true
        loading.set(false)
    }

    private fun chartEmptyBindingModel(chartEntities: ChartEmptyModel): List<CountersPageBindingModel> {
        val countersPageBindingModels = mutableListOf<CountersPageBindingModel>()
        countersPageBindingModels.add(ChartEmptyBindingModel(chartEntities))
        return countersPageBindingModels
    }

    private suspend fun createCountersBindingModelList(
        chartModel: ChartModel,
        dispatcher: CoroutineDispatcher
    ): List<CountersPageBindingModel> {
        // The page models are built on the given dispatcher, and the result is handed back to the
        // caller's context, which is Main here. Chart types other than donut and empty yield an
        // empty list.
        return withContext(dispatcher) {
            when (chartModel) {
                is DonutChartModel -> {
                    donutBindingModelList(chartModel)
                }
                is ChartEmptyModel -> {
                    chartEmptyBindingModel(chartModel)
                }
                else -> ArrayList<CountersPageBindingModel>()
            }
        }
    }

    private fun donutBindingModelList(chartEntities: DonutChartModel): List<CountersPageBindingModel> {
        // Null or empty chart data gives no pages.
        if (chartEntities.getChartData().isNullOrEmpty()) {
            return mutableListOf<CountersPageBindingModel>()
        }

        val result = mutableListOf<CountersPageBindingModel>()
        val clustered = mutableListOf<DonutChartData>()
        val thresholdTokens = mutableListOf<DonutChartData>()
        val noBundles = mutableListOf<DonutChartData>()
        val passions = mutableListOf<DonutChartData>()
        val thresholds = mutableListOf<DonutChartData>()

        // The checks run in this order, so each entry lands in exactly one group. For example, an
        // entry that is both clustered and has a token counts as clustered only.
        chartEntities.getChartData().forEach { data ->
            when {
                data.isClustered() -> clustered.add(data)
                data.getToken() != null -> thresholdTokens.add(data)
                data.isNoBundle() -> noBundles.add(data)
                data.isPassion() -> passions.add(data)
                else -> thresholds.add(data)
            }
        }

        // Pages come out grouped as clustered, token, no-bundle, threshold, then passion, whatever
        // the input order. Each clustered page takes the chart subtitle as its title.
        clustered.forEach { result.add(ClusteredBindingModel(chartEntities.getSubtitle(), it)) }
        thresholdTokens.forEach { result.add(ThresholdTokenBindingModel(it)) }
        noBundles.forEach { result.add(NoBundleBindingModel(it)) }
        thresholds.forEach { result.add(ThresholdBindingModel(it)) }
        // Passions are shown four per page
        passions.chunked(4).forEach {
            // With nine passions the chunks hold 4, 4 and 1 entries, giving three pages.
            result.add(PassionsBindingModel(it))
        }

        return result
    }

    private fun getChartTitle(chartModel: ChartModel): String {
        var title = chartModel.getCaption() ?: ""
        if (chartModel is DonutChartModel) {
            val data = chartModel.getChartData()?.firstOrNull()
            // For token charts the title is the formatted amount up to the decimal point
            if (data?.getToken() != null) {
                val amount = Utils.formatAmount(data.getAmount(true))
                // Only the part before the first dot is kept, trimmed, so a formatted amount of
                // "12.50 €" becomes "12". A null formatted amount gives an empty title.
                title = amount?.substring(0, amount.indexOf("."))?.trim { it <= ' ' } ?: ""
            }
        }
        return title
    }

    fun clearConvergence() {
        infoDetailConvergenceVisible.set(false)
        expanded.set(false)
        convTitle.set("")
        convSubtitle.set("")
        convActivationDate.set("")
        convDeactivationDate.set("")
        convMsisdn.set("")
        convDescription.set("")
        convDeactivationReason.set("")
    }

    /**
     * Call this before a new bind. It hides both chart views and the title until
     * updateInvalidVisibility and prepareDataAndUI set them again.
     */
    fun resetState() {
        invalidChart = false
        invalidChartVisible.set(false)
        chartVisible.set(false)
        loading.set(true)
        chartTitleVisible.set(false)
        clearConvergence()
    }

    /**
     * Nullable names, descriptions and deactivation details default to empty strings. The
     * activation date, number and status description are set as returned.
     */
    fun bindConvergenceInfo(inLifeConvergenceInfo: InLifeConvergenceInfoResponse.InLifeConvergenceInfo) {
        infoDetailConvergenceVisible.set(true)
        convTitle.set(inLifeConvergenceInfo.getGroupName() ?: "")
        convSubtitle.set(inLifeConvergenceInfo.getDescription() ?: "")
        convActivationDate.set(inLifeConvergenceInfo.getActivationDate())
        convDeactivationDate.set(inLifeConvergenceInfo.getDeactivation()?.getDate() ?: "")
        convMsisdn.set(inLifeConvergenceInfo.getMsisdn())
        convDescription.set(inLifeConvergenceInfo.getStatusDescription())
        convDeactivationReason.set(inLifeConvergenceInfo.getDeactivation()?.getReason() ?: "")
    }

    fun toggleExpanded() {
        expanded.set(!expanded.get())
    }

    /**
     * Invalid charts skip all data binding. Any other model goes through the full title,
     * empty-state and list setup.
     */
    fun bindChart(chartModel: ChartModel) {
        when (chartModel) {
            is InvalidChartModel -> showInvalidChart()
            else -> prepareDataAndUI(chartModel)
        }
    }

    /**
     * Exactly one of the invalid view and the chart view is shown, based on the flag left by the
     * last bind since resetState.
     */
    fun updateInvalidVisibility() {
        invalidChartVisible.set(invalidChart)
        chartVisible.set(!invalidChart)
    }

    companion object {
        private val TAG: String = CountersBindingModel::class.java.getSimpleName()
    }
}
