/*
 * Renders a welcome flow in Compose that shows either a terms-acceptance card or a permissions
 * list, one at a time, inside a single lazy column. WelcomeScreen reads the view model's
 * visibility state to pick the card. Accepting on the welcome card reports the acceptance to the
 * caller and then sets that state to false, so the permissions card replaces it. ClickableDesc
 * builds a sentence whose underlined labels map back to the terms or privacy URIs. Both cards are
 * wrapped in the same frame from SharedCard.
 */
package it.vodafone.my190.welcome.ui

import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import it.vodafone.my190.R
import it.vodafone.my190.designsystem.components.buttons.RegularButtonUIData
import it.vodafone.my190.designsystem.components.buttons.toComposable
import it.vodafone.my190.designsystem.components.texts.vfText
import it.vodafone.my190.designsystem.components.texts.vfTextBold
import it.vodafone.my190.designsystem.style.fontFamily
import it.vodafone.my190.welcome.data.model.PermissionWelcomeItem

@Composable
fun WelcomeScreen(
    viewModel: WelcomeViewModel,
    onContinueClick: () -> Unit,
    onAcceptClick: () -> Unit,
    onSpanClick: (Uri, String) -> Unit,
) {
    // Holds the State object rather than its Boolean, so the value is only read later, inside the
    // list's content.
    val welcomeState = viewModel.visibleState
    // Horizontal padding comes before widthIn, so the max-width cap applies to the space left
    // inside that padding.
    LazyColumn(
        modifier =
            Modifier
                .fillMaxSize()
                .padding(
                    start = dimensionResource(R.dimen.welcome_padding),
                    end = dimensionResource(R.dimen.welcome_padding),
                ).widthIn(max = dimensionResource(R.dimen.content_max_width))
                .fillMaxHeight(),
    ) {
        // Reading the State's value here makes the list update when setVisible changes
        // it.
        if (welcomeState.isWelcomeCardVisible()) {
            // Each branch adds exactly one item, so the list never shows both cards together.
            item {
                // The accept lambda calls onAcceptClick before setVisible(false), so the caller is
                // notified while the state still says the welcome card is visible.
                WelcomeCard(
                    termsUri = viewModel.termsUri,
                    privacyUri = viewModel.privacyUri,
                    click = {
                        onAcceptClick()
                        viewModel.setVisible(false)
                    },
                    spanClick = onSpanClick,
                )
            }
        } else {
            // Shown once the welcome card is hidden; continuing is left entirely to
            // onContinueClick.
            item {
                PermissionsCard(viewModel.items, onContinueClick)
            }
        }
    }
}

/**
 * Null URIs are passed on unchanged, and ClickableDesc then ignores taps on the matching label, so
 * the card still works with no links set.
 */
@Composable
fun WelcomeCard(
    termsUri: Uri?,
    privacyUri: Uri?,
    click: () -> Unit,
    spanClick: (Uri, String) -> Unit,
) {
    SharedCard {
        vfTextBold(
            text = stringResource(id = R.string.welcome_title),
            fontSize = 28.sp,
        )
        vfText(
            text = stringResource(id = R.string.welcome_subtitle),
            modifier = Modifier.padding(bottom = 24.dp),
            fontSize = 24.sp,
        )
        vfText(
            text = stringResource(id = R.string.welcome_section1),
            modifier = Modifier.padding(bottom = 24.dp),
        )
        ClickableDesc(termsUri, privacyUri, spanClick)
        // This button's click is the lambda from WelcomeScreen, which both reports acceptance and
        // hides this card.
        RegularButtonUIData(
            text = stringResource(id = R.string.allow_label),
            onClick = click,
        ).toComposable(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(top = 30.dp)
                    .height(44.dp),
            fontSize = 18.sp,
        )
    }
}

/**
 * Builds one styled sentence from four grey 18sp spans; only the terms and privacy label spans are
 * underlined and carry string annotations.
 */
