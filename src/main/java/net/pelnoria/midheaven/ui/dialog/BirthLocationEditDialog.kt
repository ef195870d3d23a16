/*
 * A full-screen dialog where the user types a birth place, gets city suggestions from the Google
 * Places autocomplete service, picks one and confirms it. Each text change launches a main-thread
 * coroutine that requests predictions under a shared session token and refills the `cities` list
 * behind the RecyclerView. Picking a row fetches that place's coordinates into `selectedCity` and
 * clears the token. The Next button then stores the location as JSON in shared preferences and
 * reports it through a fragment result. A global layout listener tracks the keyboard, and focus
 * changes animate the text block's top margin.
 */
package net.pelnoria.midheaven.ui.dialog

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import city.CityAdapter
import city.CityClickListener
import city.CityModel
import com.google.android.gms.common.api.ApiException
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.yandex.metrica.YandexMetrica
import app.ui.binding.EditBirthLocationDialogBinding
import app.astrology.LocationModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.pelnoria.midheaven.BuildConfig
import net.pelnoria.midheaven.R
import net.pelnoria.midheaven.utils.ToggleListener
import net.pelnoria.midheaven.utils.UiHelper
import net.pelnoria.midheaven.utils.dpToPxInt
import net.pelnoria.midheaven.utils.setGone
import net.pelnoria.midheaven.utils.setMargins
import net.pelnoria.midheaven.utils.setOnSafeClick
import net.pelnoria.midheaven.utils.setSize
import net.pelnoria.midheaven.utils.setVisible
import org.koin.android.ext.android.get
import timber.log.Timber
import java.nio.charset.Charset

/**
 * The dialog is its own coroutine scope on the main dispatcher, and CityAdapter reports row taps
 * to it through CityClickListener. onDestroyView cancels only the scope's children, so new
 * launches still work if the view is created again.
 */
class BirthLocationEditDialog : DialogFragment(), CoroutineScope by CoroutineScope(Dispatchers.Main), CityClickListener {

    /**
     * Assigned in onCreate right after Places.initialize, so no Places request can run before
     * onCreate has completed.
     */
    private lateinit var placesClient: PlacesClient

    // region Binding
    private var _binding: EditBirthLocationDialogBinding? = null

    /**
     * Throws when no view exists. Callbacks that can arrive after onDestroyView, such as Places
     * listeners and animator updates, read `_binding` instead and stop when it is null.
     */
    private val binding get() = _binding!!
    // endregion

