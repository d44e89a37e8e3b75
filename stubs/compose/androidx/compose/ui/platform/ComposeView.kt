// Stand-in for Jetpack Compose's ComposeView (androidx.compose.ui.platform), which can't run here: hosts a stand-in
// composition in a View, recomposes it on the main looper after state writes, and keeps its recorded tree.
package androidx.compose.ui.platform

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.standin.StandInComposition
import androidx.compose.runtime.standin.UiNode
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import kotlinx.coroutines.Dispatchers
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Composes in setContent as soon as a LifecycleOwner is found, even before attach, and recomposes
 * through posts to the main looper instead of a frame clock, unlike Compose's ComposeView.
 */
open class ComposeView : FrameLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    /** Java: new ComposeView(context, null, 0, 6, null) */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, mask: Int, marker: DefaultConstructorMarker?) :
        super(context, if (mask and 2 != 0) null else attrs, if (mask and 4 != 0) 0 else defStyleAttr)

    private var composition: StandInComposition? = null
    private val main = Handler(Looper.getMainLooper())

    /** what the composition shows now */
    val tree: UiNode get() = composition?.root ?: UiNode("Root")

    private var pending: (@Composable () -> Unit)? = null
    private var shown: (@Composable () -> Unit)? = null

    fun setContent(content: @Composable () -> Unit) {
        disposeComposition()
        // Looks for the owner before attach, whereas Compose waits for attach before composing.
        val owner = findViewTreeLifecycleOwner() ?: context as? LifecycleOwner
        // like Compose, a view with no owner yet (a fragment's, before it is added) composes once attached
        if (owner == null && !isAttachedToWindow) {
            pending = content
            return
        }
        val c = StandInComposition(Dispatchers.Main) { main.post { composition?.recomposeIfNeeded() } }
        composition = c
        shown = content
        ComposeHosts.live.add(this)
        c.setContent {
            CompositionLocalProvider(
                LocalContext provides context,
                LocalConfiguration provides context.resources.configuration,
                LocalView provides this,
                LocalClipboardManager provides AndroidClipboardManager(context),
                LocalLifecycleOwner provides (owner ?: error("no LifecycleOwner for $this")),
            ) { content() }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        pending?.let { pending = null; setContent(it) }
    }

    // like Compose's default strategy: a view taken off the window drops its composition, and composes again when back
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (composition != null) {
            pending = shown
            disposeComposition()
        }
    }

    /** runs the passes that state writes asked for, now */
    fun recompose() {
        composition?.recomposeIfNeeded()
    }

    /**
     * Ignores the strategy, unlike Compose; this view always drops its composition on detach and
     * composes again on reattach.
     */
    fun setViewCompositionStrategy(strategy: Any?) {}

    fun disposeComposition() {
        composition?.dispose()
        composition = null
        ComposeHosts.live.remove(this)
    }
}

/** The live hosts, for tests and the start command: their recorded trees, and a way to settle them. */
object ComposeHosts {
    internal val live = LinkedHashSet<ComposeView>()

    @JvmStatic fun views(): List<ComposeView> = live.toList()

    /** the tree of the host shown in [activity] (the first ComposeView under its content) */
    @JvmStatic fun of(activity: android.app.Activity): UiNode =
        live.firstOrNull { v -> generateSequence(v.parent) { it.parent }.any { it === activity.window.decorView } }?.tree
            ?: error("no ComposeView in $activity")

    /** the tree of every host attached to a window, or of every live host if none is attached */
    @JvmStatic fun trees(): List<UiNode> = (live.filter { it.isAttachedToWindow }.ifEmpty { live }).map { it.tree }

    /** recomposes every host until no state write is pending */
    @JvmStatic fun settle() = live.toList().forEach { it.recompose() }
}
