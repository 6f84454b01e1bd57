/*
 * Draws the dashboard's product selector in Jetpack Compose: a localized title over a horizontal
 * row of product cards, or two blank placeholder cards while uiState.visible is true. Each card
 * stacks a header, a body chosen by the ProductSelectorContent variant, up to two footer buttons
 * and optional bottom tabs. Body items are then routed by ContentType to progress, description,
 * error or generic renderers, which share the title, ellipsis-text and progress-bar helpers.
 * Nothing is held here besides the scroll position; taps go back through callbacks on the model
 * objects, or the banner callback parameter, with a card index attached. The @Preview functions
 * build sample models so each variant can be rendered in the IDE.
 */
package it.vodafone.my190.dashboardlocal.ui.view.items.productselector

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.lorrania.foundation.localization.VFGContentManager

import it.vodafone.common.images.ImageResource
import it.vodafone.common.locale.formatWithSuffix
import it.vodafone.my190.dashboardlocal.domain.models.productselector.ContentType
import it.vodafone.my190.dashboardlocal.domain.models.productselector.OmniTrackingBanner
import it.vodafone.my190.dashboardlocal.domain.models.productselector.ProductSelectorContent
import it.vodafone.my190.dashboardlocal.domain.models.productselector.ProductSelectorCounter
import it.vodafone.my190.dashboardlocal.domain.models.productselector.ProductSelectorCredit
import it.vodafone.my190.dashboardlocal.domain.models.productselector.ProductSelectorItem
import it.vodafone.my190.dashboardlocal.domain.models.productselector.ProductSelectorItemBottomTab
import it.vodafone.my190.dashboardlocal.domain.models.productselector.ProductSelectorItemContent
import it.vodafone.my190.dashboardlocal.domain.models.productselector.ProductSelectorItemFooter
import it.vodafone.my190.dashboardlocal.domain.models.productselector.ProductSelectorItemHeader
import it.vodafone.my190.dashboardlocal.ui.model.ProductSelectorUiState
import it.vodafone.my190.designsystem.components.buttons.VfButton
import it.vodafone.my190.designsystem.components.buttons.VfOutlinedButton
import it.vodafone.my190.designsystem.components.images.MVImage
import it.vodafone.my190.designsystem.components.texts.vfText
import it.vodafone.my190.designsystem.components.texts.vfTextBold
import it.vodafone.my190.designsystem.components.utils.VFLinearProgressBar
import it.vodafone.my190.designsystem.style.subtitleSmall
import it.vodafone.my190.designsystem.style.fontFamily
import it.vodafone.my190.designsystem.style.titleBold
import it.vodafone.my190.designsystem.utils.noRippleClickable
import it.vodafone.my190.designsystem.utils.testTag
import it.vodafone.my190.designsystem.utils.thenIf
import it.vodafone.my190.designsystem.utils.thenIfElse
import it.vodafone.my190.designsystem.utils.toSp
import it.vodafone.my190.utils.getRemoteImageId

import it.vodafone.my190.R

import kotlin.math.roundToInt

/**
 * Draws one plan with a usage bar. With amountValue set, the bold figure is remainingQuota and the
 * lighter one totalQuota, each followed by unit, and the bar shows remainingQuota / totalQuota ×
 * 100 rounded. Without amountValue it uses description and the ready-made progress instead, or the
 * shared error text when description is null or empty or progress is null. showIcon only chooses
 * the marquee title over the static one.
 */
@Composable
fun ProductContentWithProgressBar(item: ProductSelectorItemContent, showIcon: Boolean = false) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.dimen_4dp))
    ) {
        // The title row depends on iconRes: with a null icon no title is drawn at all, even when
        // title is set.
        item.iconRes?.let {
            if (showIcon) {
                ProductContentTitleMarquee(it, item.title)
            } else {
                ProductContentTitle(it, item.title)
            }
        }
        val amount = item.amountValue
        if (amount != null) {
            val consumedAmount = amount.remainingQuota
            val totalAmount = amount.totalQuota
            val unit = amount.unit
            // Double arithmetic: 14.6 of 15.8 gives 92.4, rounded to 92, and 50.0 of 100.0 gives
            // 50. The guard returns 0 for a total of zero or less, because 0 / 0 is NaN and
            // roundToInt throws on NaN.
            val percentage = if (totalAmount > 0) {
                (consumedAmount / totalAmount * 100).roundToInt()
            } else {
                0
            }
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The " / " separator belongs to the bold text, so the row reads as the bold
                // remaining figure and unit followed by the lighter total and unit.
                vfTextBold(
                    "${consumedAmount.formatWithSuffix()}$unit / ",
                    fontSize = 16.dp.toSp()
                )
                vfText(
                    "${
                        totalAmount.formatWithSuffix()
                    }$unit",
                    fontSize = 14.dp.toSp()
                )
            }
            VFLinearProgressBar(percentage)
            item.info?.let { info ->
                ProductTextEllipsis(info)
            }
        } else {
            val description = item.description
            val progress = item.progress
            // Both values are needed for this branch; if either is missing, the error message is
            // shown instead of a partial block.
            if (description.isNullOrEmpty() || progress == null) {
                ProductContentIssue()
            } else {
                vfText(description, fontSize = 16.dp.toSp())
                // Here progress is passed to the bar as given, with no division, unlike the
                // percentage computed in the branch above.
                VFLinearProgressBar(progress)
                item.info?.let { info ->
                    ProductTextEllipsis(info)
                }
            }
        }
    }
}

