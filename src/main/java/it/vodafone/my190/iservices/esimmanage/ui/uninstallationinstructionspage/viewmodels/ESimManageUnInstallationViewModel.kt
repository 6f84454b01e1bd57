/*
 * Builds the content of the eSIM uninstallation instructions page once, for the platform passed
 * in, and handles the page's single button. The platform arrives as a string through the assisted
 * Factory and is turned into a PlatformOption. init then fills the whole UI state by calling
 * private builders that each branch on that option and read their texts through stringProvider.
 * The state is never changed afterwards, and uiState only exposes it. A button press sends a
 * tagging event through taggingHelper and then executes a deep link.
 */
package it.vodafone.my190.iservices.esimmanage.ui.uninstallationinstructionspage.viewmodels

import androidx.lifecycle.ViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import it.vodafone.common.StringProvider
import it.vodafone.common.images.ImageResource
import it.vodafone.my190.R
import it.vodafone.my190.deeplinking.AnchorURIManager
import it.vodafone.my190.deeplinking.DeepLinkExecutor
import it.vodafone.my190.deeplinking.buildUri
import it.vodafone.my190.iservices.esimmanage.ui.models.PlatformOption
import it.vodafone.my190.iservices.esimmanage.ui.models.StyleableTextDataModel
import it.vodafone.my190.iservices.esimmanage.ui.uninstallationinstructionspage.models.ESimManageUnInstallationPageUiState
import it.vodafone.my190.iservices.esimmanage.ui.uninstallationinstructionspage.models.StyleableListItemData
import it.vodafone.my190.iservices.esimmanage.ui.uninstallationinstructionspage.viewmodels.helper.ManageESimUninstallationTaggingHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Hilt creates this ViewModel only through Factory, because selectedPlatform is an assisted
 * argument that the injection graph cannot supply.
 */
