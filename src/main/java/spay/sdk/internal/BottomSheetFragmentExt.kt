package spay.sdk.internal

import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

internal fun BaseBottomSheetFragment<*, *>.showBottomSheetReplacing(
    fragmentManager: FragmentManager,
    tag: String?,
) {
    // Dismisses every bottom sheet dialog in this manager first, so the new sheet does not stack
    // on them; sheets whose show is still pending are added first, so they are dismissed too.
    fragmentManager.executePendingTransactions()
    fragmentManager.fragments.forEach { fragment ->
        (fragment as? BottomSheetDialogFragment)?.dismiss()
    }

    show(fragmentManager, tag)
}

/** The same, for a sheet passed as the first argument. */
@JvmName("showSheetReplacing")
internal fun showBottomSheetReplacing(fragment: BaseBottomSheetFragment<*, *>, fragmentManager: FragmentManager, tag: String?) =
    fragment.showBottomSheetReplacing(fragmentManager, tag)

internal fun BaseBottomSheetFragment<*, *>.showBottomSheet(fragmentManager: FragmentManager, tag: String?) {
    show(fragmentManager, tag)
}
