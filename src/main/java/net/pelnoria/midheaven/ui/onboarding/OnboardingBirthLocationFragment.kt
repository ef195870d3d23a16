/*
 * Collects the user's birth city during onboarding. Typing in the input queries Places
 * autocomplete for cities, tapping a suggestion fetches that place's coordinates, and Next stores
 * the result as JSON in shared preferences and marks onboarding complete. The text watcher, the
 * city adapter and the place callbacks share the cities list, the session token and birthLocation,
 * all on the main thread. A global layout listener infers keyboard visibility from the window's
 * visible frame to hide or restore the button row, while an online check swaps in a no-internet
 * stub. Header text and its animations are handed to the grandparent OnboardingFragment.
 */
package net.pelnoria.midheaven.ui.onboarding

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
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
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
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
import com.google.firebase.analytics.FirebaseAnalytics
import com.squareup.moshi.Moshi
import com.yandex.metrica.YandexMetrica
import app.astrology.LocationModel
import app.ui.binding.OnboardingBirthLocationBinding
import city.CityAdapter
import city.CityClickListener
import city.CityModel
import net.pelnoria.midheaven.BuildConfig
import net.pelnoria.midheaven.R
import net.pelnoria.midheaven.utils.ToggleListener
import net.pelnoria.midheaven.utils.UiHelper
import net.pelnoria.midheaven.utils.dpToPxInt
import net.pelnoria.midheaven.utils.setGone
import net.pelnoria.midheaven.utils.setMargins
import net.pelnoria.midheaven.utils.setOnSafeClick
import net.pelnoria.midheaven.utils.setOnTouchDebounce
import net.pelnoria.midheaven.utils.setVisible
import org.koin.android.ext.android.inject
import java.nio.charset.Charset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Onboarding step to get the user's birth location.
 */
class OnboardingBirthLocationFragment : Fragment(), CoroutineScope by CoroutineScope(Dispatchers.Main), CityClickListener {

    /**
     * Backing field for the view binding; it is non-null only between onCreateView and
     * onDestroyView, and async callbacks test it before touching views.
     */
    private var _binding: OnboardingBirthLocationBinding? = null
    /**
     * Throws if read while the view does not exist, so callbacks that can outlive the view must
     * check _binding first.
     */
    private val binding get() = _binding!!
    /**
     * Created in onCreate once Places is initialized, so it survives view recreation.
     */
    private lateinit var placesClient: PlacesClient

    /**
     * This same list instance is given to CityAdapter, and every clear or add here is followed by
     * notifyDataSetChanged so the list on screen matches it.
     */
    private val cities = mutableListOf<CityModel>()
    private var searchWatcher: TextWatcher? = null
    /**
     * Created lazily on the first keystroke, shared by every autocomplete request and the
     * following fetchPlace, then reset to null after a successful fetch so the next search opens a
     * new session.
     */
    private var sessionToken: AutocompleteSessionToken? = null
    /**
     * Set only after a place fetch succeeds; Next refuses to proceed unless this exists and its
     * city matches the field text.
     */
    private var birthLocation: LocationModel? = null
    private var visibilityListener: ToggleListener? = null
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Moshi instance, used only to build the JSON adapter for LocationModel when Next is pressed.
     */
    private val service: Moshi by inject()

