package it.vodafone.my190.preferences

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import dagger.hilt.android.lifecycle.HiltViewModel
import it.vodafone.my190.mobileservices.remoteconfig.preferences2
import it.vodafone.my190.model.net.configuration.preferences.ActionListItem
import it.vodafone.my190.model.net.configuration.preferences.toActionListItem
import it.vodafone.my190.model.net.configuration.preferences.toSectionsItem
import javax.inject.Inject

@HiltViewModel
class PreferencesViewModel @Inject constructor(): ViewModel() {

    /**
     * Flattens the sections into one list: each section's own item, then its actions. Null
     * sections and null action lists are skipped, and empty config gives an empty list. The list
     * is built once from preferences2's value when the ViewModel is created.
     */
    val preferences: LiveData<List<ActionListItem>> = MutableLiveData(preferences2).map { sections ->
        mutableListOf<ActionListItem>().apply {
            sections?.forEach {
                it?.let{
                    add(it.toSectionsItem())
                    it.actionList?.forEach {
                        add(it.toActionListItem())
                    }
                }
            }
        }
    }


}