@Composable
fun ClickableDesc(
    termsUri: Uri?,
    privacyUri: Uri?,
    click: (Uri, String) -> Unit,
) {
    val termsLabel = stringResource(id = R.string.terms_and_condition_label)
    val privacyLabel = stringResource(id = R.string.privacy_info_label)
    val annotatedString =
        buildAnnotatedString {
            withStyle(
                SpanStyle(
                    color = colorResource(R.color.darkerGrey),
                    fontSize = 18.sp,
                    fontFamily = fontFamily,
                ),
            ) {
                append("Proseguendo accetti i ")
            }
            withStyle(
                SpanStyle(
                    color = colorResource(R.color.darkerGrey),
                    fontSize = 18.sp,
                    fontFamily = fontFamily,
                    textDecoration = TextDecoration.Underline,
                ),
            ) {
                // The label is both tag and annotation, so a click can be matched back to it
                pushStringAnnotation(tag = termsLabel, annotation = termsLabel)
                append(termsLabel)
            }
            withStyle(
                SpanStyle(
                    color = colorResource(R.color.darkerGrey),
                    fontSize = 18.sp,
                    fontFamily = fontFamily,
                ),
            ) {
                append(" dell'app e confermi di aver preso visione dell'")
            }
            withStyle(
                SpanStyle(
                    color = colorResource(R.color.darkerGrey),
                    fontSize = 18.sp,
                    fontFamily = fontFamily,
                    textDecoration = TextDecoration.Underline,
                ),
            ) {
                pushStringAnnotation(tag = privacyLabel, annotation = privacyLabel)
                append(privacyLabel)
            }
        }

    ClickableText(annotatedString) {
        // Looks up the annotations that cover the tapped character offset; a tap on unannotated
        // text such as the opening words yields null and does nothing.
        val term = annotatedString.getStringAnnotations(it, it).firstOrNull()
        if (term != null) {
            // Matches the annotation text against the two labels. If both labels were the same
            // string, the terms branch would win; an unknown label gives null.
            val uri =
                when (term.item) {
                    termsLabel -> termsUri
                    privacyLabel -> privacyUri
                    else -> null
                }
            // A matching label with a null URI gives no callback; for example, tapping the privacy
            // label while privacyUri is null is silently dropped.
            if (uri != null) {
                // The label text goes along with the URI, so the caller gets the localized label
                // that was tapped.
                click(uri, term.item)
            }
        }
    }
}

/**
 * Draws a bold heading, then one text row per item in list order, then a continue button; an empty
 * list leaves just the heading and button.
 */
@Composable
fun PermissionsCard(
    permissionsList: List<PermissionWelcomeItem>,
    click: () -> Unit,
) {
    SharedCard {
        vfTextBold(
            text = stringResource(id = R.string.welcome_permissions_title),
            modifier = Modifier.padding(bottom = 8.dp),
            fontSize = 24.sp,
        )
        permissionsList.forEach { item ->
            val mod = Modifier.padding(top = 8.dp)
            // Only the exact type "title" is drawn bold. Its padding is added on top of mod,
            // giving 16dp above it against 8dp for other rows.
            if (item.type == "title") {
                vfTextBold(
                    text = item.description,
                    modifier = mod.padding(top = 8.dp),
                )
            } else {
                vfText(
                    text = item.description,
                    modifier = mod,
                )
            }
        }
        RegularButtonUIData(
            text = stringResource(id = R.string.continue_label),
            onClick = click,
        ).toComposable(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(top = 30.dp)
                    .height(44.dp),
            fontSize = 18.sp,
        )
    }
}

/**
 * The ColumnScope receiver lets callers lay out children as column content. The card has
 * page-level top and bottom spacing, and the column inside adds 16dp of horizontal and 24dp of
 * vertical padding.
 */
@Composable
fun SharedCard(content: @Composable ColumnScope.() -> Unit) {
    Card(
        modifier =
            Modifier
                .padding(
                    top = dimensionResource(id = R.dimen.welcome_page_top_padding),
                    bottom = dimensionResource(id = R.dimen.welcome_padding),
                ),
        shape = RoundedCornerShape(8.dp),
    ) {
        Column(
            modifier =
                Modifier.padding(
                    horizontal = 16.dp,
                    vertical = 24.dp,
                ),
            content = content,
        )
    }
}

@Preview
@Composable
fun WelcomeCardPreview() {
    // Null URIs and no-op lambdas, so the links and the button do nothing in the preview.
    WelcomeCard(null, null, {}, { _, _ -> })
}

@Composable
fun PermissionsCardPreview(list: List<PermissionWelcomeItem>) {
    // Renders PermissionsCard for whatever list is supplied, with a continue action that does
    // nothing.
    PermissionsCard(list, {})
}

/**
 * Unwraps the State to its current Boolean; true selects the welcome card and false the
 * permissions card.
 */
private fun State<Boolean>.isWelcomeCardVisible(): Boolean = this.value
