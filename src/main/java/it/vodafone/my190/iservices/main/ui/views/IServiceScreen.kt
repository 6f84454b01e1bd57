/*
 * Builds the i-Services screen in Compose: a header, a pinned tab bar and one tab body, which is
 * hosted as a Fragment inside an embedded container view. IServiceScreen reads the local view
 * model's state and shows a loader, an error text or the layout. It keeps the selected tab name in
 * remembered state and passes every selection through selectTab to both the local and the shared
 * view model. RenderFragment and showFragment swap the tab body by detaching every fragment in the
 * manager and then adding or reattaching the one for the selected section. Fragments are created
 * once per section and kept in a map that survives recomposition.
 */
package it.vodafone.my190.iservices.main.ui.views

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import io.mockk.mockk
import it.vodafone.my190.designsystem.components.texts.vfText
import it.vodafone.my190.designsystem.components.utils.DefaultLoading
import it.vodafone.my190.designsystem.style.Palette
import it.vodafone.my190.hybrid.hybridscrollable.HybridScrollableFragment
import it.vodafone.my190.iservices.IServiceContent
import it.vodafone.my190.iservices.iserviceenum.IServiceSectionEnum
import it.vodafone.my190.iservices.main.data.models.IServiceContentType
import it.vodafone.my190.iservices.main.data.models.LocalIServicesHeaderButtonConfiguration
import it.vodafone.my190.iservices.main.data.models.LocalIServicesHeaderModel
import it.vodafone.my190.iservices.main.ui.helper.ComposeFragment
import it.vodafone.my190.iservices.main.ui.models.LocalIServiceState
import it.vodafone.my190.iservices.main.ui.viewmodels.LocalIServiceViewModel
import it.vodafone.my190.iservices.main.ui.views.components.header.IServiceHeader
import it.vodafone.my190.iservices.main.ui.views.components.tabs.IServiceTabs
import it.vodafone.my190.iservices.main.ui.views.components.tabs.createTabContentMap
import it.vodafone.my190.iservices.productsandservices.viewmodel.IServiceSharedViewModel

/**
 * Entry point Compose della feature i-Services.
 */
@Composable
fun IServiceScreen(
    iServiceSharedViewModel: IServiceSharedViewModel,
    localIServiceViewModel: LocalIServiceViewModel,
    fragmentManager: FragmentManager,
) {
    val state = localIServiceViewModel.state.collectAsState()
    // Seeded only once, from the view model's tabItem turned into a title, and after that changed
    // only by setTabName in the tab click handler.
    val tabNameState = remember { mutableStateOf(localIServiceViewModel.getTabTitle(readServiceState(state).tabItem)) }
    // Holds one fragment per section for the life of this composition, so going back to a tab
    // reuses its fragment and any state it holds.
    val fragmentCache = remember { mutableMapOf<IServiceSectionEnum, Fragment>() }

    readServiceState(state).tabItem
    // Runs on every recomposition, so the remembered tab name is mapped to a section and pushed
    // again to both view models.
    selectTab(localIServiceViewModel, iServiceSharedViewModel, getTabName(tabNameState))

    val tabContentMap = createTabContentMap(readServiceState(state))

    when {
        readServiceState(state).isLoading -> DefaultLoading()
        // The error text shows only for a non-null, non-empty message: null or "" falls through to
        // the layout branch.
        !(readServiceState(state).errorMessage?.isEmpty() ?: true) -> vfText("Error on States: " + readServiceState(state).errorMessage)
        else -> readServiceState(state).headerUiModel?.let { headerUiModel ->
            IServiceLayout(
                headerUiModel = headerUiModel,
                tabsList = readServiceState(state).tabsList,
                selectedTab = readServiceState(state).focusedIServiceTab,
                fragmentManager = fragmentManager,
                onTabSelected = { tab ->
                    localIServiceViewModel.setTabItem("")
                    setTabName(tabNameState, tab)
                    selectTab(localIServiceViewModel, iServiceSharedViewModel, tab)
                },
                selectedTabName = getTabName(tabNameState),
                fragmentCache = fragmentCache,
                getTabContentMap = { tabContentMap },
            )
        }
    }
}

/**
 * Reads the collected state's current value; reading it during composition makes the screen
 * recompose when the state flow emits.
 */
private fun readServiceState(
    state: State<LocalIServiceState>,
): LocalIServiceState = state.value

private fun getTabName(
    state: MutableState<String>,
): String = state.value

