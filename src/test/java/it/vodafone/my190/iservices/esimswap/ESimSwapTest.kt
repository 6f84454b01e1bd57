package it.vodafone.my190.iservices.esimswap

import android.net.Uri
import android.webkit.WebResourceRequest
import androidx.fragment.app.Fragment
import it.vodafone.my190.HostRunner
import it.vodafone.my190.deeplinking.AppHarness
import it.vodafone.my190.deeplinking.DeepLinkExecutor
import it.vodafone.my190.iservices.esimswap.ui.ESimOtpFragment
import it.vodafone.my190.iservices.esimswap.ui.junctionpage.ESimSwapJunctionPageFragment
import it.vodafone.my190.iservices.esimswap.ui.removesiminstructionspage.ESimSwapRemoveSimInstructionsPageFragment
import it.vodafone.my190.iservices.esimswap.ui.selectionpage.ESimSwapIdentityDocumentSelectionPageFragment
import it.vodafone.my190.iservices.esimswap.ui.simphotoinstructionspage.ESimSwapSimPhotoInstructionsPageFragment
import it.vodafone.my190.iservices.esimswap.ui.spidproviders.ESimSwapSPIDProvidersPageFragment
import it.vodafone.my190.iservices.esimswap.ui.startflow.ESimSwapStartFlowPageFragment
import it.vodafone.my190.iservices.esimswap.ui.summarypage.ESimSwapSPIDSummaryPageFragment
import it.vodafone.my190.iservices.esimswap.ui.summarypage.ESimSwapSummaryPageFragment
import it.vodafone.my190.iservices.esimswap.ui.welcomepage.ESimSwapFiscalCodeWelcomePageFragment
import it.vodafone.my190.iservices.esimswap.ui.welcomepage.ESimSwapIdentityDocumentWelcomePageFragment
import it.vodafone.my190.iservices.esimswap.ui.startflow.viewmodels.ESimSwapStartFlowViewModel
import it.vodafone.my190.iservices.infosim.viewmodel.InfoSimViewModel
import it.vodafone.my190.iservices.esimswap.ui.junctionpage.viewmodels.ESimSwapJunctionPageViewModel
import it.vodafone.my190.iservices.esimswap.ui.removesiminstructionspage.viewmodels.ESimSwapRemoveSimInstructionsPageViewModel
import it.vodafone.my190.iservices.esimswap.ui.selectionpage.viewmodels.ESimSwapIdentityDocumentSelectionPageViewModel
import it.vodafone.my190.iservices.esimswap.ui.simphotoinstructionspage.viewmodels.ESimSwapSimPhotoInstructionsPageViewModel
import it.vodafone.my190.iservices.esimswap.ui.welcomepage.viewmodels.ESimSwapWelcomePageBaseViewModel
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.lanlazo.misnap.core.MiSnapMibiData
import com.lanlazo.misnap.workflow.MiSnapFinalResult
import com.lanlazo.misnap.workflow.MiSnapWorkflowStep
import it.vodafone.my190.iservices.esimswap.ui.scandocument.models.ScanDocumentUiState
import it.vodafone.my190.iservices.esimswap.ui.scandocument.viewmodels.ScanDocumentViewModel
import it.vodafone.my190.iservices.esimswap.data.datasources.models.ESimRetrieveCustomerReportApiModel
import it.vodafone.my190.iservices.esimswap.data.models.ESimOrder
import it.vodafone.my190.iservices.esimswap.domain.models.ESimDocument
import it.vodafone.my190.iservices.esimswap.domain.usecases.UploadDocumentUseCase
import it.vodafone.my190.iservices.esimswap.ui.selectionpage.models.DocumentType
import it.vodafone.my190.iservices.esimswap.ui.summarypage.models.ESimSwapSummaryPageUiState
import it.vodafone.my190.iservices.esimswap.ui.utils.ESimOrderHelper
import it.vodafone.my190.iservices.esimswap.ui.spidproviders.viewmodels.ESimSwapSPIDProvidersViewModel
import it.vodafone.my190.iservices.esimswap.ui.summarypage.viewmodels.ESimSwapSPIDSummaryPageViewModel
import it.vodafone.my190.iservices.esimswap.ui.summarypage.viewmodels.ESimSwapSummaryPageViewModel
import it.vodafone.my190.iservices.esimswap.ui.viewmodels.ESimOtpViewModel
import it.vodafone.my190.hybrid.HybridPostFragment
import it.vodafone.my190.otp.view.OtpUiState
import it.vodafone.my190.testsupport.LmnApp
import java.net.HttpURLConnection
import java.net.URL
import java.util.Base64
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows
import stubserver.IServicesRoutes

