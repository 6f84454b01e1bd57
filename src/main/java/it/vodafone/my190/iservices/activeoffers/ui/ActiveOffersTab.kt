/*
 * Renders the active-offers tab in Jetpack Compose as a padded column that observes a LiveData
 * list of UISection values and draws, for each section, an optional title and subtitle followed by
 * one card per product. Each card is built top to bottom from a header, a body, a divider, the
 * usage counters and a single action, in that order. The click callback given to ActiveOffersTab
 * is passed down unchanged to every card's action and receives that card's anchorUrl. No state is
 * held here: every visual choice is derived again on each recomposition from the card fields, the
 * card extension predicates and ActiveOffersCounterModel.
 */
package it.vodafone.my190.iservices.activeoffers.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import it.vodafone.my190.R
import it.vodafone.my190.designsystem.components.bulletpoints.BulletPointsView
import it.vodafone.my190.designsystem.components.utils.CardDivider
import it.vodafone.my190.designsystem.style.body
import it.vodafone.my190.designsystem.style.caption
import it.vodafone.my190.designsystem.style.largeTitle
import it.vodafone.my190.designsystem.style.smallLabel
import it.vodafone.my190.designsystem.style.subtitle
import it.vodafone.my190.iservices.activeoffers.extensions.getExpirationDateText
import it.vodafone.my190.iservices.activeoffers.extensions.isLandlineBasePlan
import it.vodafone.my190.iservices.activeoffers.extensions.isPurchasable
import it.vodafone.my190.iservices.activeoffers.extensions.isRecurringNonPpu
import it.vodafone.my190.iservices.activeoffers.models.ActiveOffersCounterModel
import it.vodafone.my190.iservices.activeoffers.models.CounterItem
import it.vodafone.my190.iservices.activeoffers.models.IServiceCard
import it.vodafone.my190.iservices.activeoffers.models.IServicesCounterItem
import it.vodafone.my190.iservices.activeoffers.models.ProductItemType
import it.vodafone.my190.iservices.activeoffers.models.ProductType
import it.vodafone.my190.iservices.activeoffers.models.UISection
import it.vodafone.my190.iservices.activeoffers.models.UsageAmount
import it.vodafone.my190.user.item.data.repository.model.offer.DiscountInfo

/**
 * Entry point of the tab. Callers pass the sections as LiveData so the screen recomposes whenever
 * a new list is posted. The click callback is invoked with a card's anchorUrl from either the
 * deactivate button or the details link.
 */
@Composable
fun ActiveOffersTab(
    itemList: LiveData<List<UISection>>,
    click: (String) -> Unit,
) {
    // observeAsState yields null until the LiveData holds a value. The delegate then triggers
    // recomposition on every later emission, so the column body is re-evaluated with the latest
    // list.
    val items by itemList.observeAsState()
    // The side and bottom margins apply to the whole list, so individual sections and cards only
    // add their own top spacing.
    Column(
        modifier = Modifier
            .padding(
                start = dimensionResource(com.lorrania.mva10.framework.R.dimen.my_plan_margin_start),
                end = dimensionResource(com.lorrania.mva10.framework.R.dimen.my_plan_margin_end),
                bottom = dimensionResource(R.dimen.my_plan_margin_bottom),
            ),
        horizontalAlignment = Alignment.Start,
    ) {
        // While items is null nothing is drawn inside the column. An empty list likewise draws
        // nothing, leaving a blank padded area rather than failing.
        items?.let { unwrappedItems ->
            unwrappedItems.forEach {
                // Sections are emitted in list order without keys, so their on-screen order is
                // exactly the order produced upstream.
                ActiveOffersItem(it, click)
            }
        }
    }
}

/**
 * Emits its children straight into the parent Column instead of wrapping them. As a result, the
 * title, subtitle and cards of every section stack in the tab's single column, each with its own
 * top padding.
 */
@Composable
private fun ActiveOffersItem(
    uiItem: UISection,
    click: (String) -> Unit,
) {
    // Section with a title
    uiItem.title?.let {
        // Drawn only when the section has a non-null title. A null title removes both the line and
        // its top margin.
        Text(
            it,
            modifier = Modifier.padding(top = dimensionResource(R.dimen.my_plan_card_title_margin_top)),
            color = colorResource(com.lorrania.foundation.R.color.textTitleDefaultColor),
            style = largeTitle,
        )
    }
    // Section with a subtitle
    uiItem.subTitle?.let {
        // Same rule as the title: a null subtitle drops the text and its margin, so a section may
        // start directly with its first card.
        Text(
            it,
            modifier = Modifier.padding(top = dimensionResource(R.dimen.my_plan_card_subtitle_margin_top)),
            color = colorResource(com.lorrania.foundation.R.color.textSubtitleDefaultColor),
            style = body,
        )
    }

    // The cast requires every productCards entry to be an IServiceCard at runtime. An entry of any
    // other type makes the Kotlin cast throw ClassCastException during composition.
    uiItem.productCards.forEach { productCard ->
        // Product card
        ActiveOffersItemCard(productCard as IServiceCard, click)
    }
}