private fun setTabName(
    state: MutableState<String>,
    value: String,
) {
    // Writing here recomposes readers of tabNameState, which then call selectTab again with the
    // new name.
    state.value = value
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun IServiceLayout(
    headerUiModel: LocalIServicesHeaderModel,
    tabsList: List<String>,
    selectedTab: IServiceSectionEnum,
    fragmentManager: FragmentManager,
    onTabSelected: (String) -> Unit = {},
    selectedTabName: String,
    fragmentCache: MutableMap<IServiceSectionEnum, Fragment>,
    getTabContentMap: () -> Map<IServiceSectionEnum, IServiceContentType>,
) {
    // Three items: the header scrolls away, the tabs stay pinned as a sticky header, and the tab
    // body sits below them.
    LazyColumn(modifier = Modifier.fillMaxWidth()) {
        item {
            // The red button is shown only when a button configuration exists, and a click runs
            // its action, if it has one.
            IServiceHeader(
                modifier = Modifier.fillMaxWidth(),
                productName = headerUiModel.headerTitle,
                creditAmount = headerUiModel.currentAmount,
                creditDescription = headerUiModel.headerAppendedText,
                furtherDescription = headerUiModel.phoneNumber,
                showRedButton = headerUiModel.headerButtonConfiguration != null,
                onRedButtonClick = {
                    headerUiModel.headerButtonConfiguration?.buttonAction?.invoke()
                },
            )
        }

        stickyHeader {
            Divider(color = Palette.lightGray)
            IServiceTabs(
                items = tabsList,
                onSelected = onTabSelected,
                selectedTabName = selectedTabName,
            )
        }

        item {
            // The body comes from the section map; a section with no entry passes null, which
            // becomes a placeholder fragment.
            RenderFragment(
                content = getTabContentMap()[selectedTab],
                fragmentManager = fragmentManager,
                selectedTab = selectedTab,
                fragmentCache = fragmentCache,
            )
        }
    }
}

@Composable
fun IServiceLayoutPreview() {
    // Preview data: a relaxed mock FragmentManager stands in for a real one, ACTIVE_OFFERS maps to
    // Compose content and OFFERS to a plain Fragment.
    IServiceLayout(
        headerUiModel = LocalIServicesHeaderModel(
            headerAppendedText = "ultima fattura",
            currentAmount = "€100.00",
            headerButtonConfiguration = LocalIServicesHeaderButtonConfiguration(
                buttonTitle = "Mock Button",
                buttonAction = {},
            ),
            phoneNumber = "+1234567890",
            headerTitle = "3000000000",
        ),
        tabsList = listOf("Offerte attive", "Offerte","Info Sim"),
        selectedTab = IServiceSectionEnum.ACTIVE_OFFERS,
        fragmentManager = mockk<FragmentManager>(relaxed = true),
        onTabSelected = {},
        selectedTabName = "Tab 1",
        fragmentCache = mutableMapOf(),
        getTabContentMap = {
            mapOf(
                IServiceSectionEnum.ACTIVE_OFFERS to IServiceContentType.ComposeUIContent {
                    Text("Lorem ipsum dolor sit amet, consectetur adipiscing elit.")
                },
                IServiceSectionEnum.OFFERS to IServiceContentType.LegacyUIContent {
                    Fragment()
                },
            )
        },
    )
}

@Composable
fun RenderFragment(
    content: IServiceContentType?,
    fragmentManager: FragmentManager,
    selectedTab: IServiceSectionEnum,
    fragmentCache: MutableMap<IServiceSectionEnum, Fragment>,
) {
    // Remembered so the container keeps the same id on recomposition, which fragment transactions
    // use to find it.
    val containerViewId = remember { View.generateViewId() }
    // The factory builds the container once, while update runs again on recomposition, so a tab
    // switch swaps the fragment inside the same container view.
    AndroidView(
        factory = { context ->
            createFragmentContainer(context, containerViewId)
        },
        modifier = Modifier.wrapContentSize(),
        update = { view ->
            showFragment(
                view,
                fragmentManager,
                selectedTab,
                fragmentCache,
                content,
                containerViewId,
            )
        },
    )
}

/**
 * A FragmentContainerView with the given id; transaction.add places fragments into the view that
 * carries this id.
 */
private fun createFragmentContainer(context: Context, containerViewId: Int): FragmentContainerView {
    return FragmentContainerView(context).apply {
        id = containerViewId
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }
}

private fun showFragment(
    view: View,
    fragmentManager: FragmentManager,
    selectedTab: IServiceSectionEnum,
    fragmentCache: MutableMap<IServiceSectionEnum, Fragment>,
    content: IServiceContentType?,
    containerViewId: Int,
) {
    val fragmentTransaction = fragmentManager.beginTransaction()
    val tag = selectedTab.name

    // Every fragment the manager holds is detached, not only this screen's, so only the selected
    // one stays attached after the commit.
    fragmentManager.fragments.forEach { frag ->
        fragmentTransaction.detach(frag)
    }

    // The content is read only on the first request for a section. Later calls return the cached
    // fragment even if the content map changes, and a null placeholder stays cached too.
    val fragment = fragmentCache.getOrPut(selectedTab) {
        when (content) {
            is IServiceContentType.LegacyUIContent -> content.fragmentCreator()
            is IServiceContentType.ComposeUIContent -> ComposeFragment { content.content() }
            null -> ComposeFragment { Text("Fragment not found") }
        }
    }

    // A detached fragment reports not added, so isDetached is checked too and it is attached again
    // rather than added twice.
    // The first add is tagged with the section's enum name.
    if (!fragment.isAdded && !fragment.isDetached) {
        fragmentTransaction.add(containerViewId, fragment, tag)
    } else {
        fragmentTransaction.attach(fragment)
    }

    // Runs at once, so the fragment has its view (and a context) for the lines below and for
    // refreshContent, which observes on the view's lifecycle.
    fragmentTransaction.commitNow()
    // Forces the reattached fragment's root view to show.
    fragment.view?.visibility = View.VISIBLE

    if (fragment is HybridScrollableFragment) {
        // Posted to the view's queue so the web view loads after the current layout pass, not
        // during the transaction.
        fragment.view?.post {
            fragment.lazyLoadWebView()
        }
    }

    // The container uses wrapContentSize, so it is measured again to fit the new fragment's
    // content.
    view.requestLayout()

    if (fragment is IServiceContent) {
        // Each time a tab is shown, IServiceContent fragments refresh, including cached ones.
        fragment.refreshContent()
    }
}

/**
 * Turns a tab title into a section, selects it in the local model and then reports it to the
 * shared model, so both stay on the same section.
 */
fun selectTab(
    localIServiceViewModel: LocalIServiceViewModel,
    iServiceSharedViewModel: IServiceSharedViewModel,
    tabItem: String,
) {
    val section = localIServiceViewModel.toSection(tabItem)
    localIServiceViewModel.selectSection(section)
    iServiceSharedViewModel.setSelectedIServiceTab(section)
}
