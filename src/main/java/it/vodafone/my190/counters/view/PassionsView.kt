/*
 * Shows a list of passions as a four-column grid and opens the counters detail deep link when
 * tapped. initBinding inflates the layout and creates the grid adapter, keeping references in
 * lateinit fields that bind later reads, so initBinding has to run before bind. bind passes the
 * model's passions to the adapter, hands the model to the layout binding and installs the tap
 * handler.
 */
package it.vodafone.my190.counters.view

import android.content.Context
import android.view.MotionEvent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import it.vodafone.common.layoutInflater
import it.vodafone.my190.BindAdapterGeneral
import it.vodafone.my190.R
import it.vodafone.my190.counters.bindingmodels.PassionsBindingModel
import it.vodafone.my190.databinding.PassionsViewBinding
import it.vodafone.my190.deeplinking.AnchorURIManager
import it.vodafone.my190.deeplinking.buildUri

/**
 * PassionsView shows the passions counters in a grid and opens the
 * counters detail when tapped.
 */
@AndroidEntryPoint
class PassionsView(context: Context) : Hilt_PassionsView<PassionsBindingModel>(context) {

    lateinit var binding: PassionsViewBinding
    private lateinit var passionsRecycler: RecyclerView
    private lateinit var passionsAdapter:BindAdapterGeneral<Any>



    /**
     * Init the binding.
     */
    override fun initBinding() {
        binding = PassionsViewBinding.inflate(context.layoutInflater(), this, true)

        binding.recyclerView.apply {
            // Four columns: six passions, for example, lay out as one row of four and a second row
            // of two.
            layoutManager = GridLayoutManager(context, 4)
            adapter = BindAdapterGeneral<Any>(
                mutableListOf(),
                R.layout.passions_item,
                10,
                null,
                HashMap<Int, Any>()
            ).also{
                passionsAdapter=it
            }
            passionsRecycler=this
        }

    }

    /**
     * When the binding model is set, we bind the data.
     *
     * @param model The binding model.
     */
    override fun bind(model: PassionsBindingModel) {

        val dataSet=model.passions
        // An empty list leaves the adapter's previous items in place instead of clearing them.
        if(dataSet.isNotEmpty()) {
            passionsAdapter.objects = dataSet
            passionsAdapter.notifyDataSetChanged()
        }
        binding.setModel(model)

        setOnClickListener {
            deepLinkExecutor.execute(
                buildUri(
                    AnchorURIManager.NativeId.COUNTERS_DETAIL,
                    mapOf("icmp" to "HOME_Component1", "overlayType" to "forced" )
                )
            )
        }

    }

    override fun onInterceptTouchEvent(ev: MotionEvent?):Boolean {
        // Returning true takes every touch away from the grid and its cells, so taps reach this
        // view's click listener rather than the items.
        return true  //intercept event on parent view
    }

}
