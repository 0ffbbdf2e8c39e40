/* Stand-in for Groupie, which no registry here serves: see the README. */
package com.xwray.groupie

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

open class GroupieViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

abstract class Item<VH : GroupieViewHolder> {
    abstract fun getLayout(): Int
    abstract fun createViewHolder(itemView: View): VH
    abstract fun bind(viewHolder: VH, position: Int)
}

fun interface OnItemClickListener {
    fun onItemClick(item: Item<*>, view: View)
}

class GroupAdapter<VH : GroupieViewHolder> : RecyclerView.Adapter<VH>() {
    private val items = ArrayList<Item<VH>>()
    private var onItemClickListener: OnItemClickListener? = null

    fun add(item: Item<*>) {
        items.add(item as Item<VH>)
        notifyItemInserted(items.size - 1)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].getLayout()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        items.first { it.getLayout() == viewType }
            .createViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = items[position]
        item.bind(holder, position)
        // Every view gets a click listener here; Groupie attaches one only when a listener is set
        // and the item is clickable.
        holder.itemView.setOnClickListener { onItemClickListener?.onItemClick(item, it) }
    }
}