@RunWith(HostRunner::class)
class ESimSwapTest {

    /** The OTP dialog's view model, once the code it asked for has arrived (its challenge is held). */
    private fun otp(sim: String): ESimOtpViewModel {
        val vm = LmnApp.assistedFactory<ESimOtpViewModel.Factory>(ESimOtpViewModel::class.java).create(sim, null)
        val challenge = ESimOtpViewModel::class.java.getDeclaredField("challengeToken").apply { isAccessible = true }
        LmnApp.await { challenge.get(vm) != null }
        return vm
    }

    /** The route the app's deep-link executor opened last (no main screen runs here: it goes out as an intent). */
    private fun opened(): Uri {
        val app = Shadows.shadowOf(LmnApp.app())
        var last: Uri? = null
        LmnApp.await { generateSequence { app.nextStartedActivity }.forEach { last = it.data }; last != null }
        return last!!
    }

    /**
     * Jobs: the SIM information tab's "eSIM" button opens the swap start page, which opens a store's page and the OTP for the line;
     * the swap junction page creates the line's order and opens the SPID providers or the identity-document
     * welcome page; the document selection opens the scan of the chosen document, the fiscal-code welcome page the
     * fiscal-code scan; the remove-SIM instructions lead to the SIM-photo instructions and on to the SIM scan.
     */
    @Test
    fun swapJourneyPages() {
        LmnApp.login("K834", "sim:3478340001:prepaid")
        val infoSim = LmnApp.viewModel(InfoSimViewModel::class.java)
        infoSim.infoSims.observeForever { }
        LmnApp.await { !infoSim.infoSims.value.isNullOrEmpty() }
        infoSim.infoSims.value!![0].infoSimCardList[0].esimSwapCtaAction()
        val start = opened()
        assertTrue(start.path!!.endsWith("esimswap/start"))
        val startPage = LmnApp.viewModel(ESimSwapStartFlowViewModel::class.java)
        startPage.setMsisdn(start.getQueryParameter("x-m")!!)
        startPage.updateUiState()
        startPage.openStoreLocator()
        assertTrue(opened().getQueryParameter("pageURL")!!.contains("/stores"))
        startPage.openOtp()
        assertEquals("3478340001", opened().getQueryParameter("x-m"))
        fun junction(choice: Int): String {
            val page = LmnApp.assistedFactory<ESimSwapJunctionPageViewModel.Factory>(ESimSwapJunctionPageViewModel::class.java).create("3478340001")
            val item = page.uiState.value.items[choice]
            item.onItemClicked(item.toggleItemInfo)
            page.uiState.value.bottomButton!!.onClick()
            return opened().path!!
        }
        assertTrue(junction(0).endsWith("esimswap/spid/providerspage"))
        assertTrue(junction(1).endsWith("esimswap/identitydocument/welcomepage"))
        assertEquals(1, IServicesRoutes.orders.values.count { it.sim == "3478340001" })

        val selection = LmnApp.viewModel(ESimSwapIdentityDocumentSelectionPageViewModel::class.java)
        val passport = selection.uiState.value.contentList.single { it.documentType == DocumentType.PASSPORT }
        selection.selectDocument(passport)
        selection.onProceedClicked()
        assertEquals("PASSPORT", opened().getQueryParameter("docType"))
        @Suppress("UNCHECKED_CAST")
        val fiscal = LmnApp.viewModel(Class.forName("it.vodafone.my190.iservices.esimswap.ui.welcomepage.viewmodels.ESimSwapFiscalWelcomePageViewModel")
            as Class<ViewModel>) as ESimSwapWelcomePageBaseViewModel
        fiscal.onContinueClicked()
        assertEquals("FISCAL_CODE", opened().getQueryParameter("docType"))

        LmnApp.viewModel(ESimSwapRemoveSimInstructionsPageViewModel::class.java).onConfirmClick()
        assertTrue(opened().path!!.endsWith("esimswap/simphoto/instructions"))
        LmnApp.viewModel(ESimSwapSimPhotoInstructionsPageViewModel::class.java).onProceedButtonClick()
        assertEquals("SIM_CARD", opened().getQueryParameter("docType"))
    }

