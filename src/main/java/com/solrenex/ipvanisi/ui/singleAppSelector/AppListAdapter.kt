/*
 * Shows installed apps as a RecyclerView list of radio-button rows. Assigning items goes through
 * the observable delegate, which notifies this adapter of the change. Each bound row reports
 * clicks by adapter position to onItemClickListener, which does nothing until a caller replaces
 * it.
 */
package com.solrenex.ipvanisi.ui.singleAppSelector

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solrenex.ipvanisi.R
import com.solrenex.ipvanisi.util.bindViewHolderView
import com.solrenex.ipvanisi.util.loadExternalResource

class AppListAdapter : RecyclerView.Adapter<AppListAdapter.AppViewHolder>() {
    private val itemsDelegate = AdapterItemsProperty(emptyList(), emptyList(), this)

    var items by itemsDelegate
    var onItemClickListener: (Int) -> Unit = NoOpIndexListener::ignoreIndex

    override fun getItemCount() = items.size

    /**
     * IDs come from the package name's hash, so a row keeps the same ID when the list is reordered
     * or replaced by items with equal package names.
     */
    override fun getItemId(position: Int) = items[position].packageName.hashCode().toLong()

    override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
        holder.bind(items[position], onItemClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
        return AppViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.view_single_app_select_list_item,
                parent,
                false
            )
        )
    }

    inner class AppViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val checkView = bindViewHolderView<RadioButton>(R.id.applicationCheck)
        private val check by checkView

        private val logoView = bindViewHolderView<ImageView>(R.id.applicationLogo)
        private val appLogo by logoView

        private val labelView = bindViewHolderView<TextView>(R.id.applicationLabel)
        private val appLabel by labelView

        private val packageNameView = bindViewHolderView<TextView>(R.id.packageName)
        private val packageName by packageNameView

        fun bind(item: InstalledApp, listener: (Int) -> Unit) {
            // The position is read when the click happens, not at bind time, so the index stays
            // current after rows are inserted or removed above this one.
            itemView.setOnClickListener { listener(adapterPosition) }
            check.isChecked = item.isSelected
            appLabel.text = item.name
            packageName.text = item.packageName
            // The package name is passed with the icon id because ApplicationInfo.icon refers to
            // that app's resources, not this one; the launcher mipmap is passed as the default.
            appLogo.loadExternalResource(item.imageResource, item.packageName, R.mipmap.ic_launcher_default_round)
        }
    }
}
