package net.pelnoria.midheaven.utils

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.viewpager.widget.ViewPager

/**
 * Actual value viewpager is on is unaffected by this, how much is scrolled in the recyclerview
 * does reflect it however.
 *
 * Only scrolls the recyclerview horizontally.
 *
 * Since it can be mistaken as a user initiated scroll, once this snaps it should be disabled
 * until user scroll is detected.
 */
class ViewPagerSnapSwitcher(
		private val recyclerView: RecyclerView,
		private val snapHelper: SnapHelper,
		private val recycleItemSize: Int
) : ViewPager.OnPageChangeListener, Enableable {
	private var currentPage = 0
	private var scrollStartX = 0
	private var pageOffset = 0f
	private var switchable : Enableable? = null
	private var snapping = false
	private var pendingSnap = false
	private var enabled = true
	private var firstScroll = true

	private fun scrollToSnapView(position: Int) {
		if (!isEnabled()) return
		val snapView = recyclerView.findViewHolderForAdapterPosition(position)?.itemView ?: return
		// Throws if there is no layout manager or the snap helper returns null.
		val distances = snapHelper.calculateDistanceToFinalSnap(recyclerView.layoutManager!!, snapView)!!
		if (distances[0] != 0 || distances[1] != 0)
			recyclerView.smoothScrollBy(distances[0], distances[1])
		// Set even when no scroll was needed. It blocks pager tracking until the next drag.
		snapping = true
		pendingSnap = false
	}

	override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
		if (!isEnabled() || snapping) return
		// The first callback only records the baseline, so the initial offset is not scrolled.
		if (firstScroll) {
			pageOffset = position + positionOffset
			firstScroll = false
			scrollStartX = position
		}
		else {
			val prevTotal = pageOffset
			pageOffset = position + positionOffset
			// Example: offset 1.2 to 1.5 with 300 px items gives -90, so the recycler scrolls 90
			// px forward.
			val change = ((prevTotal - pageOffset) * recycleItemSize).toInt() // roughly
			recyclerView.scrollBy(-change, 0)
		}
		if (pendingSnap) scrollToSnapView(currentPage)
	}

	override fun isEnabled() = enabled

	override fun onPageScrollStateChanged(state: Int) {
		when (state) {
			ViewPager.SCROLL_STATE_IDLE,
			ViewPager.SCROLL_STATE_SETTLING -> {
				// Runs on the next page selection or scroll callback.
				pendingSnap = true
			}
			ViewPager.SCROLL_STATE_DRAGGING -> {
				// A drag disables the paired switcher and re-enables this one.
				switchable?.run {
					setEnabled(false)
					this@ViewPagerSnapSwitcher.setEnabled(true)
				}
				pendingSnap = false
				scrollStartX = recyclerView.scrollX
				pageOffset = 0f
				firstScroll = true
				snapping = false
			}
			else -> pendingSnap = false
		}
	}

	override fun onPageSelected(position: Int) {
		currentPage = position
		if (pendingSnap) scrollToSnapView(position)
	}

	/**
	 * @param enabled (enabled) translation will scroll the view to snap view or do any
	 * pending snaps (translation events), otherwise snap requests will not be
	 * executed.
	 */
	override fun setEnabled(enabled: Boolean) {
		this.enabled = enabled
	}

	fun setSwitchable(switchable: Enableable) {
		this.switchable = switchable
	}
}
