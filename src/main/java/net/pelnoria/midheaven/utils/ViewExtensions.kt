/*
 * Top-level extensions and Java-callable wrappers cover view visibility, keyboard hiding,
 * dp-to-pixel conversion, theme detection, touch and click debouncing, fragment switching and
 * cancellable flow collection. Conversions read system Resources display metrics, not an
 * activity's. The @JvmName wrappers forward to the extension versions so Java gets plain static
 * functions. Each touch listener keeps its own timing state per view.
 */
package net.pelnoria.midheaven.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Rect
import android.os.SystemClock
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.DatePicker
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import java.util.Calendar
import java.util.Date
import kotlin.math.abs
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Read once on first use by screenRect, so later size changes are not seen. The dp getters read
 * fresh metrics each call.
 */
private val displayMetrics: DisplayMetrics by lazy { Resources.getSystem().displayMetrics }

/**
 * On down, the parent is told not to intercept, so the list gets the gesture. On move, if vertical
 * travel beats horizontal (for example dx 10, dy 30), the parent may intercept again and take the
 * vertical scroll.
 */
fun RecyclerView.disallowParentInterceptOnScroll() {
   addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
      var startX = 0f
      var startY = 0f

      override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
         when (e.action) {
            MotionEvent.ACTION_DOWN -> {
               rv.parent.requestDisallowInterceptTouchEvent(true)
               startX = e.rawX
               startY = e.rawY
            }
            MotionEvent.ACTION_MOVE -> {
               val deltaX = abs(e.rawX - startX)
               val deltaY = abs(e.rawY - startY)
               if (deltaY > deltaX) rv.parent.requestDisallowInterceptTouchEvent(false)
            }
         }
         return super.onInterceptTouchEvent(rv, e)
      }
   })
}

fun View.clearListeners(){
   setOnTouchListener(null)
   setOnClickListener(null)
   setOnLongClickListener(null)
}

/**
 * Inputs outside 0..1 extrapolate, so 2f.clamp(10f, 20f) gives 30f.
 */
inline fun Float.clamp(min: Float, max: Float) = (max - min) * this + min

/**
 * Maps Russian nominative weekday names to accusative: feminine ones ending in -а take -у, the
 * rest are unchanged. Only exact lower-case matches count, so "Среда" gives "".
 */
fun String.toAccusativeWeekday(): String {
   return when (this) {
      "понедельник" -> "понедельник" // remains unchanged
      "вторник" -> "вторник" // remains unchanged
      "среда" -> "среду"
      "четверг" -> "четверг" // remains unchanged
      "пятница" -> "пятницу"
      "суббота" -> "субботу"
      "воскресенье" -> "воскресенье" // remains unchanged
      else -> "" // In case the input is not a valid weekday
   }
}


inline fun View.makeClickable(){
   this.isClickable = true
}


/**
 * Calendar.set leaves the current time of day in place, so the Date carries today's hour, minutes
 * and milliseconds. The month is zero-based in both APIs.
 */
inline fun DatePicker.toDate(): Date{
   val calendar = Calendar.getInstance()
   calendar.set(this.year, this.month, this.dayOfMonth)
   return calendar.time


}


val Float.dp: Float get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt().toFloat()

/**
 * Adding 0.5 then truncating rounds positive values to nearest: 10 at density 2.625 gives 26.25 +
 * 0.5, which becomes 26. Negatives truncate toward zero, so -10 gives -25.
 */
val Int.dp: Int get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

fun screenRect() = Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels)

inline fun View.setGone(){
   visibility = View.GONE
}

inline fun Activity.hideKeyboardFromActivity() {
   hideKeyboard(currentFocus ?: View(this))
}

fun Context.hideKeyboard(view: View) {
   val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
   inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}

inline fun View.setInvisible(){
   visibility = View.INVISIBLE
}

inline fun Context.isDarkTheme(): Boolean{
   // Only UI_MODE_NIGHT_YES yields true; undefined and any other value yield false.
   return when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK){
      Configuration.UI_MODE_NIGHT_YES-> true
      Configuration.UI_MODE_NIGHT_NO-> false
      Configuration.UI_MODE_NIGHT_UNDEFINED-> false
      else->false
   }
}






inline fun View.setVisible(){
   visibility = View.VISIBLE
}

fun View.visible() = setVisible()

/**
 * These names are needed because each top-level function would otherwise compile to the same JVM
 * static signature as its extension twin, such as setVisible(View).
 */
