/*
 * Displays a list of TextBlock items in a RecyclerView, each as an optional header and subheader
 * above a Markdown body. onCreateViewHolder inflates an ItemTextBinding into the adapter's shared
 * binding field, and the new ViewHolder copies that field when it is constructed, so inflation
 * must come before the holder is built. onBindViewHolder passes the item at the position to bind,
 * which sets visibility and margins and renders the joined text with a themed Markwon instance.
 */
package net.pelnoria.midheaven.ui.mooncalendar.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemTextBinding
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.Markwon
import io.noties.markwon.core.MarkwonTheme
import app.astrology.TextBlock
import net.pelnoria.midheaven.R
import net.pelnoria.midheaven.utils.dpToPxInt
import net.pelnoria.midheaven.utils.gone
import net.pelnoria.midheaven.utils.isDarkTheme
import net.pelnoria.midheaven.utils.setMargins
import net.pelnoria.midheaven.utils.visible

class TextBlockAdapter(
    private val textData: List<TextBlock>,
    private val showTitleAndSubtitle: Boolean = true
) : RecyclerView.Adapter<TextBlockAdapter.ViewHolder>() {

    private lateinit var binding: ItemTextBinding

    override fun getItemCount(): Int {
        return textData.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = textData[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        binding = ItemTextBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding.root)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        // Each holder keeps the binding it was inflated with
        private val binding = this@TextBlockAdapter.binding

        fun bind(item: TextBlock) {
            // With titles disabled, both headers are always hidden and the body margin depends on
            // position: 0dp for the first item in the adapter, 8dp for every other item.
            if (!showTitleAndSubtitle) {
                binding.tvTextAdapterHeader.gone()
                binding.tvTextAdapterSubheader.gone()
                if (absoluteAdapterPosition == 0) {
                    binding.tvMoonCalendarText.setMargins(0.dpToPxInt())
                } else {
                    binding.tvMoonCalendarText.setMargins(8.dpToPxInt())
                }
            } else {
                // Both branches set visibility explicitly because a recycled holder may still
                // carry the state of a previous item; null and empty titles are treated alike.
                if (item.title.isNullOrEmpty()) {
                    binding.tvTextAdapterHeader.gone()
                } else {
                    binding.tvTextAdapterHeader.visible()
                    binding.tvTextAdapterHeader.text = item.title
                }
                if (item.subtitle.isNullOrEmpty()) {
                    binding.tvTextAdapterSubheader.gone()
                } else {
                    binding.tvTextAdapterSubheader.visible()
                    binding.tvTextAdapterSubheader.text = item.subtitle
                }
            }

            // Blank lines between entries make Markdown render each one as its own paragraph, e.g.
            // ["A", "B"] becomes "A\n\nB".
            val text = item.text.joinToString("\n\n")

            // A new Markwon is built on each bind; its theme sets 4dp bullets and a list item
            // colour chosen from the current dark or light theme.
            val markwon = Markwon.builder(itemView.context).usePlugin(object : AbstractMarkwonPlugin() {
                override fun configureTheme(builder: MarkwonTheme.Builder) {
                    builder.bulletWidth(4.dpToPxInt())
                        .listItemColor(
                            ContextCompat.getColor(
                                itemView.context, if (itemView.context.isDarkTheme()) {
                                    R.color.dark_theme_onboarding_text_view_text_color
                                } else R.color.skyBlue
                            )
                        )
                }
            }).build()
            markwon.setMarkdown(binding.tvMoonCalendarText, text)
        }
    }
}
