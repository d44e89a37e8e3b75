// Stand-in for Jetpack Compose Material's Scaffold (androidx.compose.material), which can't run here: records the top bar and the content.
@file:JvmName("ScaffoldKt")
package androidx.compose.material

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.runtime.Composer
import androidx.compose.runtime.standin.UiNode
import androidx.compose.runtime.standin.uiRecorder
import androidx.compose.ui.Modifier

// Java callers: Scaffold(modifier, scaffoldState, topBar, bottomBar, snackbarHost, floatingActionButton, floatingActionButtonPosition,
// isFloatingActionButtonDocked, drawerContent, drawerGesturesEnabled, drawerShape, drawerElevation, drawerBackgroundColor,
// drawerContentColor, drawerScrimColor, backgroundColor, contentColor, content, composer, changed, changed1, default)
fun a(modifier: Modifier?, scaffoldState: Any?, topBar: Function2<Composer, Int, Any?>?, bottomBar: Function2<Composer, Int, Any?>?,
      snackbarHost: Any?, floatingActionButton: Function2<Composer, Int, Any?>?, floatingActionButtonPosition: Int,
      isFloatingActionButtonDocked: Boolean, drawerContent: Any?, drawerGesturesEnabled: Boolean, drawerShape: Any?,
      drawerElevation: Float, drawerBackgroundColor: Long, drawerContentColor: Long, drawerScrimColor: Long, backgroundColor: Long,
      contentColor: Long, content: Function3<PaddingValues, Composer, Int, Any?>, composer: Composer, changed: Int, changed1: Int, default: Int) {
    // Content gets zero padding here, unlike Compose, which passes padding for the bars, and the
    // snackbar host, drawer and colours are ignored.
    val ui = composer.uiRecorder()
    ui.begin(UiNode("Scaffold", modifier = modifier))
    topBar?.invoke(composer, 0)
    content(PaddingValuesImpl(0f, 0f, 0f, 0f), composer, 0)
    bottomBar?.invoke(composer, 0)
    floatingActionButton?.invoke(composer, 0)
    ui.end()
}
