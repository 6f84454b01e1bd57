package it.vodafone.my190.counters.view

import android.content.Context
import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import it.vodafone.common.layoutInflater
import it.vodafone.my190.counters.bindingmodels.ClusteredBindingModel
import it.vodafone.my190.databinding.ClusteredViewBinding
import it.vodafone.my190.deeplinking.AnchorURIManager
import it.vodafone.my190.deeplinking.buildUri

@AndroidEntryPoint
class ClusteredView(context: Context) :
    Hilt_ClusteredView<ClusteredBindingModel>(context) {

    lateinit var binding: ClusteredViewBinding

    /**
     * Always opens the counters detail screen as a forced overlay with a fixed icmp value. The
     * clicked view is not used.
     */
    private fun onDetailClick(view: ClusteredView, clickedView: View) {
        val uri = buildUri(
            AnchorURIManager.NativeId.COUNTERS_DETAIL,
            mapOf("icmp" to "HOME_Component1", "overlayType" to "forced")
        )
        view.deepLinkExecutor.execute(uri)
    }

    /**
     * Called from the base class init. The lateinit field has no initializer, so this value
     * survives the subclass constructor.
     */
    override fun initBinding() {
        /*
        TODO initBinding is called inside the init block of a base class so the binding must be initialized on every subclass
        at parent class creation level. This is a risk of breaking the binding when code changes.
         */
        binding =
            ClusteredViewBinding.inflate(context.layoutInflater(), this, true)
    }

    override fun bind(countersBindingModel: ClusteredBindingModel) {
        binding.setModel(countersBindingModel)
        setOnClickListener { onDetailClick(this, it) }
    }
}