// Product Card
@Composable
private fun ActiveOffersItemCard(
    card: IServiceCard,
    click: (String) -> Unit,
) = Card(
    modifier = Modifier
        .fillMaxWidth()
        .padding(top = dimensionResource(R.dimen.my_plan_card_margin_vertical)),
    shape = RoundedCornerShape(dimensionResource(id = R.dimen.my_plan_card_corner)),
    elevation = dimensionResource(id = R.dimen.my_plan_card_elevation),
) {
    // The inner column carries only the side and bottom insets. The header and body supply their
    // own top padding, which is why there is no top inset here.
    Column(
        modifier = Modifier.padding(
            start = dimensionResource(id = R.dimen.my_plan_card_margin_start),
            end = dimensionResource(id = R.dimen.my_plan_card_margin_end),
            bottom = dimensionResource(id = R.dimen.my_plan_card_margin_bottom),
        ),
    ) {
        // The calls below run in the card's visual order: header, body, divider, counters, action.
        ActiveOffersItemCardHeader(card)
        ActiveOffersItemCardBody(card)
        // Divider
        CardDivider(
            modifier =
                Modifier.padding(
                    top = dimensionResource(R.dimen.my_plan_card_divider_margin_top),
                ),
        )
        // Draws nothing when the card has no counters, in which case the divider is followed
        // directly by the action.
        ActiveOffersItemCardCounters(card)
        // The action is always last and always present, in one of two forms chosen by
        // isDeactivable.
        ActiveOffersItemCardButtons(card, click)
    }
}

/**
 * Places the title on the left and an optional price column on the right. The row is top-aligned
 * so that a two-line title does not push the price down.
 */