@Preview
@Composable
private fun ProductContentWithProgressBarPreview() {
    // amountValue is set, so the remaining/total branch runs and progress = 100 is never read;
    // iconRes is null, so no title row appears.
    val progressBar = ProductSelectorCounter(
        unit = "GB",
        remainingQuota = 50.0,
        totalQuota = 100.0
    )
    val item = ProductSelectorItemContent(
        iconRes = null,
        title = "Title",
        contentType = ContentType.WITH_PROGRESS,
        description = "Description",
        info = "Info",
        amountValue = progressBar,
        progress = 100,
        isNegativeAmount = false
    )
    ProductContentWithProgressBar(item = item)
}

@Preview
@Composable
private fun ProductContentWithProgressPreview() {
    // Same item with no amountValue, so the description and progress = 80 branch runs.
    val item = ProductSelectorItemContent(
        iconRes = null,
        title = "Title",
        contentType = ContentType.WITH_PROGRESS,
        description = "Description",
        info = "Info",
        amountValue = null,
        progress = 80,
        isNegativeAmount = false
    )
    ProductContentWithProgressBar(item = item)
}

/**
 * Lays out footer buttons side by side: outlined when isNegativeButton, filled otherwise. Every
 * click passes the card index given to this function, not the button's position. The test tag is
 * "<lowercased textButton>_<msisdn>" when msisdn is non-empty, for example "gestisci_1234567890",
 * and otherwise a fixed tag per style. ProductSelectorItemCard passes at most two buttons.
 */
@Composable
fun ProductFooter(footer: List<ProductSelectorItemFooter>, index: Int) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        footer.forEach { button ->
            if (button.isNegativeButton) {
                // weight(1f) splits the row evenly: a single button fills it, and two buttons each
                // take half of what remains after the 16dp gap.
                VfOutlinedButton(
                    modifier = Modifier
                        .height(30.dp)
                        .weight(1f)
                        .testTag(
                            if (button.msisdn.isNullOrEmpty()) "ps-footer-button-outlined" else "${button.textButton.lowercase()}_${button.msisdn}"
                        ),
                    onClick = { button.onButtonClick.invoke(index) },
                    text = button.textButton,
                    fontSize = 14.dp.toSp()
                )
            } else {
                VfButton(
                    onClick = { button.onButtonClick.invoke(index) },
                    text = button.textButton,
                    modifier = Modifier
                        .height(30.dp)
                        .weight(1f)
                        .testTag(
                            if (button.msisdn.isNullOrEmpty()) "ps-footer-button-primary" else "${button.textButton.lowercase()}_${button.msisdn}"
                        ),
                    fontSize = 14.dp.toSp()
                )
            }
        }
    }
}

/**
 * Draws the card header: a 64dp icon beside a column with the title, the msisdn in a larger single
 * line, and info only when it is non-empty. The row height comes from the dimen_88dp resource, so
 * these lines share a fixed height. msisdn is a non-null string here, and the test tags are built
 * from it.
 */
@Composable
fun ProductHeader(header: ProductSelectorItemHeader) {
    // An empty msisdn falls back to the fixed "ps-header-msisdn" tag; otherwise the tag is
    // "msisdn_<msisdn>".
    val tagMsisdn = if (header.msisdn.isEmpty()) "ps-header-msisdn" else "msisdn_${header.msisdn}"
    val icon = header.icon.getRemoteImageId()
    Row(
        modifier = Modifier
            .height(dimensionResource(id = R.dimen.dimen_88dp))
            .padding(bottom = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.Start),
        verticalAlignment = Alignment.Top
    ) {
        // The icon tag combines the id from getRemoteImageId with the msisdn, so it changes if
        // either one changes.
        MVImage(
            modifier = Modifier
                .size(dimensionResource(id = R.dimen.dimen_64dp))
                .padding(0.dp).testTag("ProductSelector_Icon_${icon}_${header.msisdn}"),
            imageResource = header.icon,
            contentDescription = "productCardIcon",
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(
                dimensionResource(id = R.dimen.dimen_4dp), Alignment.Top
            ),
            horizontalAlignment = Alignment.Start
        ) {
            ProductTextEllipsis(
                header.title,
                Modifier.testTag("ProductSelector_Label_${header.msisdn}")
            )
            // The msisdn gets 24 instead of the default 14, and ProductTextEllipsis still limits
            // it to one line that ends in an ellipsis.
            ProductTextEllipsis(
                header.msisdn,
                Modifier.testTag(tagMsisdn),
                24.dp.toSp()
            )
            if (header.info.isNotEmpty()) {
                vfText(text = header.info, fontSize = 14.dp.toSp())
            }
        }
    }
}

@Preview()
@Composable
private fun ProductHeaderPreview() {
    // The header uses a local drawable icon and fills every text field, so the info line is shown.
    ProductHeader(
        header = ProductSelectorItemHeader(
            icon = ImageResource.Local(R.drawable.ic_default),
            title = "SIM",
            msisdn = "1234567890",
            info = "Info"
        )
    )
}

/**
 * One product card. Only the inner column carries item.onCardClick, so taps on the bottom tabs go to
 * the tabs' own handlers, not to the card.
 */
@Composable
fun ProductSelectorItemCard(item: ProductSelectorItem, index: Int) {
    // The card sets no width of its own: the caller wraps it in 280dp or fillMaxWidth. The end
    // padding spaces the cards in the scrolling row.
    Card(
        modifier = Modifier
            .padding(end = 16.dp),
        shape = RoundedCornerShape(6.dp),
        elevation = 4.dp
    ) {
        Column {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 16.dp)
                    .noRippleClickable { item.onCardClick(index) }
            ) {
                ProductHeader(header = item.header)
                ProductContent(content = item.content)
                Spacer(Modifier.height(16.dp))
                // Only the first two footer entries are drawn; any others are dropped without
                // notice.
                ProductFooter(footer = item.footer.take(2), index = index)
            }
            // The bottom tabs sit outside the padded inner column, so their dividers span the
            // card's full width.
            if (item.bottomTab.isNotEmpty()) {
                ProductBottomTabList(bottomTab = item.bottomTab, index = index)
            }
        }
    }
}

