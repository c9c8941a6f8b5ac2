// Stand-in for compose-ui's shadow element (compose-ui for Android is not served): the View's
// elevation and outline shadow colours, clipped to its background's shape when clip is set.
package androidx.compose.ui.draw

import android.view.View
import android.view.ViewOutlineProvider
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.px

class ShadowGraphicsLayerElement(val elevation: Float, val shape: RoundedCornerShape, val clip: Boolean, val ambientColor: Int, val spotColor: Int) : Modifier {
    override fun applyTo(view: View) {
        view.elevation = view.px(elevation).toFloat()
        // The outline comes from the background, not shape, unlike the library.
        view.outlineProvider = ViewOutlineProvider.BACKGROUND
        view.clipToOutline = clip
        view.outlineAmbientShadowColor = ambientColor
        view.outlineSpotShadowColor = spotColor
    }
}
