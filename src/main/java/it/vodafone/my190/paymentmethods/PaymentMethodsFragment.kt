/*
 * Shows the payment methods screen as a ViewPager of pages built from
 * PaymentMethodsViewModel.tabs, with a TabLayout whose tabs get data-bound custom views and
 * analytics tracking. onCreateView binds the view model, sets the pager adapter and then wires the
 * tabs, in that order because the tab strip is built from the adapter. Errors emitted by the view
 * model are shown in a dialog, and destroying the fragment empties BillingInfoDataModel.
 */
package it.vodafone.my190.paymentmethods

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import it.vodafone.my190.R
import it.vodafone.my190.databinding.FragmentPaymentMethodsBinding
import it.vodafone.my190.paymentmethods.pager.PaymentMethodsPagerAdapter
import it.vodafone.my190.paymentmethods.viewModel.PaymentMethodsViewModel
import it.vodafone.my190.presentation.dialog.OneButtonDialogFragment
import it.vodafone.my190.presentation.dialog.VodafoneDialog
import it.vodafone.my190.tealium.TealiumTracker

@AndroidEntryPoint
class PaymentMethodsFragment : Hilt_PaymentMethodsFragment() {

    companion object {

        @JvmField
        var tag: String = PaymentMethodsFragment::class.java.simpleName

        /**
         * Both tracking helpers send the same screen state and differ only in their page and
         * action labels; the tab listener calls them for positions 0 and 1.
         */
        fun trackCreditCard(tealiumTracker: TealiumTracker) {
            tealiumTracker.trackEvent(
                page = "Carta di credito",
                action = "Carta di credito",
                state = "Il tuo profilo:Metodi di pagamento",
                additionalContextData = hashMapOf()
            )
        }

        fun trackCheckingAccount(tealiumTracker: TealiumTracker) {
            tealiumTracker.trackEvent(
                page = "Conto corrente",
                action = "Conto corrente",
                state = "Il tuo profilo:Metodi di pagamento",
                additionalContextData = hashMapOf()
            )
        }

    }

    private val viewModel: PaymentMethodsViewModel by viewModels()

    /**
     * Shows the throwable's message, possibly null, in a buttonless info dialog that dismisses
     * itself on either callback; nothing is shown when the fragment has no activity.
     */
    private fun handleErrorUI(it: Throwable?) {
        activity?.supportFragmentManager?.let { fragmentManager ->
            val dialogFragment = OneButtonDialogFragment.newInstanceWithoutButton(
                "Info",
                it?.message
            )
            dialogFragment.setListener(object : VodafoneDialog.OnPopupClickListener {
                override fun onOk() {
                    dialogFragment.dismiss()
                }

                override fun cancel() {
                    dialogFragment.dismiss()
                }
            })
            dialogFragment.show(fragmentManager, "")
        }
    }

    private fun setupTabs(viewBinding: FragmentPaymentMethodsBinding) {
        val tabLayout = viewBinding.tabLayout
        // setupWithViewPager builds the tabs from the pager adapter, so it must run after the
        // adapter is set and before inflateTabs replaces each tab's view.
        tabLayout.setupWithViewPager(viewBinding.viewPager)
        val tabs = viewModel.tabs.value
        tabLayout.inflateTabs(viewLifecycleOwner, R.layout.tab_payment_methods_detail, tabs)
        tabLayout.addTabListener(tabs, tealiumTracker)
    }

    override fun getTrackingCategory() = "Metodi di pagamento"

    override fun getTrackingAction() = "Il tuo profilo:Metodi di pagamento"

    override fun getLayoutId() = R.layout.fragment_payment_methods

    override fun getTitle() = getString(R.string.payment_methods_title)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val viewBinding = FragmentPaymentMethodsBinding.inflate(inflater, container, false)
        viewBinding.lifecycleOwner = viewLifecycleOwner
        viewBinding.setViewModel(viewModel)
        viewBinding.viewPager.adapter =
            PaymentMethodsPagerAdapter(childFragmentManager, viewModel.tabs.value)
        setupTabs(viewBinding)
        // With an offscreen limit equal to the tab count, every page is kept once created; a null
        // tab list gives 0.
        viewBinding.viewPager.offscreenPageLimit = viewModel.tabs.value?.size ?: 0
        return viewBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The singleton outlives the fragment, so clearing it here leaves no billing values behind
        // for the next instance.
        BillingInfoDataModel.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.error.observe(viewLifecycleOwner) {
            // Null errors are skipped, so the error can be reset to null without showing a dialog.
            if (it == null) return@observe
            handleErrorUI(it)
        }
    }

}
