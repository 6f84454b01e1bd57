/*
 * Exercises the offer pages of the services area against the stub server: an offer's detail and
 * its deactivation, add-on deactivation from the active-offers tab, the deactivation survey and
 * retention flow, the other-services page, and the routes that open each page. View-model tests
 * build their objects through the test app's injection helpers, attach empty observers and poll
 * until values arrive. Screen tests launch the main activity, open deep links through its executor
 * and read the drawn views with shown. Several tests change the stub line data (add-ons, surveys)
 * before acting and check it afterwards, so the server side of a deactivation is verified too.
 */
package it.vodafone.my190.iservices

import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import it.vodafone.my190.R
import it.vodafone.my190.HostRunner
import it.vodafone.my190.deeplinking.AppHarness
import it.vodafone.my190.deeplinking.DeepLinkExecutor
import it.vodafone.my190.iservices.activeoffersdetails.ActiveOffersDetailsFragment
import it.vodafone.my190.iservices.deactivationsurvey.ui.deactivationsurvey.DeactivationSurveyFragment
import it.vodafone.my190.iservices.deactivationsurvey.ui.retentionpage.SurveyRetentionPageFragment
import it.vodafone.my190.iservices.otherservices.OtherServicesFragment
import it.vodafone.my190.iservices.activeoffers.adapters.ProductCardAdapter
import it.vodafone.my190.iservices.activeoffers.bindingadapters.setCounters
import it.vodafone.my190.iservices.activeoffers.models.IServiceCard
import it.vodafone.my190.iservices.activeoffers.models.IServicesTextCounter
import it.vodafone.my190.iservices.activeoffers.models.PrimaryServiceCard
import it.vodafone.my190.iservices.activeoffers.models.ProductDetailCard
import it.vodafone.my190.iservices.activeoffers.models.ProductType
import it.vodafone.my190.iservices.activeoffers.viewmodel.ActiveOffersViewModel
import it.vodafone.my190.iservices.activeoffersdetails.models.DetailCardType
import it.vodafone.my190.iservices.activeoffersdetails.viewmodel.ActiveOffersDetailsViewModel
import it.vodafone.my190.iservices.deactivationsurvey.ui.deactivationsurvey.viewmodels.DeactivationSurveyViewModel
import it.vodafone.my190.iservices.deactivationsurvey.ui.retentionpage.viewmodels.SurveyRetentionPageViewModel
import it.vodafone.my190.iservices.otherservices.viewmodel.OtherServicesViewModel
import it.vodafone.my190.main.MainActivity
import it.vodafone.my190.testsupport.LmnApp
import it.vodafone.my190.user.item.data.repository.model.offer.Offer
import it.vodafone.my190.user.item.domain.ItemUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows
import stubserver.IServicesRoutes
import stubserver.Lines
import stubserver.StubServer

@RunWith(HostRunner::class)
class OffersTest {

    /**
     * Reads the line's base plan through the item use case of the view-model component; first()
     * takes the flow's first emission, !! fails the test when it is null, and .first is the offer
     * half of the returned pair.
     */
    private fun basePlan(msisdn: String): Offer {
        val items = LmnApp.call<ItemUseCase>(LmnApp.viewModelComponent(null), "itemUseCase")
        return runBlocking { items.getBasePlanOfferAndItem(msisdn).first() }!!.first
    }

    /** Job: the offer detail page (route product_detail) shows the line's offer; the server refuses to drop a base plan. */
    @Test
    fun offerDetailAndDeactivation() {
        LmnApp.login("K840", "sim:3478400001:prepaid")
        val plan = basePlan("3478400001")
        // The factory is assisted: the offer id and the line number are given at creation,
        // everything else comes from injection.
        val vm = LmnApp.assistedFactory<ActiveOffersDetailsViewModel.Factory>(ActiveOffersDetailsViewModel::class.java)
            .create(plan.id, "3478400001")
        // An observer is attached so the LiveData is active and its value stays current while the
        // test polls it.
        vm.productInfo.observeForever { }
        LmnApp.await { vm.productInfo.value != null }
        assertTrue(vm.productInfo.value!!.sections.isNotEmpty())
        vm.productDeactivationDialogResult.observeForever { }
        // A base plan is deactivated here, which the stub server refuses; the dialog result must
        // still name the plan.
        vm.deactivateProduct(plan)
        LmnApp.await { vm.productDeactivationDialogResult.value != null }
        assertTrue(StubServer.received.contains("POST /prod/catalog/v2/deactivateProduct"))
        assertEquals(plan.name, vm.productDeactivationDialogResult.value!!.productName)
        // != true accepts both false and null, so any result without an upgrade button passes.
        assertTrue(vm.productDeactivationDialogResult.value!!.showOnUpgradeButton != true)
    }

