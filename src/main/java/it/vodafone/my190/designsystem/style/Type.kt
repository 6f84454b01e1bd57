/*
 * Defines the app's Compose text styles, and every one except display uses the shared fontFamily
 * that maps four font resources to weights. Several styles are built with copy from another, so
 * changing label, caption, bodyMedium or titleMedium also changes the styles derived from them.
 */
package it.vodafone.my190.designsystem.style

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import it.vodafone.my190.R

/**
 * A style picks its face from this family by fontWeight: Normal, Bold, Light and ExtraBold each
 * map to one resource.
 */
val fontFamily = FontFamily(
    Font(R.font.vodafonerg, FontWeight.Normal),
    Font(R.font.vodafonerg_bd, FontWeight.Bold),
    Font(R.font.vodafonelt, FontWeight.Light),
    Font(R.font.vodafone_xb, FontWeight.ExtraBold)
)

val largeTitle = TextStyle(
    fontSize = 24.sp,
    fontWeight = FontWeight.Bold,
    fontFamily = fontFamily
)

val body = TextStyle(
    fontSize = 16.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = fontFamily
)

val subtitle = TextStyle(
    fontSize = 24.sp,
    fontWeight = FontWeight.Light,
    fontFamily = fontFamily
)

val caption = TextStyle(
    fontSize = 14.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = fontFamily
)

val label = TextStyle(
    fontSize = 14.sp,
    fontWeight = FontWeight.Light,
    fontFamily = fontFamily
)

val smallLabel = TextStyle(
    fontSize = 14.sp,
    fontWeight = FontWeight.Bold,
    fontFamily = fontFamily
)

val headline = TextStyle(
    fontSize = 18.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = fontFamily,
    lineHeight = 28.sp
)

val bodyMedium = TextStyle(
    fontSize = 16.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = fontFamily,
    lineHeight = 20.sp
)

/**
 * display has its own family with only the regular font, so its Bold weight has no bold file and
 * may be drawn as synthesized bold.
 */
val display =
    TextStyle(
        fontSize = 32.sp,
        fontWeight = FontWeight.Bold,
        color = Color(0xFFFFFFFF),
        lineHeight = 40.sp,
        fontFamily = FontFamily(
            Font(R.font.vodafonerg, weight = FontWeight.Normal)
        )
    )


/**
 * These plain styles set no fontSize or lineHeight, so those values come from whatever they are
 * merged with or from the Text defaults.
 */
val plainRegular = TextStyle(
    fontWeight = FontWeight.Normal,
    fontFamily = fontFamily
)

/**
 * plainMedium maps to the Bold face, and plainBold below maps to ExtraBold.
 */
val plainMedium = TextStyle(
    fontFamily = fontFamily,
    fontWeight = FontWeight.Bold
)

val plainBold = TextStyle(
    fontFamily = fontFamily,
    fontWeight = FontWeight.ExtraBold
)

/**
 * Keeps bodyMedium's 16 sp Normal text and 20 sp line height, and adds the same colour as
 * Palette.navy.
 */
val coloredBody = bodyMedium.copy(color = Color(0xFF0D0D0D))

val bodyDetail = TextStyle(
    fontSize = 16.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = fontFamily,
    lineHeight = 20.sp
)

val titleMedium = TextStyle(
    fontSize = 20.sp,
    fontWeight = FontWeight.Bold,
    fontFamily = fontFamily,
    lineHeight = 28.sp
)

/**
 * Keeps titleMedium's Bold weight and 28 sp line height; only the size drops from 20 to 18 sp.
 */
val titleMediumSmall = titleMedium.copy(fontSize = 18.sp)

val titleBold = TextStyle(
    fontSize = 18.sp,
    fontWeight = FontWeight.ExtraBold,
    fontFamily = fontFamily,
    lineHeight = 24.sp
)

/**
 * Inherits label's 14 sp Light text and adds an 18 sp line height.
 */
val subtitleSmall = label.copy(
    lineHeight = 18.sp,
)

/**
 * Wrapped lines stay flush with the first line.
 */
val highlight = caption.copy(
    color = Color(0xff25282b),
    fontWeight = FontWeight.Normal,
    lineHeight = 20.sp,
    fontSize = 16.sp,
    textIndent = TextIndent(firstLine = 0.em, restLine = 0.em),
)

/**
 * Color.Unspecified keeps the surrounding text's colour wherever this span is applied.
 */
val spanStyle: SpanStyle = SpanStyle(
    color = Color.Unspecified,
    fontSize = 16.sp, // Imposta la dimensione del font desiderata
    fontWeight = FontWeight.Bold, // Peso del font (grassetto)
    fontFamily = fontFamily // Font personalizzato
)
