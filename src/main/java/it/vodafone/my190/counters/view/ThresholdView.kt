package it.vodafone.my190.counters.view

import android.content.Context
import dagger.hilt.android.AndroidEntryPoint
import it.vodafone.common.layoutInflater
import it.vodafone.my190.counters.bindingmodels.ThresholdBindingModel
import it.vodafone.my190.databinding.ThresholdViewBinding
import it.vodafone.my190.deeplinking.AnchorURIManager
import it.vodafone.my190.deeplinking.buildUri

/**
 * ThresholdView shows the threshold counter and opens the counters
 * detail when tapped.
 */
@AndroidEntryPoint
class ThresholdView(context: Context) : Hilt_ThresholdView<ThresholdBindingModel>(context) {

    lateinit var binding: ThresholdViewBinding


    /**
     * Init the binding.
     */
    override fun initBinding() {
        // Attaching to this view means the inflated layout becomes this view's child.
        binding = ThresholdViewBinding.inflate(context.layoutInflater(), this, true)
    }

    /**
     * When the binding model is set, we bind the data.
     *
     * @param countersBindingModel The binding model.
     */
    override fun bind(countersBindingModel: ThresholdBindingModel) {

        binding.bindingModel = countersBindingModel

        // Every bind replaces the listener, so repeated binds do not stack navigations.
        setOnClickListener {
            deepLinkExecutor.execute(
                buildUri(
                    AnchorURIManager.NativeId.COUNTERS_DETAIL,
                    mapOf("icmp" to "HOME_Component1", "overlayType" to "forced" )
                )
            )
        }

    }

}