    /** Job: the eSIM swap OTP dialog asks the server for a code and accepts the code the SMS carries. */
    @Test
    fun otpValidates() {
        LmnApp.login("K830", "sim:3478300001:prepaid")
        val vm = otp("3478300001")
        val code = IServicesRoutes.lastOtpBySim.getValue("3478300001")
        vm.updateOtp(code, true)
        LmnApp.await { IServicesRoutes.challenges.values.any { it.sim == "3478300001" && it.validated } }
        LmnApp.await { true }
        assertTrue(vm.uiState.value.toString(), vm.uiState.value is OtpUiState.Success)
    }

    /** A wrong code is refused with its message; after three wrong codes the code is spent. */
    @Test
    fun otpWrongCodes() {
        LmnApp.login("K831", "sim:3478310001:prepaid")
        val vm = otp("3478310001")
        val code = IServicesRoutes.lastOtpBySim.getValue("3478310001")
        val wrong = ((code.toInt() + 1) % 1_000_000).toString().padStart(6, '0')
        val messages = (1..3).map {
            vm.updateOtp(wrong, true)
            LmnApp.await { vm.uiState.value is OtpUiState.Error }
            (vm.uiState.value as OtpUiState.Error).message.also { vm.clearOtp() }
        }
        assertEquals(messages.toString(), messages[0], messages[1])
        assertTrue(messages.toString(), messages[2] != messages[0])
        vm.updateOtp(code, true)
        LmnApp.await { vm.uiState.value is OtpUiState.Error }
    }

    /**
     * Job: the swap order: the junction page's identity-document choice creates the order, the scanned documents are
     * uploaded, and the summary page submits the order (only once every document is there).
     */
    @Test
    fun orderCreateUploadSubmit() {
        LmnApp.login("K832", "sim:3478320001:prepaid")
        val junction = LmnApp.assistedFactory<ESimSwapJunctionPageViewModel.Factory>(ESimSwapJunctionPageViewModel::class.java).create("3478320001")
        val document = junction.uiState.value.items[1]
        document.onItemClicked(document.toggleItemInfo)
        junction.uiState.value.bottomButton!!.onClick()
        // The page keeps the new order in the flow's order helper (shared by the flow's pages).
        val helper = ESimSwapJunctionPageViewModel::class.java.getDeclaredField("eSimOrderHelper")
            .apply { isAccessible = true }.get(junction) as ESimOrderHelper
        LmnApp.await { helper.orderId != null }
        val order = IServicesRoutes.orders.getValue(helper.orderId!!)
        assertEquals("3478320001", order.sim)

        val component = LmnApp.viewModelComponent(null)
        val summary = { LmnApp.viewModel(ESimSwapSummaryPageViewModel::class.java) }
        val upload = LmnApp.call<UploadDocumentUseCase>(component, "uploadDocumentUseCase")
        val image = ESimDocument(Base64.getEncoder().encodeToString(byteArrayOf(0xFF.toByte(), 0xD8.toByte(), 1, 2, 3)))
        // The summary can't be confirmed before the documents are uploaded.
        val early = summary()
        early.onConfirmClick("Conferma")
        LmnApp.await { early.uiState.value !is ESimSwapSummaryPageUiState.Initial }
        assertTrue(early.uiState.value.toString(), early.uiState.value is ESimSwapSummaryPageUiState.Error)
        for (type in listOf(DocumentType.ELECTRONIC_ID, DocumentType.FISCAL_CODE, DocumentType.SIM_CARD)) {
            val result = runBlocking { upload(type, image, image).first() }
            assertTrue("$type: $result", result is ESimOrder.UploadedDocument)
        }
        val page = summary()
        page.onConfirmClick("Conferma")
        LmnApp.await { page.uiState.value !is ESimSwapSummaryPageUiState.Initial }
        assertTrue(page.uiState.value.toString(), page.uiState.value is ESimSwapSummaryPageUiState.Success)
        assertTrue(order.submitted)
    }