/**
 * A blank 280×250dp card. DashboardItemProductSelectorContentUi shows two of them while
 * uiState.visible is true. The 280dp width matches the width real cards get when there are
 * several.
 */
@Composable
fun ProductSelectorItemCardPlaceholder() {
    Card(
        modifier = Modifier
            .width(280.dp)
            .height(250.dp)
            .padding(end = 16.dp),
        shape = RoundedCornerShape(6.dp),
        elevation = 4.dp
    ) {
        Box(modifier = Modifier.fillMaxSize())
    }
}

/**
 * Single-line text in dark grey; longer text ends in an ellipsis. The default size of 14 is
 * converted from dp with toSp().
 */
@Composable
fun ProductTextEllipsis(text: String, modifier: Modifier = Modifier, fontSize: TextUnit = 14.dp.toSp()) {
    Text(
        text = text,
        modifier = modifier,
        color = colorResource(id = R.color.darkerGrey),
        fontSize = fontSize,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = subtitleSmall
    )
}

/**
 * The message is looked up through VFGContentManager by string resource id and drawn in the error
 * color. It is used whenever a content item lacks the data its layout needs.
 */
@Composable
fun ProductContentIssue() {
    vfText(
        VFGContentManager.getValueById(R.string.product_selector_descriptive_error),
        fontSize = 14.dp.toSp(),
        color = colorResource(id = R.color.error)
    )
}

/**
 * One full-width tappable tab row: a 24dp icon loaded by Glide from item.icon, a bold label, a
 * weight(1f) spacer that pushes the arrow to the end, and the down-arrow drawable rotated 270°
 * clockwise so it points right. The click passes the card index, so every tab on a card sends the
 * same number; each tab's own onButtonClick is what tells them apart.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun ProductBottomTabItem(item: ProductSelectorItemBottomTab, index: Int) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clickable { item.onButtonClick.invoke(index) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        GlideImage(
            model = item.icon,
            contentDescription = "icon",
            modifier = Modifier.size(24.dp)
        )
        vfTextBold(item.text, modifier = Modifier.padding(horizontal = 4.dp), fontSize = 14.dp.toSp())
        Spacer(modifier = Modifier.weight(1f))
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_down),
            contentDescription = null,
            modifier = Modifier
                .rotate(270f)
                .size(20.dp)
        )
    }
}

/**
 * Puts a divider above each tab. Only the first divider, the one between the card body and the tab
 * list, uses the mva12_icon_bg color; the later ones use the dashboard background color.
 */
@Composable
fun ProductBottomTabList(bottomTab: List<ProductSelectorItemBottomTab>, index: Int) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        bottomTab.forEachIndexed { position, item ->
            Divider(
                modifier = Modifier.fillMaxWidth(),
                thickness = dimensionResource(id = R.dimen.card_divider_tickness),
                color = colorResource(
                    id = if (position == 0) R.color.mva12_icon_bg else R.color.mvfn_background_dashboard_item
                )
            )
            // index is the card's index, not position, and is forwarded unchanged to every tab.
            ProductBottomTabItem(item = item, index = index)
        }
    }
}

/**
 * Picks the card body by ProductSelectorContent variant. Default shows up to two base plans side
 * by side. Family and Onboarding each show a single item through ContentWithDescription;
 * Onboarding draws its title whole in bold. Roaming stacks the credit row, a divider, up to two
 * base plans and an optional add-on grid. Error shows a fixed English message. The else branch
 * draws nothing.
 */
@Composable
fun ProductContent(content: ProductSelectorContent) {
    when (content) {
        is ProductSelectorContent.Default -> {
            BasePlansRow(items = content.basePlanItems.take(2))
        }

        is ProductSelectorContent.Family -> {
            // showDescription = false sends the title to FormattedTitle, where only the first word
            // is in regular weight.
            ContentWithDescription(contentItem = content.content, showDescription = false)
        }

        is ProductSelectorContent.Roaming -> {
            Column {
                CreditRow(productSelectorCredit = content.credit)
                Divider(
                    modifier = Modifier.padding(bottom = 8.dp),
                    color = colorResource(id = R.color.mvfn_background_dashboard_item)
                )
                // take(2) caps the base plans at two, as in Default, so BasePlansRow never splits
                // the width more than two ways.
                BasePlansRow(items = content.basePlanItems.take(2))
                Spacer(modifier = Modifier.height(8.dp))
                // A null addonItems adds no grid; the 8dp spacer above is still drawn.
                content.addonItems?.let { AddOnsRow(it) }
            }
        }

        is ProductSelectorContent.Error -> {
            vfText("Error retrieving data")
        }

        is ProductSelectorContent.Onboarding ->
            ContentWithDescription(contentItem = content.onboardingItem, showDescription = true)

        else -> {}
    }
}

/**
 * A 24dp icon and a bold 16 title in a top-aligned row; a null icon leaves only the title.
 */
@Composable
fun ProductContentTitle(icon: ImageResource?, title: String) {
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.dimen_4dp))
    ) {
        icon?.let {
            MVImage(
                modifier = Modifier.size(24.dp),
                imageResource = it,
                contentDescription = "icon"
            )
        }
        vfTextBold(title, fontSize = 16.dp.toSp())
    }
}

