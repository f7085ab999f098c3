/*
 * Holds the force-update screen's layout and button ids, an empty view model, and a factory that
 * always builds that view model.
 */
package forceupdate

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.calvevik.one.R

object LayoutIds {
    val forceAppUpdate = R.layout.activity_force_app_update
}

object ViewIds {
    val updateButton = R.id.update_button
}

class ForceUpdateViewModel : ViewModel()

class ForceUpdateViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ForceUpdateViewModel() as T
}
