// Stand-in for androidx.activity's viewModels() (served only as an AAR): one view model per class
// for the activity, built with the Application for an AndroidViewModel, else with no arguments.
package androidx.activity

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel

inline fun <reified VM : ViewModel> ComponentActivity.viewModels(): Lazy<VM> =
    lazy(LazyThreadSafetyMode.NONE) { viewModelOf(VM::class.java) }

@PublishedApi
internal fun <VM : ViewModel> ComponentActivity.viewModelOf(type: Class<VM>): VM =
    type.cast(viewModelStore.getOrPut(type.name) {
        // Unlike androidx, no SavedStateHandle constructor is tried.
        if (AndroidViewModel::class.java.isAssignableFrom(type)) {
            type.getConstructor(Application::class.java).newInstance(application)
        } else {
            type.getConstructor().newInstance()
        }
    })