/**
 * Same layout as ProductContentTitle, but vertically centered. The title is a single
 * regular-weight line, and basicMarquee scrolls it sideways when it is wider than the space left
 * beside the icon.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ProductContentTitleMarquee(icon: ImageResource?, title: String) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.dimen_4dp))
    ) {
        icon?.let {
            MVImage(
                modifier = Modifier.size(24.dp),
                imageResource = it,
                contentDescription = "icon"
            )
        }
        vfText(
            title,
            modifier = Modifier.basicMarquee(),
            fontSize = 16.dp.toSp(),
            style = TextStyle(fontFamily = fontFamily),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

/**
 * Items with an icon get the credit/invoice layout: title row, large figure, info. Items without
 * one fall back to ContentWithDescription with the first-word-regular title.
 */
@Composable
fun ProductContentWithDescription(contentItem: ProductSelectorItemContent) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.dimen_4dp))
    ) {
        if ((contentItem.iconRes != null)) {
            CreditOrInvoiceItem(item = contentItem)
        } else {
            ContentWithDescription(contentItem = contentItem)
        }
    }
}

/**
 * Keeps the title row when iconRes is set, then always shows the shared error text, whatever
 * description or progress contain.
 */
@Composable
fun ProductContentWithError(contentItem: ProductSelectorItemContent) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.dimen_4dp))
    ) {
        contentItem.iconRes?.let {
            ProductContentTitle(it, contentItem.title)
        }
        ProductContentIssue()
    }
}

@Preview
@Composable
private fun ProductContentWithDescriptionPreview() {
    // No iconRes, so ProductContentWithDescription takes the ContentWithDescription path.
    val item = ProductSelectorItemContent(
        title = "Title",
        contentType = ContentType.WITHOUT_PROGRESS,
        description = "Description",
        info = "Valido fino a"
    )
    ProductContentWithDescription(contentItem = item)
}

@Preview
@Composable
private fun ProductContentRoamingPreview() {
    // Roaming sample with two base plans and five add-ons. Five is odd, so AddOnsRow draws the
    // first four in two columns with marquee titles and the fifth across the full row.
    val item = ProductSelectorCredit(
        icon = "https://assets.example/productselector/ic_residual_credit.png",
        title = "Credito Residuo",
        value = "12,50€"
    )
    ProductContent(content =
        ProductSelectorContent.Roaming(
            credit = item,
            basePlanItems = listOf(
                ProductSelectorItemContent(
                    title = "Travel Europa 1",
                    contentType = ContentType.REMOTE,
                    info = "Valido fino al 27/05",
                    amountValue = ProductSelectorCounter("GB", 14.6, 15.8, false)
                ),
                ProductSelectorItemContent(
                    title = "Travel Europa 2",
                    contentType = ContentType.REMOTE,
                    info = "Valido fino al 27/05",
                    amountValue = ProductSelectorCounter("GB", 14.6, 15.8, false)
                )
            ),
            addonItems = listOf(
                ProductSelectorItemContent(
                    title = "Travel Europa 1",
                    contentType = ContentType.REMOTE,
                    info = "Valido fino al 27/05",
                    amountValue = ProductSelectorCounter("GB", 14.6, 15.8, false)
                ),
                ProductSelectorItemContent(
                    title = "Travel Europa 2",
                    contentType = ContentType.REMOTE,
                    amountValue = ProductSelectorCounter("GB", 14.6, 15.8, false)
                ),
                ProductSelectorItemContent(
                    title = "Travel Europa 3",
                    contentType = ContentType.REMOTE,
                    info = "Valido fino al 27/05",
                    amountValue = ProductSelectorCounter("GB", 14.6, 15.8, false)
                ),
                ProductSelectorItemContent(
                    title = "Travel Europa 4",
                    contentType = ContentType.REMOTE,
                    amountValue = ProductSelectorCounter("GB", 14.6, 15.8, false)
                ),
                ProductSelectorItemContent(
                    title = "Travel Europa 5",
                    contentType = ContentType.REMOTE,
                    amountValue = ProductSelectorCounter("GB", 14.6, 15.8, false)
                )
            )
        )
    )
}

/**
 * Draws description in a muted color above the title, a 16dp gap, then info; null description or
 * info is skipped, while the title is always drawn. showDescription only switches the title style:
 * true draws it whole in titleBold, false passes it to FormattedTitle. The caller's modifier goes
 * on the outer column, which also fills the width and adds 12dp of top padding.
 */
@Composable
fun ContentWithDescription(
    modifier: Modifier = Modifier,
    contentItem: ProductSelectorItemContent,
    showDescription: Boolean = false
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 12.dp)
    ) {
        contentItem.description?.let {
            vfText(
                it,
                fontSize = 14.dp.toSp(),
                color = colorResource(id = R.color.mva12_unchecked_color)
            )
        }
        if (showDescription) {
            vfText(contentItem.title, style = titleBold)
        } else {
            FormattedTitle(text = contentItem.title)
        }
        // The spacer is built from the caller's modifier, so anything the caller set on it is
        // applied to the spacer as well.
        Spacer(modifier = modifier.height(16.dp))
        contentItem.info?.let {
            vfText(it, fontSize = 14.dp.toSp())
        }
    }
}

/**
 * The large figure is description, tinted orange when isNegativeAmount. Its test tag is
 * "credit_<msisdn>", or "ps-credit" when msisdn is null or empty.
 */
