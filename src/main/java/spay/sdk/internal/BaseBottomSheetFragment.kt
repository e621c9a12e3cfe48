package spay.sdk.internal

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of every SDK sheet: the subclass injects its view model factory, inflates its binding,
 * hands its arguments to the view model, observes it and sets its listeners; the dialog's
 * lifecycle is forwarded to the view model.
 */
internal abstract class BaseBottomSheetFragment<VM : BaseBnplViewModel, B : ViewBinding> :
    BottomSheetDialogFragment() {

    lateinit var viewModelFactory: ViewModelProvider.Factory

    val viewModel: VM by lazy { ViewModelProvider(this, viewModelFactory)[getViewModelClass()] }

    lateinit var binding: B

    abstract fun getViewModelClass(): Class<VM>

    abstract fun injectDependencies()

    abstract fun createBinding(): B

    /** The view model's input read from the fragment's arguments; null when there is none. */
    open fun createArgs(bundle: Bundle): BaseBnplViewModel.Listener? = null

    open fun observeViewModel() {}

    open fun setupListeners() {}

    override fun getTheme(): Int = spay.sdk.R.style.SPaySdkTheme_BottomSheet

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectDependencies()
        viewModel.onAction(arguments?.let { createArgs(it) })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = createBinding()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        setupListeners()
    }

    override fun onStart() {
        super.onStart()
        viewModel.onLifecycleEvent(BaseBnplViewModel.LifecycleEvent.ON_START)
    }

    override fun onResume() {
        super.onResume()
        viewModel.onLifecycleEvent(BaseBnplViewModel.LifecycleEvent.ON_RESUME)
    }

    override fun onPause() {
        super.onPause()
        viewModel.onLifecycleEvent(BaseBnplViewModel.LifecycleEvent.ON_PAUSE)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.onLifecycleEvent(BaseBnplViewModel.LifecycleEvent.ON_CANCEL)
    }
}
