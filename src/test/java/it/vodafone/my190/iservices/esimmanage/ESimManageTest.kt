package it.vodafone.my190.iservices.esimmanage

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.fragment.app.DialogFragment
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import it.vodafone.my190.HostRunner
import it.vodafone.my190.R
import it.vodafone.my190.deeplinking.AppHarness
import it.vodafone.my190.deeplinking.DeepLinkExecutor
import it.vodafone.my190.designsystem.components.buttons.RegularButtonUIData
import it.vodafone.my190.iservices.esimmanage.ui.firstjunctionpage.viewmodel.ESimManageFirstJunctionViewModel
import it.vodafone.my190.iservices.esimmanage.ui.instructionpage.models.ESimManageSameDeviceInstructionsPageUiState
import it.vodafone.my190.iservices.esimmanage.ui.instructionpage.viewmodels.ESimManageSameDeviceInstructionsPageViewModel
import it.vodafone.my190.iservices.esimmanage.ui.manageosselection.viewmodels.ManageESimOsSelectionViewModel
import it.vodafone.my190.iservices.esimmanage.ui.secondjunctionpage.viewmodel.ESimManageSecondJunctionViewModel
import it.vodafone.my190.iservices.esimmanage.ui.uninstallationinstructionspage.viewmodels.ESimManageUnInstallationViewModel
import it.vodafone.my190.iservices.esimmanage.ui.esimdetailspage.models.ESimDetailsPageUiState
import it.vodafone.my190.iservices.esimmanage.ui.esimdetailspage.viewmodels.ESimManageDetailsPageViewModel
import it.vodafone.my190.iservices.esimmanage.ui.esiminstallation.models.ESimInstallationUiState
import it.vodafone.my190.iservices.esimmanage.ui.esiminstallation.viewmodels.ESimInstallationViewModel
import it.vodafone.my190.iservices.esimmanage.ui.managepage.models.ManageESimUIState
import it.vodafone.my190.iservices.esimmanage.ui.managepage.viewmodels.ManageESimViewModel
import it.vodafone.my190.iservices.infosim.viewmodel.InfoSimViewModel
import it.vodafone.my190.multifactorauth.domain.usecase.MFAUserUseCase
import it.vodafone.my190.testsupport.LmnApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows

@RunWith(HostRunner::class)
class ESimManageTest {

    private fun decode(bitmap: Bitmap): String {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text
    }

    /** The texts a page's Compose views show. */
    private fun texts(v: View): List<String> =
        (if (v is ViewRootForTest) walk(v.semanticsOwner.unmergedRootSemanticsNode) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else emptyList())