@Composable
private fun CreditOrInvoiceItem(item: ProductSelectorItemContent, showIcon: Boolean = true) {
    // ProductContentItem calls this with showIcon = false because it has already drawn the title
    // row above.
    if (showIcon) {
        ProductContentTitle(item.iconRes, item.title)
    }
    item.description?.let {
        vfTextBold(
            it, modifier = Modifier.testTag(
                if (item.msisdn.isNullOrEmpty()) "ps-credit" else "credit_${item.msisdn}"
            ), fontSize = 24.dp.toSp(), color = if (item.isNegativeAmount) {
                colorResource(id = R.color.orange)
            } else {
                colorResource(id = R.color.darkerGrey)
            }
        )
    }
    // info is limited to one line with an ellipsis, unlike the description figure above it.
    item.info?.let {
        ProductTextEllipsis(it)
    }
}

/**
 * Credit line for the Roaming body: a 24dp remote icon built from the icon string, the title at
 * 16sp, a flexible spacer, then the value at 24sp at the right edge. Sizes here are given in sp
 * directly, not through toSp() as in most of this file.
 */
@Composable
fun CreditRow(modifier: Modifier = Modifier, productSelectorCredit: ProductSelectorCredit) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 6.dp, bottom = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        MVImage(
            modifier = Modifier.size(24.dp),
            imageResource = ImageResource.Remote(productSelectorCredit.icon),
            contentDescription = "Credit Icon"
        )
        vfText(
            productSelectorCredit.title,
            fontSize = 16.sp,
            style = TextStyle(fontFamily = fontFamily)
        )
        Spacer(modifier = Modifier.weight(1f))
        vfText(productSelectorCredit.value, fontSize = 24.sp, style = TextStyle(fontFamily = fontFamily))
    }
}

/**
 * Top-level section: a localized bold title, then a row of cards. The row scrolls when there is
 * more than one item or while placeholders show. With a single item it does not scroll, and that
 * card fills the width instead of being 280dp. Overscroll effects are turned off for the row. An
 * item's banner, when present, sits above its card in the same column.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun DashboardItemProductSelectorContentUi(
    uiState: ProductSelectorUiState,
    onOmniTrackingBannerClick: (OmniTrackingBanner, ProductSelectorItemHeader, Int) -> Unit
) {
    // Remembered so the horizontal scroll position survives recomposition when uiState changes.
    val scrollState = rememberScrollState()
    // One item gives false, so the row is static and the card stretches; two or more give true,
    // and each card is 280dp wide in a scrolling row.
    val shouldEnableScroll = uiState.items.value.size > 1

    Column(
        modifier = Modifier.padding(bottom = 12.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Top),
        horizontalAlignment = Alignment.Start
    ) {
        // The title text is looked up through VFGContentManager by resource id, not read from
        // uiState.
        vfTextBold(
            VFGContentManager.getValueById(R.string.product_selector_title),
            modifier = Modifier.padding(start = 16.dp),
            fontSize = 24.sp,
            color = colorResource(id = R.color.black)
        )
        // Providing null for LocalOverscrollConfiguration removes the overscroll effect from
        // everything inside this block.
        CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
            Row(
                modifier = Modifier.thenIf(
                    shouldEnableScroll || uiState.visible.value,
                    Modifier.horizontalScroll(scrollState)
                )
            ) {
                // Leading 16dp before the first card; the gap after each card comes from the
                // card's own end padding.
                Spacer(Modifier.width(16.dp))
                // Placeholders replace the items entirely; the item list is not read in this
                // branch.
                if (uiState.visible.value) {
                    repeat(times = 2) {
                        ProductSelectorItemCardPlaceholder()
                    }
                } else {
                    uiState.items.value.forEachIndexed { index, item ->
                        Column(
                            modifier = Modifier.thenIfElse(
                                shouldEnableScroll,
                                Modifier.width(280.dp),
                                Modifier.fillMaxWidth()
                            ),
                            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Top),
                            horizontalAlignment = Alignment.Start
                        ) {
                            item.banner?.let {
                                // The banner callback gets the zero-based index.
                                OmnitrackingBanner(backgroundImage = it.backgroundImage) {
                                    onOmniTrackingBannerClick.invoke(it, item.header, index)
                                }
                            }
                            // The card gets index + 1, so its footer buttons, bottom tabs and card
                            // taps report 1 for the first item, while its banner reports 0.
                            ProductSelectorItemCard(
                                item = item,
                                index = index + 1
                            )
                        }
                    }
                }
            }
        }
    }
}

@Preview
@Composable
fun DashboardProductSelectorPlaceholderPreview() {
    // Renders the section with a default ProductSelectorUiState and a banner callback that does
    // nothing.
    DashboardItemProductSelectorContentUi(
        uiState = ProductSelectorUiState(),
        onOmniTrackingBannerClick = { _, _, _ -> }
    )
}

/**
 * Splits the title on single spaces and draws the first word in regular weight and the rest in
 * bold with a leading space; "Comprende 4 membri" becomes "Comprende" and " 4 membri". A one-word
 * title draws only the regular part. Repeated spaces produce empty parts that joinToString puts
 * back, so the original spacing is kept.
 */
@Composable
fun FormattedTitle(text: String) {
    val parts = text.split(" ")
    val firstWord = parts.firstOrNull() ?: ""
    val rest = parts.drop(1).joinToString(" ")

    Row {
        vfText(firstWord, fontSize = 16.dp.toSp())
        if (rest.isNotEmpty()) {
            vfTextBold(" $rest", fontSize = 16.dp.toSp())
        }
    }
}