@Composable
private fun ActiveOffersItemCardHeader(card: IServiceCard) = Row(
    modifier = Modifier.fillMaxWidth(),
    horizontalArrangement = Arrangement.SpaceBetween,
    verticalAlignment = Alignment.Top,
) {
    // Title
    Row(
        modifier = Modifier.weight(1f),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The title row is weighted 1f, so the price column is measured first at its natural width
        // and the title gets the remaining width. A title needing more than two lines in that
        // width is cut with an ellipsis.
        Text(
            card.title,
            modifier = Modifier.padding(
                top = dimensionResource(R.dimen.my_plan_card_header_title_margin_top),
                end = dimensionResource(R.dimen.my_plan_card_header_title_margin_end),
            ),
            color = colorResource(com.lorrania.foundation.R.color.textTitleDefaultColor),
            style = subtitle,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
    }

    // Price & frequency
    if (card.price.isNotEmpty()) {
        // Drawn only for a non-empty price; with an empty price the title row fills the full
        // width. The children are end-aligned, so the frequency sits under the right edge of the
        // price.
        Column(
            horizontalAlignment = Alignment.End,
        ) {
            Text(
                card.price,
                modifier =
                    Modifier.padding(
                        top = dimensionResource(R.dimen.my_plan_card_header_price_margin_top),
                    ),
                color = colorResource(com.lorrania.foundation.R.color.textTitleDefaultColor),
                style = subtitle,
            )

            // Frequency
            if (card.isRecurringNonPpu()) {
                // The frequency line appears only when card.isRecurringNonPpu() holds. The body
                // checks the same predicate to pick its top gap.
                Text(
                    card.frequency,
                    color = colorResource(com.lorrania.foundation.R.color.textTitleDefaultColor),
                    style = caption,
                )
            }
        }
    }
}

/**
 * Builds the middle of the card: an optional discount block, at most one date line and an optional
 * description, each stacked under the previous one.
 */
@Composable
private fun ActiveOffersItemCardBody(card: IServiceCard) {
    // The top gap depends on the same predicate that adds the frequency line in the header. It is
    // the 16dp dimension when that predicate holds and the 20dp dimension otherwise.
    val paddingTop =
        if (card.isRecurringNonPpu()) {
            dimensionResource(R.dimen.dimen_16dp)
        } else {
            dimensionResource(com.lorrania.foundation.R.dimen.dimen_20dp)
        }
    Column(
        modifier = Modifier.padding(top = paddingTop),
    ) {
        // The whole discount block is skipped when discountInfo is null. When the block is
        // present, a null description or disclaimer becomes an empty string, so those Text
        // elements are still emitted.
        card.discountInfo?.let { discountInfo ->
            Text(
                text = discountInfo.description ?: "",
                color = colorResource(com.lorrania.foundation.R.color.textTitleDefaultColor),
                style = caption,
            )
            // Each discount entry is turned into text with toString before being handed to
            // BulletPointsView. A null discounts list shows no bullets but keeps the description
            // and disclaimer around it.
            discountInfo.discounts?.let { BulletPointsView(it.map { d -> d.toString() }, modifier = Modifier.padding(top = 8.dp)) }
            Text(
                text = discountInfo.disclaimer ?: "",
                modifier = Modifier.padding(
                    top = dimensionResource(R.dimen.my_plan_card_header_date_margin_bottom),
                ),
                color = colorResource(com.lorrania.foundation.R.color.textTitleDefaultColor),
                style = caption,
            )
        }
        // At most one date line is shown. isPurchasable is checked first and wins, so a card
        // matching both predicates shows the expiration text, not the activation date.
        if (card.isPurchasable()) {
            Text(
                modifier = Modifier.padding(
                    bottom = dimensionResource(R.dimen.my_plan_card_header_date_margin_bottom),
                ),
                text = card.getExpirationDateText(),
                color = colorResource(com.lorrania.foundation.R.color.textTitleDefaultColor),
                fontSize = 16.sp,
                style = smallLabel,
            )
        } else if (card.isLandlineBasePlan()) {
            // activationDate is passed as the format argument of the string resource, so the
            // resource decides the wording placed around the date.
            Text(
                modifier = Modifier.padding(
                    bottom = dimensionResource(R.dimen.my_plan_card_header_date_margin_bottom),
                ),
                text = stringResource(R.string.my_plan_iservice_card_activation_date, card.activationDate),
                color = colorResource(com.lorrania.foundation.R.color.textTitleDefaultColor),
                fontSize = 16.sp,
                style = smallLabel,
            )
        }

        // Description
        if (card.description.isNotEmpty()) {
            // An empty description produces no Text. The body can therefore end up empty when no
            // discount, date or description applies, leaving only its top padding.
            Text(
                card.description,
                color = colorResource(com.lorrania.foundation.R.color.textTitleDefaultColor),
                style = caption,
            )
        }
    }
}

/**
 * Shows one action per card. Both variants call onClick with the same card.anchorUrl, so the
 * receiver cannot tell from the argument which variant was tapped.
 */
@Composable
private fun ActiveOffersItemCardButtons(
    card: IServiceCard,
    onClick: (String) -> Unit,
) {
    // The column centres its child horizontally, which places the narrow details row in the
    // middle. The deactivate button fills the width either way.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(R.dimen.my_plan_card_buttons_margin_top)),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Details or Deactivate
        if (card.isDeactivable) {
            // Deactivable cards get a full-width outlined button whose height, corner radius and
            // border width all come from dimension resources.
            Button(
                onClick = { onClick(card.anchorUrl) },
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .height(dimensionResource(R.dimen.my_plan_card_counters_item_button_height)),
                shape =
                    RoundedCornerShape(
                        dimensionResource(R.dimen.my_plan_card_counters_item_button_corner),
                    ),
                border =
                    BorderStroke(
                        dimensionResource(R.dimen.my_plan_card_counters_item_button_border),
                        colorResource(com.lorrania.foundation.R.color.textTitleDefaultColor),
                    ),
                content = {
                    Text(
                        stringResource(R.string.iservice_card_deactivate_label),
                        fontSize = 16.sp,
                        style = subtitle,
                    )
                },
            )
        } else {
            // Non-deactivable cards get a label with an arrow. The clickable modifier is on this
            // row only, so the tap area is the size of the label and icon, not the full card
            // width.
            Row(
                modifier = Modifier
                    .clickable { onClick(card.anchorUrl) },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    stringResource(R.string.iservice_card_details_label),
                    color = colorResource(R.color.mva12_action_text_color),
                    fontSize = 16.sp,
                    style = caption,
                )
                // The arrow is tinted with the same colour resource as the label, so the two read
                // as one link.
                Icon(
                    painter = painterResource(com.lorrania.mva10.framework.R.drawable.red_right_arrow),
                    contentDescription = stringResource(R.string.product_card_offer_detail_icon_cd),
                    modifier = Modifier
                        .padding(
                            horizontal = dimensionResource(R.dimen.my_plan_card_counters_item_detail_icon_margin_horiz),
                        ),
                    tint = (colorResource(R.color.mva12_action_text_color)),
                )
            }
        }
    }
}