    /**
     * Marks a suggestion as chosen. The watcher is detached around setText so writing the city
     * name does not start a new search, and the list is emptied before the name is shown.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onCityClick(city: CityModel) {
        binding.birthLocationInput.removeTextChangedListener(searchWatcher)
        // Runs asynchronously; birthLocation and the Next button are updated later in
        // onPlaceFetched.
        fetchCityPlace(city)
        cities.clear()
        binding.locationList.adapter?.notifyDataSetChanged()
        // Takes focus off the input, which fires onSearchFocusChanged(false) and hides the
        // keyboard before the text is replaced.
        focusAndHideKeyboard()
        binding.birthLocationInput.setText(city.name)
        binding.birthLocationInput.addTextChangedListener(searchWatcher)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Places must be initialized before createClient; the value passed is the Base64-decoded
        // UTF-8 text of a build config field.
        Places.initialize(requireActivity().applicationContext, String(Base64.decode(BuildConfig.encodedPayload, Base64.DEFAULT), Charset.forName("UTF-8")))
        placesClient = Places.createClient(requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = OnboardingBirthLocationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels the coroutines launched here but leaves the scope's own Job active, so new
        // launches work when the view is created again.
        coroutineContext.cancelChildren()
        requireActivity().window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        layoutListener = null
        visibilityListener = null
        binding.birthLocationInput.removeTextChangedListener(searchWatcher)
        searchWatcher = null
        binding.birthLocationInput.onFocusChangeListener = null
        binding.birthLocationInput.setOnEditorActionListener(null)
        // Cleared last because each step above still reads binding.
        _binding = null
    }

    override fun onResume() {
        super.onResume()

        // A field restored with text enables Next here, but the click handler still ignores it
        // unless birthLocation matches that text.
        if (binding.birthLocationInput.text.isNotEmpty()) {
            binding.nextButton.isEnabled = true
            UiHelper.updateButtonState(binding.nextButton, requireContext(), true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Nothing is wired up if the fragment has no activity, because Next needs these
        // preferences to save the location.
        val preferences = activity?.getSharedPreferences("app_shared_pref", Context.MODE_PRIVATE) ?: return

        // Reacts only to the keyboard closing: it clears focus, waits 100 ms, then shows the
        // button row that onSearchFocusChanged hid when the input gained focus.
        visibilityListener = object : ToggleListener {
            override fun onEnabledChanged(value: Boolean) {
                launch {
                    if (!value) {
                        focusAndHideKeyboard()
                        delay(100)
                        binding.buttonsLayout.setVisible()
                    }
                }
            }
        }
        registerKeyboardListener(visibilityListener)

        launch {
            // Header text is passed to the grandparent OnboardingFragment 450 ms after the view is
            // created; the cast assumes this fragment sits two levels below it.
            delay(450)
            (parentFragment?.parentFragment as OnboardingFragment).showText(
                    getString(R.string.onboarding_birth_location_header),
                    getString(R.string.onboarding_birth_location_subheader),
                    getString(R.string.onboarding_birth_location_text)
            )
        }

        applyResponsiveLayout()
        // The first online check runs when the view is created; each keystroke and a tap on the
        // stub text repeat it.
        launchInternetCheck()

        binding.locationList.layoutManager = LinearLayoutManager(binding.locationList.context)
        // The list is laid out from the bottom, so suggestions stack upward from the end of the
        // RecyclerView.
        binding.locationList.adapter = CityAdapter(cities, this)
        (binding.locationList.layoutManager as LinearLayoutManager).stackFromEnd = true

        // Create on focus filter cities listener
        searchWatcher = object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Clean up the entered text
                val searchString = text.toString().trim()

                // Find all locations that are possible matches for the provided search text
                launch {

                    // A single token is kept for every keystroke until a place is fetched, so all
                    // those predictions belong to one billing session.
                    if (sessionToken == null) {
                        // Create a new Places SDK session token for our use
                        sessionToken = AutocompleteSessionToken.newInstance()
                    }

                    launchInternetCheck()

                    // Empty or whitespace-only input sends no request; it clears the suggestions
                    // and shows the hint instead.
                    if (searchString.isEmpty()) {
                        cities.clear()
                        binding.locationList.adapter?.notifyDataSetChanged()

                        if (cities.isEmpty()) {
                            binding.locationHintText.setVisible()
                        } else {
                            binding.locationHintText.setGone()
                        }

                        return@launch
                    }

                    // Predictions are requested only while the input has focus, so text set
                    // programmatically while unfocused triggers no search.
                    if (binding.birthLocationInput.isFocused) {
                        // Create an Autocomplete Predictions Request
                        val autocompleteRequest = FindAutocompletePredictionsRequest.builder()
                                .setTypeFilter(TypeFilter.CITIES)
                                .setSessionToken(sessionToken)
                                .setQuery(searchString)
                                .build()

                        placesClient.findAutocompletePredictions(autocompleteRequest)
                                .addOnSuccessListener { response ->
                                    if (_binding != null && binding.birthLocationInput.text.toString().trim() == searchString) {
                                        onPredictionsFound(response)
                                    }
                                }
                                .addOnFailureListener { ex: Exception ->
                                    onPredictionError(ex)
                                }
                    }
                }
            }

            override fun afterTextChanged(p0: Editable?) {}
        }

        binding.birthLocationInput.addTextChangedListener(searchWatcher)

        binding.birthLocationInput.onFocusChangeListener = View.OnFocusChangeListener { searchInput, hasFocus ->
            onSearchFocusChanged(searchInput, hasFocus)
        }

        // Either the hardware Enter key or the IME Done action closes the keyboard and consumes
        // the event; other actions fall through to the default handling.
        binding.birthLocationInput.setOnEditorActionListener { _, actionId, event ->
            if (event?.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                focusAndHideKeyboard()
                true
            } else {
                false
            }
        }

        // Next and Back listeners are attached 250 ms after the view is created, so taps before
        // that do nothing.
        launch {
            delay(250)
            binding.nextButton.setOnSafeClick {
                // Without a fetched place matching the field text, Next does nothing, so
                // onboarding never finishes without a location.
                if (birthLocation == null || binding.birthLocationInput.text.toString().trim() != birthLocation?.city?.trim()) return@setOnSafeClick
                // From here on birthLocation is known to be non-null and to match the field text.
                YandexMetrica.reportEvent("POB Next")
                YandexMetrica.reportEvent("Finish Onboarding")
                val adapter = service.adapter(LocationModel::class.java)
                birthLocation?.let {
                    val json = adapter.toJson(it)
                    val editor = preferences.edit()
                    editor.putString("pref_key_location", json)
                    editor.putBoolean("pref_key_onboarding_complete", true)
                    editor.apply()
                }

                // Prefs are saved on every accepted tap, but completion analytics and hiding the
                // onboarding content run only while this fragment is still the current
                // destination, so a repeated tap after navigation does not run them again.
                if (findNavController().currentDestination?.id == R.id.onboardingBirthLocationFragment) {
                    FirebaseAnalytics.getInstance(requireContext()).logEvent(FirebaseAnalytics.Event.TUTORIAL_COMPLETE, null)
                    (parentFragment?.parentFragment as OnboardingFragment).hideOnboardingContent()
                }
            }

            binding.backButton.setOnTouchDebounce {
                YandexMetrica.reportEvent("POB Back")
                (parentFragment?.parentFragment as OnboardingFragment).fadeOutText()
                findNavController().popBackStack()
            }
        }

        binding.noInternetStubText.setOnTouchDebounce {
            UiHelper.vibrate(requireContext())
            launchInternetCheck()
        }
    }

    // Listen for the keyboard appearing and disappearing
    private fun registerKeyboardListener(visibilityListener: ToggleListener?) {
        // A listener stored here is the one onDestroyView later removes, so only the most recently
        // created listener is referenced.
        layoutListener = null
        layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            private val visibilityThreshold = 100
            // A gap of 148 dp between the root view height and the visible frame counts as an open
            // keyboard.
            private val thresholdPx = visibilityThreshold + 48
            private var keyboardVisible = false
            private val visibleFrame = Rect()

            override fun onGlobalLayout() {
                if (_binding == null) return
                //determine if keyboard is visible
                binding.root.resources.displayMetrics.also { displayMetrics ->
                    val thresholdDp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, thresholdPx.toFloat(), displayMetrics).toInt()
                    binding.root.getWindowVisibleDisplayFrame(visibleFrame)
                    val screenHeight = binding.root.rootView.height
                    // Example: a root height of 2400 px and a visible frame from 0 to 1500 px give
                    // a diff of 900, which is at least 444, so the keyboard counts as open.
                    val heightDiff = screenHeight - (visibleFrame.bottom - visibleFrame.top)
                    val isVisible = heightDiff >= thresholdDp

                    // Layout passes fire often; only a change between open and closed reaches the
                    // toggle listener.
                    if (isVisible == keyboardVisible) {
                        Timber.i("Ignoring global layout change...")
                        return // the state hasn't changed. nothing to do here...
                    }

                    keyboardVisible = isVisible
                    visibilityListener?.onEnabledChanged(isVisible)
                }
            }
        }

        binding.root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    // Scale ui elements down if the device screen is small
    private fun applyResponsiveLayout() {
        // On small screens this swaps in a different line drawable, pulls the decorative views
        // upward with negative top margins, and shrinks the no-internet texts.
        if (UiHelper.isSmallScreen(requireContext())) {
            binding.birthLocationLinesImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_starchildren1))
            binding.actionsLayout.setMargins(dpToPxInt(70))
            binding.yellowOval.setMargins(topMargin = dpToPxInt(-110))
            binding.birthLocationLinesImage.setMargins(topMargin = dpToPxInt(-65))
            binding.noInternetTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f)
            binding.noInternetStubText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        }
    }

    private fun onSearchFocusChanged(searchInput: View?, hasFocus: Boolean) {
        if (hasFocus) {
            // Gaining focus opens the keyboard and hides the button row; the row returns through
            // visibilityListener once the keyboard closes.
            UiHelper.toggleKeyboard(requireContext())
            binding.buttonsLayout.setGone()
            (parentFragment?.parentFragment as OnboardingFragment).animateTextIn()
        } else {
            (parentFragment?.parentFragment as OnboardingFragment).animateTextOut()
        }
    }

    /**
     * Replaces the whole list with the new predictions rather than merging. Primary text is the
     * city name and full text is the longer label; passing null to the getters returns plain text
     * with no style spans.
     */
    private fun onPredictionsFound(response: FindAutocompletePredictionsResponse) {
        cities.clear()

        for (prediction in response.autocompletePredictions) {
            cities.add(CityModel(prediction.placeId, prediction.getPrimaryText(null).toString(), prediction.getFullText(null).toString()))
        }

        binding.locationList.adapter?.notifyDataSetChanged()
        // Replays the RecyclerView's layout animation for the new items.
        binding.locationList.scheduleLayoutAnimation()

        if (cities.isEmpty()) {
            binding.locationHintText.setVisible()
        } else {
            binding.locationHintText.setGone()
        }
    }

