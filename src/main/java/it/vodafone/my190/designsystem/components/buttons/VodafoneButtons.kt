/*
 * Builds the app's Compose buttons in two families: filled and outlined buttons driven by a button
 * UI data object, and simpler filled and outlined buttons that take text and a click handler
 * directly. ButtonUIData.toComposable is the public entry for the data-driven family; it checks
 * the data's runtime type and calls the private MVOutlinedButton or MVButton. Colors in the data
 * are ColorSource values, local resources or remote strings as the previews show, turned into ARGB
 * ints by getIntColor with the current context and a resource id. VfButton only sizes
 * VfButtonWrapWidth, while VfOutlinedButton builds its own button.
 */
package it.vodafone.my190.designsystem.components.buttons

import androidx.annotation.ColorRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import it.vodafone.common.color.ColorSource
import it.vodafone.common.color.getIntColor
import it.vodafone.my190.R
import it.vodafone.my190.designsystem.style.caption

/**
 * The previews call the private composables directly, so they skip toComposable and get MVButton's
 * own defaults, including its 16 dp text padding.
 */
@Preview
@Composable
fun MVButtonPreview() {
    MVButton(
        data = RegularButtonUIData(
            text = "Test",
            onClick = {}
        )
    )
}

@Preview
@Composable
fun MVButtonWithLocalColorDataPreview() {
    MVButton(
        data = RegularButtonUIData(
            text = "TestLocalColors",
            backgroundColor = ColorSource.Local(R.color.red),
            fontColor = ColorSource.Local(R.color.white),
            onClick = {}
        )
    )
}

@Preview
@Composable
fun MVButtonWithRemoteColorDataPreview() {
    MVButton(
        data = RegularButtonUIData(
            text = "TestRemoteColors",
            backgroundColor = ColorSource.Remote("#E60000"),
            fontColor = ColorSource.Remote("#FFFFFF"),
            onClick = {}
        )
    )
}

@Preview
@Composable
fun MVOutlineButtonPreview() {
    MVOutlinedButton(
        data = OutlineButtonUIData(
            text = "Test",
            onClick = {}
        )
    )
}

@Preview
@Composable
fun MVButtonLongTextPreview() {
    MVButton(
        data = RegularButtonUIData(
            text = stringResource(R.string.lorem_ipsum),
            onClick = {}
        )
    )
}

@Preview
@Composable
fun MVOutlineButtonLongTextPreview() {
    MVOutlinedButton(
        data = OutlineButtonUIData(
            text = stringResource(R.string.lorem_ipsum),
            onClick = {}
        ),
    )
}

/**
 * Filled button for RegularButtonUIData, with a 6 dp corner radius. The default resource ids are
 * red background and white text, and are handed to getIntColor together with the data's
 * ColorSource.
 */
@Composable
private fun MVButton(
    data: RegularButtonUIData,
    modifier: Modifier = Modifier,
    textModifier: Modifier = Modifier.padding(horizontal = 16.dp),
    fontSize: TextUnit = 18.sp,
    enabled: Boolean = true,
    disabledBackgroundColor: Color = colorResource(R.color.colorPrimaryDisabled),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    @ColorRes backgroundColorRes: Int = R.color.red,
    @ColorRes fontColorRes: Int = R.color.white,
    textStyle: TextStyle = caption
) {
    val context = LocalContext.current
    val buttonShape = RoundedCornerShape(6.dp)

    val backgroundColor = Color(data.backgroundColor.getIntColor(context, backgroundColorRes))
    // Content color equals the background, so the Text below must set its own color or it would
    // inherit the background's color.
    val buttonColor = ButtonDefaults.buttonColors(
        backgroundColor = backgroundColor,
        contentColor = backgroundColor,
        disabledBackgroundColor = disabledBackgroundColor
    )

    // The caller's modifier comes first, so a height set by the caller constrains the layout
    // before the fixed 44 dp is applied.
    Button(
        onClick = { data.onClick() },
        modifier = modifier
            .height(44.dp)
            .fillMaxWidth(),
        enabled = enabled,
        shape = buttonShape,
        colors = buttonColor,
        contentPadding = contentPadding
    ) {
        // The text color is resolved from fontColor separately from the background. The
        // fontColorRes resource id goes to getIntColor in the same way.
        Text(
            text = data.text,
            color = Color(data.fontColor.getIntColor(context, fontColorRes)),
            fontSize = fontSize,
            textAlign = TextAlign.Center,
            modifier = textModifier,
            style = textStyle
        )
    }
}

/**
 * Outlined button for OutlineButtonUIData. By default it has a transparent background and
 * blackWash text. The same font resource id is handed to getIntColor for both the text and the 2
 * dp border.
 */
@Composable
private fun MVOutlinedButton(
    data: OutlineButtonUIData,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 18.sp,
    textModifier: Modifier = Modifier,
    enabled: Boolean = true,
    @ColorRes backgroundColorRes: Int = R.color.transparent,
    @ColorRes fontColorRes: Int = R.color.blackWash
) {
    val context = LocalContext.current
    val buttonShape = RoundedCornerShape(6.dp)
    // Only the background is overridden here. The other outlined-button colors keep the
    // ButtonDefaults values.
    val buttonColor = ButtonDefaults.outlinedButtonColors(
        backgroundColor = Color(
            data.backgroundColor.getIntColor(
                context,
                backgroundColorRes
            )
        )
    )

    // The border falls back to the font color resource
    val border = BorderStroke(2.dp, Color(data.borderColor.getIntColor(context, fontColorRes)))

    // The fixed 44 dp height and full width come before the caller's modifier, so a height in that
    // modifier cannot change the 44 dp.
    OutlinedButton(
        onClick = { data.onClick() },
        modifier = Modifier
            .height(44.dp)
            .fillMaxWidth()
            .then(modifier),
        enabled = enabled,
        shape = buttonShape,
        border = border,
        colors = buttonColor,
        contentPadding = PaddingValues(0.dp)
    ) {
        // The 16 dp horizontal padding is always applied first, and textModifier is added after it
        // instead of replacing it.
        Text(
            modifier = Modifier.padding(horizontal = 16.dp).then(textModifier),
            text = data.text,
            color = Color(data.fontColor.getIntColor(context, fontColorRes)),
            fontSize = fontSize,
            textAlign = TextAlign.Center,
            style = caption
        )
    }
}

