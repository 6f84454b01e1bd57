/*
 * Parses an HTML string with the platform Html parser. It walks the result one character at a time
 * and rebuilds it as a Compose AnnotatedString, carrying over only bold styling and applying the
 * given font size to every character. The result is drawn with BasicText on top of the supplied
 * text style.
 */
package it.vodafone.my190.designsystem.components.texts

import android.graphics.Typeface
import android.text.Html
import android.text.style.StyleSpan

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

import it.vodafone.my190.designsystem.style.display

@Composable
fun InterpretsHtmlText(
    text: String,
    fontSize: TextUnit = 24.sp,
    lineHeight: TextUnit = TextUnit.Unspecified,
    color: Color? = null,
    fontFamily: FontFamily? = null,
    textStyle: TextStyle? = display
) {
    val annotatedString = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
    val builder = AnnotatedString.Builder()
    // Each character is appended in its own withStyle block, so the built string holds one span
    // per character. For example, "<b>Hi</b>!" yields three spans, two of them bold.
    for (i in 0 until annotatedString.length) {
        val char = annotatedString[i]
        val spans = annotatedString.getSpans(i, i + 1, StyleSpan::class.java)
        // Only the first StyleSpan covering the character is examined, and any further style spans
        // on it are not read.
        val styleSpan = spans.firstOrNull()

        // Only a style equal to Typeface.BOLD counts as bold. Italic and bold-italic characters
        // take the plain branch, and their italic is not carried over.
        if (styleSpan != null && styleSpan.style == Typeface.BOLD) {
            builder.withStyle(
                SpanStyle(
                    fontSize = fontSize,
                    fontWeight = FontWeight.Bold
                )
            ) {
                append(char)
            }
        } else {
            builder.withStyle(
                SpanStyle(fontSize = fontSize)
            ) {
                append(char)
            }
        }
    }

    // The textStyle parameter is force-unwrapped, so passing null throws. The base weight is reset
    // to Normal so that only the per-character bold spans appear heavy. A null color falls back to
    // Color.Unspecified.
    BasicText(
        text = builder.toAnnotatedString(),
        style = textStyle!!.copy(
            fontWeight = FontWeight.Normal,
            lineHeight = lineHeight,
            fontFamily = fontFamily
        ),
        color = { color ?: Color.Unspecified }
    )
}
