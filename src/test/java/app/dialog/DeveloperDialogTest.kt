package app.dialog

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import app.options.DeveloperOptions
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeveloperDialogTest {
    @Test
    fun shows() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val options = MutableStateFlow(DeveloperOptions(false, false))
        val webView = WebView(activity)
        activity.setContent {
            DeveloperDialog.show(options.collectAsState().value, { o: DeveloperOptions -> options.value = o }, {}, webView, currentComposer, 0)
        }
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        dump(root, "")
        val box = all(root).first { it is CheckBox } as CheckBox
        box.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        println(options.value)
        dump(root, "")
        root.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 320, 470)
        val bmp = Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        File("target/panel.png").outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
    private fun dump(v: View, ind: String) {
        println(ind + v.javaClass.simpleName + " " + (v.layoutParams as? android.widget.LinearLayout.LayoutParams)?.let { "lp(" + it.width + "," + it.height + ",w=" + it.weight + ") " } + ((v as? TextView)?.text ?: "") + " " + v.width + "x" + v.height + (if (v is CheckBox) " checked=" + v.isChecked else ""))
        (v as? ViewGroup)?.let { g -> (0 until g.childCount).forEach { dump(g.getChildAt(it), "$ind  ") } }
    }
}
