/*
 * Wraps the Material Text composable in preset text components, each fixing or defaulting font
 * size, color and style from the design system's text styles and color resources. Explicit
 * parameters passed to Text take precedence over the same attributes in the style, so a style
 * supplies only what is not passed explicitly. Mixed-weight text flows from textWithStyleList
 * through hybridTextItem into vfTextMultiStyle, which turns a list of TextWithStyle into span
 * styles on one AnnotatedString. vfTextHyperLink builds a clickable string that ends in an inline
 * icon tinted with the text's color.
 */
package it.vodafone.my190.designsystem.components.texts

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import it.vodafone.common.color.ColorSource
import it.vodafone.common.color.getIntColor
import it.vodafone.my190.R
import it.vodafone.my190.designsystem.models.HybridText
import it.vodafone.my190.designsystem.style.bodyMedium
import it.vodafone.my190.designsystem.style.caption
import it.vodafone.my190.designsystem.style.coloredBody
import it.vodafone.my190.designsystem.style.display
import it.vodafone.my190.designsystem.style.fontFamily
import it.vodafone.my190.designsystem.style.highlight
import it.vodafone.my190.designsystem.style.plainBold
import it.vodafone.my190.designsystem.style.plainRegular
import it.vodafone.my190.designsystem.utils.toSp

/**
 * Chooses between single-style and multi-style rendering by whether boldTexts is null, and both
 * branches center the text at the given fontSize. For example, with text "Pay 10 now" and
 * boldTexts ["10"], only "10" is drawn ExtraBold in blackWash, and the rest uses
 * vfTextMultiStyle's defaults, caption and darkerGrey.
 */
