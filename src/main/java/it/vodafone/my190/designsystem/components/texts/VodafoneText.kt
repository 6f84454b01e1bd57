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

@Composable
fun HybridTextItem(hybridText: HybridText, fontSize: TextUnit = 16.sp, modifier: Modifier = Modifier) {
    // With no boldTexts the whole text is one centred caption. Otherwise the text is kept whole
    // and each listed substring gets an ExtraBold blackWash span.
    if (hybridText.boldTexts == null) {
        VFText(
            text = hybridText.text,
            modifier = modifier,
            fontSize = fontSize,
            align = TextAlign.Center,
            style = caption
        )
    } else {
        // Each span gets the caller's fontSize, so bold parts keep that size on their own.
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
        VFTextMultiStyle(
            styleList = textStyle,
            originalText = hybridText.text,
            fontSize = 16.sp,
            align = TextAlign.Center
        )
    }
}

@Composable
fun IndentedTextList(
    modifier: Modifier = Modifier,
    style: TextStyle =
        highlight,
    items: List<String>
) {
    Column(modifier = modifier) {
        items.forEach { text ->
            VFText(
                text = text,
                modifier = modifier,
                fontSize = style.fontSize,
                style = style
            )
        }
    }
}

/**
 * maxLines of Int.MAX_VALUE sets no line limit. The explicit color and fontSize take precedence
 * over the same values in style.
 */
@Composable
fun MVAText(
    text: String?,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 18.dp.toSp(),
    align: TextAlign? = null,
    style: TextStyle = plainRegular,
    color: Color = colorResource(id = R.color.blackWash),
    decoration: TextDecoration? = TextDecoration.None,
    maxLines: Int = Int.MAX_VALUE,
    lineHeight: TextUnit = TextUnit.Unspecified,
) {
    // A null text renders as an empty string, so the call never fails on null.
    Text(
        text = text ?: "",
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        textDecoration = decoration,
        textAlign = align,
        lineHeight = lineHeight,
        maxLines = maxLines,
        style = style
    )
}

@Composable
fun MenuTitleText(text: String) {
    Text(
        text = text,
        style = coloredBody
    )
}

@Composable
fun TextWithStyleList(modifier: Modifier = Modifier, fontSize: TextUnit = 16.sp, items: List<HybridText>) {
    //List can contains regular and Text with different Style
    Column(modifier = modifier) {
        // Each entry lays out on its own, so an entry with boldTexts can sit beside a plain one in
        // the same column.
        items.forEach { text ->
            HybridTextItem(text, fontSize, modifier)
        }
    }
}

@Composable
fun VFAppBarHeaderText(modifier: Modifier = Modifier, text: String) {
    Text(
        text = text,
        modifier = modifier,
        style = display
    )
}

@Composable
fun VFSectionLinkText(text: String) {
    Text(
        text = text,
        color = colorResource(R.color.section_link_color),
        style = bodyMedium
    )
}

@Composable
fun VFText(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 18.sp,
    align: TextAlign? = null,
    style: TextStyle = caption,
    color: Color = colorResource(id = R.color.darkerGrey),
    decoration: TextDecoration? = TextDecoration.None,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    lineHeight: TextUnit = TextUnit.Unspecified,
) {
    // An explicit fontSize, color, decoration or alignment passed here takes precedence over the
    // same values in style, so style only supplies what these leave unset.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        textDecoration = decoration,
        textAlign = align,
        lineHeight = lineHeight,
        overflow = overflow,
        maxLines = maxLines,
        style = style
    )
}

@Composable
fun VFTextBold(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 18.sp,
    align: TextAlign? = null,
    color: Color = colorResource(id = R.color.darkerGrey),
    lineHeight: TextUnit = TextUnit.Unspecified
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        textAlign = align,
        lineHeight = lineHeight,
        style = plainBold
    )
}

