/*
 * Draws a dashboard header in Compose: a background image holding a notification bell, an account
 * avatar with a title and a login/logout label, and a white strip with rounded top corners at the
 * bottom. The caller owns the ScrollState. The bell and the account row both read
 * scrollState.value inside graphicsLayer, so they fade out as the page scrolls. Taps go to the
 * onLoginLogout and openNotification lambdas, and HeaderUiState supplies every text and the badge
 * flag, so the header keeps no state of its own.
 */
package it.vodafone.my190.dashboardlocal.ui.view.items.header

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import it.vodafone.my190.R
import it.vodafone.my190.dashboardlocal.ui.model.HeaderUiState
import it.vodafone.my190.designsystem.components.texts.vfText
import it.vodafone.my190.designsystem.components.texts.vfTextBold
import it.vodafone.my190.designsystem.utils.toSp
import kotlin.math.min

/**
 * Draws a 48dp white circle with a 1dp border and a 32dp avatar centred in it. The null
 * contentDescription marks the avatar as decorative, so screen readers skip it.
 */
@Composable
fun AccountIcon(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .size(48.dp)
            .clip(CircleShape)
            .background(Color.White)
            .border(1.dp, colorResource(R.color.mva12_icon_bg), CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_avatar_black),
            contentDescription = null,
            modifier = Modifier.size(32.dp),
        )
    }
}

@Composable
fun DashboardItemHeaderContentUi(
    modifier: Modifier = Modifier,
    uiState: HeaderUiState,
    scrollState: ScrollState,
    onLoginLogout: () -> Unit,
    openNotification: () -> Unit,
) {
    // The height comes from a dimension resource, and FillBounds stretches the background image to
    // exactly that box. Arrangement.Bottom packs the children against the bottom edge, so any
    // spare height ends up above the bell row.
    Column(
        modifier = modifier
            .height(dimensionResource(R.dimen.dashboard_header_height))
            .fillMaxWidth()
            .paint(
                painterResource(R.drawable.bg_header_dashboard),
                contentScale = ContentScale.FillBounds,
            ),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start,
    ) {
        // Notification icon on top right
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 56.dp, end = 32.dp),
            horizontalArrangement = Arrangement.End,
        ) {
            // The badge dot follows hasNotification, and a tap on the bell calls openNotification.
            VFNotificationIcon(
                scrollState = scrollState,
                showBadge = uiState.hasNotification,
                onClick = openNotification,
            )
        }

        // Account icon + text, fading out while scrolling
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .graphicsLayer { alpha = min(1f, 1 - scrollState.value / 500f) },
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The account row fades with the same formula as the bell. Because the scroll value is
            // read inside the graphicsLayer block, scrolling redraws the layer rather than
            // recomposing the row.
            AccountIcon()
            Column {
                // Bold label
                vfTextBold(
                    text = uiState.title,
                    fontSize = 24.dp.toSp(),
                    color = Color.White,
                )
                // Login/logout label with arrow
                Row(
                    modifier = Modifier.clickable(onClick = onLoginLogout),
                    horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The label and the arrow share one clickable row, so tapping either of them
                    // calls onLoginLogout.
                    vfText(
                        text = uiState.primaryButtonText,
                        fontSize = 14.dp.toSp(),
                        color = Color.White,
                    )
                    // Rotating the down arrow by 270 degrees makes it point right. It is
                    // decorative, so its contentDescription is null.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_arrow_down),
                        contentDescription = null,
                        modifier = Modifier
                            .rotate(270f)
                            .size(16.dp),
                        tint = Color.White,
                    )
                }
            }
        }

        // White strip with rounded top corners
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 35.dp)
                .height(16.dp)
                .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
                .background(Color.White),
        )
    }
}

/**
 * The box is 28dp wide and 24dp tall. The 24dp bell sits at the bottom-left and the badge at the
 * top-right, so the badge overlaps the bell's corner.
 */
@Composable
fun VFNotificationIcon(
    modifier: Modifier = Modifier,
    scrollState: ScrollState,
    showBadge: Boolean,
    onClick: () -> Unit = {},
) {
    Box(
        modifier = modifier
            .height(24.dp)
            .width(28.dp)
            .background(Color.Transparent),
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_message),
            contentDescription = stringResource(R.string.dashboard_header_notification_button),
            modifier = Modifier
                .align(Alignment.BottomStart)
                .size(24.dp)
                .graphicsLayer {
                    // Alpha falls off linearly with scroll. A scroll of 0 gives 1, 250 gives 0.5,
                    // and 500 pixels gives 0, where the bell is fully transparent.
                    this.alpha = min(1f, 1 - scrollState.value / 500f)
                }
                .clickable(onClick = onClick)
                .semantics(mergeDescendants = false) {
                    // The role lets accessibility services announce the bell as a button, using
                    // the string resource as its label.
                    role = Role.Button
                },
            tint = Color.White,
        )

        // The badge is a 9dp white dot. It is outside the bell's graphicsLayer, so it stays fully
        // visible while the bell fades.
        if (showBadge) {
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .size(9.dp)
                    .clip(CircleShape)
                    .background(colorResource(R.color.white)),
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun VFNotificationIconPreview() {
    // A fresh scroll state starts at 0, so the preview shows the bell fully opaque with its badge,
    // and the default onClick does nothing.
    VFNotificationIcon(scrollState = rememberScrollState(), showBadge = true)
}
