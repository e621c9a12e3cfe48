/*
 * Creates view models by looking up the requested class in a map of providers and asking that
 * provider for an instance.
 */
package spay.sdk.internal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

@Suppress("UNCHECKED_CAST")
internal class ViewModelFactory<T>(
    private val viewModels: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T{
        // The lookup uses the exact class as key, so a subclass or an unregistered class finds no
        // provider.
        return viewModels[modelClass]?.get() as T
    }
}
