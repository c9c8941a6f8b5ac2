// Stand-in for compose-foundation's ScrollState and verticalScroll (foundation for Android is not
// served): a drag on the node scrolls its children, within the height they take.
package androidx.compose.foundation

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.Modifier

class ScrollState(initial: Int) {
    var value = initial
}

@SuppressLint("ClickableViewAccessibility")
fun Modifier.verticalScroll(state: ScrollState): Modifier = then(object : Modifier {
    override fun applyTo(view: View) {
        view.scrollTo(0, state.value)
        var lastY = 0f
        // Drags stop dead on release, unlike Compose, which flings.
        view.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_MOVE) {
                val group = view as ViewGroup
                val bottom = if (group.childCount == 0) 0 else group.getChildAt(group.childCount - 1).bottom
                state.value = (state.value + (lastY - event.y).toInt()).coerceIn(0, maxOf(0, bottom + view.paddingBottom - view.height))
                view.scrollTo(0, state.value)
            }
            lastY = event.y
            true
        }
    }
})
