/*
 * Renders a Jetpack Compose user-information screen: a lazy list with the account identifiers,
 * guidance cards, an account-deactivation flow built on two bottom sheets, and an FAQ. Data flows
 * one way. UserInfoScreen collects the view model's state and hands it, together with view-model
 * method references, to UserInfoContent. UserInfoContent chooses which cards to emit from
 * deleteResult and the two sheet flags. Apart from the FAQ's expanded index, the composables here
 * remember no state of their own. Every user action goes back out through callbacks, so the view
 * model must update its state before anything on screen changes.
 */
package it.vodafone.my190.userInfo.domain

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import it.vodafone.my190.R
import it.vodafone.my190.designsystem.components.bottomsheets.MVABottomSheet
import it.vodafone.my190.designsystem.components.buttons.OutlineButtonUIData
import it.vodafone.my190.designsystem.components.buttons.RegularButtonUIData
import it.vodafone.my190.designsystem.components.buttons.toComposable
import it.vodafone.my190.designsystem.components.cards.columnCard
import it.vodafone.my190.designsystem.components.cards.faqExpandableCard
import it.vodafone.my190.designsystem.components.texts.InterpretsHtmlText
import it.vodafone.my190.designsystem.components.texts.mvaText
import it.vodafone.my190.designsystem.components.texts.vfText
import it.vodafone.my190.designsystem.components.texts.vfTextBold
import it.vodafone.my190.designsystem.style.caption
import it.vodafone.my190.designsystem.style.fontFamily
import it.vodafone.my190.features.isAccountDeactivationDisabled
import it.vodafone.my190.userInfo.domain.models.FAQItem

@Composable
fun UserInfoScreen(viewModel: UserInfoViewModel) {
    // collectAsState() without an initial value exists only for StateFlow, so state must be one.
    // Each new emission recomposes the screen with the latest snapshot.
    val userInfoState by viewModel.state.collectAsState()

    // Passing method references rather than the view model keeps UserInfoContent driven by plain
    // lambdas, which lets it be called with no-op callbacks.
    UserInfoContent(
        userInfoState = userInfoState,
        onDeleteAccount = viewModel::onDeleteAccountRequested,
        setShowBeginDeactBottomSheet = viewModel::setShowBeginDeactBottomSheet,
        setShowCompleteDeactBottomSheet = viewModel::setShowCompleteDeactBottomSheet,
        onResetDeleteAccountResult = viewModel::clearDeleteResult,
    )
}

/**
 * Layout by case. With deactivation enabled, a null or failed deleteResult gives info card,
 * customer-service card, deactivation card and FAQ. A successful result gives recap card, info
 * card, new-account card and FAQ. With deactivation disabled, only the recap card (on success) and
 * the info card remain.
 */
@Composable
fun UserInfoContent(
    userInfoState: UserInfoState,
    onDeleteAccount: () -> Unit,
    setShowBeginDeactBottomSheet: (show: Boolean, mustCall: Boolean) -> Unit,
    setShowCompleteDeactBottomSheet: (Boolean) -> Unit,
    onResetDeleteAccountResult: () -> Unit,
) {

    LazyColumn {

        // The recap card sits above the info card and outside the isAccountDeactivationDisabled
        // check, so a successful deletion shows it even when the feature is off.
        if (userInfoState.deleteResult != null && userInfoState.deleteResult.isSuccess) {
            item { DeactivationRecapCard(userInfoState.userEmail) }
        }
        item { UserInfoCard(userInfoState) }
        // This is evaluated on every recomposition, so the FAQ and both deactivation groups follow
        // the flag's current value.
        if (!isAccountDeactivationDisabled()) {
            // This success case and the null-or-failure case below are mutually exclusive and
            // together cover every value of deleteResult. Exactly one of the two groups is
            // emitted.
            if (userInfoState.deleteResult != null && userInfoState.deleteResult.isSuccess) {
                item {
                    CreateNewAccountInfoCard()
                }
            }

            // Treating failure like null brings the deactivation card back after a failed
            // deletion, so the user can start the flow again.
            if (userInfoState.deleteResult == null || userInfoState.deleteResult.isFailure) {
                item {
                    AccountInfoCard()
                }
                item {
                    DeactivationAccountCard(
                        username = userInfoState.userEmail,
                        onDeleteAccount = onDeleteAccount,
                        showBeginDeactBottomSheet = userInfoState.showBeginDeactBottomSheet,
                        onSetShowBeginDeactBottomSheet = setShowBeginDeactBottomSheet,
                        setShowCompleteDeactBottomSheet = setShowCompleteDeactBottomSheet,
                    )
                }
            }

            // This needs a non-null result and showCompleteDeactBottomSheet to both hold. Dismissing
            // it clears the complete flag through setShowCompleteDeactBottomSheet and then calls
            // onResetDeleteAccountResult, in that order.
            if (userInfoState.deleteResult != null && userInfoState.showCompleteDeactBottomSheet) {
                item {
                    // The title and text resources match DeactivationRecapCard, with the user's
                    // email formatted into the text. Only the button label comes from the cancel
                    // string.
                    CompleteDeactivationBottomSheet(
                        title = stringResource(R.string.user_info_complete_deactivation_recap_title),
                        text = stringResource(R.string.user_info_complete_deactivation_recap, userInfoState.userEmail),
                        btnText = stringResource(R.string.user_info_bottomsheet_cancel_btn),
                        onDismiss = {
                            setShowCompleteDeactBottomSheet(false)
                            onResetDeleteAccountResult()
                        },
                    )
                }
            }
            // The FAQ appears for every deleteResult value, but only while deactivation is
            // enabled.
            item {
                FAQSection()
            }
        }
    }
}