@Composable
fun hybridTextItem(hybridText: HybridText, fontSize: TextUnit = 16.sp, modifier: Modifier = Modifier) {
    if (hybridText.boldTexts == null) {
        vfText(
            text = hybridText.text,
            modifier = modifier,
            fontSize = fontSize,
            textAlign = TextAlign.Center,
            style = caption
        )
    } else {
        // Each bold fragment gets its own TextWithStyle, and all of them share the same span
        // settings. An empty boldTexts list still takes this path and renders plain text.
        val textStyle = mutableListOf<TextWithStyle>()
        hybridText.boldTexts.forEach {
            textStyle.add(
                TextWithStyle(
                    it,
                    SpanStyle(
                        color = colorResource(id = R.color.blackWash),
                        fontSize = fontSize,
                        fontWeight = FontWeight.ExtraBold,
                        fontFamily = fontFamily
                    )
                )
            )
        }
        vfTextMultiStyle(
            styles = textStyle,
            modifier = modifier,
            text = hybridText.text,
            fontSize = fontSize,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Stacks one vfText per string in a Column, and the modifier applies only to the Column. Each line
 * takes its size from style.fontSize, so the style alone controls size. An empty list gives an
 * empty Column.
 */
@Composable
fun indentedTextList(
    modifier: Modifier = Modifier,
    style: TextStyle =
        highlight,
    texts: List<String>
) {
    Column(modifier = modifier) {
        texts.forEach { text ->
            vfText(
                text = text,
                modifier = Modifier,
                fontSize = style.fontSize,
                style = style
            )
        }
    }
}

/**
 * Like vfText, but accepts a null text, which is drawn as an empty string. It takes no overflow,
 * so Text's default applies, and its default color is blackWash rather than darkerGrey.
 */
@Composable
fun mvaText(
    text: String?,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 18.dp.toSp(),
    textAlign: TextAlign? = null,
    style: TextStyle = plainRegular,
    color: Color = colorResource(id = R.color.blackWash),
    textDecoration: TextDecoration? = TextDecoration.None,
    maxLines: Int = Int.MAX_VALUE,
    lineHeight: TextUnit = TextUnit.Unspecified,
) {
    Text(
        text = text ?: "",
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        textDecoration = textDecoration,
        textAlign = textAlign,
        lineHeight = lineHeight,
        maxLines = maxLines,
        style = style
    )
}

/**
 * No color or size is passed, so both come from coloredBody.
 */
@Composable
fun menuTitleText(text: String) {
    Text(
        text = text,
        style = coloredBody
    )
}

/**
 * Renders each HybridText through hybridTextItem with the shared fontSize. The items get no
 * modifier of their own; only the Column receives it.
 */
@Composable
fun textWithStyleList(modifier: Modifier = Modifier, fontSize: TextUnit = 16.sp, text: List<HybridText>) {
    //List can contains regular and Text with different Style
    Column(modifier = modifier) {
        text.forEach { item ->
            hybridTextItem(item, fontSize)
        }
    }
}

/**
 * Uses the display style with no overrides.
 */
@Composable
fun vfAppBarHeaderText(modifier: Modifier = Modifier, text: String) {
    Text(
        text = text,
        modifier = modifier,
        style = display
    )
}

/**
 * The section_link_color resource replaces any color set in bodyMedium.
 */
@Composable
fun vfSectionLinkText(text: String) {
    Text(
        text = text,
        color = colorResource(R.color.section_link_color),
        style = bodyMedium
    )
}

/**
 * Used by hybridTextItem and indentedTextList. Because fontSize and color always have values and
 * override style, passing a different style does not change size or color unless they are passed
 * too.
 */
@Composable
fun vfText(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 18.sp,
    textAlign: TextAlign? = null,
    style: TextStyle = caption,
    color: Color = colorResource(id = R.color.darkerGrey),
    textDecoration: TextDecoration? = TextDecoration.None,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    lineHeight: TextUnit = TextUnit.Unspecified,
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        textDecoration = textDecoration,
        textAlign = textAlign,
        lineHeight = lineHeight,
        overflow = overflow,
        maxLines = maxLines,
        style = style
    )
}

/**
 * The style is fixed to plainBold, while fontSize and color still override it as they do in
 * vfText.
 */
@Composable
fun vfTextBold(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 18.sp,
    textAlign: TextAlign? = null,
    color: Color = colorResource(id = R.color.darkerGrey),
    lineHeight: TextUnit = TextUnit.Unspecified
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        textAlign = textAlign,
        lineHeight = lineHeight,
        style = plainBold
    )
}

/**
 * Text and icon are colored from source, which falls back to ColorSource.Local(colorRes) when
 * null. colorRes is also passed to getIntColor as the default, so both lookups resolve the same
 * way.
 */
@Composable
fun vfTextHyperLink(
    modifier: Modifier = Modifier,
    text: String,
    @DrawableRes iconRes: Int = R.drawable.ic_chevron_right_svg,
    placeholderSize: TextUnit = 20.sp,
    contentDescription: String = "",
    fontSize: TextUnit = 16.sp,
    textAlign: TextAlign? = null,
    style: TextStyle = caption,
    source: ColorSource? = ColorSource.Local(R.color.blue_cyan),
    @ColorRes colorRes: Int = R.color.blue_cyan,
    textDecoration: TextDecoration? = TextDecoration.Underline,
    onClick: () -> Unit = {}
){
    // The text is followed by one inline placeholder. Its id must match the key in inlineContent
    // below, or the placeholder gets no content.
    val annotatedString = buildAnnotatedString {
        append(text)
        appendInlineContent(id = "imageId")
    }
    Text(
        text = annotatedString,
        modifier = modifier.clickable {
            onClick()
        },
        color = Color((source ?: ColorSource.Local(colorRes)).getIntColor(LocalContext.current, colorRes)),
        fontSize = fontSize,
        textDecoration = textDecoration,
        textAlign = textAlign,
        inlineContent = mapOf(
            Pair(
                "imageId",
                InlineTextContent(
                    Placeholder(
                        width = placeholderSize,
                        height = placeholderSize,
                        placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
                    )
                ) {
                    // The placeholder is a placeholderSize square in sp, so the icon scales with
                    // the text. fillMaxHeight makes the image fill that box, and the tint repeats
                    // the same color lookup as the text.
                    Image(
                        painter = painterResource(id = iconRes),
                        contentDescription = contentDescription,
                        modifier = Modifier.fillMaxHeight(),
                        colorFilter = ColorFilter.tint(
                            Color(
                                (source ?: ColorSource.Local(colorRes)).getIntColor(
                                    context = LocalContext.current,
                                    defaultIntColor = colorRes
                                )
                            )
                        )
                    )
                })
        ),
        style = style
    )
}

/**
 * Builds the styled string in one pass per entry in styles. Each pass copies the previous result
 * and adds at most one span, so earlier spans are kept.
 */
@Composable
fun vfTextMultiStyle(modifier: Modifier = Modifier, styles: List<TextWithStyle>, text: String, fontSize: TextUnit = 18.sp, textAlign: TextAlign, style: TextStyle = caption, color: Color = colorResource(id = R.color.darkerGrey), lineHeight: TextUnit = TextUnit.Unspecified) {
    // Each style is applied to the first occurrence of its text
    var outputText = buildAnnotatedString { append(text) }
    styles.forEach {
        outputText = buildAnnotatedString {
            append(outputText)
            // outputText.text always equals text, because each pass only adds styles, so
            // indices found here line up with the caller's string. For example, "Pay 10 now" with
            // customText "10" gives start 4 and end 6.
            val start = outputText.text.indexOf(it.customText)
            val end = start + it.customText.length
            // A fragment that is not found gives a start of -1 and is skipped, so missing
            // fragments are ignored instead of reaching addStyle with a negative range.
            if (start >= 0) {
                addStyle(it.style, start, end)
            }
        }
    }

    // Spans in outputText override this color and fontSize only over their own ranges and only for
    // the attributes they set.
    Text(
        modifier = modifier,
        text = outputText,
        color = color,
        fontSize = fontSize,
        style = style,
        textAlign = textAlign,
        lineHeight = lineHeight
    )
}

/**
 * Bold card title that defaults to white at 20sp, and the color can still be overridden.
 */
@Composable
fun vfCardTitleText(text: String, modifier: Modifier = Modifier, fontSize: TextUnit = 20.sp, lineHeight: TextUnit = TextUnit.Unspecified, color: Color = colorResource(id = R.color.whiteColor)) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        lineHeight = lineHeight,
        style = plainBold
    )
}

/**
 * The color is fixed to whiteColor, and no parameter changes it.
 */
@Composable
fun vfHeaderBodyText(text: String, modifier: Modifier = Modifier, fontSize: TextUnit = 18.sp, lineHeight: TextUnit = TextUnit.Unspecified) {
    Text(
        text = text,
        modifier = modifier,
        color = colorResource(id = R.color.whiteColor),
        fontSize = fontSize,
        lineHeight = lineHeight,
        style = caption
    )
}

/**
 * Size, color and style are all fixed here: 24sp, white, plainBold.
 */
@Composable
fun vfHeaderTitleText(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier,
        color = colorResource(id = R.color.whiteColor),
        fontSize = 24.sp,
        style = plainBold
    )
}

/**
 * Fixed at 16sp in caption, so only the color and the modifier can vary.
 */
@Composable
fun vfSubtitleText(text: String, modifier: Modifier = Modifier, color: Color = colorResource(id = R.color.whiteColor)) {
    Text(
        modifier = modifier,
        text = text,
        color = color,
        fontSize = 16.sp,
        style = caption
    )
}
