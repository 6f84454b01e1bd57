/*
 * Wires a TOBi container view to deep-link navigation. initTOBi stores the view and the executor,
 * then sets the container's click to open the remote-config default anchor URL when one is
 * present. It also forwards boundary values from a LiveData to the container's boundaries
 * controller while the lifecycle owner is active.
 */
package it.vodafone.my190.tobi

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.lorrania.mva10.framework.mva12.tobi.TobiContainerCustomView

import it.vodafone.my190.deeplinking.DeepLinkExecutor
import it.vodafone.my190.mobileservices.remoteconfig.getDefaultAnchors

class TOBiOwner() : ITOBiOwner {
    private var tobiContainer: TobiContainerCustomView? = null
    private var deepLinkExecutor: DeepLinkExecutor? = null

    private fun loadDefaultAnchors() {
        val url = getDefaultAnchors()?.tobi
        url?.let { setTOBiClick(it) }
    }

    private val controllersLiveData = MutableLiveData<Int?>()

    fun initTOBi(
        lifecycleOwner: LifecycleOwner,
        tobiContainerCustomView: TobiContainerCustomView,
        deepLinkExecutor: DeepLinkExecutor
    ) {
        tobiContainer = tobiContainerCustomView
        this.deepLinkExecutor = deepLinkExecutor
        // This must follow the two assignments above, because setTOBiClick reaches both fields
        // through safe calls and does nothing while they are null.
        loadDefaultAnchors()

        tobiContainer?.tobiControllers?.let {
            controllersLiveData.observe(lifecycleOwner) { boundary ->
                it.boundariesController.setBoundary(boundary!!)
            }
        }
    }

    fun setTOBiClick(url: String) {
        tobiContainer?.setOnClick {
            deepLinkExecutor?.executeAnchor(url)
        }
    }
}
