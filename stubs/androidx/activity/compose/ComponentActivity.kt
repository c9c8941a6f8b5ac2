// Stand-in for activity-compose's setContent (not served): composes content into a FrameLayout set
// as the activity's content view, over an Applier of Android Views, with a Recomposer that runs on
// the main thread and recomposes when snapshot state changes.
@file:JvmName("ComponentActivityKt")

package androidx.activity.compose

import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composition
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewApplier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private object MainFrameClock : MonotonicFrameClock {
    /**
     * Runs each frame at once, unlike Android Compose, which waits for the next Choreographer
     * frame.
     */
    override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R = onFrame(System.nanoTime())
}

private val snapshotWrites by lazy {
    Snapshot.registerGlobalWriteObserver { Handler(Looper.getMainLooper()).post { Snapshot.sendApplyNotifications() } }
}

fun ComponentActivity.setContent(content: @Composable () -> Unit) {
    snapshotWrites
    val context = Dispatchers.Main + MainFrameClock
    val recomposer = Recomposer(context)
    CoroutineScope(context).launch { recomposer.runRecomposeAndApplyChanges() }
    val root = FrameLayout(this)
    setContentView(root)
    val composition = Composition(ViewApplier(root), recomposer)
    composition.setContent {
        CompositionLocalProvider(LocalContext provides this) { content() }
    }
    disposeContent = {
        composition.dispose()
        recomposer.cancel()
    }
}
