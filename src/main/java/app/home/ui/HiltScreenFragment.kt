package app.home.ui

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.ui.base2.ScreenFragment
import app.viewmodel.BaseViewModel
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * A home screen joined to the activity's component the way the Hilt_* fragment bases join it, so
 * its view models come from the application's view model map. The home screens take no fields.
 */
abstract class HiltScreenFragment<T : ViewDataBinding, V : BaseViewModel> : ScreenFragment<T, V>(),
    GeneratedComponentManager<Any> {

    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this)
}
