// Stand-in for compose-foundation's clickable modifier (foundation for Android is not served): a click
// on the View runs onClick; the View draws no indication.
package androidx.compose.foundation

import android.view.View
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier

fun Modifier.clickable(interactionSource: MutableInteractionSource?, indication: Any?, onClick: () -> Unit): Modifier = then(object : Modifier {
    override fun applyTo(view: View) = view.setOnClickListener { onClick() }
})