/**
 * A full-width card 66dp high. Its Glide-loaded background is cropped to fill the card, and a tap
 * anywhere on the card calls onClick. The image carries a Button role and a localized content
 * description. The modifier parameter is applied to the image, not to the card.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun OmnitrackingBanner(
    modifier: Modifier = Modifier,
    backgroundImage: String,
    onClick: () -> Unit
) {
    Card(
        modifier = Modifier
            .padding(end = 16.dp)
            .fillMaxWidth()
            .height(66.dp)
            .clickable { onClick() },
        shape = RoundedCornerShape(6.dp),
        elevation = 4.dp
    ) {
        GlideImage(
            model = backgroundImage,
            contentDescription = stringResource(id = R.string.dashboard_header_omni_tracking_button),
            modifier = modifier
                .fillMaxSize()
                .semantics { role = Role.Button },
            contentScale = ContentScale.Crop
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun onboardingCardPreview() {
    // Onboarding sample: ContentWithDescription draws the description above the title, which
    // appears whole in titleBold.
    val onb = ProductSelectorItemContent(
        title = "Ordine in corso",
        contentType = ContentType.REMOTE,
        description = "Attivo dal 29/11/23",
        info = "Scopri di più sul tuo ordine"
    )
    val content = ProductSelectorContent.Onboarding(onb)
    val header = ProductSelectorItemHeader(
        icon = ImageResource.Local(R.drawable.ic_default),
        title = "Pratica 123456789",
        msisdn = "Infinito Gold Edition Gold Edition"
    )
    val footer = listOf(
        ProductSelectorItemFooter(
            isNegativeButton = true,
            textButton = "Gestisci",
            onButtonClick = {}
        )
    )
    // The trailing lambda fills the last ProductSelectorItem constructor parameter and does
    // nothing here.
    val item = ProductSelectorItem(
        banner = null,
        header = header,
        content = content,
        bottomTab = listOf(),
        footer = footer
    ) {}

    ProductSelectorItemCard(item, 0)
}

/**
 * Grid of add-ons: one column for exactly one item, two otherwise. Its height is capped at 500dp,
 * and taller content scrolls inside the grid. With an odd count, the indexed loop skips the last
 * add-on and the full-span item draws it instead, without the marquee title. For five items,
 * indices 0–3 fill two rows and item 4 spans the row below. An empty list draws nothing and never
 * reaches items.last().
 */
@Composable
private fun AddOnsRow(items: List<ProductSelectorItemContent>) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(if (items.size != 1) 2 else 1),
        modifier = Modifier
            .heightIn(max = 500.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        val isOdd = items.size % 2 != 0
        // The last add-on of an odd list still gets a grid slot here, but that slot stays empty.
        itemsIndexed(items) { index, item ->
            if (!isOdd || index != items.lastIndex) {
                ProductContentItem(item = item, showIcon = true)
            }
        }
        // With an odd count the last add-on takes the whole row
        if (isOdd) {
            item(span = { GridItemSpan(maxLineSpan) }) {
                ProductContentItem(item = items.last())
            }
        }
    }
}

/**
 * Each plan is boxed with weight(1f), so two plans share the row equally and one plan fills it.
 * contentType picks the renderer; the else branch leaves an empty box that still takes its share
 * of the width.
 */
@Composable
private fun BasePlansRow(items: List<ProductSelectorItemContent>) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
        verticalAlignment = Alignment.Top
    ) {
        items.forEach { item ->
            Box(
                modifier = Modifier.weight(1f)
            ) {
                when (item.contentType) {
                    ContentType.WITH_PROGRESS -> ProductContentWithProgressBar(item = item)
                    ContentType.WITHOUT_PROGRESS -> ProductContentWithDescription(contentItem = item)
                    ContentType.ERROR -> ProductContentWithError(contentItem = item)
                    // REMOTE uses the generic ProductContentItem, which handles quota items and
                    // figure-only items alike.
                    ContentType.REMOTE -> ProductContentItem(item = item)
                    else -> {}
                }
            }
        }
    }
}

/**
 * Generic renderer. It draws the title row, with a marquee title when showIcon is true, and then
 * one of two blocks. Items with amountValue get a quota block and a progress bar. Items without it
 * but with a non-empty description get the credit/invoice figure, with no second title. Items with
 * neither show only the title. Info under the bar appears only when showIcon is false, so the
 * two-column cells in AddOnsRow leave it out.
 */
@Composable
fun ProductContentItem(
    modifier: Modifier = Modifier,
    item: ProductSelectorItemContent,
    showIcon: Boolean = false,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.dimen_4dp))
    ) {
        if (showIcon) {
            ProductContentTitleMarquee(item.iconRes, item.title)
        } else {
            ProductContentTitle(item.iconRes, item.title)
        }
        val amount = item.amountValue
        if (amount != null) {
            val consumedAmount = amount.remainingQuota
            val totalAmount = amount.totalQuota
            val unit = amount.unit
            // Same percentage as ProductContentWithProgressBar; for the landline preview's 25.0 of
            // 50.0 it is 50. The bar uses it even when the quota is unlimited.
            val percentage = if (totalAmount > 0) {
                (consumedAmount / totalAmount * 100).roundToInt()
            } else {
                0
            }
            // For an unlimited quota the numbers are replaced by description, and nothing is shown
            // if description is null.
            if (amount.isIllimited) {
                item.description?.let {
                    vfText(it, fontSize = 16.dp.toSp())
                }
            } else {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    vfTextBold(
                        "${consumedAmount.formatWithSuffix()}$unit / ",
                        fontSize = 16.dp.toSp()
                    )
                    vfText(
                        "${totalAmount.formatWithSuffix()}$unit",
                        fontSize = 14.dp.toSp()
                    )
                }
            }
            VFLinearProgressBar(percentage)
            val info = item.info
            if (info != null && !showIcon) {
                ProductTextEllipsis(info)
            }
        } else if (!item.description.isNullOrEmpty()) {
            // showIcon = false avoids drawing the title row a second time, since it was already
            // drawn above.
            CreditOrInvoiceItem(item = item, showIcon = false)
        }
    }
}

