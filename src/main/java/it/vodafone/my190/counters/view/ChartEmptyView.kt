package it.vodafone.my190.counters.view

import android.content.Context
import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import it.vodafone.common.layoutInflater
import it.vodafone.my190.counters.bindingmodels.ChartEmptyBindingModel
import it.vodafone.my190.databinding.ChartEmptyPageBinding

@AndroidEntryPoint
class ChartEmptyView(context: Context) :
    Hilt_ChartEmptyView<ChartEmptyBindingModel>(context) {

    private lateinit var binding: ChartEmptyPageBinding

    /**
     * The click does nothing unless the banner is visible and bannerText is non-blank. bannerText
     * is then run as an anchor deep link.
     */
    private fun onEmptyClick(model: ChartEmptyBindingModel, view: ChartEmptyView, it: View) {
        if (!model.bannerVisible.get()) return
        val deepLink = model.bannerText
        if (deepLink.isNullOrBlank()) return
        view.deepLinkExecutor.executeAnchor(deepLink)
    }

    /**
     * Runs from the base class init, before this class's initializers. The lateinit field has no
     * initializer, so the assignment made here is not reset afterwards.
     */
    override fun initBinding() {
        /*
        TODO initBinding is called inside the init block of a base class so the binding must be initialized on every subclass
        at parent class creation level. This is a risk of breaking the binding when code changes.
         */
        binding =
            ChartEmptyPageBinding.inflate(context.layoutInflater(), this, true)
    }

    override fun bind(countersBindingModel: ChartEmptyBindingModel) {
        setOnClickListener { onEmptyClick(countersBindingModel, this, it) }
        binding.setModel(countersBindingModel)
    }
}
