/*
 * Wraps Compose content in animations for showing, hiding and counting. AnimatedScreenTransition
 * picks a matched enter and exit pair for a TransitionType and hands both to AnimatedVisibility,
 * with the caller driving visibility. AnimatedListItem starts hidden and turns itself visible, so
 * its entry animates once when it is first composed. AnimatedCounter tweens an Int toward its
 * target and passes each in-between value to the caller's content. The functions share no state.
 */
package com.dalroza.yuzhang.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

@Composable
fun AnimatedScreenTransition(
    visible: Boolean,
    modifier: Modifier = Modifier,
    type: TransitionType = TransitionType.FADE,
    content: @Composable AnimatedVisibilityScope.() -> Unit
) {
    // Slide offsets use the content size, so SLIDE_LEFT starts one full width to the right and
    // moves left into place. Each enter also fades in over the same 300 ms.
    val enter: EnterTransition = when (type) {
        TransitionType.SLIDE_LEFT -> slideInHorizontally(
            animationSpec = tween(300, easing = FastOutSlowInEasing),
            initialOffsetX = { it }
        ) + fadeIn(animationSpec = tween(300))
        TransitionType.SLIDE_RIGHT -> slideInHorizontally(
            animationSpec = tween(300, easing = FastOutSlowInEasing),
            initialOffsetX = { -it }
        ) + fadeIn(animationSpec = tween(300))
        TransitionType.SLIDE_UP -> slideInVertically(
            animationSpec = tween(300, easing = FastOutSlowInEasing),
            initialOffsetY = { it }
        ) + fadeIn(animationSpec = tween(300))
        TransitionType.FADE -> fadeIn(animationSpec = tween(300))
        // Scale enters grow from 90% to full size while fading, so there is no jump from zero
        // size.
        TransitionType.SCALE -> scaleIn(
            animationSpec = tween(300, easing = FastOutSlowInEasing),
            initialScale = 0.9f
        ) + fadeIn(animationSpec = tween(300))
    }

    // Exits move opposite to the entry offsets, so SLIDE_LEFT leaves to the left. Fades take 200
    // ms against 300 ms of movement, so content is transparent before the slide finishes.
    val exit: ExitTransition = when (type) {
        TransitionType.SLIDE_LEFT -> slideOutHorizontally(
            animationSpec = tween(300, easing = FastOutSlowInEasing),
            targetOffsetX = { -it }
        ) + fadeOut(animationSpec = tween(200))
        TransitionType.SLIDE_RIGHT -> slideOutHorizontally(
            animationSpec = tween(300, easing = FastOutSlowInEasing),
            targetOffsetX = { it }
        ) + fadeOut(animationSpec = tween(200))
        TransitionType.SLIDE_UP -> slideOutVertically(
            animationSpec = tween(300, easing = FastOutSlowInEasing),
            targetOffsetY = { -it }
        ) + fadeOut(animationSpec = tween(200))
        TransitionType.FADE -> fadeOut(animationSpec = tween(200))
        TransitionType.SCALE -> scaleOut(
            animationSpec = tween(300, easing = FastOutSlowInEasing),
            targetScale = 0.9f
        ) + fadeOut(animationSpec = tween(200))
    }

    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = enter,
        exit = exit,
        content = content
    )
}

@Composable
fun AnimatedListItem(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // Starting at false gives AnimatedVisibility a false-to-true change to animate. remember keeps
    // the true value across recompositions, so the entry plays only once.
    var visible by remember { mutableStateOf(false) }

    // Flip to visible after the first composition so the enter animation runs
    LaunchedEffect(Unit) {
        visible = true
    }

    // The slide starts a fifth of the item's height below its place. For example, a 100 px item
    // begins 20 px down.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = fadeIn(animationSpec = tween(300)) +
                slideInVertically(animationSpec = tween(300)) { it / 5 }
    ) {
        content()
    }
}

@Composable
fun AnimatedCounter(
    targetValue: Int,
    modifier: Modifier = Modifier,
    content: @Composable (Int) -> Unit
) {
    // A new targetValue restarts the 500 ms tween from the current value. Going from 0 to 100
    // therefore reports intermediate integers, and the label names the animation for tooling.
    val animatedValue by animateIntAsState(
        targetValue = targetValue,
        animationSpec = tween(500, easing = FastOutSlowInEasing),
        label = "counter"
    )

    // content is recomposed with each frame's value, so callers render the number however they
    // choose.
    content(animatedValue)
}
