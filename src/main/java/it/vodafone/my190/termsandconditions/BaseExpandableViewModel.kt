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
}
