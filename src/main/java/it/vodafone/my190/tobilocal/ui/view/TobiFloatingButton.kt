/*
 * Draws a circular floating button that can be dragged, shows the state's remote icon or a local
 * fallback, and runs the state's action on tap. Pixel bounds come from the screen size, edge
 * padding and button size. The offset lambda clamps the vertical position at layout time, while
 * the drag handler clamps both axes as the pointer moves. Horizontal position is an Animatable
 * held in state, so on release or cancel it can spring to the left or right edge. Vertical
 * position is a plain float that stays where it is dropped, and its top bound follows the scroll
 * state.
 */
package it.vodafone.my190.tobilocal.ui.view

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

import it.vodafone.common.images.ImageResource
import it.vodafone.my190.R
import it.vodafone.my190.designsystem.components.images.MVImage
import it.vodafone.my190.designsystem.utils.noRippleClickable
import it.vodafone.my190.tobilocal.ui.model.TobiUiState

import kotlin.math.roundToInt

import kotlinx.coroutines.launch

@Composable
fun TobiFloatingButton(
    modifier: Modifier = Modifier,
    uiState: TobiUiState,
    width: Float = with(LocalDensity.current) { LocalConfiguration.current.screenWidthDp.dp.toPx() },
    height: Float = with(LocalDensity.current) { LocalConfiguration.current.screenHeightDp.dp.toPx() },
    edgePadding: Dp = 16.dp,
    buttonSize: Dp = 64.dp,
    bottomPadding: Dp = 0.dp,
    scrollState: ScrollState = rememberScrollState()
) {

    val density = LocalDensity.current
    val topBlock = 0
    // Bottom padding in pixels; getMinY subtracts the current scroll value from it to get the top
    // bound.
    val bottomBlock = density.run { bottomPadding.toPx() }


    fun getMinX(): Float = with(density) { edgePadding.toPx() }

    // The right-most x keeps the edge padding plus the full button width on screen; for example,
    // 1080px wide at density 2.75 gives 1080 - (44 + 176) = 860.
    fun getMaxX(): Float = width - (getMinX() + density.run { buttonSize.toPx() })

    // The bottom bound reuses the horizontal edge padding as its bottom margin.
    fun getMaxY(): Float {
        return height - (getMinX() + density.run { buttonSize.toPx() })
    }

    // Both coordinates start at the right edge and the bottom; remember keeps them across
    // recompositions.
    var offsetX =
        remember { mutableStateOf(Animatable(getMaxX())) }
    val offsetY =
        remember { mutableFloatStateOf(getMaxY()) }

    // Bloccare il floating button tra lo scrollTop e il fondo dello schermo
    fun getMinY(): Float {
        // With bottomBlock 100px and scroll 30, this gives 70; with scroll 200 it gives -100,
        // which is raised to 0, so the bound falls back to the edge padding alone.
        val scrollTopBlockNavBarCoerced =
            (bottomBlock - scrollState.value).coerceAtLeast(topBlock.toFloat())
                .coerceAtMost(getMaxY())
        // Lasciare un margine anche con lo scroll
        return getMinX() + scrollTopBlockNavBarCoerced
    }

    // Switches the outer circle's background to black while dragging; the inner white circle is
    // inset by 2dp, so the black shows as a ring.
    val isDragging = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()

    val shape = CircleShape
    val modifier =
        modifier

            .offset {
                // Clamping here re-reads the scroll-dependent top bound on every layout pass, so y
                // can shift when the scroll changes even without a drag.
                IntOffset(
                    offsetX.value.value.roundToInt(),
                    offsetY.floatValue.coerceIn(getMinY(), getMaxY()).roundToInt()
                )
            }
            .size(buttonSize)
            // draw shadow
            .shadow(8.dp, shape)
            // clip content to shape
            .clip(CircleShape)
            // background
            .background(if (isDragging.value) Color.Black else Color.White)
            // add drag gesture
            .pointerInput(Unit) {
                // Each drag event swaps in a new Animatable. On release, only the latest one is
                // animated.
                // On release or cancel the button snaps to the nearer edge.
                val snapToEdge: () -> Unit = {
                    isDragging.value = false
                    scope.launch {
                        // animate offsetX on release
                        offsetX.value.animateTo(
                            targetValue = if (offsetX.value.value > getMaxX() / 2) getMaxX() else getMinX(),
                            animationSpec = spring(
                                dampingRatio = Spring.DampingRatioMediumBouncy,
                                stiffness = Spring.StiffnessMediumLow
                            )
                        )
                    }
                }
                // On end or cancel, x springs to getMaxX if it is past half of getMaxX, otherwise
                // to getMinX; with a max of 860, a release at 500 goes right because 500 > 430.
                detectDragGestures(
                    onDragStart = {
                        isDragging.value = true
                    },
                    onDragEnd = snapToEdge,
                    onDragCancel = snapToEdge,
                ) { _, dragAmount ->
                    offsetX.value =
                        Animatable((offsetX.value.value + dragAmount.x).coerceIn(getMinX(), getMaxX()))
                    // y is written directly, with no animation, and keeps its dropped position
                    // after release.
                    offsetY.floatValue = (offsetY.floatValue + dragAmount.y).coerceIn(getMinY(), getMaxY())
                }
            }
            .noRippleClickable(
                action = {
                    uiState.action()
                }
            )

    // The outer box carries the offset, shadow, drag handling and click; the inner box only draws
    // the padded white disc and the icon.
    Box(modifier) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(2.dp)
                .clip(CircleShape)
                .background(
                    Color.White
                ),
            contentAlignment = Alignment.Center
        ) {
            // When iconUrl is null, the run branch shows the bundled drawable instead.
            uiState.iconUrl?.let {
                MVImage(
                    modifier = Modifier
                        .size(48.dp),
                    imageResource = ImageResource.Remote(it),
                    contentDescription = "tobi icon"
                )
            } ?: run {
                MVImage(

                    modifier = Modifier
                        .size(48.dp),
                    imageResource = ImageResource.Local(R.drawable.ic_tobi),
                    contentDescription = "default tobi icon"
                )
            }
        }
    }
}
