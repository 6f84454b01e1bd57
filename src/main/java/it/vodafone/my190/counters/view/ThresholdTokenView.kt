/*
 * Shows threshold tokens as a grid whose column count equals the token count, so all tokens sit in
 * a single row, and opens the counters detail deep link when tapped. initBinding creates the
 * adapter and list up front but sets no layout manager. bind supplies one only when tokens are
 * present, sizing it from the data. bind reads the lateinit fields filled by initBinding, so that
 * order is required.
 */
package it.vodafone.my190.counters.view

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import it.vodafone.common.layoutInflater
import it.vodafone.my190.BindAdapterGeneral
import it.vodafone.my190.R
import it.vodafone.my190.counters.bindingmodels.ThresholdTokenBindingModel
import it.vodafone.my190.databinding.ThresholdTokenViewBinding
import it.vodafone.my190.deeplinking.AnchorURIManager
import it.vodafone.my190.deeplinking.buildUri

/**
 * ThresholdTokenView shows the threshold tokens in a single-row grid.
 */
@AndroidEntryPoint
class ThresholdTokenView(context: Context) : Hilt_ThresholdTokenView<ThresholdTokenBindingModel>(context) {

    private lateinit var binding: ThresholdTokenViewBinding
    private lateinit var tokenRecycler: RecyclerView
    private lateinit var tokenAdapter:BindAdapterGeneral<Any>



    /**
     * Init the binding.
     */
    override fun initBinding() {
        binding = ThresholdTokenViewBinding.inflate(context.layoutInflater(), this, true)

        binding.tokensList.apply {
            setHasFixedSize(true)
            tokenAdapter = BindAdapterGeneral<Any>(
                mutableListOf(),
                R.layout.item_token_list,
                51,
                null,
                HashMap<Int, Any>()
            )

            tokenAdapter.setHasStableIds(true)
            adapter =tokenAdapter

            tokenRecycler=this
        }

    }


    /**
     * When the binding model is set, we bind the data.
     *
     * @param countersBindingModel The binding model.
     */
    override fun bind(countersBindingModel: ThresholdTokenBindingModel) {

        // A null or empty token list leaves the layout manager and the adapter items as they were.
        // The guard also keeps a span count of zero away from GridLayoutManager, which rejects
        // spans below one.
        countersBindingModel.tokens.get()?.let {tokens ->
            if(tokens.isNotEmpty()) {
                tokenRecycler.apply {
                    // Caching as many views as there are tokens keeps every cell built once the
                    // row is laid out.
                    setItemViewCacheSize(tokens.size)
                    // The span count follows the data: three tokens give three columns and one row
                    // of three cells.
                    layoutManager = GridLayoutManager(this.context, tokens.size)
                    @Suppress("UNCHECKED_CAST")
                    tokenAdapter.objects = tokens as List<Any>
                    tokenAdapter.notifyDataSetChanged()
                }
            }
        }

        binding.setModel(countersBindingModel)


        // A tap opens the counters detail, as on the other pages.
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
