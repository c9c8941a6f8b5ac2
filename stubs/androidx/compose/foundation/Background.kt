// Stand-in for compose-foundation's background modifier (foundation for Android is not served): the
// View's background in an ARGB colour and a rounded shape.
package androidx.compose.foundation

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.px

fun Modifier.background(color: Int, shape: RoundedCornerShape): Modifier = then(object : Modifier {
    override fun applyTo(view: View) {
        view.background = GradientDrawable().apply {
            setColor(color)
            cornerRadius = view.px(shape.size).toFloat()
        }
    }
})