@JvmName("setVisibleOf")
fun setVisible(view: View) = view.setVisible()

@JvmName("setGoneOf")
fun setGone(view: View) = view.setGone()

@JvmName("isDarkThemeOf")
fun isDarkTheme(context: Context) = context.isDarkTheme()

fun View.gone() = setGone()

@JvmName("dpToPxIntOf")
fun dpToPxInt(dp: Int): Int = dp.dp

fun Int.dpToPxInt(): Int = dp

fun dpToPx(dp: Float): Float = dp.dp

/**
 * Keeps value within min..max, unlike Float.clamp, which maps 0..1 onto the range.
 */
@JvmName("clampWithin")
fun clamp(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)


//flows
suspend inline fun <T> Flow<T>.collectFlow(crossinline action: suspend (T) -> Unit) {
   // Each value first checks that the collecting coroutine is active, so after cancellation a
   // CancellationException is thrown instead of running action. crossinline allows calling action
   // inside the anonymous collector.
   this.collect(object : FlowCollector<T> {
      override suspend fun emit(value: T) {
         currentCoroutineContext().ensureActive()
         action(value)
      }
   })
}
/**
 * Down dims the view and stores its bounds in parent coordinates. Up restores alpha and runs
 * function only if the release point is still inside those bounds, then starts the debounce.
 * Cancel restores alpha and also starts the debounce.
 */
@SuppressLint("ClickableViewAccessibility")
fun View.setOnTouchDebounce(function: () -> Unit)
{
   this.setOnTouchListener(object : View.OnTouchListener
   {
      private var lastTapTime:Long = 0
      private var pressedBounds: Rect?= null
      private var debounceMs= 1000

      override fun onTouch(v: View?, event: MotionEvent?): Boolean {

         // For 1000 ms after a tap or cancel, every event returns false, so a down in that window
         // is not consumed and the rest of that gesture is not delivered here.
         if (SystemClock.elapsedRealtime() - lastTapTime < debounceMs) {
            return false
         }

         when ( event?.action ) {

            MotionEvent.ACTION_DOWN -> {
               if (v != null) {
                  //pressed animation
                  v.animate().alpha(0.5f).setDuration(50).start()
                  // on click area bounds
                  pressedBounds= Rect(v.left,v.top,v.right,v.bottom)
               }
               return true
            }

            MotionEvent.ACTION_CANCEL -> {
               if (v != null) {
                  //cancel pressed animation
                  v.animate().alpha(1f).setDuration(50).start()
                  lastTapTime= SystemClock.elapsedRealtime()
               }
            }

            MotionEvent.ACTION_UP -> {
               if (v != null) {
                  //cancel pressed animation
                  v.animate().alpha(1f).setDuration(50).start()

                  //cancel if not in bound
                  if (pressedBounds != null)
                  {
                     // Event x and y are view-local, so adding left and top moves them into the
                     // parent coordinates of pressedBounds. For a view at (100,200) sized 50x50, a
                     // release at local (60,10) maps to (160,210), which is outside, so the
                     // release is consumed without calling function.
                     val actionUpRelativeX= v.left+ event!!.x.toInt()
                     val actionUpRelativeY= v.top + event.y.toInt()
                     if (!pressedBounds!!.contains(actionUpRelativeX,actionUpRelativeY)) return true
                  }

                  // call function
                  function()
                  lastTapTime= SystemClock.elapsedRealtime()
                  return true
               }
            }

         }
         return false
      }
   } )
}

fun View.setOnSafeClick(debounceTime: Int = 1000, onSafeClick: (View) -> Unit) {
   val safeClickListener = DebouncedClickListener(debounceTime) {
      onSafeClick(it)
   }
   setOnClickListener(safeClickListener)
}

/**
 * Hides the current primary navigation fragment and adds newFrag under tag, or shows the fragment
 * already holding that tag, in which case newFrag is ignored. The shown fragment becomes primary,
 * so the next call hides it. commit runs asynchronously.
 */
fun FragmentManager.replaceFragment(
   containerId: Int,
   newFrag: Fragment,
   tag:String,
) {

      val existingFragment = this.findFragmentByTag(tag)
      beginTransaction().apply {
         val currentFrag = primaryNavigationFragment
         currentFrag?.let { hide(it) }
         if (existingFragment == null) add(containerId, newFrag, tag)
         else show(existingFragment)
         setPrimaryNavigationFragment(existingFragment ?: newFrag)
         setReorderingAllowed(true)
         commit()

      }
}