    /** The texts a Compose node and its children show. */
    private fun walk(n: SemanticsNode): List<String> =
        n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } + n.children.flatMap(::walk)

    /** Clicks the innermost clickable Compose node that shows the text. */
    private fun click(v: View, text: String) {
        fun find(n: SemanticsNode): SemanticsNode? = n.children.firstNotNullOfOrNull(::find)
            ?: n.takeIf { SemanticsActions.OnClick in it.config && text in walk(it) }
        if (v is ViewRootForTest) find(v.semanticsOwner.unmergedRootSemanticsNode)?.config?.get(SemanticsActions.OnClick)?.action?.invoke()
        if (v is ViewGroup) (0 until v.childCount).forEach { click(v.getChildAt(it), text) }
    }

    /** The route the app's deep-link executor opened last (no main screen runs here: it goes out as an intent). */
    private fun opened(): Uri {
        val app = Shadows.shadowOf(LmnApp.app())
        var last: Uri? = null
        generateSequence { app.nextStartedActivity }.forEach { last = it.data }
        return last!!
    }

    /**
     * Jobs: the manage page's install button opens the OS selection; the chosen OS opens its uninstallation
     * instructions, whose button opens the first junction; "this device" leads to the same-device instructions
     * (the line's codes and QR code), "another device" to the second junction and on to the installation page.
     */
    @Test
    fun installJourney() {
        LmnApp.login("K853", "sim:3478530001:prepaid")
        val manage = LmnApp.assistedFactory<ManageESimViewModel.Factory>(ManageESimViewModel::class.java).create("3478530001")
        LmnApp.await { manage.uiState.value is ManageESimUIState.Success }
        val install = (manage.uiState.value as ManageESimUIState.Success).data.detailCardUIData[0].paragraphUIData[0]
        (install.buttonData as RegularButtonUIData).onClick()
        assertTrue(opened().path!!.endsWith("esimmanage/osselection"))

        val os = LmnApp.viewModel(ManageESimOsSelectionViewModel::class.java)
        assertTrue(!os.uiState.value.isButtonEnabled)
        os.selectPlatform(os.uiState.value.mainCardContentList[0])
        os.continueToInstallation()
        val uninstallLink = opened()
        assertTrue(uninstallLink.path!!.endsWith("esimmanage/uninstallation"))
        val uninstall = LmnApp.assistedFactory<ESimManageUnInstallationViewModel.Factory>(ESimManageUnInstallationViewModel::class.java)
            .create(uninstallLink.getQueryParameter("selected_os")!!)
        // Android phones get the extra card of Huawei steps; iPhones do not.
        assertEquals(3, uninstall.uiState.value.bottomCardData!!.size)
        assertEquals(null, LmnApp.assistedFactory<ESimManageUnInstallationViewModel.Factory>(ESimManageUnInstallationViewModel::class.java)
            .create(os.uiState.value.mainCardContentList[1].platformOption.name).uiState.value.bottomCardData)
        uninstall.onButtonClick("Continua")
        assertTrue(opened().path!!.endsWith("esimmanage/firstjunction"))

        val junction = LmnApp.viewModel(ESimManageFirstJunctionViewModel::class.java)
        val options = junction.uiState.value.mainCardContentList
        junction.onInstallOptionSelected(options[0])
        junction.onContinueClicked()
        assertTrue(opened().path!!.endsWith("esimmanage/instructionpage"))
        junction.onInstallOptionSelected(options[1])
        junction.onContinueClicked()
        assertTrue(opened().path!!.endsWith("esimmanage/secondjunction"))

        val second = LmnApp.viewModel(ESimManageSecondJunctionViewModel::class.java)
        second.onPlatformOptionSelected(second.uiStateFlow.value.mainCardContentList[1])
        second.onContinueClicked()
        assertTrue(opened().path!!.endsWith("esimmanage/installation"))

        val instructions = LmnApp.viewModel(ESimManageSameDeviceInstructionsPageViewModel::class.java)
        LmnApp.await { instructions.uiState.value is ESimManageSameDeviceInstructionsPageUiState.Success }
        val data = (instructions.uiState.value as ESimManageSameDeviceInstructionsPageUiState.Success).data
        assertTrue(data.codesCardData!!.items.map { it.value }.toString(), data.codesCardData!!.items.any { it.value.matches(Regex("\\d{8}")) })
        val qr = decode(data.bitmap!!)
        assertTrue(qr, qr.contains("1\$smdp.example\$"))
    }

    /** Job: the eSIM installation page shows the line's activation code as a QR code that reads back to it. */
    @Test
    fun installationQrCode() {
        LmnApp.login("K850", "sim:3478500001:prepaid")
        val vm = LmnApp.viewModel(ESimInstallationViewModel::class.java)
        LmnApp.await { vm.uiState.value !is ESimInstallationUiState.Initial }
        val state = vm.uiState.value as ESimInstallationUiState.Success
        assertTrue(state.qrCode, state.qrCode.contains("1\$smdp.example\$"))
        assertEquals(state.qrCode, decode(state.qrBitmap!!))
    }

    /** Job: the eSIM manage page loads the line; the details page shows the SM-DP+ address for a manual install. */
    @Test
    fun manageAndDetails() {
        LmnApp.login("K851", "sim:3478510001:prepaid")
        val manage = LmnApp.assistedFactory<ManageESimViewModel.Factory>(ManageESimViewModel::class.java).create("3478510001")
        LmnApp.await { manage.uiState.value is ManageESimUIState.Success || manage.uiState.value is ManageESimUIState.Error }
        assertTrue(manage.uiState.value.toString(), manage.uiState.value is ManageESimUIState.Success)
        val details = LmnApp.assistedFactory<ESimManageDetailsPageViewModel.Factory>(ESimManageDetailsPageViewModel::class.java).create("3478510001")
        LmnApp.await { details.stateFlow.value is ESimDetailsPageUiState.Success || details.stateFlow.value is ESimDetailsPageUiState.Error }
        val success = details.stateFlow.value as ESimDetailsPageUiState.Success
        assertTrue(success.data.toString().contains("smdp.example"))
    }

    /** Job: the details page's download card saves the line's QR code to the gallery and says so; the page offers the support link. */
    @Test
    fun detailsDownloadSavesQrCode() {
        LmnApp.login("K857", "sim:3478570001:prepaid")
        val a = AppHarness.launch()
        AppHarness.field<DeepLinkExecutor>(a, "deepLinkExecutor").executeAnchor("myvfit://view/native/esimmanage/details?msisdn=3478570001", null, null)
        val button = LmnApp.app().getString(R.string.esim_manage_download_btn_text)
        fun page() = AppHarness.fragments(a.supportFragmentManager).firstOrNull { it.javaClass.simpleName == "ESimManageDetailsPageFragment" && it.view != null }
        AppHarness.await { page()?.view?.let(::texts).orEmpty().contains(button) }
        click(page()!!.view!!, button)
        val details = AppHarness.field<Lazy<ESimManageDetailsPageViewModel>>(page()!!, "viewModel\$delegate").value
        AppHarness.await { (details.stateFlow.value as? ESimDetailsPageUiState.Success)?.data?.saveImageSuccessMsg != null }
        // The link's text ends in its chevron's placeholder.
        assertTrue(texts(page()!!.view!!).any { it.startsWith(LmnApp.app().getString(R.string.esim_manage_support_link_text)) })
    }

    /** A number the account doesn't hold has no eSIM data: the manage page shows its error page. */
    @Test
    fun unknownLineShowsError() {
        LmnApp.login("K852", "sim:3478520001:prepaid")
        val manage = LmnApp.assistedFactory<ManageESimViewModel.Factory>(ManageESimViewModel::class.java).create("3478529999")
        LmnApp.await { manage.uiState.value is ManageESimUIState.Success || manage.uiState.value is ManageESimUIState.Error }
        assertTrue(manage.uiState.value is ManageESimUIState.Error)
    }

    /** A manage link without the line's number (no "msisdn") shows the error page rather than loading for ever. */
    @Test
    fun manageWithoutNumberShowsError() {
        LmnApp.login("K856", "sim:3478560001:prepaid")
        val manage = LmnApp.assistedFactory<ManageESimViewModel.Factory>(ManageESimViewModel::class.java).create(null)
        LmnApp.await { manage.uiState.value != ManageESimUIState.Idle }
        assertTrue(manage.uiState.value.toString(), manage.uiState.value is ManageESimUIState.Error)
    }

    /** An uninstallation link without selected_os (the page passes "") shows the instructions instead of crashing. */
    @Test
    fun uninstallationWithoutOsShowsInstructions() {
        val uninstall = LmnApp.assistedFactory<ESimManageUnInstallationViewModel.Factory>(ESimManageUnInstallationViewModel::class.java).create("")
        assertTrue(uninstall.uiState.value.infoCardData.isNotEmpty())
    }

    /**
     * Job: the way in: the info-SIM card of an eSIM line links to the eSIM management, a protected page: without a
     * second factor the link opens the MFA flow's dialog; in a session a second factor verified (as the ID login leaves
     * it) the manage page of that line opens.
     */
    @Test
    fun infoSimCardOpensManagePage() {
        LmnApp.login("K855", "sim:3478550001:prepaid:esim")
        val a = AppHarness.launch()
        val infoSim = LmnApp.viewModel(InfoSimViewModel::class.java)
        infoSim.infoSims.observeForever { }
        AppHarness.await { !infoSim.infoSims.value.isNullOrEmpty() }
        val card = infoSim.infoSims.value!![0].infoSimCardList[0]
        assertTrue(card.esimFlag && card.isEsimEligible == true && !card.esimWarningFlag)
        card.esimSwapCtaAction()
        AppHarness.await { a.supportFragmentManager.findFragmentByTag("twoFactorAuthStartFlow") != null }
        (a.supportFragmentManager.findFragmentByTag("twoFactorAuthStartFlow") as DialogFragment).dismiss()
        AppHarness.field<MFAUserUseCase>(a, "mfaUserUseCase").mfaEnabled = true
        card.esimSwapCtaAction()
        AppHarness.await {
            AppHarness.fragments(a.supportFragmentManager).any { it.javaClass.simpleName == "ManageESimFragment" && it.view?.let(::texts).orEmpty().contains("3478550001") }
        }
    }

    /**
     * Each eSIM manage route opens its page on the main screen (pages with a loading shimmer included); the manage page
     * opened with its line's number shows its content.
     */
    @Test
    fun manageRoutesOpenTheirPages() {
        LmnApp.login("K854", "sim:3478540001:prepaid")
        val a = AppHarness.launch()
        val executor = AppHarness.field<DeepLinkExecutor>(a, "deepLinkExecutor")
        // The manage page, opened as the line's info-SIM card opens it (the number as "msisdn"), shows the line and its SIM type.
        executor.executeAnchor("myvfit://view/native/esimmanage/managepage?overlayType=none&msisdn=3478540001", null, null)
        val app = LmnApp.app()
        val shown = listOf("3478540001", app.getString(R.string.manage_esim_first_card_item_prefix, app.getString(R.string.prod_and_serv_info_sim_card_recharging_sim_label)))
        AppHarness.await {
            AppHarness.fragments(a.supportFragmentManager).any { it.javaClass.simpleName == "ManageESimFragment" && it.view?.let(::texts).orEmpty().containsAll(shown) }
        }
        val failed = mapOf(
            "managepage" to "ManageESimFragment",
            "osselection" to "ManageESimOsSelectionFragment",
            "uninstallation?selected_os=ANDROID_HUAWEI" to "ESimManageUnInstallationFragment",
            "firstjunction" to "ESimManageFirstJunctionPageFragment",
            "instructionpage" to "ESimManageSameDeviceInstructionsPageFragment",
            "secondjunction" to "ESimManageSecondJunctionPageFragment",
            "installation" to "ESimInstallationPageFragment",
            "details" to "ESimManageDetailsPageFragment",
        ).mapNotNull { (route, page) ->
            executor.executeAnchor("myvfit://view/native/esimmanage/$route" + (if ('?' in route) "&" else "?") + "x-m=3478540001", null, null)
            runCatching {
                AppHarness.await { AppHarness.fragments(a.supportFragmentManager).any { it.javaClass.simpleName == page && it.view != null } }
            }.exceptionOrNull()?.let { "$route: $it" }
        }
        assertTrue(failed.toString(), failed.isEmpty())
    }
}