/**
 * Lists each counter of the card, with 24dp of fixed space between consecutive rows.
 */
@Composable
private fun ActiveOffersItemCardCounters(card: IServiceCard) {
    // The emptiness check keeps the counters' top margin from being added when there is nothing to
    // show.
    if (card.counterItems.isNotEmpty()) {
        Column(
            modifier = Modifier.padding(
                top = dimensionResource(R.dimen.my_plan_card_counters_margin_top),
            ),
            verticalArrangement = Arrangement.spacedBy(24.dp),
        ) {
            // Counter rows are emitted in the order of card.counterItems.
            card.counterItems.forEach { item ->
                ActiveOffersItemCardCountersItem(item)
            }
        }
    }
}

/**
 * Draws one counter row: an icon tile on the left and, to its right, the title, then the optional
 * unlimited label, progress bar, consumption text and connection type.
 */
@Suppress("ktlint:standard:function-naming")
@Composable
private fun ActiveOffersItemCardCountersItem(item: CounterItem) {
    // The model is built again from the item on every recomposition. Every display decision below
    // reads the model's values rather than the raw CounterItem, except the title, which comes
    // straight from the item.
    val activeOffersCounterModel = ActiveOffersCounterModel(item)

    Row(
        modifier =
            Modifier
                .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
    ) {
        // Base image
        Box(
            modifier =
                Modifier
                    .size(dimensionResource(R.dimen.my_plan_card_counters_item_image_size))
                    .clip(
                        RoundedCornerShape(dimensionResource(id = R.dimen.my_plan_card_counters_item_image_corner)),
                    ).background(
                        color = colorResource(R.color.mva12_icon_bg),
                    ),
            contentAlignment = Alignment.Center,
        ) {
            // The icon resource id comes from the model, so which icon a counter shows is decided
            // by ActiveOffersCounterModel.
            Image(
                painter = painterResource(id = activeOffersCounterModel.icon),
                contentDescription = stringResource(R.string.product_card_offer_counter_icon_cd),
            )
        }

        // Indicators
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(id = R.dimen.my_plan_card_counters_item_margin_start),
                    ),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // SpaceBetween keeps the title at the left edge and pushes the unlimited label,
                // when present, to the right edge.
                Text(
                    item.title,
                    fontSize = 16.sp,
                    style = caption,
                )
                // Which unlimited label is shown is picked by comparing the counter title with a
                // localized string; see getCounterUnlimitedLabel.
                if (activeOffersCounterModel.isUnlimited) {
                    Text(
                        getCounterUnlimitedLabel(item.title).let { stringResource(it) },
                        fontSize = 16.sp,
                        style = caption,
                    )
                }
            }
            // When the counter is unlimited, the bar is drawn completely full with 1f whatever
            // usageRatio holds. Otherwise the model's usageRatio sets the fill.
            if (activeOffersCounterModel.isShowProgress) {
                // ProgressBar
                LinearProgressIndicator(
                    progress = if (activeOffersCounterModel.isUnlimited) 1f else activeOffersCounterModel.usageRatio,
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(
                                top = dimensionResource(id = R.dimen.my_plan_card_counters_item_indicator_margin_top),
                            ).height(dimensionResource(id = R.dimen.my_plan_card_counters_item_indicator_height))
                            .clip(
                                RoundedCornerShape(dimensionResource(id = R.dimen.my_plan_card_counters_item_indicator_corner)),
                            ),
                    color = colorResource(id = R.color.colorPrimary),
                )
            }

            // Progress only
            if (activeOffersCounterModel.isProgressOnly) {
                // Text
                Text(
                    activeOffersCounterModel.consumptionText,
                    modifier =
                        Modifier.padding(
                            top = dimensionResource(R.dimen.my_plan_card_counters_item_text_margin_top),
                        ),
                    fontSize = 16.sp,
                    style = caption,
                )
            }

            // The connection type is shown only when it is non-empty. It sits under the bar or
            // consumption text and uses the same top margin.
            if (activeOffersCounterModel.connectionType.isNotEmpty()) {
                Text(
                    activeOffersCounterModel.connectionType,
                    modifier =
                        Modifier.padding(
                            top = dimensionResource(R.dimen.my_plan_card_counters_item_text_margin_top),
                        ),
                    fontSize = 16.sp,
                    style = caption,
                )
            }
        }
    }
}

/**
 * Marked composable only because stringResource must run inside composition. A title equal to the
 * localized landline residual title selects the landline unlimited label. Any other title,
 * including one that differs only in letter case, selects the general unlimited label. Because the
 * comparison uses the current locale, the landline label appears only when the title arrives in
 * the same language as the app resources.
 */
