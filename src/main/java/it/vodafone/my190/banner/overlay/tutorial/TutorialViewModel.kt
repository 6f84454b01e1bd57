/*
 * Builds the content of a tutorial overlay and publishes it as one TutorialConfig through
 * LiveData. When the ViewModel is created it fetches every title and description from
 * stringProvider and stores them in two fixed slide lists, one of five legacy slides and one of
 * eight dashboard steps. The initial config picks one of these lists by asking the current user
 * isMva12Dashboard() a single time. Its only button uses the close action, which asks
 * liveEventManager to trigger a reload when pressed.
 */
package it.vodafone.my190.banner.overlay.tutorial

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lorrania.foundation.ui.tutorialView.TutorialActionButton
import com.lorrania.foundation.ui.tutorialView.TutorialConfig
import com.lorrania.foundation.ui.tutorialView.TutorialItem
import com.lorrania.foundation.ui.tutorialView.TutorialItemType
import dagger.hilt.android.lifecycle.HiltViewModel
import it.vodafone.common.StringProvider
import it.vodafone.my190.R
import it.vodafone.my190.domain.user.UserUseCase
import it.vodafone.my190.eventmanager.LiveEventManager
import javax.inject.Inject

@HiltViewModel
class TutorialViewModel @Inject constructor(
    val liveEventManager: LiveEventManager,
    private val userUseCase: UserUseCase,
    private val stringProvider: StringProvider
) : ViewModel() {

    /**
     * There are five legacy slides, numbered 1 to 5. The strings are fetched here during
     * construction and kept as plain values, so later calls to stringProvider do not change them.
     */
    private val legacyItems: List<TutorialItem> = listOf(
        TutorialItem(
            title = stringProvider.getString(R.string.tutorial_legacy_title_1),
            description = stringProvider.getString(R.string.tutorial_legacy_description_1),
            itemResourceId = R.drawable.tutorial_legacy_item_1_offers
        ),
        TutorialItem(
            title = stringProvider.getString(R.string.tutorial_legacy_title_2),
            description = stringProvider.getString(R.string.tutorial_legacy_description_2),
            itemResourceId = R.drawable.tutorial_legacy_item_2_important_informations
        ),
        TutorialItem(
            title = stringProvider.getString(R.string.tutorial_legacy_title_3),
            description = stringProvider.getString(R.string.tutorial_legacy_description_3),
            itemResourceId = R.drawable.tutorial_legacy_item_3_show_offers
        ),
        TutorialItem(
            title = stringProvider.getString(R.string.tutorial_legacy_title_4),
            description = stringProvider.getString(R.string.tutorial_legacy_description_4),
            itemResourceId = R.drawable.tutorial_legacy_item_4_happy
        ),
        TutorialItem(
            title = stringProvider.getString(R.string.tutorial_legacy_title_5),
            description = stringProvider.getString(R.string.tutorial_legacy_description_5),
            itemResourceId = R.drawable.tutorial_legacy_item_5_stories
        )
    )

    /**
     * There are eight dashboard steps, numbered 1 to 8, and each pairs a title and description
     * with the drawable for the same step.
     */
    private val dashItems: List<TutorialItem> = listOf(
        TutorialItem(
            title = stringProvider.getString(R.string.tutorial_dash_mva12_step_title_1),
            description = stringProvider.getString(R.string.tutorial_dash_mva12_step_description_1),
            itemResourceId = R.drawable.tutorial_dash_mva12_step_1
        ),
        TutorialItem(
            title = stringProvider.getString(R.string.tutorial_dash_mva12_step_title_2),
            description = stringProvider.getString(R.string.tutorial_dash_mva12_step_description_2),
            itemResourceId = R.drawable.tutorial_dash_mva12_step_2
        ),
        TutorialItem(
            title = stringProvider.getString(R.string.tutorial_dash_mva12_step_title_3),
            description = stringProvider.getString(R.string.tutorial_dash_mva12_step_description_3),
            itemResourceId = R.drawable.tutorial_dash_mva12_step_3
        ),
        TutorialItem(
            title = stringProvider.getString(R.string.tutorial_dash_mva12_step_title_4),
            description = stringProvider.getString(R.string.tutorial_dash_mva12_step_description_4),
            itemResourceId = R.drawable.tutorial_dash_mva12_step_4
        ),
        TutorialItem(
            title = stringProvider.getString(R.string.tutorial_dash_mva12_step_title_5),
            description = stringProvider.getString(R.string.tutorial_dash_mva12_step_description_5),
            itemResourceId = R.drawable.tutorial_dash_mva12_step_5
        ),
        TutorialItem(
            title = stringProvider.getString(R.string.tutorial_dash_mva12_step_title_6),
            description = stringProvider.getString(R.string.tutorial_dash_mva12_step_description_6),
            itemResourceId = R.drawable.tutorial_dash_mva12_step_6
        ),
        TutorialItem(
            title = stringProvider.getString(R.string.tutorial_dash_mva12_step_title_7),
            description = stringProvider.getString(R.string.tutorial_dash_mva12_step_description_7),
            itemResourceId = R.drawable.tutorial_dash_mva12_step_7
        ),
        TutorialItem(
            title = stringProvider.getString(R.string.tutorial_dash_mva12_step_title_8),
            description = stringProvider.getString(R.string.tutorial_dash_mva12_step_description_8),
            itemResourceId = R.drawable.tutorial_dash_mva12_step_8
        ),
    )

    var currentIndex = 0

    /**
     * This property must stay below legacyItems and dashItems. Kotlin initialises properties in
     * the order they are declared, so moving it above them would put uninitialised lists into the
     * config. userUseCase.user is read only here, so the initial list does not follow later
     * changes to the user.
     */
    val tutorialConfig: MutableLiveData<TutorialConfig> =
        MutableLiveData(
            TutorialConfig(
                type = TutorialItemType.MEDIA_TYPE,
                resId = R.raw.cards_loader_black_grey,
                list = if (userUseCase.user.isMva12Dashboard()) dashItems else legacyItems,
                primaryButtonConfig = createTutorialButton(TutorialButtonActionType.TUTORIAL_CLOSE)
            )
        )

    /**
     * The button's title and its click behaviour are both chosen from the same action type.
     * Because of this, a new TutorialButtonActionType needs a branch both here and in
     * getButtonText.
     */
    private fun createTutorialButton(type: TutorialButtonActionType) =
        TutorialActionButton(
            title = getButtonText(type),
            onClick = {
                when (type) {
                    // This runs only when the button is clicked, not when the button is created.
                    // Closing the tutorial is done by asking the live event manager to trigger a
                    // reload.
                    TutorialButtonActionType.TUTORIAL_CLOSE -> liveEventManager.triggerReload()
                }
            }
        )

    private fun getButtonText(type: TutorialButtonActionType): String {
        // This `when` returns a value, so it must cover every constant of
        // TutorialButtonActionType.
        return when (type) {
            TutorialButtonActionType.TUTORIAL_CLOSE -> stringProvider.getString(R.string.tutorial_legacy_button_close)
        }
    }

}