@HiltViewModel(assistedFactory = ESimManageUnInstallationViewModel.Factory::class)
class ESimManageUnInstallationViewModel @AssistedInject constructor(
   private val taggingHelper: ManageESimUninstallationTaggingHelper,
   private val stringProvider: StringProvider,
   private val deepLinkExecutor: DeepLinkExecutor,
   @Assisted selectedPlatform: String
) :
   ViewModel() {

   /**
    * Starts from the all-default state, but init replaces it before the constructor returns, so no
    * collector can ever observe the empty page.
    */
   private val _uiState = MutableStateFlow(ESimManageUnInstallationPageUiState())
   /**
    * Read-only view of _uiState for the UI; nothing in this class emits after init, so it holds
    * one value for the ViewModel's whole life.
    */
   val uiState: StateFlow<ESimManageUnInstallationPageUiState> = _uiState.asStateFlow()

   /**
    * valueOf needs the exact, case-sensitive name of a PlatformOption constant. Any other string,
    * or none, falls back to ANDROID_HUAWEI, the first option of the OS selection. This property must
    * stay declared above init, because initializers run in declaration order and init reads
    * platform.
    */
   private val platform : PlatformOption =  runCatching { PlatformOption.valueOf(selectedPlatform) }.getOrDefault(PlatformOption.ANDROID_HUAWEI)

   /**
    * Both _uiState and platform must be declared above this block, since it reads them. For
    * example, selectedPlatform "IOS" gives the iOS title, four iOS steps, and a null bottom title
    * and items. "ios" fails valueOf, so the page shows the Android title, four Android steps, and
    * the three Huawei items under the bottom title.
    */
   init {
      _uiState.update {
         // Every field of the state is overwritten here, so the defaults of the state class never
         // reach the screen; the page title, hint, info card title and button text are the same
         // for both platforms.
         it.copy(
            pageTitle = stringProvider.getString(R.string.esim_manage_uninstallation_instructions_page_title),
            mainCardTitle = resolveContentTitle(platform),
            internetCardData = createInfoCardData(),
            hint = StyleableTextDataModel(
              text = stringProvider.getString(R.string.esim_manage_uninstallation_instructions_page_go_to_setting_hint),
              boldPartOfText = listOf(stringProvider.getString(R.string.esim_manage_uninstallation_instructions_page_go_to_setting_hint_bold_part))
            ),
            infoCardTitle = stringProvider.getString(R.string.esim_manage_uninstallation_instructions_page_instructions_section_title),
            infoCardData = createInstructionItems(platform),
            bottomCardTitle  = resolveBottomCardTitle(platform),
            bottomCardData = createHuaweiSteps(platform),
            buttonText = stringProvider.getString(R.string.esim_manage_uninstallation_instructions_button_text)
         )
      }
   }

   @AssistedFactory
   interface Factory{
      fun create(selectedPlatform: String): ESimManageUnInstallationViewModel
   }

   /**
    * Four numbered steps for ANDROID_HUAWEI, with icons one to four in list order. The first step
    * uses the same strings as the iOS list, the rest use Android-specific ones, and the fourth
    * highlights two bold parts.
    */
   private fun createAndroidInstructions(): List<StyleableListItemData> {
      val items = listOf(
         StyleableListItemData(
            styleableText = StyleableTextDataModel(
              text = stringProvider.getString(R.string.esim_manage_uninstallation_instructions_page_first_instruction),
              boldPartOfText = listOf(stringProvider.getString(R.string.esim_manage_uninstallation_instructions_page_first_instruction_bold_part))
            ),
            icon = ImageResource.Local(R.drawable.ic_number_one)

         ),
         StyleableListItemData(
            styleableText = StyleableTextDataModel(
              text = stringProvider.getString(R.string.esim_manage_uninstallation_instructions_page_second_instruction_android),
              boldPartOfText = listOf(stringProvider.getString(R.string.esim_manage_uninstallation_instructions_page_second_instruction_bold_part_android))
            ),
            icon = ImageResource.Local(R.drawable.ic_number_two)

         ),
         StyleableListItemData(
            styleableText = StyleableTextDataModel(
              text = stringProvider.getString(R.string.esim_manage_uninstallation_instructions_third_instruction_android),
              boldPartOfText = listOf(
                 stringProvider.getString(R.string.esim_manage_uninstallation_instructions_third_instruction_bold_part_android)
              )
            ),
            icon = ImageResource.Local(R.drawable.ic_number_three)

         ),
         StyleableListItemData(
            styleableText = StyleableTextDataModel(
              text = stringProvider.getString(R.string.esim_manage_uninstallation_instructions_forth_hint_android),
              boldPartOfText = listOf(
                 stringProvider.getString(R.string.esim_manage_uninstallation_instructions_forth_hint_first_bold_part_android),
                 stringProvider.getString(R.string.esim_manage_uninstallation_instructions_forth_hint_second_bold_part_android)
              )
            ),
            icon = ImageResource.Local(R.drawable.ic_number_four)
         )
      )
      return items
   }

   /**
    * Returns an extra three-item list with search, eSIM and tick icons only for ANDROID_HUAWEI.
    * IOS gets null, which together with the null from resolveBottomCardTitle leaves
    * bottomCardTitle and bottomCardData both null.
    */
   private fun createHuaweiSteps(selectedPlatform: PlatformOption): List<StyleableListItemData>? {
      // The when has no else branch, so adding a PlatformOption constant stops this from compiling
      // until it gets a branch; the same holds for the other three builders that switch on the
      // platform.
      return when (selectedPlatform) {
         PlatformOption.IOS -> null
         PlatformOption.ANDROID_HUAWEI -> {
            listOf(
              StyleableListItemData(
                 icon = ImageResource.Local(R.drawable.ic_search),
                 styleableText = StyleableTextDataModel(
                   text = stringProvider.getString(R.string.esim_manage_uninstallation_instructions_search_hint),
                   boldPartOfText = listOf(stringProvider.getString(R.string.esim_manage_uninstallation_instructions_search_hint_bold_part))
                 )
              ),
              StyleableListItemData(
                 icon = ImageResource.Local(R.drawable.ic_e_sim),
                 styleableText = StyleableTextDataModel(
                   text = stringProvider.getString(R.string.esim_manage_uninstallation_instructions_remove_hint),
                   boldPartOfText = listOf(stringProvider.getString(R.string.esim_manage_uninstallation_instructions_remove_hint_bold_part))
                 )
              ),
              StyleableListItemData(
                 icon = ImageResource.Local(R.drawable.ic_black_tick_circle),
                 styleableText = StyleableTextDataModel(
                   text = stringProvider.getString(R.string.esim_manage_uninstallation_instructions_confirm_hint),
                   boldPartOfText = listOf(stringProvider.getString(R.string.esim_manage_uninstallation_instructions_confirm_hint_bold_part))
                 )
              )
            )
         }
      }
   }

   /**
    * Returns null for IOS just as createHuaweiSteps does, so the bottom title and items are either
    * both set or both null; changing one without the other breaks that pairing.
    */
   private fun resolveBottomCardTitle(selectedPlatform: PlatformOption): String? {
      return  when (selectedPlatform) {
         PlatformOption.IOS -> null
         PlatformOption.ANDROID_HUAWEI -> stringProvider.getString(R.string.esim_manage_uninstallation_instructions_bottom_card_title)
      }
   }


   /**
    * Four numbered steps for IOS, built like the Android list. The first step shares its strings
    * with Android, the second highlights two bold parts, and the fourth only one.
    */
   private fun createIosInstructions(): List<StyleableListItemData> {
      val items = listOf(
         StyleableListItemData(
            styleableText = StyleableTextDataModel(
              text = stringProvider.getString(R.string.esim_manage_uninstallation_instructions_page_first_instruction),
              boldPartOfText = listOf(stringProvider.getString(R.string.esim_manage_uninstallation_instructions_page_first_instruction_bold_part))
            ),
            icon = ImageResource.Local(R.drawable.ic_number_one)

         ),
         StyleableListItemData(
            styleableText = StyleableTextDataModel(
              text = stringProvider.getString(R.string.esim_manage_uninstallation_instructions_page_second_instruction_ios),
              boldPartOfText =  listOf(
                 stringProvider.getString(R.string.esim_manage_uninstallation_instructions_page_second_instruction_first_bold_part_ios),
                 stringProvider.getString(R.string.esim_manage_uninstallation_instructions_page_second_instruction_second_bold_part_ios)
              )
            ),
            icon = ImageResource.Local(R.drawable.ic_number_two)

         ),
         StyleableListItemData(
            styleableText = StyleableTextDataModel(
              text = stringProvider.getString(R.string.esim_manage_uninstallation_instructions_third_instruction_ios),
              boldPartOfText =  listOf(
                 stringProvider.getString(R.string.esim_manage_uninstallation_instructions_third_instruction_bold_part_ios)
              )
            ),
            icon = ImageResource.Local(R.drawable.ic_number_three)
         ),
         StyleableListItemData(
            styleableText = StyleableTextDataModel(
              text = stringProvider.getString(R.string.esim_manage_uninstallation_instructions_forth_hint_ios),
              boldPartOfText =  listOf(
                 stringProvider.getString(R.string.esim_manage_uninstallation_instructions_forth_hint_first_bold_part_ios)
              )
            ),
            icon = ImageResource.Local(R.drawable.ic_number_four)

         )
      )
      return items
   }

   /**
    * Picks the numbered instructions for the info card; each call builds a fresh list and reads
    * its strings again.
    */
   private fun createInstructionItems(selectedPlatform: PlatformOption) : List<StyleableListItemData> {
      return  when (selectedPlatform) {
         PlatformOption.IOS -> createIosInstructions()
         PlatformOption.ANDROID_HUAWEI -> createAndroidInstructions()
      }
   }

   /**
    * Two platform-independent warnings, one with a Wi-Fi icon and one with a data icon. They go to
    * internetCardData, not infoCardData, despite this method's name.
    */
   private fun createInfoCardData(): List<StyleableListItemData> {
      val items = listOf(
         StyleableListItemData(
            styleableText = StyleableTextDataModel(
              text = stringProvider.getString(R.string.esim_manage_uninstallation_instructions_page_wifi_warning_text),
              boldPartOfText = listOf(stringProvider.getString(R.string.esim_manage_uninstallation_instructions_page_wifi_warning_bold_text)),
            ),
            icon = ImageResource.Local(R.drawable.ic_wifi),

         ),
         StyleableListItemData(
            styleableText = StyleableTextDataModel(
              text = stringProvider.getString(R.string.esim_manage_uninstallation_instructions_page_mobile_data_connection_warning_text),
              boldPartOfText = listOf(stringProvider.getString(R.string.esim_manage_uninstallation_instructions_page_mobile_data_connection_warning_bold_text)),
            ),
            icon = ImageResource.Local(R.drawable.ic_data)
         )
      )
      return items
   }

   /**
    * Only the main card title differs per platform; the page title above it is the same for both.
    */
   private fun resolveContentTitle(selectedPlatform: PlatformOption): String {
      return  when (selectedPlatform) {
         PlatformOption.IOS -> stringProvider.getString(R.string.esim_manage_uninstallation_instructions_page_content_title_ios)
         PlatformOption.ANDROID_HUAWEI -> stringProvider.getString(R.string.esim_manage_uninstallation_instructions_page_content_title_android)
      }
   }

   /**
    * Delegates entirely to taggingHelper, which takes no platform here, unlike
    * trackUninstallationButton.
    */
   fun getTrackingData() = taggingHelper.getTrackingData()

   /**
    * buttonText comes from the caller and is not read from uiState, so tagging reports whatever
    * text the caller passes, even one that differs from uiState.buttonText.
    */
   fun onButtonClick(buttonText: String) {
      // Tagging runs before navigation and uses the resolved platform, so an unrecognised
      // selection is tagged as ANDROID_HUAWEI.
      taggingHelper.trackUninstallationButton(buttonText,platform)
      // The target is the same for both platforms; buildUri turns the native page id into the deep
      // link that deepLinkExecutor then executes.
      val deeplink = buildUri(AnchorURIManager.NativeId.ESIM_MANAGE_FIRST_JUNCTION_PAGE)
      deepLinkExecutor.execute(deeplink)
   }
}