    /**
     * Only ApiException failures are logged; any other exception is dropped and the current list
     * stays as it is.
     */
    private fun onPredictionError(exception: Exception) {
        if (exception is ApiException) {
            Timber.e("Place not found: ${exception.statusMessage}")
        }
    }

    /**
     * Requests only the ID, name and coordinates, using the same session token as the autocomplete
     * requests that produced this place ID.
     */
    private fun fetchCityPlace(city: CityModel) {
        // Specify the fields to return.
        val placeFields = listOf(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG)

        // Construct a request object, passing the place ID, fields and a session token.
        val request = FetchPlaceRequest.builder(city.placeId, placeFields)
                .setSessionToken(sessionToken)
                .build()

        placesClient.fetchPlace(request)
                .addOnSuccessListener { response ->
                    onPlaceFetched(city, response)
                }
                .addOnFailureListener { exception: Exception ->
                    onPlaceFetchError(exception)
                }
    }

    private fun onPlaceFetched(city: CityModel, response: FetchPlaceResponse) {
        // The stored name is the suggestion's primary text, which is what onCityClick puts in the
        // field, so the Next check passes. Latitude and longitude stay null if the place has no
        // coordinates.
        birthLocation = LocationModel(city.name, response.place.latLng?.latitude, response.place.latLng?.longitude)
        // The fetch can finish after the view is destroyed, so the button is touched only if the
        // binding still exists.
        _binding?.let {
            it.nextButton.isEnabled = true
            UiHelper.updateButtonState(it.nextButton, requireContext(), true)
        }
        // Ends the autocomplete session; the next keystroke creates a new token.
        sessionToken = null
    }

