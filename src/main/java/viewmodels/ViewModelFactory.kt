package viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Creates the program's view models by kind; kind 1 makes a ViewBoundViewModel.
 */
class ViewModelFactory(private val kind: Int) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (kind) {
        1 -> modelClass.cast(ViewBoundViewModel())!!
        else -> throw IllegalArgumentException("unknown view model kind $kind")
    }
}

/** The view model kept for a view by bindViewModelToView; it lives as long as the view's store owner. */
class ViewBoundViewModel : ViewModel()
