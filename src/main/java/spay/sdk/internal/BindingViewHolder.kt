/*
 * Base RecyclerView holder built on a ViewBinding's root; subclasses fill views in bind.
 */
package spay.sdk.internal

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BindingViewHolder<T>(
    protected val itemViewBinding: ViewBinding
) : RecyclerView.ViewHolder(itemViewBinding.root) {
    abstract fun bind(item: T)
}
