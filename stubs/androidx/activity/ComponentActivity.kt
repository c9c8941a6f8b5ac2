// Stand-in for androidx.activity.ComponentActivity (served only as an AAR): an Activity that keeps
// its view models until it is finished, hands permission results to activity-compose launchers and
// disposes its composed content when destroyed.
package androidx.activity

import android.app.Activity
import android.content.pm.PackageManager
import androidx.lifecycle.ViewModel

open class ComponentActivity : Activity() {
    @PublishedApi
    internal val viewModelStore = HashMap<String, ViewModel>()
    /**
     * Unlike androidx, a recreated activity does not get these view models back.
     */
    internal val permissionCallbacks = HashMap<Int, (Map<String, Boolean>) -> Unit>()
    internal var disposeContent: (() -> Unit)? = null

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionCallbacks[requestCode]?.invoke(
            permissions.indices.associate { permissions[it] to (grantResults.getOrNull(it) == PackageManager.PERMISSION_GRANTED) })
    }

    override fun onDestroy() {
        super.onDestroy()
        disposeContent?.invoke()
        if (!isChangingConfigurations) {
            viewModelStore.values.forEach { it.clear() }
            viewModelStore.clear()
        }
    }
}