    // region JSON class
    private val moshi: Moshi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // Resolved through Koin on first access, which happens only in the Next click handler.
        get<Moshi>()
    }
    // endregion

    private var selectedCity: LocationModel? = null

    /**
     * Passed to CityAdapter as its data. Every clear or add below is followed by
     * notifyDataSetChanged so the rows match the list.
     */
    private val cities = mutableListOf<CityModel>()

    /**
     * Kept as a field so onCityClick can detach it while writing the chosen name into the input.
     * Without that, setText would run onTextChanged and start a fresh token and connectivity
     * check.
     */
    private lateinit var textWatcher: TextWatcher

    /**
     * Receives keyboard open and close transitions from the global layout listener. Cleared in
     * onDestroyView.
     */
    private var keyboardListener: ToggleListener? = null
    /**
     * Held so onDestroyView can unregister the same instance from the view tree observer.
     */
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Created on the first text change and attached to both the prediction and place-detail
     * requests, so a search and its pick share one session. It is reset to null only after a
     * successful detail fetch.
     */
    private var sessionToken: AutocompleteSessionToken? = null

    /**
     * Queries connectivity on the IO dispatcher and then switches to Main to show or hide the
     * no-internet stub. It runs on view creation, on every text change and when the stub is
     * tapped.
     */
    private fun checkInternetConnection() = launch(Dispatchers.IO) {
        val isOnline: Boolean = UiHelper.isOnline()
        withContext(Dispatchers.Main) {
            binding.noInternetStubLayout.visibility = if (isOnline) View.GONE else View.VISIBLE
        }
    }

    /**
     * Returns null and does nothing when the fragment has no context. Otherwise it requests focus
     * on the root view and then hides the keyboard for this dialog's view.
     */
    private fun focusAndHideKeyboard() = context?.let { context ->
        binding.root.requestFocus()
        UiHelper.hideKeyboard(context, requireView())
    }

    /**
     * Update callback for the showButtons animator. The animator can keep ticking after
     * onDestroyView, so a missing binding ends the call. Reassigning layoutParams makes the new
     * top margin take effect on the next layout.
     */
    private fun applyAnimatedTopMargin(animation: ValueAnimator) {
        val binding = _binding ?: return
        val value = animation.animatedValue as Int
        val layoutParams = binding.llEditBirthLocationText.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = value
        binding.llEditBirthLocationText.layoutParams = layoutParams
    }

    /**
     * Update callback for the hideButtons animator, with the same early exit when the view is
     * gone.
     */
    private fun applyAnimatedTopMarginReverse(animation: ValueAnimator) {
        val binding = _binding ?: return
        val layoutParams = binding.llEditBirthLocationText.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = animation.animatedValue as Int
        binding.llEditBirthLocationText.layoutParams = layoutParams
    }

    /**
     * Asks only for ID, name and coordinates of the tapped prediction. It reuses the session token
     * from the autocomplete requests.
     */
    private fun fetchPlaceDetails(city: CityModel) {
        val placeFields = listOf(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG)

        val request = FetchPlaceRequest.builder(city.placeId, placeFields)
            .setSessionToken(sessionToken)
            .build()

        placesClient.fetchPlace(request)
            .addOnSuccessListener { response -> onPlaceDetailsFetched(city, response) }
            .addOnFailureListener { exception -> onPlaceFetchFailed(exception) }
    }

    /**
     * The stored name is the prediction's primary text, not the fetched place name. onCityClick
     * writes that same text into the input, and the Next handler requires the two to be equal.
     * Latitude and longitude stay null when the response has no coordinates.
     */
    private fun onPlaceDetailsFetched(city: CityModel, response: FetchPlaceResponse) {
        val place = response.place
        selectedCity =
            LocationModel(city.name, place.latLng?.latitude, place.latLng?.longitude)

        _binding?.let {
            it.btnEditBirthLocationNext.isEnabled = true
            UiHelper.updateButtonState(it.btnEditBirthLocationNext, requireContext(), true)
        }

        // Clearing the token means the next keystroke creates a new autocomplete session.
        sessionToken = null
    }

    /**
     * Only ApiException failures are logged, and selectedCity keeps whatever value it had before.
     */
    private fun onPlaceFetchFailed(exception: Exception) {
        if (exception is ApiException) {
            Timber.e("Place not found: ${exception.message}")
        }
    }

    /**
     * Gaining focus hides the button row at once and slides the text block up. Losing focus slides
     * it back. The button row comes back only through keyboardListener once the keyboard closes.
     */
    private fun onLocationFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            UiHelper.toggleKeyboard(requireContext())
            binding.llEditBirthLocationButtons.setGone()
            showButtons()
        } else {
            hideButtons()
        }
    }

    private fun onCheckButtonClicked(view: View) {
        checkInternetConnection()
    }

    /**
     * The keyboard counts as open when the root view's height exceeds the visible display frame by
     * at least 148 dp. For example, at density 2.0 the threshold is 296 px: a 2400 px root with a
     * 1500 px visible frame gives 900 px, which means open.
     */
    private fun registerKeyboardListener(listener: ToggleListener?) {
        globalLayoutListener = null
        globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            private var isKeyboardOpen = false
            private val keyboardHeightThresholdAtDensity160dpi = 100
            // 100 dp of assumed keyboard height plus 48 dp, giving a 148 dp threshold that is
            // converted to pixels on each layout pass.
            private val minHeightToHideNavigationBar =
                keyboardHeightThresholdAtDensity160dpi + 48
            private val rootRect = Rect()

            override fun onGlobalLayout() {
                _binding?.let { binding ->
                    val minHeight =
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            minHeightToHideNavigationBar.toFloat(),
                            binding.root.resources.displayMetrics
                        ).toInt()

                    // The binding.root.getWindowVisibleDisplayFrame(rootRect) method call
                    // helps us determine the size of the area visible on the screen and available for rendering the application.
                    // This visible area is represented as a rectangle, and the rootRect variable stores the coordinates and dimensions of this rectangle.
                    // The getWindowVisibleDisplayFrame method provides the dimensions of the visible area, excluding the status bar,
                    // navigation bar, and other system decorations.
                    // This helps understand how much space is available for rendering your application and how much space is occupied by the visible elements.
                    binding.root.getWindowVisibleDisplayFrame(rootRect)
                    val navbarHeight: Int = binding.root.rootView.height - rootRect.height()
                    val isVisible = navbarHeight >= minHeight

                    // Layout passes fire often. Only a change between open and closed reaches the
                    // listener; repeats of the same state are dropped here.
                    if (isVisible == isKeyboardOpen) {
                        Timber.i("Ignoring global layout change...")
                        return
                    }

                    isKeyboardOpen = isVisible

                    listener?.onEnabledChanged(isKeyboardOpen)
                }
            }
        }

        // The listener is removed again in onDestroyView, which runs before the binding is
        // cleared.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    /**
     * Runs once from onViewCreated. Only small screens are changed: different artwork, tighter
     * margins, smaller text sizes and a smaller logo. Other screens keep the layout's own values.
     */
    private fun applyResponsiveLayout() {
        val context = requireContext()
        if (UiHelper.isSmallScreen(context)) {
            binding.ivEditBirthLocationLines.setImageDrawable(
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_starchildren1)
            )
            binding.actionsLayout.setMargins(extendedSpacingStart = dpToPxInt(70))
            binding.yellowOvalLayout.setMargins(topMargin = dpToPxInt(-110))
            binding.ivEditBirthLocationLines.setMargins(topMargin = dpToPxInt(-65))
            binding.noInternetTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22F) // Set text size
            binding.noInternetStubText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
            binding.headerTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
            binding.headerSubtitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28F)
            binding.headerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
            binding.textLogoImage.setSize(width = dpToPxInt(177), height = dpToPxInt(59))
            binding.llEditBirthLocationText.setMargins(extendedSpacingStart = dpToPxInt(20))
        }
    }

    // Slides the text block up above the input while it has focus
    fun showButtons() {
        binding.llEditBirthLocationText.apply {
            measure(
                View.MeasureSpec.makeMeasureSpec(binding.root.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
            )
        }

        // The extra gap kept above the block when it is hidden: 0 dp on small screens and 10 dp
        // otherwise.
        val margin = if (UiHelper.isSmallScreen(requireContext())) dpToPxInt(0) else dpToPxInt(10)

        // This equals the resting margin that hideButtons animates back to, 20 dp on small screens
        // and 50 dp otherwise.
        val startMargin =
            if (UiHelper.isSmallScreen(requireContext())) dpToPxInt(20) else dpToPxInt(50)
        // The end value is the block's negative height minus the gap, which moves it fully above
        // its slot. For example, with a 300 px block at density 2 on a normal screen, the margin
        // animates from 100 to -320 over 500 ms.
        ValueAnimator.ofInt(startMargin, -binding.llEditBirthLocationText.height - margin).apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = 500
            addUpdateListener(::applyAnimatedTopMargin)
        }.let { animator ->
            animator.start()
        }
    }

    // Slides the text block back to its resting top margin
    fun hideButtons() {
        binding.llEditBirthLocationText.apply {
            measure(
                View.MeasureSpec.makeMeasureSpec(binding.root.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
        }

        val margin =
            if (UiHelper.isSmallScreen(requireContext())) dpToPxInt(20) else dpToPxInt(50)

        // Starting from the current margin lets a hide that interrupts a running show continue
        // from where the block is, without a jump.
        val startMargin = (binding.llEditBirthLocationText.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
        ValueAnimator.ofInt(startMargin, margin).apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = 500
            addUpdateListener(::applyAnimatedTopMarginReverse)
        }.let { animator ->
            animator.start()
        }
    }

    /**
     * The order matters. The watcher is detached first, then details are fetched, suggestions
     * cleared and the keyboard hidden. Only then is the name written and the watcher reattached.
     * Next becomes enabled only when the detail fetch succeeds.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onCityClick(city: CityModel) {
        binding.acEditBirthLocation.removeTextChangedListener(textWatcher)

        fetchPlaceDetails(city)

        cities.clear()
        binding.locationRecyclerView.adapter?.notifyDataSetChanged()

        focusAndHideKeyboard()

        binding.acEditBirthLocation.setText(city.name)

        binding.acEditBirthLocation.addTextChangedListener(textWatcher)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The Places API key is a Base64 value from BuildConfig, decoded as UTF-8 before Places is
        // initialized with the application context.
        val apiKey = String(Base64.decode(BuildConfig.encodedPayload, Base64.DEFAULT), Charset.forName("UTF-8"))
        Places.initialize(requireActivity().applicationContext, apiKey)
        placesClient = Places.createClient(requireContext())
        // Uses the full-screen style. It is set in onCreate so it is in place before the dialog is
        // created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = EditBirthLocationDialogBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * The layout listener is removed while the binding is still available. Child coroutines are
     * then cancelled so pending launches, such as the delayed keyboard handler, do not touch the
     * binding after it is nulled.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        globalLayoutListener = null
        keyboardListener = null
        coroutineContext.cancelChildren()
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Sent on every dismissal, including the one that follows a successful Next. The dismiss
        // request key therefore arrives even when no place was chosen.
        setFragmentResult("dialog_dismiss_request_key", bundleOf())
    }

    override fun onResume() {
        super.onResume()

        // Re-enables Next whenever the input already holds text, for example text restored when
        // the view is recreated. The click still saves nothing unless selectedCity matches that
        // text.
        binding.acEditBirthLocation.text.let { editable ->
            if (editable.isNotEmpty()) {
                binding.btnEditBirthLocationNext.isEnabled = true
                UiHelper.updateButtonState(binding.btnEditBirthLocationNext, requireContext(), true)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a hosting activity the method returns before any views are wired.
        val sharedPreferences =
            activity?.getSharedPreferences("app_shared_pref", Context.MODE_PRIVATE)
                ?: return

        applyResponsiveLayout()

        checkInternetConnection()

        binding.locationRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = CityAdapter(cities, this@BirthLocationEditDialog)
        }

        (binding.locationRecyclerView.layoutManager as LinearLayoutManager).stackFromEnd = true
        binding.acEditBirthLocation.onFocusChangeListener =
            View.OnFocusChangeListener(::onLocationFocusChanged)

        binding.backButton.setOnSafeClick {
            dismiss()
        }

        // Reacts only to the keyboard closing. It takes focus away, hides the keyboard, waits 100
        // ms and then shows the button row that onLocationFocusChanged hid.
        keyboardListener = object : ToggleListener {
            override fun onEnabledChanged(enabled: Boolean) {
                launch {
                    if (!enabled) {
                        focusAndHideKeyboard()
                        delay(100)
                        binding.llEditBirthLocationButtons.setVisible()
                    }
                }
            }
        }
        registerKeyboardListener(keyboardListener)

        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // This method is called to notify you that, within s, the count characters
                // beginning at start are about to be replaced by new text with length after.
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // This method is called to notify you that, within s, the count characters
                // beginning at start have just replaced old text that had length before.
                val query = s.toString().trim()

                // The work is launched on the main dispatcher, so the list and views are changed
                // on the UI thread. Each keystroke gets its own coroutine.
                launch {
                    if (sessionToken == null) {
                        sessionToken = AutocompleteSessionToken.newInstance()
                    }

                    checkInternetConnection()

                    // An empty or whitespace-only query clears the suggestions and shows the hint
                    // without contacting Places.
                    if (query.isEmpty()) {
                        cities.clear()
                        binding.locationRecyclerView.adapter?.notifyDataSetChanged()
                        if (cities.isNotEmpty()) {
                            binding.tvEditBirthLocationHint.setGone()
                        } else {
                            binding.tvEditBirthLocationHint.setVisible()
                        }
                        return@launch
                    }

                    // Predictions are requested only while the input has focus. After a pick,
                    // focusAndHideKeyboard has moved focus away from the input.
                    if (binding.acEditBirthLocation.isFocused) {
                        val predictionsRequest =
                            FindAutocompletePredictionsRequest.builder()
                                .setTypeFilter(TypeFilter.CITIES)
                                .setSessionToken(sessionToken)
                                .setQuery(query)
                                .build()
                        placesClient.findAutocompletePredictions(predictionsRequest)
                            .addOnSuccessListener { response: FindAutocompletePredictionsResponse ->
                                val binding = _binding ?: return@addOnSuccessListener
                                // Discards late responses. If the user typed "Par" and then
                                // "Paris", a reply to "Par" that arrives afterwards no longer
                                // matches the field and is dropped.
                                if (binding.acEditBirthLocation.text.toString().trim() != query) return@addOnSuccessListener
                                cities.clear()
                                binding.locationRecyclerView.adapter?.notifyDataSetChanged()
                                // The list is rebuilt from scratch for each accepted response.
                                // Each row keeps the place ID for the later detail fetch, and its
                                // primary text becomes the name the Next check compares against.
                                for (prediction in response.autocompletePredictions) {
                                    val id = prediction.placeId
                                    val name =
                                        prediction.getPrimaryText(null).toString()
                                    val fullName =
                                        prediction.getFullText(null).toString()
                                    cities.add(
                                        CityModel(
                                            placeId = id, name = name, fullName = fullName
                                        )
                                    )
                                }
                                binding.locationRecyclerView.adapter?.notifyDataSetChanged()
                                binding.locationRecyclerView.scheduleLayoutAnimation()
                                if (cities.isNotEmpty()) {
                                    binding.tvEditBirthLocationHint.setGone()
                                } else {
                                    binding.tvEditBirthLocationHint.setVisible()
                                }
                            }
                            .addOnFailureListener { exception: Exception? ->
                                if (exception is ApiException) {
                                    Timber.e(
                                        "Place not found: ${exception.statusMessage}"
                                    )
                                }
                            }
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // This method is called to notify you that, somewhere within s, the text has been changed.
                // It is legitimate to make further changes to s from this callback, but be careful not to get yourself into an infinite loop,
                // because any changes you make will cause this method to be called again recursively.
                // (You are not told where the change took place because other afterTextChanged() methods may already have made other changes
                // and invalidated the offsets. But if you need to know here, you can use setSpan(Object, int, int, int) in onTextChanged(CharSequence, int, int, int)
                // to mark your place and then look up from here where the span ended up.
            }
        }

        binding.acEditBirthLocation.addTextChangedListener(textWatcher)

        // Enter or the Done action closes the keyboard and consumes the event. Other actions are
        // left to the default handling.
        binding.acEditBirthLocation.setOnEditorActionListener { _, actionId, event ->
            if ((event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                focusAndHideKeyboard()
                true
            } else {
                false
            }
        }

        // Reports an analytics event on every tap, even one that saves nothing. On a match it
        // stores the LocationModel as JSON under "pref_key_location", returns the city name under
        // "place_request_key" and dismisses, which also sends the dismiss result.
        binding.btnEditBirthLocationNext.setOnSafeClick {
            YandexMetrica.reportEvent("Onboarding POB Next")
            val jsonAdapter: JsonAdapter<LocationModel> = moshi.adapter(LocationModel::class.java)
            // With no fetched city matching the field text the click does nothing and the dialog
            // stays open.
            selectedCity?.takeIf { it.city == binding.acEditBirthLocation.text.toString().trim() }?.let {
                val json: String = jsonAdapter.toJson(it)
                sharedPreferences.edit {
                    putString(
                        "pref_key_location", json
                    )
                }

                setFragmentResult(
                    "place_request_key", bundleOf("value" to it.city)
                )

                dismiss()
            }
        }

        // Tapping the no-internet stub runs the connectivity check again, and the stub hides
        // itself if the device is now online.
        binding.noInternetStubLayout.setOnClickListener(::onCheckButtonClicked)
    }
}