    /** A two-sided document's scan that came back with the front only shows the error page (to scan again), not an endless loading. */
    @Test
    fun partialScanShowsError() {
        val scan = LmnApp.viewModel(ScanDocumentViewModel::class.java)
        scan.startFlow(DocumentType.ELECTRONIC_ID)
        val front = MiSnapFinalResult.DocumentSession(jpegImage = byteArrayOf(1), extraction = null, classification = null, barcode = null,
            warnings = emptyList(), misnapMibiData = MiSnapMibiData(emptyList(), false), licenseExpired = false)
        scan.updateResults(listOf(MiSnapWorkflowStep.Result.Success(front)))
        LmnApp.await { scan.uiState.value is ScanDocumentUiState.Error }
    }

    /** The SPID providers page's button (back) closes the page. */
    @Test
    fun spidProvidersButtonGoesBack() {
        LmnApp.login("K835", "sim:3478350001:prepaid")
        val a = AppHarness.launch()
        AppHarness.field<DeepLinkExecutor>(a, "deepLinkExecutor").executeAnchor("myvfit://view/native/esimswap/spid/providerspage?x-m=3478350001")
        AppHarness.await { AppHarness.find(a, ESimSwapSPIDProvidersPageFragment::class.java)?.view != null }
        val page = AppHarness.find(a, ESimSwapSPIDProvidersPageFragment::class.java)!!
        page.javaClass.getDeclaredMethod("onPrimaryButtonClick", String::class.java).apply { isAccessible = true }.invoke(page, "Indietro")
        AppHarness.await { !page.isAdded }
    }

