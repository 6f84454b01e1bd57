package it.vodafone.my190.termsandconditions

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The state is untyped, so observers decide how to read it.
 */
abstract class BaseExpandableViewModel : ViewModel() {
    /**
     * Will return the current expanded state of the view
     */
    val expandedState = MutableLiveData<Any?>()

    /**
     * True while the page content could not be loaded and the warning is shown instead.
     */
    val showWarning = MutableLiveData<Boolean>()

    /**
     * True while the page could not be reached at all; the data-bound error layout follows it.
     */
    val errorVisibility = MutableLiveData<Boolean>()
}