    /**
     * Job: an add-on the active-offers tab lists opens its detail page (its card's product_detail link) on the main
     * screen; its deactivation card's button asks for a confirmation, whose confirm button (found by its label) drops it
     * on the server, and the page shows the result; the tab then lists it no more.
     */
    @Test
    fun addOnDeactivation() {
        LmnApp.login("K843", "sim:3478430001:prepaid")
        // The stub line is reset to exactly one add-on, so single() below finds it whatever the
        // account held before.
        Lines.line("3478430001", "sim").addOns.apply { clear(); add(Lines.AddOn("ADDON-0001-1", "Giga Extra 10", 10, 2.99)) }
        // Keeps, from the cards of every section, only the IServiceCard entries whose type is
        // Addon, the ones the tab lists as add-ons.
        fun addOns(): List<IServiceCard> {
            val tab = LmnApp.viewModel(ActiveOffersViewModel::class.java)
            tab.myPlanServices.observeForever { }
            LmnApp.await { tab.myPlanServices.value != null }
            return tab.myPlanServices.value!!.flatMap { it.productCards }.filterIsInstance<IServiceCard>().filter { it.type == ProductType.Addon }
        }
        // single() fails unless exactly one add-on is listed; its anchor must point at the
        // product_detail route.
        val link = addOns().single().anchorUrl
        assertTrue(link, link.contains("product_detail"))
        val a = AppHarness.launch()
        // Running the card's own link checks that it really opens the detail page, not only that
        // it names the route.
        AppHarness.field<DeepLinkExecutor>(a, "deepLinkExecutor").executeAnchor(link)
        // Polls with shown, which draws a frame first, until the page shows its deactivation
        // button's label.
        AppHarness.await { "Disattiva" in shown(a, ActiveOffersDetailsFragment::class.java) }
        val page = AppHarness.find(a, ActiveOffersDetailsFragment::class.java)!!
        AppHarness.findText(page.requireView(), "Disattiva")!!.performClick()
        // The confirmation is a child fragment of the detail page tagged DEACTIVATION; its view
        // must exist before the confirm button can be found by its label.
        AppHarness.await { page.childFragmentManager.findFragmentByTag("DEACTIVATION")?.view != null }
        AppHarness.findText(page.childFragmentManager.findFragmentByTag("DEACTIVATION")!!.requireView(), "Conferma")!!.performClick()
        // The result fragment, tagged deactivation_result, appears once the deactivation request
        // has been answered.
        AppHarness.await { page.childFragmentManager.findFragmentByTag("deactivation_result")?.view != null }
        assertTrue(StubServer.received.contains("POST /prod/catalog/v2/deactivateProduct"))
        // The result text joins the request-sent message with the add-on's name, Giga Extra 10.
        assertNotNull(AppHarness.findText(page.childFragmentManager.findFragmentByTag("deactivation_result")!!.requireView(), "Richiesta inviata Giga Extra 10"))
        // The stub server must have dropped the add-on from its line data, and a fresh read of the
        // tab must no longer list it.
        assertTrue(Lines.line("3478430001", "sim").addOns.isEmpty())
        assertTrue(addOns().isEmpty())
    }

    /** Job: an offer card's counter list, bound first to an offer without counters (a recycled row), shows the next offer's. */
    @Test
    fun countersShownAfterEmptyBind() {
        // The RecyclerView is never attached or laid out; only the visibility setCounters leaves
        // on it is read.
        val list = RecyclerView(LmnApp.app())
        // Binding the empty list first leaves the view as a recycled row without counters would;
        // the second bind, with one counter, must end VISIBLE.
        setCounters(list, emptyList())
        setCounters(list, listOf(IServicesTextCounter(title = "Giga illimitati", icon = R.drawable.ic_iservices_data)))
        assertEquals(View.VISIBLE, list.visibility)
    }

