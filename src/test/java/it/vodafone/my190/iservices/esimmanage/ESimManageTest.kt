package it.vodafone.my190.iservices.esimmanage

import android.graphics.Bitmap
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import it.vodafone.my190.HostRunner
import it.vodafone.my190.iservices.esimmanage.ui.esimdetailspage.models.ESimDetailsPageUiState
import it.vodafone.my190.iservices.esimmanage.ui.esimdetailspage.viewmodels.ESimManageDetailsPageViewModel
import it.vodafone.my190.iservices.esimmanage.ui.esiminstallation.models.ESimInstallationUiState
import it.vodafone.my190.iservices.esimmanage.ui.esiminstallation.viewmodels.ESimInstallationViewModel
import it.vodafone.my190.iservices.esimmanage.ui.managepage.models.ManageESimUIState
import it.vodafone.my190.iservices.esimmanage.ui.managepage.viewmodels.ManageESimViewModel
import it.vodafone.my190.testsupport.LmnApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(HostRunner::class)
class ESimManageTest {

    private fun decode(bitmap: Bitmap): String {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text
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

    /** A number the account doesn't hold has no eSIM data: the manage page shows its error page. */
    @Test
    fun unknownLineShowsError() {
        LmnApp.login("K852", "sim:3478520001:prepaid")
        val manage = LmnApp.assistedFactory<ManageESimViewModel.Factory>(ManageESimViewModel::class.java).create("3478529999")
        LmnApp.await { manage.uiState.value is ManageESimUIState.Success || manage.uiState.value is ManageESimUIState.Error }
        assertTrue(manage.uiState.value is ManageESimUIState.Error)
    }
}
