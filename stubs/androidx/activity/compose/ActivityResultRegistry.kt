// Stand-in for activity-compose's rememberLauncherForActivityResult (not served), for the one
// contract the app uses: asks the activity for runtime permissions and hands onResult the answer.
@file:JvmName("ActivityResultRegistryKt")

package androidx.activity.compose

import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext

@Suppress("UNUSED_PARAMETER")
@Composable
fun rememberLauncherForActivityResult(
    contract: ActivityResultContracts.RequestMultiplePermissions,
    onResult: (Map<String, Boolean>) -> Unit,
): ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>> {
    val activity = LocalContext.current as ComponentActivity
    val currentOnResult = rememberUpdatedState(onResult)
    return remember(activity) {
        val requestCode = activity.permissionCallbacks.size + 1
        // The callback stays registered after composition leaves, unlike androidx, which
        // unregisters it.
        activity.permissionCallbacks[requestCode] = { currentOnResult.value(it) }
        ManagedActivityResultLauncher { permissions -> activity.requestPermissions(permissions, requestCode) }
    }
}
