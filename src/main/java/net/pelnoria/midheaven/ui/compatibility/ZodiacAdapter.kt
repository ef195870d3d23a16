/*
 * Binds zodiac signs to item views in a list that looks endless. It wraps every position onto the
 * sign list and fills either the top or the bottom text block.
 */
package net.pelnoria.midheaven.ui.compatibility

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.ItemCompatibilityBinding
import app.zodiac.ZodiacModel

class ZodiacAdapter(private val zodiacs: List<ZodiacModel>, private val textPosition: String,) :
    RecyclerView.Adapter<ZodiacAdapter.ZodiacViewHolder>() {

    companion object {
        const val TOP = "top"
        const val BOTTOM = "bottom"
    }

    @SuppressLint("DiscouragedApi")
    private fun resolveIconId(sign: String, context: Context): Int {
        // Builds the drawable name by placing the sign key between ic_ and filled; getIdentifier
        // returns 0 when no drawable has that name.
        return context.resources.getIdentifier("ic_${sign}filled", "drawable", context.packageName)
    }

    /**
     * Each onCreateViewHolder call overwrites this, so it holds only the most recently inflated
     * item; every holder keeps its own binding.
     */
    lateinit var binding: ItemCompatibilityBinding

    /**
     * This huge count, together with the modulo below, makes the list look endless.
     */
    override fun getItemCount(): Int = Int.MAX_VALUE

    override fun onBindViewHolder(holder: ZodiacViewHolder, position: Int) {
        holder.setIsRecyclable(false)
        // Position 25 maps to index 1; the list must hold at least 12 models, or this index goes
        // out of bounds.
        holder.bind(zodiacs[position % 12])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ZodiacViewHolder {
        binding = ItemCompatibilityBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ZodiacViewHolder(binding.root)
    }

    inner class ZodiacViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = ItemCompatibilityBinding.bind(itemView)

        fun bind(zodiac: ZodiacModel) {
            binding.compatibilityIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    itemView.context, resolveIconId(zodiac.zodiacKey, itemView.context)
                )
            )

            val nameView: TextView
            // Only the chosen block is made visible here; the other keeps whatever visibility the
            // item layout gives it.
            if (textPosition == TOP) {
                binding.topTextLayout.isVisible = true
                binding.topDates.text = itemView.context.getString(zodiac.zodiacDates.shortDate)
                nameView = binding.topSign
            } else {
                binding.bottomTextLayout.isVisible = true
                binding.bottomDates.text = itemView.context.getString(zodiac.zodiacDates.shortDate)
                nameView = binding.bottomSign
            }

            nameView.text = itemView.context.getString(zodiac.zodiacName)
        }
    }
}
