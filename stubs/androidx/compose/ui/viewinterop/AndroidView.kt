// Stand-in for compose-ui's AndroidView (compose-ui for Android is not served): emits the View that
// factory makes as a node of the ViewApplier.
@file:JvmName("AndroidView_androidKt")

package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposeNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewApplier

/**
 * No modifier or update, unlike the library.
 */
@Composable
fun <T : View> AndroidView(factory: (Context) -> T) {
    val context = LocalContext.current
    ComposeNode<View, ViewApplier>(factory = { factory(context) }, update = {})
}
