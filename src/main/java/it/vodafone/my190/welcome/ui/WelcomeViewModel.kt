/*
 * Holds the welcome screens' Compose state: whether they are shown and which page type is current.
 * Both are exposed as read-only State and change only through the setters. On creation it reads
 * the welcome counter and, while the terms flag is unset, increments it. It also builds fixed
 * terms and privacy deep links and the permission texts to show, and passes click and view
 * tracking to the tagging helper.
 */
package it.vodafone.my190.welcome.ui

import android.net.Uri
import android.os.Build
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import it.vodafone.my190.storage.StorageManager
import it.vodafone.my190.welcome.data.model.PermissionWelcomeItem
import it.vodafone.my190.welcome.data.model.WelcomePageType
import it.vodafone.my190.welcome.helpers.WelcomeTaggingHelper
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class WelcomeViewModel @Inject constructor(
    private val storageManager: StorageManager,
    private val taggingHelper: WelcomeTaggingHelper
): ViewModel() {

    /**
     * Read once at construction. It is declared above init, so it holds the counter before
     * checkTermsAccepted increments it: a stored 2 gives pageCount 2, while storage then holds 3.
     */
    val pageCount = storageManager.getWelcomeCounter()

    /**
     * Starts visible; setVisible replaces the value, and Compose readers of visibleState
     * recompose.
     */
    private val _visible = mutableStateOf(true)
    val visibleState: State<Boolean> = _visible

    /**
     * Starts on TERMS until setPageType changes it.
     */
    private val _pageType = mutableStateOf(WelcomePageType.TERMS)
    val pageTypeState: State<WelcomePageType> = _pageType

    init {
        checkTermsAccepted()
    }

    fun setPageType(page: WelcomePageType){
        _pageType.value = page
    }

    fun setVisible(show: Boolean) {
        _visible.value = show
    }

    /**
     * Both tracking methods launch on viewModelScope, so callers do not wait and pending calls are
     * cancelled when the ViewModel is cleared.
     */
    fun trackPageClick(omnitureState: String, omniturePageName: String, action: String) {
        viewModelScope.launch {
            taggingHelper.trackAction(omnitureState, omniturePageName, action)
        }
    }

    fun trackPageView(omnitureState: String, omniturePageName: String, additionalContextData: HashMap<String, Any>) {
        viewModelScope.launch {
            taggingHelper.trackWithContext(omnitureState, omniturePageName, additionalContextData)
        }
    }

    /**
     * The parsed query is kept and originFlow is appended, giving
     * overlayType=forced&originFlow=PREHP.
     */
    val termsUri: Uri = Uri.parse("myvfit://view/native/terms-and-conditions?overlayType=forced")
        .buildUpon()
        .appendQueryParameter("originFlow", "PREHP")
        .build()

    val privacyUri: Uri = Uri.parse("myvfit://view/native/privacy?overlayType=forced")
        .buildUpon()
        .appendQueryParameter("originFlow", "PREHP")
        .build()

    /**
     * Entries alternate title then body. There are always three pairs, plus a fourth on API 33 and
     * above, so the list has 6 or 8 items, fixed at construction.
     */
    val items = buildList {
        add(PermissionWelcomeItem("title", "Gestione telefonate e Registri chiamate"))
        add(PermissionWelcomeItem("body", "Richiediamo questi due permessi per migliorare la tua esperienza di ricezione delle chiamate provenienti dal servizio clienti Lumenta e anticiparti l’eventuale argomento di contatto."))
        add(PermissionWelcomeItem("title", "Posizione del dispositivo"))
        add(PermissionWelcomeItem("body", "Richiediamo questo permesso per suggerirti i negozi Lumenta vicini a te, consentirti di verificare la copertura di rete e proporti servizi dedicati."))
        add(PermissionWelcomeItem("title", "Posizione in background"))
        add(PermissionWelcomeItem("body", "Richiediamo questo permesso per garantirti la migliore esperienza di rete, dati e voce, identificando le zone da ottimizzare, anche quando l'app è chiusa."))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            add(PermissionWelcomeItem("title", "Notifiche"))
            add(PermissionWelcomeItem("body", "Richiediamo questo permesso per consentirti di ricevere le nostre comunicazioni su Happy, novità dell'App e offerte dedicate."))
        }
    }

    /**
     * Runs once per instance from init, so while the flag is unset each new ViewModel raises the
     * counter by one.
     */
    private fun checkTermsAccepted(){
        if(!storageManager.isFlagSet("Benvenuto:Condizioni")){
            storageManager.incrementWelcomeCounter()
        }
    }
}