    /**
     * Like onPredictionError, this logs only ApiException; birthLocation keeps its previous value,
     * if any.
     */
    private fun onPlaceFetchError(exception: Exception) {
        if (exception is ApiException) {
            Timber.e("Place not found: " + exception.message)
        }
    }

    /**
     * Returns the launched Job. isOnline runs on the Default dispatcher, and the UI update
     * switches back to Main.
     */
    private fun launchInternetCheck() = launch(Dispatchers.Default) {
        val online = UiHelper.isOnline()

        withContext(Dispatchers.Main) {
            // When offline, this empties the suggestions, closes the keyboard and fades the stub
            // to full opacity over one second.
            if (!online) {
                cities.clear()
                binding.locationList.adapter?.notifyDataSetChanged()
                focusAndHideKeyboard()
                binding.noInternetStubLayout.visibility = View.VISIBLE
                binding.noInternetStubLayout.animate()
                        .alpha(1.0f)
                        .setDuration(1000)
                        .start()
            } else {
                // When online, the stub fades to transparent, and its visibility is set to GONE
                // only when the animation ends, and only if the view still exists.
                ObjectAnimator.ofFloat(binding.noInternetStubLayout, "alpha", 0.0f).apply {
                    duration = 1000
                    start()
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            _binding?.noInternetStubLayout?.visibility = View.GONE
                        }

                        override fun onAnimationCancel(animation: Animator) {
                        }

                        override fun onAnimationRepeat(animation: Animator) {
                        }
                    })
                }
            }
        }
    }

    /**
     * Does nothing once the fragment is detached. Otherwise it moves focus to the root view, which
     * takes it off the search input and so fires onSearchFocusChanged(false), then hides the soft
     * keyboard.
     */
    private fun focusAndHideKeyboard() {
        context?.apply {
            binding.root.requestFocus()
            UiHelper.hideKeyboard(this, requireView())
        }
    }
}