/**
 * Public entry for data-driven buttons. Callers cannot pass resource ids, so buttons built here
 * always use each variant's default resource ids: red/white for regular, and transparent/blackWash
 * for outlined.
 */
@Composable
fun ButtonUIData.toComposable(
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 18.sp,
    textModifier: Modifier = Modifier,
    enabled: Boolean = true,
    disabledBackgroundColor: Color = colorResource(R.color.colorPrimaryDisabled),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    textStyle: TextStyle = caption,
) {
    when (this) {
        is OutlineButtonUIData -> {
            // The outlined button ignores disabledBackgroundColor, contentPadding and textStyle.
            // Its text always uses caption and zero padding.
            MVOutlinedButton(
                data = this,
                modifier = modifier,
                fontSize = fontSize,
                textModifier = textModifier,
                enabled = enabled,
            )
        }

        is RegularButtonUIData -> {
            // textModifier defaults to a plain Modifier here, which replaces MVButton's 16 dp
            // padding default. Text built through this path has no horizontal padding unless the
            // caller adds it.
            MVButton(
                data = this,
                modifier = modifier,
                textModifier = textModifier,
                fontSize = fontSize,
                enabled = enabled,
                disabledBackgroundColor = disabledBackgroundColor,
                contentPadding = contentPadding,
                textStyle = textStyle,
            )
        }
    }
}

/**
 * Full-width filled button. Its height comes from a dimension resource. contentPadding is not
 * forwarded, so the wrapped button keeps zero padding.
 */
@Composable
fun VfButton(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 18.sp,
    enabled: Boolean = true,
    backgroundColor: Color = colorResource(R.color.colorPrimary),
    disabledBackgroundColor: Color = colorResource(R.color.colorPrimaryDisabled),
) {
    // Width and height are chained after the caller's modifier, so a height the caller sets comes
    // first and the dimension height is then fitted within it.
    VfButtonWrapWidth(
        onClick,
        text,
        modifier = modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.my_plan_card_counters_item_button_height)),
        enabled = enabled,
        fontSize = fontSize,
        backgroundColor = backgroundColor,
        disabledBackgroundColor = disabledBackgroundColor,
    )
}

/**
 * Filled button that sizes only by the caller's modifier. Its corner radius comes from a dimension
 * resource and its text is always white.
 */
@Composable
fun VfButtonWrapWidth(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    fontSize: TextUnit = 18.sp,
    backgroundColor: Color = colorResource(R.color.colorPrimary),
    disabledBackgroundColor: Color = colorResource(R.color.colorPrimaryDisabled),
    contentPadding: PaddingValues = PaddingValues(0.dp),
) {
    val modifier = Modifier.then(modifier)

    val buttonShape = RoundedCornerShape(
        dimensionResource(
            R.dimen.my_plan_card_counters_item_button_corner
        )
    )

    // As in MVButton, content color matches the background, and the Text sets white explicitly so
    // it stays visible.
    val buttonColor = ButtonDefaults.buttonColors(
        backgroundColor = backgroundColor,
        contentColor = backgroundColor,
        disabledBackgroundColor = disabledBackgroundColor,
    )

    Button(
        onClick = { onClick() },
        modifier = modifier,
        enabled = enabled,
        shape = buttonShape,
        colors = buttonColor,
        contentPadding = contentPadding
    ) {
        // The white text color does not depend on enabled. Only the background switches to
        // disabledBackgroundColor.
        val textColor = colorResource(R.color.white)

        Text(
            text = text,
            style = caption,
            fontSize = fontSize,
            color = textColor,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Full-width outlined button with fixed colors. Its border and text both use yuInfoText, and its
 * height, corner radius and border width come from dimension resources.
 */
@Composable
fun VfOutlinedButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    text: String,
    fontSize: TextUnit = 18.sp,
    lineHeight: TextUnit = TextUnit.Unspecified,
) {
    // The caller's modifier goes first, and full width and the dimension height follow it.
    OutlinedButton(
        modifier = Modifier
            .then(modifier)
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.my_plan_card_counters_item_button_height)),
        onClick = { onClick() },
        shape = RoundedCornerShape(dimensionResource(R.dimen.my_plan_card_counters_item_button_corner)),
        border = BorderStroke(
            dimensionResource(
                R.dimen.my_plan_card_counters_item_button_border
            ), colorResource(R.color.yuInfoText)
        ),
        contentPadding = PaddingValues(0.dp)
    ) {
        // With the default TextUnit.Unspecified, lineHeight does not override the line height from
        // the caption style.
        Text(
            text = text,
            fontSize = fontSize,
            style = caption,
            color = colorResource(
                R.color.yuInfoText
            ),
            lineHeight = lineHeight
        )
    }
}
