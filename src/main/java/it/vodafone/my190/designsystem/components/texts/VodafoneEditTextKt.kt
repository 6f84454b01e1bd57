/*
 * Draws single-line outlined text fields for the design system, styled with the headline text
 * style and app color resources. MVAEditText leaves the text with the caller: each edit goes out
 * through onValueChange and shows only when the caller passes the new string back as textState. It
 * keeps two pieces of its own state, one for whether the text is non-empty and one for whether a
 * password is shown, and these drive a show/hide button. VFEditText writes each edit straight into
 * the MutableState the caller passes, then calls a no-argument callback. Both fields share the
 * placeholder, the prefix hint rule and border colors chosen by isActive.
 */
package it.vodafone.my190.designsystem.components.texts

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import it.vodafone.my190.R
import it.vodafone.my190.designsystem.style.headline
import it.vodafone.my190.designsystem.utils.toSp

/**
 * The label is drawn as a placeholder, and the hint is drawn as a prefix only when both the
 * current text and the hint are non-empty. The default keyboard options read isPassword, so a
 * password field gets the password keyboard unless the caller passes its own options.
 */
@Composable
fun MVAEditText(
    modifier: Modifier = Modifier,
    label: String = "",
    hint: String = "",
    textState: String,
    isPassword: Boolean = false,
    onValueChange: (String) -> Unit = {},
    onPasswordVisibilityChange: ((Boolean) -> Unit)? = null,
    options: KeyboardOptions = KeyboardOptions(
        keyboardType = if (isPassword) KeyboardType.Password else KeyboardType.Text,
        imeAction = ImeAction.Default
    ),
    actions: KeyboardActions = KeyboardActions.Default,
    isActive: Boolean = false,
    interactionSource: MutableInteractionSource? = remember { MutableInteractionSource() }
) {
    // Set only inside onValueChange, so it starts false even when textState already holds text.
    // The show/hide button therefore appears only after an edit leaves the field non-empty, and it
    // goes away again when the field is cleared.
    val isTyping = remember { mutableStateOf(false) }
    // Remembered across recompositions and starts false, so a password field is masked when first
    // drawn.
    val isPasswordVisibile = remember { mutableStateOf(false) }
    // Masking applies only to a password field that is not revealed. For example, isPassword=true
    // with the flag false gives PasswordVisualTransformation, and one tap on the button gives
    // None.
    val visualTransformation = if (isPassword) {
        if (isPasswordVisibile.value) VisualTransformation.None else PasswordVisualTransformation()
    } else {
        VisualTransformation.None
    }

    val shape = RoundedCornerShape(10.dp)
    // The single positional argument to copy is the color, so typed text uses blackWash while the
    // placeholder and prefix use the plain headline style with their own color.
    val style = headline.copy(colorResource(R.color.blackWash))

    // The caller's modifier is chained after fillMaxWidth and wrapContentHeight. For example,
    // padding passed by the previews is applied inside the full-width field.
    OutlinedTextField(
        onValueChange = {
            isTyping.value =
                it.isNotEmpty()
            onValueChange(it)
        },
        value = textState,
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .then(modifier),
        textStyle = style,
        placeholder = {
            Text(
                text = label, color = colorResource(id = R.color.mva12_unchecked_color),
                style = headline
            )
        },
        prefix = {
            if (textState.isNotEmpty() && hint.isNotEmpty()) {
                // Uses the same color and style as the placeholder, so the hint reads as a fixed
                // lead-in before the typed value.
                Text(
                    text = hint, color = colorResource(id = R.color.mva12_unchecked_color),
                    style = headline
                )
            }
        },
        trailingIcon = {
            if (isPassword) {
                // Without this check, a password field would show the button even before anything
                // is typed.
                if (isTyping.value) {
                    // The flag flips first and then the new value is reported, so the callback
                    // gets true when the password has just been revealed. A null callback is
                    // skipped.
                    IconButton(onClick = {
                        isPasswordVisibile.value = !isPasswordVisibile.value
                        onPasswordVisibilityChange?.invoke(isPasswordVisibile.value)
                    }) {
                        // When the password is visible, the button offers to hide it with the hide
                        // label and icon. Otherwise it offers the show label and icon.
                        val setVisibility = if (isPasswordVisibile.value)
                            Pair(
                                stringResource(R.string.hide),
                                painterResource(id = R.drawable.hide_password)
                            )
                        else
                            Pair(
                                stringResource(R.string.show),
                                painterResource(id = R.drawable.show_password)
                            )

                        Row(
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The 14.dp size is converted with toSp so the label keeps this size
                            // in the text's units.
                            mvaText(setVisibility.first, fontSize = 14.dp.toSp())
                            Icon(
                                painter = setVisibility.second,
                                contentDescription = null,
                                modifier = Modifier.padding(horizontal = 8.dp)
                            )
                        }
                    }
                }
            }
        },
        visualTransformation = visualTransformation,
        keyboardOptions = options,
        keyboardActions = actions,
        isError = false,
        singleLine = true,
        interactionSource = interactionSource,
        shape = shape,
        colors = OutlinedTextFieldDefaults.colors(
            cursorColor = colorResource(R.color.colorPrimary),
            selectionColors = TextSelectionColors(
                colorResource(R.color.colorPrimary),
                colorResource(R.color.colorPrimaryDisabled)
            ),
            focusedBorderColor = if (isActive) colorResource(id = R.color.colorPrimary) else
                colorResource(id = R.color.mva12_icon_bg),
            unfocusedBorderColor = if (isActive) colorResource(id = R.color.colorPrimary) else
                colorResource(id = R.color.mva12_icon_bg)
        ),
    )
}

