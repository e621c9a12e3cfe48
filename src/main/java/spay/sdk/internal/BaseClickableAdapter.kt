/*
 * A RecyclerView adapter base that binds each item from the mutable items list to its holder and
 * reports row clicks by position to an optional callback.
 */
package spay.sdk.internal

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal abstract class BaseClickableAdapter<K : BindingViewHolder<T>, T>(
    private val onItemClick: ((Int) -> Unit)? = null,
) : RecyclerView.Adapter<K>() {

    /**
     * getItemCount reads this list directly, so the adapter must be notified after the list is
     * changed.
     */
    var items = arrayListOf<T>()

    final override fun getItemCount() = items.size

    final override fun onBindViewHolder(holder: K, position: Int) = bindHolder(holder, position)

    /**
     * The click listener keeps the position it was bound with and reports that index until the
     * holder is bound again.
     */
    fun bindHolder(holder: BindingViewHolder<T>, position: Int) = with(holder) {
        bind(items[position])
        itemView.setOnClickListener {
            onItemClicked(position, it)
        }
    }

    /**
     * With no callback, clicks are ignored, and the clicked view is not used.
     */
    private fun onItemClicked(position: Int, view: View) {
        onItemClick?.invoke(position)
    }
}