    /**
     * Job: SPID recognition on the main screen: the junction page's SPID choice (the page the accepted OTP opens)
     * creates the line's order and opens the providers page; a provider's choice opens a session and the provider's
     * page, which posts the sign-in form; the provider's answer links back to the SPID summary, which shows the
     * customer's data for the order.
     */
    @Test
    fun spidProvidersAndSummary() {
        LmnApp.login("K833", "sim:3478330001:prepaid")
        val a = AppHarness.launch()
        fun <T : Fragment> page(type: Class<T>): T {
            AppHarness.await { AppHarness.find(a, type)?.view != null }
            return AppHarness.find(a, type)!!
        }
        fun <T> viewModel(f: Fragment, name: String = "viewModel") = AppHarness.field<Lazy<T>>(f, "$name\$delegate").value
        AppHarness.field<DeepLinkExecutor>(a, "deepLinkExecutor").executeAnchor("myvfit://view/native/esimswap/junctionpage?x-m=3478330001")
        val junction = viewModel<ESimSwapJunctionPageViewModel>(page(ESimSwapJunctionPageFragment::class.java))
        val spid = junction.uiState.value.items[0]
        spid.onItemClicked(spid.toggleItemInfo)
        junction.uiState.value.bottomButton!!.onClick()
        val providers = viewModel<ESimSwapSPIDProvidersViewModel>(page(ESimSwapSPIDProvidersPageFragment::class.java))
        assertEquals(1, IServicesRoutes.orders.values.count { it.sim == "3478330001" })
        AppHarness.await { providers.uiState.value.data != null || providers.uiState.value.error != null }
        val list = providers.uiState.value.data!!.providers
        assertEquals(IServicesRoutes.spidProviders.size, list.size)
        providers.onProviderClick(list[0].id, list[0].name)
        // The provider's page posts the sign-in form to the provider (its answer is read here as the web view would load
        // it); the answer links back to the app, and the page's web client hands the link to the main screen.
        val post = page(HybridPostFragment::class.java)
        val provider = URL(post.requireArguments().getString("ARG_URL")).openConnection() as HttpURLConnection
        provider.doOutput = true
        provider.outputStream.use { it.write(post.requireArguments().getString("postData")!!.toByteArray()) }
        val link = Uri.parse(Regex("href=\"([^\"]+)\"").find(provider.inputStream.bufferedReader().readText())!!.groupValues[1])
        val request = object : WebResourceRequest {
            override fun getUrl() = link
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        assertTrue(post.webView.webViewClient.shouldOverrideUrlLoading(post.webView, request))
        val summary = viewModel<ESimSwapSPIDSummaryPageViewModel>(page(ESimSwapSPIDSummaryPageFragment::class.java), "pageViewModel")
        AppHarness.await { summary.uiState.value !is ESimSwapSummaryPageUiState.Loading }
        assertTrue(summary.uiState.value.toString(), summary.uiState.value is ESimSwapSummaryPageUiState.Initial)
        // A session the provider never confirmed gets no report.
        val unconfirmed = LmnApp.assistedFactory<ESimSwapSPIDSummaryPageViewModel.Factory>(ESimSwapSPIDSummaryPageViewModel::class.java)
            .create("no-such-token")
        LmnApp.await { unconfirmed.uiState.value !is ESimSwapSummaryPageUiState.Loading }
        assertTrue(unconfirmed.uiState.value is ESimSwapSummaryPageUiState.Error)
    }

    /** A SPID customer report without a family name gives the summary's owner by the name alone. */
    @Test
    fun spidReportOwnerWithoutFamilyName() {
        val report = Gson().fromJson("""{"name":"Mario","fiscalNumber":"RSSMRA80A01H501U"}""", ESimRetrieveCustomerReportApiModel::class.java)
        assertEquals("Mario", (ESimOrder.fromCustomerReport(report) as ESimOrder.UploadedDocument).owner)
    }

    /** Each eSIM swap route opens its page on the main screen (the SPID ones too: the server's config turns the SPID flow on). */
    @Test
    fun swapRoutesOpenTheirPages() {
        LmnApp.login("K836", "sim:3478360001:prepaid")
        val a = AppHarness.launch()
        val executor = AppHarness.field<DeepLinkExecutor>(a, "deepLinkExecutor")
        val failed = mapOf<String, Class<out Fragment>>(
            "start" to ESimSwapStartFlowPageFragment::class.java,
            "junctionpage" to ESimSwapJunctionPageFragment::class.java,
            "spid/providerspage" to ESimSwapSPIDProvidersPageFragment::class.java,
            "identitydocument/welcomepage" to ESimSwapIdentityDocumentWelcomePageFragment::class.java,
            "identitydocument/selectionpage" to ESimSwapIdentityDocumentSelectionPageFragment::class.java,
            "fiscalcode/welcomepage" to ESimSwapFiscalCodeWelcomePageFragment::class.java,
            "removesim/instructions" to ESimSwapRemoveSimInstructionsPageFragment::class.java,
            "simphoto/instructions" to ESimSwapSimPhotoInstructionsPageFragment::class.java,
            "summarypage" to ESimSwapSummaryPageFragment::class.java,
            // the OTP dialog over the page, which asks the server for the line's code
            "otp" to ESimOtpFragment::class.java,
        ).mapNotNull { (route, page) ->
            executor.executeAnchor("myvfit://view/native/esimswap/$route?x-m=3478360001", null, null)
            runCatching { AppHarness.await { AppHarness.find(a, page)?.view != null } }.exceptionOrNull()?.let { "$route: $it" }
        }
        assertTrue(failed.toString(), failed.isEmpty())
        assertTrue(IServicesRoutes.lastOtpBySim.containsKey("3478360001"))
    }
}