/**
 * The text is pre-filled, but isTyping starts false, so this preview shows masked text with no
 * show/hide button.
 */
@Preview
@Composable
fun MVAEditTextCompiledPreview() {
    MVAEditText(modifier = Modifier.padding(16.dp), label = "Username", textState = "demo@mail.example", isPassword = true)
}

@Preview
@Composable
fun MVAEditTextPreview() {
    // The empty text shows the "Username" placeholder, and with no hint no prefix is drawn.
    MVAEditText(modifier = Modifier.padding(16.dp), label = "Username", textState = "")
}

/**
 * Unlike MVAEditText, it has no show/hide button, so a password is always masked. It uses headline
 * without a color override and sets only the keyboard type in its keyboard options. Keyboard
 * actions and the interaction source are left at the library defaults.
 */
@Composable
fun VFEditText(
    modifier: Modifier = Modifier,
    label: String = "",
    hint: String = "",
    textState: MutableState<String>,
    isPassword: Boolean = false,
    onTextChanged: () -> Unit = {},
    keyboardType: KeyboardType = KeyboardType.Text,
    isActive: Boolean = false
) {
    // Fixed by isPassword alone, with no local state that can reveal the text.
    val visualTransformation = if (isPassword) PasswordVisualTransformation() else VisualTransformation.None

    val style = headline

    OutlinedTextField(
        onValueChange = {
            textState.value = it
            onTextChanged()
        },
        value = textState.value,
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .then(modifier),
        textStyle = style,
        placeholder = {
            Text(
                text = label, color = colorResource(id = R.color.mva12_unchecked_color),
                style = headline
            )
        },
        prefix = {
            if (textState.value.isNotEmpty() && hint.isNotEmpty()) {
                // Reads textState.value, so the hint appears as soon as the first edit is written
                // into the shared state.
                Text(
                    text = hint, color = colorResource(id = R.color.mva12_unchecked_color),
                    style = headline
                )
            }
        },
        visualTransformation = visualTransformation,
        keyboardOptions = KeyboardOptions(
            keyboardType = keyboardType
        ),
        isError = false,
        singleLine = true,
        colors = OutlinedTextFieldDefaults.colors(
            cursorColor = colorResource(R.color.colorPrimary),
            selectionColors = TextSelectionColors(
                colorResource(R.color.colorPrimary),
                colorResource(R.color.colorPrimaryDisabled)
            ),
            focusedBorderColor = if (isActive) colorResource(id = R.color.colorPrimary) else
                colorResource(id = R.color.mva12_icon_bg),
            unfocusedBorderColor = if (isActive) colorResource(id = R.color.colorPrimary) else
                colorResource(id = R.color.mva12_icon_bg)
        ),
    )
}

@Preview
@Composable
fun VFEditTextCompiledPreview() {
    // Remembering the state keeps edits in an interactive preview across recompositions, because
    // the field writes into this same object.
    val textState = remember { mutableStateOf("demo@mail.example") }
    VFEditText(modifier = Modifier.padding(16.dp), label = "Username", textState = textState)
}

@Preview
@Composable
fun VFEditTextPreview() {
    // Starts empty, so only the placeholder is drawn until text is entered.
    val textState = remember { mutableStateOf("") }
    VFEditText(modifier = Modifier.padding(16.dp), label = "Username", textState = textState)
}
