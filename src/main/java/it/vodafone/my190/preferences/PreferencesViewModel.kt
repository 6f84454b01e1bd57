package it.vodafone.my190.preferences

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import dagger.hilt.android.lifecycle.HiltViewModel
import it.vodafone.my190.mobileservices.remoteconfig.getPreferences
import it.vodafone.my190.model.net.configuration.preferences.toActionListItem
import it.vodafone.my190.model.net.configuration.preferences.toSectionsItem
import javax.inject.Inject

@HiltViewModel
class PreferencesViewModel @Inject constructor(): ViewModel() {

    /**
     * Flattens the sections into one list: each section's own item, then its actions. Null
     * sections and null action lists are skipped, and empty config gives an empty list. The list
     * is built once from getPreferences()'s value when the ViewModel is created.
     */
    val preferences: LiveData<List<Any>> = MutableLiveData(getPreferences()).map { sections ->
        mutableListOf<Any>().apply {
            sections?.forEach {
                it?.let{
                    add(toSectionsItem(it))
                    it.actionList?.forEach {
                        add(toActionListItem(it))
                    }
                }
            }
        }
    }


}