/**
 * isIdLoginEnabled picks one of two layouts. When false, the card shows email, customer code and
 * contact id. When true, it shows name and surname in place of email and adds a fiscal-code row
 * and a numbers row, five rows in all.
 */
@Composable
fun UserInfoCard(userInfoState: UserInfoState) {
    // The same positional arguments are passed to columnCard by every card in this screen, so the
    // cards share one frame and spacing.
    columnCard(
        Modifier
            .fillMaxWidth(),
        Arrangement.Top,
        Alignment.Start,
        7.dp,
        16.dp,
        0.dp,
    ) {

        // The label and the value below switch on the same flag, so the heading always matches the
        // field shown.
        vfTextBold(
            text = if (userInfoState.isIdLoginEnabled) stringResource(R.string.user_info_username_label)
            else stringResource(R.string.user_info_email_label),
            fontSize = 20.sp,
            lineHeight = 28.sp,
        )
        vfText(
            modifier = Modifier.padding(top = 4.dp),
            text = if (userInfoState.isIdLoginEnabled) userInfoState.userNameSurname else userInfoState.userEmail,
            fontSize = 18.sp,
            lineHeight = 28.sp,
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The spacer inside this block keeps a 16dp gap before the customer-code row only when the
        // fiscal code is present.
        if (userInfoState.isIdLoginEnabled) {
            vfTextBold(
                text = stringResource(R.string.user_info_fiscal_code_label),
                fontSize = 20.sp,
                lineHeight = 28.sp,
            )
            vfText(
                text = userInfoState.fiscalCode,
                fontSize = 18.sp,
                lineHeight = 28.sp,
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
        vfTextBold(
            text = stringResource(R.string.user_info_customer_code_label),
            fontSize = 20.sp,
            lineHeight = 28.sp,
        )
        vfText(
            text = userInfoState.customerId,
            fontSize = 18.sp,
            lineHeight = 28.sp,
        )
        Spacer(modifier = Modifier.height(16.dp))
        vfTextBold(
            text = stringResource(R.string.user_info_contact_id_label),
            fontSize = 20.sp,
            lineHeight = 28.sp,
        )
        vfText(
            text = userInfoState.contactId,
            fontSize = 18.sp,
            lineHeight = 28.sp,
        )
        // Here the spacer comes before the numbers row rather than after it. With the flag off,
        // the card ends on contact id and has no trailing gap.
        if (userInfoState.isIdLoginEnabled) {
            Spacer(modifier = Modifier.height(16.dp))
            vfTextBold(
                text = stringResource(R.string.user_info_vodafone_number_label),
                fontSize = 20.sp,
                lineHeight = 28.sp,
            )
            vfText(
                text = userInfoState.vodafoneNumbers,
                fontSize = 18.sp,
                lineHeight = 28.sp,
            )
        }
    }
}

/**
 * The FAQ list is rebuilt on each recomposition because stringResource must be read during
 * composition. The list holds four fixed items, and only the first has more than one paragraph.
 */
@Composable
fun FAQSection() {
    val faqItems: List<FAQItem> = listOf(
        FAQItem(
            question = stringResource(R.string.user_info_faq_question_1),
            answers = listOf(
                stringResource(R.string.user_info_faq_answer_1_pg_1),
                stringResource(R.string.user_info_faq_answer_1_pg_2),
                stringResource(R.string.user_info_faq_answer_1_pg_3),
            ),
        ),
        FAQItem(
            question = stringResource(R.string.user_info_faq_question_2),
            answers = listOf(
                stringResource(R.string.user_info_faq_answer_2),
            ),
        ),
        FAQItem(
            question = stringResource(R.string.user_info_faq_question_3),
            answers = listOf(
                stringResource(R.string.user_info_faq_answer_3),
            ),
        ),
        FAQItem(
            question = stringResource(R.string.user_info_faq_question_4),
            answers = listOf(
                stringResource(R.string.user_info_faq_answer_4),
            ),
        ),
    )
    // Index of the expanded FAQ item, -1 when all are collapsed
    var index by remember { mutableStateOf(-1) }
    // animateContentSize animates the column's height as cards expand or collapse, so the list
    // does not jump.
    Column(
        modifier = Modifier.animateContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        vfTextBold(
            modifier = Modifier.padding(start = 16.dp, top = 16.dp),
            text = stringResource(R.string.user_info_faq_title),
            fontSize = 24.sp,
        )
        // The expanded flag is worked out per item from the shared index. Example: index 2 gives
        // expanded true for the third item and false for items 0, 1 and 3.
        faqItems.forEachIndexed { itemIndex, item ->
            val expanded = index == itemIndex
            // Only the last item (itemIndex 3 of 4) gets a 16dp bottom padding, because each
            // following card's 16dp top padding already separates the others. Expanding an item
            // stores its position in index and collapsing stores -1. Opening item 0 while item 2
            // is open sets index to 0, so item 2's expanded becomes false.
            faqExpandableCard(
                paddingTop = 16.dp,
                paddingBottom = if (itemIndex == faqItems.size - 1) 16.dp else 0.dp,
                initiallyExpanded = expanded,
                onExpandedChange = { index = if (it) itemIndex else -1 },
                topContent = { vfText(text = item.question, fontSize = 16.sp) },
                detailsContent = {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // A 16dp spacer follows every paragraph, the last included, so the first
                        // question's three paragraphs produce three gaps.
                        item.answers.forEach { answer ->
                            vfText(
                                text = answer,
                                fontSize = 16.sp
                            )
                            Spacer(Modifier.height(16.dp))
                        }
                    }
                },
            )
        }
    }
}

/**
 * Shown only after a successful deletion, in place of the customer-service and deactivation cards.
 * All text comes from string resources.
 */
@Composable
fun CreateNewAccountInfoCard() {
    columnCard(
        Modifier
            .fillMaxWidth(),
        Arrangement.Top,
        Alignment.Start,
        7.dp,
        16.dp,
        0.dp,
    ) {
        // The 72dp end padding keeps the heading narrower than the card body.
        vfText(
            modifier = Modifier.padding(end = 72.dp),
            text = stringResource(R.string.user_info_help_desk_us_label),
            fontSize = 24.sp,
            style = caption.copy(fontWeight = FontWeight.Bold),
        )
        Spacer(Modifier.height(16.dp))
        vfText(
            text = stringResource(R.string.user_info_help_desk_us),
            fontSize = 16.sp,
        )
        Spacer(Modifier.height(16.dp))
        vfText(
            text =
            stringResource(R.string.user_info_help_desk_us_disclaimer),
            fontSize = 16.sp,
        )
    }
}

/**
 * Shown while deleteResult is null or failed. It is a static stack of four resource strings with
 * 16dp gaps.
 */
@Composable
fun AccountInfoCard() {
    columnCard(
        Modifier
            .fillMaxWidth(),
        Arrangement.Top,
        Alignment.Start,
        7.dp,
        16.dp,
        0.dp,
    ) {
        vfText(
            modifier = Modifier.padding(end = 72.dp),
            text = stringResource(R.string.user_info_customer_service_label),
            fontSize = 24.sp,
            style = caption.copy(fontWeight = FontWeight.Bold),
        )
        Spacer(Modifier.height(16.dp))
        vfText(
            text = stringResource(R.string.user_info_customer_service),
            fontSize = 16.sp,
        )
        Spacer(Modifier.height(16.dp))
        vfText(
            text = stringResource(R.string.user_info_customer_service_disclaimer),
            fontSize = 16.sp,
        )
        Spacer(Modifier.height(16.dp))
        vfText(
            text = stringResource(R.string.user_info_day_time_cost),
            fontSize = 16.sp,
        )
    }
}

/**
 * Lays out explanatory text and then hands the button and begin sheet to DeactivationSection,
 * forwarding every callback unchanged.
 */
@Composable
fun DeactivationAccountCard(
    username: String,
    onDeleteAccount: () -> Unit,
    showBeginDeactBottomSheet: Boolean,
    onSetShowBeginDeactBottomSheet: (show: Boolean, mustCall: Boolean) -> Unit,
    setShowCompleteDeactBottomSheet: (Boolean) -> Unit,
) {
    columnCard(
        Modifier
            .fillMaxWidth(),
        Arrangement.Top,
        Alignment.Start,
        7.dp,
        16.dp,
        0.dp,
    ) {
        vfText(
            text = stringResource(R.string.user_info_deactivation_account_title),
            fontSize = 24.sp,
            style = caption.copy(fontWeight = FontWeight.Bold),
            lineHeight = 28.sp,
        )
        Spacer(Modifier.height(16.dp))
        vfText(
            text = stringResource(R.string.user_info_deactivation_account_pg_1),
            fontSize = 16.sp,
            lineHeight = 20.sp,
        )
        Spacer(Modifier.height(16.dp))
        vfText(
            text = stringResource(R.string.user_info_deactivation_account_pg_2),
            fontSize = 16.sp,
            lineHeight = 20.sp,
        )
        Spacer(Modifier.height(16.dp))
        // The third paragraph goes through InterpretsHtmlText so that its resource string can
        // carry markup, unlike the plain vfText paragraphs above.
        InterpretsHtmlText(
            text = stringResource(R.string.user_info_deactivation_account_pg_3),
            fontSize = 16.sp,
            lineHeight = 20.sp,
            color = colorResource(R.color.darkerGrey),
            fontFamily = fontFamily,
            textStyle = caption,
        )
        Spacer(Modifier.height(16.dp))

        DeactivationSection(
            username,
            showBeginDeactBottomSheet,
            onDeleteAccount,
            onSetShowBeginDeactBottomSheet,
            setShowCompleteDeactBottomSheet,
        )
    }
}

/**
 * The button requests the begin sheet with (true, false). The sheet stays composed only while
 * showBeginDeactBottomSheet is true in state. The sheet's cancelDeleteOperation is passed as the
 * second argument: a cancel or swipe-away sends (false, true), and a confirm sends (false, false).
 */
@Composable
fun DeactivationSection(
    username: String,
    showBeginDeactBottomSheet: Boolean,
    onDeleteAccount: () -> Unit,
    onSetShowBeginDeactBottomSheet: (Boolean, Boolean) -> Unit,
    setShowCompleteDeactBottomSheet: (Boolean) -> Unit,
) {
    OutlineButtonUIData(
        text = stringResource(R.string.user_info_deactivation_btn_label),
        onClick = { onSetShowBeginDeactBottomSheet(true, false) }
    ).toComposable()
    // The sheet is opened and closed only through state, so it stays hidden until the view model
    // sets the flag in response to the button's callback.
    if (showBeginDeactBottomSheet) {
        BeginDeactivationBottomSheet(
            username = username,
            onDeleteAccount = onDeleteAccount,
            onDismiss = { cancelDeleteOperation ->
                onSetShowBeginDeactBottomSheet(
                    false,
                    cancelDeleteOperation,
                )
            },
            setShowCompleteDeactBottomSheet = setShowCompleteDeactBottomSheet,
        )
    }
}

/**
 * Displays the same title and email-formatted text as CompleteDeactivationBottomSheet, as a card
 * that stays in the list while the result is a success.
 */
@Composable
fun DeactivationRecapCard(email: String) {
    columnCard(
        Modifier
            .fillMaxWidth(),
        Arrangement.Top,
        Alignment.Start,
        7.dp,
        16.dp,
        0.dp,
    ) {
        mvaText(
            text = stringResource(R.string.user_info_complete_deactivation_recap_title),
            fontSize = 24.sp,
            style = caption.copy(fontWeight = FontWeight.Bold),
            lineHeight = 28.sp,
        )
        Spacer(modifier = Modifier.height(16.dp))
        InterpretsHtmlText(
            text = stringResource(R.string.user_info_complete_deactivation_recap, email),
            fontSize = 16.sp,
            lineHeight = 20.sp,
            color = colorResource(R.color.darkerGrey),
            fontFamily = fontFamily,
            textStyle = caption,
        )
    }
}

/**
 * On confirm, three calls are made in order. The delete request goes first, then the begin sheet
 * is closed with cancelDeleteOperation false, then the complete flag is raised. UserInfoContent
 * also needs a non-null deleteResult before it shows the complete sheet. So if the flag is raised
 * before a result is stored, the sheet waits for the result.
 */
@Composable
fun BeginDeactivationBottomSheet(
    username: String,
    onDeleteAccount: () -> Unit,
    onDismiss: (cancelDeleteOperation: Boolean) -> Unit,
    setShowCompleteDeactBottomSheet: (Boolean) -> Unit,
) {
    // Dismissing the sheet itself reports cancelDeleteOperation true, the same as pressing the
    // cancel button.
    MVABottomSheet(
        onDismiss = { onDismiss(true) }
    ) {
        Column(
            Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            mvaText(
                text = stringResource(R.string.user_info_bottomsheet_title),
                fontSize = 24.sp,
                style = caption.copy(fontWeight = FontWeight.Bold),
                lineHeight = 28.sp,
            )
            Spacer(modifier = Modifier.height(16.dp))
            InterpretsHtmlText(
                text = stringResource(R.string.user_info_bottomsheet_pg_1),
                fontSize = 16.sp,
                lineHeight = 20.sp,
                color = colorResource(R.color.darkerGrey),
                fontFamily = fontFamily,
                textStyle = caption,
            )
            Spacer(modifier = Modifier.height(16.dp))
            vfText(
                text = stringResource(R.string.user_info_bottomsheet_pg_2, username),
                fontSize = 16.sp,
                lineHeight = 20.sp,
            )
            Spacer(modifier = Modifier.height(16.dp))
            RegularButtonUIData(
                text = stringResource(R.string.user_info_bottomsheet_confirm_btn),
                onClick = {
                    onDeleteAccount()
                    onDismiss(false)
                    setShowCompleteDeactBottomSheet(true)
                }
            ).toComposable()
            Spacer(modifier = Modifier.height(16.dp))
            // Cancel closes the sheet without calling onDeleteAccount or touching the complete
            // flag.
            OutlineButtonUIData(
                text = stringResource(R.string.user_info_bottomsheet_cancel_btn),
                onClick = { onDismiss(true) }
            ).toComposable()
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

/**
 * A generic message sheet. Its content comes entirely from parameters, and both the sheet's own
 * dismissal and its single button invoke the same onDismiss.
 */
@Composable
fun CompleteDeactivationBottomSheet(
    title: String,
    text: String,
    btnText: String,
    onDismiss: () -> Unit,
) {
    MVABottomSheet(
        onDismiss = { onDismiss() }
    ) {
        Column(
            Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            mvaText(
                text = title,
                fontSize = 24.sp,
                style = caption.copy(fontWeight = FontWeight.Bold),
                lineHeight = 28.sp,
            )
            Spacer(modifier = Modifier.height(16.dp))
            // The text is rendered as HTML, so a caller's formatted string, such as the recap with
            // the email, can carry markup.
            InterpretsHtmlText(
                text = text,
                fontSize = 16.sp,
                lineHeight = 20.sp,
                color = colorResource(R.color.darkerGrey),
                fontFamily = fontFamily,
                textStyle = caption,
            )
            Spacer(modifier = Modifier.height(16.dp))
            OutlineButtonUIData(
                text = btnText,
                onClick = { onDismiss() }
            ).toComposable()
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

/**
 * isIdLoginEnabled is true here, so the preview shows the five-row layout, including fiscal code
 * and numbers.
 */
@Preview(showBackground = false, showSystemUi = false, name = "Info Card")
@Composable
fun PreviewInfoCard() {
    MaterialTheme {
        UserInfoCard(
            UserInfoState(
                userNameSurname = "Test User",
                userEmail = "test.user@mail.example",
                isIdLoginEnabled = true,
                customerId = "11111111111111",
                contactId = "22222222222222",
                vodafoneNumbers = "3000000000 - 3000000001",
                fiscalCode = "AAAAAA00A00A000A",
                username = "test.user",
                deleteResult = null,
                showBeginDeactBottomSheet = false,
                showCompleteDeactBottomSheet = false,
            )
        )
    }
}

/**
 * The third positional argument fills showBeginDeactBottomSheet, so this preview renders with the
 * begin sheet open. The callbacks are no-ops, so its buttons change nothing.
 */
@Preview(showBackground = false, showSystemUi = false, name = "Deactivation Info Card")
@Composable
fun PreviewDeactivationInfoCard() {
    MaterialTheme {
        DeactivationAccountCard(
            "test.user@mail.example",
            onDeleteAccount = {},
            true,
            onSetShowBeginDeactBottomSheet = { _, _ -> },
            setShowCompleteDeactBottomSheet = {},
        )
    }
}

/**
 * index starts at -1, so the preview shows all four questions collapsed.
 */
@Preview(showBackground = false, showSystemUi = false, name = "FAQ")
@Composable
fun PreviewFAQ() {
    MaterialTheme {
        FAQSection()
    }
}