    /** Job: a plan's primary card, filled in by its subclass, shows its title and subtitle in the offers' card list. */
    @Test
    fun primaryCardShowsItsData() {
        // An anonymous subclass fills the fields in its init block, the way a real plan card's
        // subclass does.
        val card = object : PrimaryServiceCard() {
            init { title = "Piano Base"; subtitle = "Giga illimitati"; discounts = emptyList() }
        }
        val adapter = ProductCardAdapter(listOf(card))
        // createViewHolder and bindViewHolder are RecyclerView's public wrappers that run the
        // adapter's onCreateViewHolder and onBindViewHolder; the view type comes from position 0.
        val holder = adapter.createViewHolder(RecyclerView(LmnApp.app()).apply { layoutManager = LinearLayoutManager(context) }, adapter.getItemViewType(0))
        adapter.bindViewHolder(holder, 0)
        // Data binding applies values on the next frame; executePendingBindings pushes them into
        // the views at once so their texts can be read.
        DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)!!.executePendingBindings()
        assertEquals("Piano Base", holder.itemView.findViewById<TextView>(R.id.primaryCardDescription)!!.text.toString())
        assertEquals("Giga illimitati", holder.itemView.findViewById<TextView>(R.id.primaryCardSubtitle)!!.text.toString())
    }

    /** The route the app's deep-link executor opened last (no main screen runs here: it goes out as an intent). */
    private fun opened(): Uri {
        // Each call drains every activity intent queued on the application and keeps the last
        // one's data, polling until at least one has arrived; earlier intents are consumed along
        // the way.
        val app = Shadows.shadowOf(LmnApp.app())
        var last: Uri? = null
        LmnApp.await { generateSequence { app.nextStartedActivity }.forEach { last = it.data }; last != null }
        return last!!
    }

    /**
     * Job: an add-on with a deactivation survey: its deactivation card opens the survey (route deactivationSurvey),
     * the answer opens the retention page (route newOfferSurvey), and confirming there drops the add-on.
     */
    @Test
    fun surveyAndRetentionDeactivation() {
        LmnApp.login("K844", "sim:3478440001:prepaid")
        Lines.line("3478440001", "sim").addOns.apply { clear(); add(Lines.AddOn("ADDON-0002-1", "Giga Extra 10", 10, 2.99)) }
        // Links the add-on to survey DEACT in the stub routes, so its deactivation card leads to
        // the survey rather than straight to a confirmation.
        IServicesRoutes.addOnSurveys["ADDON-0002-1"] = "DEACT"
        val detail = LmnApp.assistedFactory<ActiveOffersDetailsViewModel.Factory>(ActiveOffersDetailsViewModel::class.java)
            .create("ADDON-0002-1", "3478440001")
        detail.productInfo.observeForever { }
        LmnApp.await { detail.productInfo.value != null }
        // single() fails unless exactly one DEACTIVATION card exists across all sections.
        val card = detail.productInfo.value!!.sections.flatMap { it.productCards }.filterIsInstance<ProductDetailCard>()
            .single { it.type == DetailCardType.DEACTIVATION }
        // Calls the card's click lambda directly with a bare view and the view model's
        // deactivation request, as the card's button would.
        card.onUpgradeButtonClicked!!(View(LmnApp.app()), detail.productDeactivationRequest)
        val surveyLink = opened()
        assertTrue(surveyLink.toString(), surveyLink.path!!.endsWith("deactivationSurvey"))

        val survey = LmnApp.viewModel(DeactivationSurveyViewModel::class.java)
        // The survey's ids are taken from the opened link's query, so the test also proves the
        // link carries them.
        survey.setSurveyId(surveyLink.getQueryParameter("surveyId")!!)
        survey.setSelectedId(surveyLink.getQueryParameter("offerProductId")!!)
        survey.initData()
        LmnApp.await { survey.getUiState().value.mainCardContentList.isNotEmpty() }
        // Picks the second answer, index 1; navigateNext must then open the retention route.
        survey.onToggleSelected(survey.getUiState().value.mainCardContentList[1], 1)
        survey.navigateNext()
        val retentionLink = opened()
        assertTrue(retentionLink.toString(), retentionLink.path!!.endsWith("newOfferSurvey"))

        val retention = LmnApp.viewModel(SurveyRetentionPageViewModel::class.java)
        retention.setSurveyId(retentionLink.getQueryParameter("surveyId"))
        retention.setSurveyType(retentionLink.getQueryParameter("surveyType")!!)
        retention.setProductId(retentionLink.getQueryParameter("offerProductId"))
        // The retention page needs a fragment to host its dialog: an empty fragment is added with
        // commitNow to a set-up AppCompatActivity, so its child fragment manager can be used at
        // once.
        val host = Fragment()
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            .supportFragmentManager.beginTransaction().add(host, "host").commitNow()
        retention.initData(host)
        // Both the offer and the best offer the retention page shows must have loaded.
        LmnApp.await { retention.surveyState.value.offer != null && retention.surveyState.value.bestOffer != null }
        assertEquals("Tutto quello che perderesti", retention.surveyState.value.bestOffer!!.title)
        retention.deactivationState.observeForever { }
        retention.showDeactivationDialog()
        LmnApp.await { host.childFragmentManager.findFragmentByTag("DEACTIVATION")?.view != null }
        // Clicks the dialog's confirmButton by id; a Success state and the emptied stub add-on
        // list then show the deactivation reached the server.
        host.childFragmentManager.findFragmentByTag("DEACTIVATION")!!.requireView().findViewById<View>(R.id.confirmButton)!!.performClick()
        LmnApp.await { retention.deactivationState.value is ActiveOffersDetailsViewModel.DeactivationOfferState.Success }
        assertTrue(Lines.line("3478440001", "sim").addOns.isEmpty())
    }

    /** Job: the other-services page (route other_services) shows the services of a line's offer. */
    @Test
    fun otherServices() {
        LmnApp.login("K841", "sim:3478410001:prepaid")
        val plan = basePlan("3478410001")
        val vm = LmnApp.assistedFactory<OtherServicesViewModel.Factory>(OtherServicesViewModel::class.java)
            .create(plan.id, "3478410001")
        vm.otherServicesInfo.observeForever { }
        // Only a non-null value is required; the wait itself is the assertion, and it fails the
        // test on timeout.
        LmnApp.await { vm.otherServicesInfo.value != null }
    }

    /** Job: the deactivation survey (route deactivationSurvey) lists its answers; choosing one enables "continue". */
    @Test
    fun deactivationSurvey() {
        LmnApp.login("K842", "sim:3478420001:prepaid")
        val vm = LmnApp.viewModel(DeactivationSurveyViewModel::class.java)
        // DEACT is the survey id the stub server serves; the selected id is the line's base plan.
        vm.setSurveyId("DEACT")
        vm.setSelectedId(basePlan("3478420001").id)
        vm.initData()
        LmnApp.await { vm.getUiState().value.mainCardContentList.isNotEmpty() }
        val state = vm.getUiState().value
        assertEquals(listOf("Costa troppo", "Non la uso abbastanza"), state.mainCardContentList.map { it.title })
        // No answer is chosen yet, so continue is off; choosing index 1 must turn it on and give
        // the survey type valueStatement, the type the retention route takes.
        assertTrue(!state.isButtonEnabled)
        vm.onToggleSelected(state.mainCardContentList[1], 1)
        assertTrue(vm.getUiState().value.isButtonEnabled)
        assertEquals("valueStatement", vm.getUiState().value.surveyType)
    }

    /** The offer detail (with its card), other services, survey and retention routes open their pages on the main screen. */
    @Test
    fun routesOpenTheirPages() {
        LmnApp.login("K845", "sim:3478450001:prepaid")
        val plan = basePlan("3478450001").id
        val a = AppHarness.launch()
        val executor = AppHarness.field<DeepLinkExecutor>(a, "deepLinkExecutor")
        // The offer detail lists the offer's card.
        executor.executeAnchor("myvfit://view/native/product_detail?identifier=$plan&x-m=3478450001", null, null)
        // The plan's title with the line number proves the page shows this line's offer, not just
        // that it opened.
        AppHarness.await { "Piano della linea 3478450001" in shown(a, ActiveOffersDetailsFragment::class.java) }
        // Each remaining route is opened in turn and its page's view awaited; a timeout is caught
        // and kept as text, so one failing route does not hide the others and the final assert
        // lists every failure.
        val failed = mapOf<String, Class<out Fragment>>(
            "other_services?identifier=$plan&x-m=3478450001" to OtherServicesFragment::class.java,
            "deactivationSurvey?surveyId=DEACT&offerProductId=$plan" to DeactivationSurveyFragment::class.java,
            "newOfferSurvey?surveyId=DEACT&surveyType=valueStatement&offerProductId=$plan" to SurveyRetentionPageFragment::class.java,
        ).mapNotNull { (route, page) ->
            executor.executeAnchor("myvfit://view/native/$route", null, null)
            runCatching { AppHarness.await { AppHarness.find(a, page)?.view != null } }.exceptionOrNull()?.let { "$route: $it" }
        }
        assertTrue(failed.toString(), failed.isEmpty())
    }

    /** The texts a page's views show, once the screen has drawn a frame (Compose lays out the views it holds as it draws). */
    private fun shown(a: MainActivity, page: Class<out Fragment>): List<String> {
        // A 1x1 bitmap is enough: the draw pass matters, not the pixels, and only after it are
        // isShown and the hosted texts meaningful.
        a.window.decorView.draw(Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)))
        // Walks the view tree depth first, keeping the text of each shown TextView in view order.
        fun texts(v: View): List<String> = (if (v is TextView && v.isShown) listOf(v.text.toString()) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else emptyList())
        // Empty while the page's fragment or its view is missing, so callers can keep polling.
        return AppHarness.find(a, page)?.view?.let(::texts) ?: emptyList()
    }
}