@Composable
fun VFTextHyperLink(
    modifier: Modifier = Modifier,
    text: String,
    @DrawableRes iconRes: Int = R.drawable.ic_chevron_right_svg,
    placeholderSize: TextUnit = 20.sp,
    contentDescription: String = "",
    fontSize: TextUnit = 16.sp,
    align: TextAlign? = null,
    style: TextStyle = caption,
    source: ColorSource? = ColorSource.Local(R.color.blue_cyan),
    @ColorRes colorRes: Int = R.color.blue_cyan,
    decoration: TextDecoration? = TextDecoration.Underline,
    onClick: () -> Unit = {}
){
    val annotatedString = buildAnnotatedString {
        append(text)
        // This id must match the key in inlineContent below, or the icon slot renders without its
        // image. The icon always follows the text, after its last character.
        appendInlineContent(id = "imageId")
    }
    // The clickable covers the whole text, icon included.
    Text(
        text = annotatedString,
        modifier = modifier.clickable {
            onClick()
        },
        color = Color(getIntColor(source = source, context = LocalContext.current, colorResId = colorRes)),
        fontSize = fontSize,
        textDecoration = decoration,
        textAlign = align,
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
                    Image(
                        painter = painterResource(id = iconRes),
                        contentDescription = contentDescription,
                        modifier = Modifier.fillMaxHeight(),
                        colorFilter = ColorFilter.tint(
                            Color(
                                getIntColor(
                                    source = source,
                                    context = LocalContext.current,
                                    colorResId = colorRes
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
 * Only the first occurrence of each customText is styled, so repeated words get one span. color,
 * fontSize and style are the base for the whole text, and a span's own values win inside its
 * range.
 */
@Composable
fun VFTextMultiStyle(modifier: Modifier = Modifier, styleList: MutableList<TextWithStyle>, originalText: String, fontSize: TextUnit = 18.sp, align: TextAlign, style: TextStyle = caption, color: Color = colorResource(id = R.color.darkerGrey)) {
    // Each style is applied to the first occurrence of its text
    var outputText = buildAnnotatedString { append(originalText) }
    styleList.forEach {
        outputText = buildAnnotatedString {
            // Appending the previous AnnotatedString carries over its spans, so every earlier
            // style survives each rebuild and the spans stack in list order.
            append(outputText)
            // outputText.text always equals originalText, because each pass only adds styles, so
            // indices found here line up with the caller's string. For example, "Pay 10 now" with
            // customText "10" gives start 4 and end 6.
            val start = outputText.text.indexOf(it.customText)
            val end = start + it.customText.length
            addStyle(it.style, start, end)
        }
    }

    Text(
        modifier = modifier,
        text = outputText,
        color = color,
        fontSize = fontSize,
        style = style,
        textAlign = align
    )
}

@Composable
fun VfCardTitleText(text: String, modifier: Modifier = Modifier, fontSize: TextUnit = 20.sp, lineHeight: TextUnit = TextUnit.Unspecified, color: Color = colorResource(id = R.color.whiteColor)) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        lineHeight = lineHeight,
        style = plainBold
    )
}

@Composable
fun VfHeaderBodyText(text: String, modifier: Modifier = Modifier, fontSize: TextUnit = 18.sp, lineHeight: TextUnit = TextUnit.Unspecified) {
    Text(
        text = text,
        modifier = modifier,
        color = colorResource(id = R.color.whiteColor),
        fontSize = fontSize,
        lineHeight = lineHeight,
        style = caption
    )
}

@Composable
fun VfHeaderTitleText(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier,
        color = colorResource(id = R.color.whiteColor),
        fontSize = 24.sp,
        style = plainBold
    )
}

@Composable
fun VfSubtitleText(text: String, modifier: Modifier = Modifier, color: Color = colorResource(id = R.color.whiteColor)) {
    Text(
        modifier = modifier,
        text = text,
        color = color,
        fontSize = 16.sp,
        style = caption
    )
}