@Composable
private fun getCounterUnlimitedLabel(title: String): Int =
    when (title) {
        stringResource(R.string.product_selector_landline_residual_title) ->
            R.string.landline_unlimited_label

        else -> R.string.illimitati_label
    }

/**
 * Preview with three sections: a deactivable base-plan card with no counters, a PPU card with a
 * discount block of three bullets, and a PPU card with one data counter showing a progress bar and
 * a connection type. The click lambda is empty, so taps in the preview do nothing.
 */
@Composable
@Preview(showBackground = true)
fun ActiveOffersTabPreview() {
    // The MutableLiveData is created with an initial value, so observeAsState has a list on the
    // first frame and all three sections render at once.
    ActiveOffersTab(
        itemList =
        MutableLiveData(
            listOf(
                UISection(
                    title = stringResource(R.string.ao_ui_section_title),
                    subTitle = stringResource(R.string.ao_ui_section_subtitle),
                    productCards =
                    listOf(
                        IServiceCard(
                            id = "1",
                            title = stringResource(R.string.ao_ui_section_card_title),
                            icon = "",
                            type = ProductType.BasePlan,
                            price = stringResource(R.string.ao_ui_section_card_price),
                            frequency = "",
                            activationDate = "",
                            expirationDate = "15/03/2023",
                            description = stringResource(R.string.ao_ui_section_card_description),
                            secondaryDescription = stringResource(R.string.ao_ui_section_card_description),
                            isDeactivable = true,
                            counterItems = listOf(),
                            anchorUrl = "",
                            itemType = ProductItemType.Sim,
                        ),
                    ),
                ),
                UISection(
                    title = stringResource(R.string.ao_ui_section_title),
                    subTitle = stringResource(R.string.ao_ui_section_subtitle),
                    productCards =
                    listOf(
                        IServiceCard(
                            id = "1",
                            title = stringResource(R.string.ao_ui_section_card_title),
                            icon = "",
                            type = ProductType.PPUPlan,
                            price = stringResource(R.string.ao_ui_section_card_price),
                            frequency = "",
                            activationDate = "",
                            expirationDate = "19/03/2023",
                            description = stringResource(R.string.ao_ui_section_card_description),
                            secondaryDescription = stringResource(R.string.ao_ui_section_card_description),
                            isDeactivable = false,
                            counterItems = listOf(),
                            anchorUrl = "",
                            itemType = ProductItemType.Sim,
                            discountInfo =
                            DiscountInfo(
                                description = "Al prezzo dell’offerta è applicato uno sconto di 5€, valido dal 5/12/2024 al 5/6/2025.",
                                discounts =
                                listOf(
                                    "Al prezzo dell’offerta è applicato uno sconto di 5€, " +
                                        "valido dal 5/12/2024 al 5/6/2025.",
                                    "Al prezzo dell’offerta è applicato uno sconto di 5€, " +
                                        "valido dal 5/12/2024 al 5/6/2025.",
                                    "Al prezzo dell’offerta è applicato uno sconto di 5€, " +
                                        "valido dal 5/12/2024 al 5/6/2025.",
                                ),
                                disclaimer =
                                stringResource(R.string.ao_ui_section_card_description),
                            ),
                        ),
                    ),
                ),
                UISection(
                    title = stringResource(R.string.ao_ui_section_title),
                    subTitle = stringResource(R.string.ao_ui_section_subtitle),
                    productCards =
                    listOf(
                        IServiceCard(
                            id = "1",
                            title = stringResource(R.string.ao_ui_section_card_title),
                            icon = "",
                            type = ProductType.PPUPlan,
                            price = stringResource(R.string.ao_ui_section_card_price),
                            frequency = "",
                            activationDate = "",
                            expirationDate = "19/03/2023",
                            description = stringResource(R.string.ao_ui_section_card_description),
                            secondaryDescription = stringResource(R.string.ao_ui_section_card_description),
                            isDeactivable = false,
                            counterItems =
                            listOf(
                                IServicesCounterItem(
                                    title = "Dati",
                                    icon = R.drawable.ic_iservices_group,
                                    usageAmount =
                                    UsageAmount(
                                        remainingAmount = "1F",
                                        totalAmount = "4F",
                                    ),
                                    showUnlimited = false,
                                    showProgress = true,
                                    unitLabel = "",
                                    showUsageLabel = false,
                                    connectionType = "Fibra FTTC",
                                ),
                            ),
                            anchorUrl = "",
                            itemType = ProductItemType.Sim,
                        ),
                    ),
                ),
            ),
        ),
        {
        },
    )
}