/**
 * A 52dp-high row: the title with no icon, an optional subtitle when showDescription is true, and
 * a right-pointing arrow at the end. The inner column takes all width left beside the arrow
 * through weight(1f).
 */
@Composable
fun PassportContentItem(
    modifier: Modifier = Modifier,
    item: ProductSelectorItemContent,
    showDescription: Boolean = false,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(52.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Column(
            modifier = modifier.weight(1f)
        ) {
            ProductContentTitle(null, item.title)
            if (showDescription) {
                item.subtitle?.let {
                    vfText(it, fontSize = 14.sp)
                }
            }
        }
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_down),
            contentDescription = null,
            modifier = Modifier
                .rotate(270f)
                .size(20.dp)
        )
    }
}

@Preview
@Composable
private fun PS_InfinitoInsieme_Preview() {
    // Family sample: the header has no title and its msisdn field holds a plan name; the body
    // title goes through FormattedTitle.
    val header = ProductSelectorItemHeader(
        icon = ImageResource.Local(R.drawable.ic_default),
        msisdn = "Infinito Insieme Global Insieme"
    )
    val content = ProductSelectorItemContent(
        title = "Comprende 4 membri",
        contentType = ContentType.REMOTE,
        description = "Attivo dal 29/11/23",
        info = "Gestisci e scprri tutti i servizi"
    )
    val familyContent = ProductSelectorContent.Family(content)
    val footer = listOf(
        ProductSelectorItemFooter(
            isNegativeButton = true,
            textButton = "Gestisci",
            onButtonClick = {}
        )
    )
    val item = ProductSelectorItem(
        banner = null,
        header = header,
        content = familyContent,
        bottomTab = listOf(),
        footer = footer
    ) {}

    ProductSelectorItemCard(item, 0)
}

@Preview
@Composable
private fun PS_Landline_Preview() {
    val header = ProductSelectorItemHeader(
        icon = ImageResource.Local(R.drawable.ic_default),
        title = "Rete fissa",
        msisdn = "1234567890",
        info = "Fibra FTTH"
    )
    // Has iconRes and WITHOUT_PROGRESS, so ProductContentWithDescription draws it with the
    // credit/invoice layout.
    val credit = ProductSelectorItemContent(
        iconRes = ImageResource.Local(R.drawable.ic_default),
        title = "Fattura",
        contentType = ContentType.WITHOUT_PROGRESS,
        description = "49,80€",
        info = "Ultima fattura"
    )
    // REMOTE with isIllimited true: ProductContentItem shows the description instead of the
    // numbers, with a 50% bar below.
    val simple = ProductSelectorItemContent(
        iconRes = ImageResource.Local(R.drawable.ic_default),
        title = "Internet",
        contentType = ContentType.REMOTE,
        description = "Illimitato",
        amountValue = ProductSelectorCounter(
            unit = "GB",
            remainingQuota = 25.0,
            totalQuota = 50.0,
            isIllimited = true
        )
    )
    val defaultContent = ProductSelectorContent.Default(listOf(credit, simple))
    val footer = listOf(
        ProductSelectorItemFooter(
            isNegativeButton = true,
            textButton = "Gestisci",
            onButtonClick = {}
        )
    )

    val btnHappy = ProductSelectorItemBottomTab(
        onButtonClick = {},
        text = "Il tuo Happy",
        icon = "https://assets.example/productselector/ic_default.png"
    )
    val btnClub = ProductSelectorItemBottomTab(
        onButtonClick = {},
        text = "Il tuo Example Club",
        icon = "https://assets.example/productselector/ic_default.png"
    )

    val item = ProductSelectorItem(
        banner = null,
        header = header,
        content = defaultContent,
        bottomTab = listOf(btnHappy, btnClub),
        footer = footer
    ) {}

    ProductSelectorItemCard(item, 0)
}

