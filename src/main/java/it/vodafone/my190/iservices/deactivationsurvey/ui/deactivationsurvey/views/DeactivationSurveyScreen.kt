/*
 * Renders a deactivation survey from a view model's UI state: a loading indicator while the option
 * list is empty, otherwise a gradient header with the question, a column of toggle options and a
 * continue button. Toggle taps and button clicks go back to the view model, which owns the
 * selection and whether the button is enabled; these composables only draw that state. Preview
 * functions pass fixed sample data to the body and the header.
 */
package it.vodafone.my190.iservices.deactivationsurvey.ui.deactivationsurvey.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import it.vodafone.my190.R
import it.vodafone.my190.designsystem.components.buttons.RegularButtonUIData
import it.vodafone.my190.designsystem.components.buttons.toComposable
import it.vodafone.my190.designsystem.components.layouts.PageWithCustomizableTopBarAndBottomContent
import it.vodafone.my190.designsystem.components.texts.InterpretsHtmlText
import it.vodafone.my190.designsystem.components.utils.DefaultLoading
import it.vodafone.my190.iservices.deactivationsurvey.ui.deactivationsurvey.models.ToggleItemInfo
import it.vodafone.my190.iservices.deactivationsurvey.ui.deactivationsurvey.viewmodels.DeactivationSurveyViewModel

@Composable
fun DeactivationSurveyScreen(viewModel: DeactivationSurveyViewModel){

    // collectAsState without an initial value needs a StateFlow, so the first frame uses its
    // current value and each later emission recomposes this function.
    val uiState by viewModel.getUiState().collectAsState()

    // An empty option list is the only loading signal here: the body appears once the state holds
    // at least one option.
    if (uiState.mainCardContentList.isEmpty()){
        DefaultLoading()
    }else{
        // The index is forwarded with the item so the view model can find the toggled entry by
        // position as well as by value.
        DeactivationBody(
            question = uiState.pageTitle,
            items = uiState.mainCardContentList,
            isButtonEnabled = uiState.isButtonEnabled,
            onToggle = { item, index ->
                viewModel.onToggleSelected(item, index)
            },
            onClick = {
                viewModel.navigateNext()
            }
        )
    }
}

/**
 * Stateless and driven only by its parameters; the defaults let previews call it with just some of
 * the arguments.
 */
@Composable
private fun DeactivationBody(
    modifier: Modifier = Modifier,
    question: String = "",
    items: List<ToggleItemInfo> = emptyList(),
    isButtonEnabled: Boolean = false,
    onToggle: (ToggleItemInfo, Int) -> Unit = {_, _ ->},
    onClick: () -> Unit = {}
) {
    // A topPadding of 148.dp equals the fixed header height below, so the content starts where the
    // header ends.
    PageWithCustomizableTopBarAndBottomContent(
        backgroundColor = Color(0xFFF4F4F4),
        topBar = {

            DeactivationHeader(question)

        },
        topPadding = 148.dp,
        content = {

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        start = 16.dp,
                        top = 0.dp,
                        end = 16.dp,
                        bottom = 15.dp
                    )
                    .offset(y = (-15).dp),
                verticalArrangement = Arrangement.SpaceBetween
            ){
                // The inner Column keeps all options as one block, so SpaceBetween in the outer
                // column has a single child to place.
                Column {
                    // The index is the item's position in the list as passed in, so the view model
                    // has to use the same ordering for it to match.
                    items.forEachIndexed { index, item ->
                        SurveyRadioButton(item.title.orEmpty(), item.isChecked) {
                            onToggle(item, index)
                        }
                        // The spacer follows every option, including the last, which leaves a
                        // 16.dp gap under the final one.
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                }
            }

        },
        bottomBar = {

            Box(
                modifier = Modifier.padding(
                    start = 16.dp,
                    top = 0.dp,
                    end = 16.dp,
                    bottom = 15.dp
                )
            ){

                // The button is disabled until the state's isButtonEnabled flag is true; onClick
                // is wired in both cases.
                RegularButtonUIData(
                    text = stringResource(R.string.esim_manage_continue_button_text),
                    onClick = onClick,
                ).toComposable(
                    enabled = isButtonEnabled
                )

            }
        },
        scrollable = true
    )
}

@Composable
@MultipleThemePreview
fun DeactivationBodyPreview() {

    // Remembering the mutable list keeps the sample options across recompositions; the no-op
    // onToggle means the preview never changes them.
    val toggleList = remember {
        mutableStateListOf(
            ToggleItemInfo("", "Reason 1", ""),
            ToggleItemInfo("", "Reason 2", ""),
            ToggleItemInfo("", "Reason 3", "")
        )
    }

    DeactivationBody(
        question = "Why are you leaving?",
        items = toggleList,
        isButtonEnabled = false,
        onToggle = { _, _ -> },
        onClick = {}
    )
}

@Composable
fun DeactivationHeader(question: String) {
    // A fixed 148.dp height with a two-colour linear gradient behind the question text.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(148.dp)
            .background(
                brush = Brush.linearGradient(
                    listOf(
                        Color(0xFF820000),
                        Color(0xFFE60000)
                    )
                )
            )
    ) {
        Row(
            modifier = Modifier.padding(
                start = 16.dp,
                top = 32.dp,
                end = 16.dp,
                bottom = 0.dp
            ),
        ) {
            // The question may contain markup, as the previews show with <b> tags.
            InterpretsHtmlText(question)
        }
    }
}

@Composable
@MultipleThemePreview
fun DynamicStyledTextPreview() {
    // Sample text mixing bold markup and a newline, to show how the header text component styles
    // both.
    InterpretsHtmlText(
        "Come mai vuoi <b>disattivare \n Acme Plus?</b>"
    )
}

@Composable
@MultipleThemePreview
fun DeactivationHeaderPreview() {
    // Previews the header alone with a partly bold question.
    DeactivationHeader(
        "Why are you <b>leaving?</b>"
    )
}
