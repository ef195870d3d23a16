/*
 * Binds a fixed list of ProfileModel rows into a RecyclerView. Each row shows its header and
 * optional value, passes clicks to the listener with that row's model, and hides its divider
 * spacer on the last row. View types equal positions, so no holder is shared between positions,
 * and holders are also marked non-recyclable when bound.
 */
package net.pelnoria.midheaven.ui.settings.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ProfileItemBinding

class ProfileAdapter(
    private val profileList: List<ProfileModel>,
    private val listener: ProfileItemListener
) : RecyclerView.Adapter<ProfileAdapter.ProfileViewHolder>() {

    private lateinit var binding: ProfileItemBinding

    inner class ProfileViewHolder(private val binding: ProfileItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ProfileModel, position: Int) {
            binding.titleText.text = item.header
            // A null value leaves whatever text the inflated layout already has.
            if (item.value != null) {
                binding.valueText.text = item.value
            }

            itemView.setOnClickListener { listener.onProfileItemClick(item) }

            //We want to add decor to every element except last
            binding.spacer.root.visibility =
                if (position == profileList.size - 1) View.GONE
                else {
                    View.VISIBLE
                }
        }
    }


    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onBindViewHolder(holder: ProfileViewHolder, position: Int) {
        holder.setIsRecyclable(false)
        holder.bind(profileList[position], position)
    }

    override fun getItemViewType(position: Int): Int {
        // Returning the position makes each row its own view type, so onCreateViewHolder runs for
        // each position.
        return position
    }

    override fun getItemCount(): Int {
        return profileList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileViewHolder {

        binding = ProfileItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProfileViewHolder(binding)
    }
}