@Preview
@Composable
private fun PS_Roaming_Preview() {
    val header = ProductSelectorItemHeader(
        icon = ImageResource.Local(R.drawable.ic_default),
        title = "SIM",
        msisdn = "1234567890"
    )
    val credit = ProductSelectorCredit(
        icon = "https://assets.example/productselector/ic_residual_credit.png",
        title = "Credito Residuo",
        value = "12,50€"
    )
    // Two base plans with amountValue, so each shows the remaining/total figures and a 92% bar
    // (14.6 of 15.8).
    val roamingContent = ProductSelectorContent.Roaming(
        credit = credit,
        basePlanItems = listOf(
            ProductSelectorItemContent(
                title = "Travel Europa 1",
                contentType = ContentType.REMOTE,
                info = "Valido fino al 27/05",
                amountValue = ProductSelectorCounter("GB", 14.6, 15.8, false)
            ),
            ProductSelectorItemContent(
                title = "Travel Europa 2",
                contentType = ContentType.REMOTE,
                info = "Valido fino al 27/05",
                amountValue = ProductSelectorCounter("GB", 14.6, 15.8, false)
            )
        ),
        addonItems = listOf(
            ProductSelectorItemContent(
                title = "Travel Europa 1",
                contentType = ContentType.REMOTE,
                info = "Valido fino al 27/05",
                amountValue = ProductSelectorCounter("GB", 14.6, 15.8, false)
            ),
            ProductSelectorItemContent(
                title = "Travel Europa 2",
                contentType = ContentType.REMOTE,
                amountValue = ProductSelectorCounter("GB", 14.6, 15.8, false)
            ),
            ProductSelectorItemContent(
                title = "Travel Europa 3",
                contentType = ContentType.REMOTE,
                info = "Valido fino al 27/05",
                amountValue = ProductSelectorCounter("GB", 14.6, 15.8, false)
            ),
            ProductSelectorItemContent(
                title = "Travel Europa 4",
                contentType = ContentType.REMOTE,
                amountValue = ProductSelectorCounter("GB", 14.6, 15.8, false)
            ),
            ProductSelectorItemContent(
                title = "Travel Europa 5",
                contentType = ContentType.REMOTE,
                amountValue = ProductSelectorCounter("GB", 14.6, 15.8, false)
            )
        )
    )
    // Two footer entries, so both are drawn at half width: a filled one and an outlined one.
    val footer = listOf(
        ProductSelectorItemFooter(
            isNegativeButton = false,
            textButton = "Ricarica",
            onButtonClick = {}
        ),
        ProductSelectorItemFooter(
            isNegativeButton = true,
            textButton = "Gestisci",
            onButtonClick = {}
        )
    )

    val btnHappy = ProductSelectorItemBottomTab(
        onButtonClick = {},
        text = "Il tuo Happy",
        icon = "https://assets.example/productselector/ic_default.png"
    )
    val btnClub = ProductSelectorItemBottomTab(
        onButtonClick = {},
        text = "Il tuo Example Club",
        icon = "https://assets.example/productselector/ic_default.png"
    )
    val item = ProductSelectorItem(
        banner = null,
        header = header,
        content = roamingContent,
        bottomTab = listOf(btnHappy, btnClub),
        footer = footer
    ) {}

    ProductSelectorItemCard(item, 0)
}

@Preview
@Composable
private fun PS_SIMVoce_Preview() {
    val header = ProductSelectorItemHeader(
        icon = ImageResource.Local(R.drawable.ic_default),
        title = "SIM",
        msisdn = "1234567890"
    )
    val credit = ProductSelectorItemContent(
        iconRes = ImageResource.Local(R.drawable.ic_default),
        title = "Credito",
        contentType = ContentType.WITHOUT_PROGRESS,
        description = "12,50€",
        info = "Credito residuo"
    )
    // Has iconRes, so it takes the credit/invoice layout. With description and info both null,
    // only its title row is drawn.
    val voice = ProductSelectorItemContent(
        iconRes = ImageResource.Local(R.drawable.ic_default),
        title = "Dati, SMS e voce illimitati sulla rete Example",
        contentType = ContentType.WITHOUT_PROGRESS,
        description = null,
        info = null
    )
    val content = ProductSelectorContent.Default(listOf(credit, voice))
    val footer = listOf(
        ProductSelectorItemFooter(
            isNegativeButton = false,
            textButton = "Ricarica",
            onButtonClick = {}
        ),
        ProductSelectorItemFooter(
            isNegativeButton = true,
            textButton = "Gestisci",
            onButtonClick = {}
        )
    )

    val btnHappy = ProductSelectorItemBottomTab(
        onButtonClick = {},
        text = "Il tuo Happy",
        icon = "https://assets.example/productselector/ic_default.png"
    )
    val btnClub = ProductSelectorItemBottomTab(
        onButtonClick = {},
        text = "Il tuo Example Club",
        icon = "https://assets.example/productselector/ic_default.png"
    )

    val item = ProductSelectorItem(
        banner = null,
        header = header,
        content = content,
        bottomTab = listOf(btnHappy, btnClub),
        footer = footer
    ) {}

    ProductSelectorItemCard(item, 0)
}

@Preview
@Composable
private fun PS_SimVoceAbb_Preview() {
    val header = ProductSelectorItemHeader(
        icon = ImageResource.Local(R.drawable.ic_default),
        title = "SIM",
        msisdn = "1234567890"
    )
    val credit = ProductSelectorItemContent(
        iconRes = ImageResource.Local(R.drawable.ic_default),
        title = "Fattura",
        contentType = ContentType.WITHOUT_PROGRESS,
        description = "49,80€",
        info = "Ultima fattura"
    )
    val voice = ProductSelectorItemContent(
        iconRes = ImageResource.Local(R.drawable.ic_default),
        title = "Dati, SMS e voce illimitati sulla rete Example",
        contentType = ContentType.WITHOUT_PROGRESS,
        description = null,
        info = null
    )
    val content = ProductSelectorContent.Default(listOf(credit, voice))
    // A single footer button, which takes the full row width.
    val footer = listOf(
        ProductSelectorItemFooter(
            isNegativeButton = true,
            textButton = "Gestisci",
            onButtonClick = {}
        )
    )

    val btnHappy = ProductSelectorItemBottomTab(
        onButtonClick = {},
        text = "Il tuo Happy",
        icon = "https://assets.example/productselector/ic_default.png"
    )
    val btnClub = ProductSelectorItemBottomTab(
        onButtonClick = {},
        text = "Il tuo Example Club",
        icon = "https://assets.example/productselector/ic_default.png"
    )

    val item = ProductSelectorItem(
        banner = null,
        header = header,
        content = content,
        bottomTab = listOf(btnHappy, btnClub),
        footer = footer
    ) {}

    ProductSelectorItemCard(item, 0)
}
