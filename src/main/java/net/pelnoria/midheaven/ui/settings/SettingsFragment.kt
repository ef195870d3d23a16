/*
 * Runs the settings screen. onViewCreated fills the views from SharedPreferences, the locale and
 * the billing provider, then binds each row to a handler that reports an analytics event and then
 * navigates, saves a preference or starts an external intent. The binding is valid only between
 * onCreateView and onDestroyView, and coroutines on the main dispatcher are cancelled before it is
 * cleared. The fragment is also the target of the rate-us and subscription dialogs: it records
 * "rate_us_shown" once the user answers and hides the subscription row when premium access
 * appears. Social links try the native app first and fall back to a web URL.
 */
package net.pelnoria.midheaven.ui.settings

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.edit
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.yandex.metrica.YandexMetrica
import app.ui.binding.FragmentSettingsBinding
import email.EmailComposer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.pelnoria.data.ImageStorage
import net.pelnoria.midheaven.R
import net.pelnoria.midheaven.providers.BillingProvider
import net.pelnoria.midheaven.providers.LocaleResolver
import net.pelnoria.midheaven.ui.dialog.LogoutDialogFragment
import net.pelnoria.midheaven.ui.dialog.RateUsDialog
import net.pelnoria.midheaven.ui.subscription.SubscriptionDialog
import net.pelnoria.midheaven.utils.UiHelper
import net.pelnoria.midheaven.utils.dpToPxInt
import net.pelnoria.midheaven.utils.setGone
import net.pelnoria.midheaven.utils.setInvisible
import net.pelnoria.midheaven.utils.setOnSafeClick
import net.pelnoria.midheaven.utils.setOnTouchDebounce
import net.pelnoria.midheaven.utils.setVisible
import org.koin.android.ext.android.inject

class SettingsFragment : Fragment(), RateUsDialog.OnRateUsDialogContinueClickListener, SubscriptionDialog.OnSubscribeDialogContinueClickListener,
    CoroutineScope {

    private var _binding: FragmentSettingsBinding? = null
    /**
     * Non-null accessor. It throws a NullPointerException if read before onCreateView or after
     * onDestroyView, so any callback or coroutine that touches views must run while the view
     * exists.
     */
    private val binding get() = _binding!!
    /**
     * Kept so onRated and onDisliked can dismiss the dialog they came from. It is null until the
     * Rate row is first clicked.
     */
    private var rateUsDialog: DialogFragment? = null
    /**
     * The CoroutineScope factory adds a Job here, so cancelChildren in onDestroyView stops pending
     * work but leaves the scope usable for the next view.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    private val subscriptionProvider: BillingProvider by inject()
    private val preferences: SharedPreferences by inject()

    /**
     * Reads images/avatar.png through ImageStorage, decodes the whole file into a Bitmap and lets
     * Glide draw it circle-cropped. If the file is missing nothing changes. Running from onResume
     * makes an avatar changed on the profile screen show on return. A null from readBytes ends in
     * a NullPointerException because of the !!.
     */
    private fun loadAvatar() {
        val imageStorage = ImageStorage(requireContext()).setDirectoryName("images").setFileName("avatar.png")
        if (imageStorage.exists()) {
            val imageBitmap : Bitmap
            val imageBytes = imageStorage.readBytes()!!
            imageBitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
            Glide.with(requireContext())
                .load(imageBitmap)
                .circleCrop()
                .into(binding.ivAvatar)
        }
    }

    override fun onAdFinished() {

    }

    /**
     * Reports the answer, closes the dialog and stores rate_us_shown as true, exactly as onRated
     * does.
     */
    override fun onDisliked() {
        YandexMetrica.reportEvent("Settings Rate No")
        rateUsDialog?.dismiss()
        preferences.edit {
            putBoolean("rate_us_shown", true)
        }
    }

    override fun onSubscriptionClosed() {
    }

    /**
     * Called by SubscriptionDialog through its target fragment. It touches the binding, so it
     * relies on the view still existing.
     */
    override fun onSubscribed() {
        binding.rlSettingsSubscriptionButton.setGone()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cancelled before _binding is cleared, so a pending delay from onNotificationsToggled
        // cannot resume and read a null binding.
        scope.coroutineContext.cancelChildren()
        super.onDestroyView()
        _binding = null
    }

    /**
     * Vibrates and shows the logout dialog, then widens its window to full width.
     */
    private fun showLogoutDialog() {
        UiHelper.vibrate(requireContext())
        val dialogFragment = LogoutDialogFragment()
        // showNow creates the dialog at once, so its window exists for the width below.
        dialogFragment.showNow(parentFragmentManager, "logout")
        val window = dialogFragment.dialog?.window
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Saves the new state and keeps the switch disabled for 500 ms. Taps closer together than that
     * are dropped: a second tap 100 ms after the first lands on a disabled switch.
     */
    private fun onNotificationsToggled(switch: CompoundButton, checked: Boolean) {
        binding.switchNotifications.isEnabled = false
        preferences.edit {
            putBoolean("pref_key_notifications", checked)
        }
        UiHelper.vibrate(
            requireContext())
        scope.launch {
            delay(500)
            binding.switchNotifications.isEnabled = true
        }
    }

    /**
     * Stores the choice under SwitchState and applies it app-wide. setDefaultNightMode recreates
     * started activities when the mode changes, and the new view reads the current uiMode in
     * onViewCreated.
     */
    private fun onDarkThemeToggled(switch: CompoundButton, checked: Boolean) {
        UiHelper.vibrate(requireContext())
        binding.switchDarkTheme.isEnabled = false
        if (checked) {
            preferences.edit {
                putBoolean("SwitchState", true)
            }
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else if (!checked) {
            preferences.edit {
                putBoolean("SwitchState", false)
            }
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
    }

    /**
     * Opens the page in the Facebook app when it is installed and enabled, choosing the link form
     * from its version code. Any exception, including the package lookup failing or the explicit
     * "disabled" one, sends the user to the web URL instead.
     */
    private fun openFacebookApp() {

        try {
            // getApplicationInfo throws NameNotFoundException when the package is absent, and the
            // catch turns that into the web fallback.
            val applicationInfo = context?.packageManager?.getApplicationInfo("com.facebook.katana", 0)
            if (applicationInfo?.enabled == true) {
                val versionCode = context?.packageManager!!.getPackageInfo("com.facebook.katana", 0).versionCode
                // App versions from 3002850 on open the page through facewebmodal
                val facebookUrl: String = if (versionCode < 3002850) {
                    "fb://page/examplestudio"
                } else {
                    "fb://facewebmodal/f?href=" + "https://www.facebook.com/examplestudio"
                }
                val facebookIntent = Intent(Intent.ACTION_VIEW, Uri.parse(facebookUrl))
                startActivity(facebookIntent)
            } else throw Exception("Facebook is disabled")
        } catch (e: Exception) {
            val facebookUrl = "https://www.facebook.com/examplestudio"
            val facebookIntent = Intent(Intent.ACTION_VIEW, Uri.parse(facebookUrl))
            startActivity(facebookIntent)
            }

    }

    /**
     * Works the same way as openFacebookApp, but both links come from string resources, and the
     * web URL is also the href inside the facewebmodal link.
     */
    private fun openFacebookPage() {
        val url = getString(R.string.facebook_url)
        try {
            val applicationInfo = context?.packageManager?.getApplicationInfo("com.facebook.katana", 0)
            if (applicationInfo?.enabled == true) {
                val versionCode = context?.packageManager!!.getPackageInfo("com.facebook.katana", 0).versionCode
                // App versions from 3002850 on open the page through facewebmodal
                val facebookUrl: String =
                if (versionCode < 3002850) {
                    getString(R.string.facebook_deep_link)
                } else {
                    "fb://facewebmodal/f?href=" + url
                }
                val facebookIntent = Intent(Intent.ACTION_VIEW, Uri.parse(facebookUrl))
                startActivity(facebookIntent)
            } else throw Exception("Facebook is disabled")
        } catch (e: Exception) {
            val facebookIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(facebookIntent)
        }
    }

    /**
     * setPackage limits the intent to the Instagram app. If it is not installed, startActivity
     * throws ActivityNotFoundException and the same URL is reopened without a package, so any
     * handler can take it.
     */
    private fun openInstagram(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        intent.setPackage("com.instagram.android")
        try {
            startActivity(intent)
        } catch (e: android.content.ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }

    private fun openTwitter() {
        var intent: Intent
        try {
            val packageName = "com.twitter.android"
            // Serves only as an existence check. A missing app throws NameNotFoundException, which
            // selects the web URL below.
            context?.packageManager!!.getPackageInfo(packageName, 0)
            intent = Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?user_id=1000000000000000000"))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        } catch (e: Exception) {
            //if Twitter app is not found, open the url
            intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/examplestudio"))
        }
        startActivity(intent)
    }

    /**
     * On small screens the redeem button gets a 15 dp bottom margin. Reassigning layoutParams
     * makes the view request a new layout.
     */
    private fun adjustBottomMargin() {
        if (UiHelper.isSmallScreen(requireContext())) {
            val params = binding.fSettingsRedeemCode.layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin = 15.dpToPxInt() // Adjust the bottom margin value in dp
            binding.fSettingsRedeemCode.layoutParams = params
        }
    }

    /**
     * Only ever makes views visible and never hides them. For "ru" both groups show; for "de" only
     * the in-English notes; for "en" neither group.
     */
    private fun applyLanguageVisibility() {
        val locale = LocaleResolver.resolveLocale()
        if(locale=="ru"){
            binding.vSettingsFacebookSpacer.setVisible()
            binding.rlSettingsTelegram.setVisible()
        }
        if(locale!="en"){
            binding.tvFacebookInEnglish.setVisible()
            binding.tvInstagramInEnglish.setVisible()
            binding.tvWebsiteInEnglish.setVisible()
            binding.tvTwitterInEnglish.setVisible()
        }
    }

    private fun openTelegramChannel() {
        var intent: Intent
        try {
            context?.packageManager!!.getPackageInfo("org.telegram.messenger", 0)
            intent = Intent(Intent.ACTION_VIEW, Uri.parse("tg://resolve?domain=examplechannel"))
        } catch (e: Exception) {
            try {
                context?.packageManager!!.getPackageInfo("org.thunderdog.challegram", 0)
                intent = Intent(Intent.ACTION_VIEW, Uri.parse("tg://resolve?domain=examplechannel"))
            } catch (e: Exception) {
                intent = Intent(Intent.ACTION_VIEW, Uri.parse("http://www.telegram.me/examplechannel"))
            }
        }
        startActivity(intent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyLanguageVisibility()
        // The dark theme row shows only above Lollipop, meaning API 22 and later.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            binding.rlSettingsDarkTheme.setVisible()
        } else {
            binding.rlSettingsDarkTheme.setGone()
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {

            // Invisible rather than gone, so the art keeps its space in the layout below API 23.
            binding.ivSettingsButtonArt.setInvisible()
        }
        binding.switchNotifications.isChecked = preferences.getBoolean("pref_key_notifications", true)
        // The switch follows the uiMode in effect, not the stored SwitchState. An undefined mode
        // counts as off.
        val curNightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        binding.switchDarkTheme.isChecked = when (curNightMode) {
            Configuration.UI_MODE_NIGHT_NO -> false
            Configuration.UI_MODE_NIGHT_YES -> true
            else -> false
        }
        // The toggle listeners are attached further down, after both isChecked assignments, so
        // setting the initial state neither saves preferences nor restarts the theme.
        binding.ivSettingsLogout.setOnTouchDebounce { showLogoutDialog() }
        binding.llToolbarSettings.setOnTouchDebounce {
            findNavController().navigateUp()
        }
        // Falls back to "USER NAME" when nothing is stored. The token value is replaced by the
        // stub string resource.
        val savedName = preferences.getString("pref_key_name", "USER NAME")
        binding.tvName.text = if (savedName == "skipped_text_token") getString(R.string.dashboard_name_stub) else savedName
        binding.rlSettingsProfile.setOnTouchDebounce {
            // Navigates only while settings is still the current destination. A second quick tap
            // after navigation has started would otherwise ask for an action that the new
            // destination does not have.
            if (findNavController().currentDestination?.id == R.id.settings_fragment) {
                findNavController().navigate(R.id.action_settings_fragment_to_profileFragment)
            }
        }
        binding.rlSettingsAgreements.setOnSafeClick {
            YandexMetrica.reportEvent("Settings Agreements")
            if (findNavController().currentDestination?.id == R.id.settings_fragment) {
                findNavController().navigate(R.id.action_settings_fragment_to_agreementsFragment)
            }
        }
        binding.rlSettingsFeedback.setOnSafeClick {
            YandexMetrica.reportEvent("Settings Support")
            EmailComposer.from(requireActivity())
                .to("support@studio.example")
                .subject(getString(R.string.subject_email))
                .start()
        }
        binding.switchNotifications.setOnCheckedChangeListener { switch, checked ->
            onNotificationsToggled(switch, checked)
        }
        binding.switchDarkTheme.setOnCheckedChangeListener { switch, checked ->
            onDarkThemeToggled(switch, checked)
        }
        binding.rlSettingsRateus.setOnSafeClick {
            YandexMetrica.reportEvent("Settings Rate")
            // A new dialog is made on each click. The target fragment is how the dialog reaches
            // onRated and onDisliked.
            rateUsDialog = RateUsDialog()
            rateUsDialog?.setTargetFragment(this, 0)
            rateUsDialog?.show(parentFragmentManager, "rate_us")
        }
        binding.rlSettingsFacebook.setOnSafeClick {
            YandexMetrica.reportEvent("Settings Facebook")
            openFacebookPage()
        }
        binding.rlSettingsTwitter.setOnSafeClick {
            YandexMetrica.reportEvent("Settings ED Twitter")
            openTwitter()
        }
        binding.rlSettingsInstagram.setOnSafeClick {
            YandexMetrica.reportEvent("Settings Instagram")
            val url = getString(R.string.url_midheaven_instagram)
            openInstagram(url)
        }
        binding.rlSettingsPelnoriaInstagram.setOnSafeClick {
            YandexMetrica.reportEvent("Settings ED Instagram")
            val url = getString(R.string.url_pelnoria_instagram)
            openInstagram(url)
        }
        binding.rlSettingsPelnoriaFacebook.setOnSafeClick {
            YandexMetrica.reportEvent("Settings ED Facebook")
            openFacebookApp()
        }
        binding.rlSettingsPelnoria.setOnSafeClick {
            YandexMetrica.reportEvent("Settings ED Website")
            val url = "https://studio.example/"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        }
        binding.fSettingsRedeemCode.setOnTouchDebounce {
            YandexMetrica.reportEvent("Settings Redeem Code")
            UiHelper.vibrate(requireContext())
            try {
                // Opens the store's redeem page with an empty code. Request code 221 is matched
                // again in onActivityResult.
                val uri = "https://play.google.com/redeem?code="
                val marketIntent = Intent(Intent.ACTION_VIEW, uri.toUri())
                startActivityForResult(marketIntent,221)
                // Reached only if the launch did not throw. When no activity handles the URI, the
                // empty catch skips the requery mark as well.
                subscriptionProvider.markForceRequery()
            } catch (anfe: android.content.ActivityNotFoundException) {
            }
        }
        binding.rlSettingsTelegram.setOnSafeClick {
            YandexMetrica.reportEvent("Settings Telegram")
            openTelegramChannel()
        }
        binding.btnSettingsSubscribtion.setOnSafeClick {
            YandexMetrica.reportEvent("Settings PLUS")
            val dialogFragment = SubscriptionDialog()
            // The NOADS type is passed as an argument, and the target fragment lets the dialog
            // call onSubscribed on this fragment.
            dialogFragment.arguments = bundleOf("sub_type" to SubscriptionDialog.Companion.SubscriptionDialogType.NOADS)
            dialogFragment.setTargetFragment(this, 0)
            dialogFragment.show(parentFragmentManager, "subscribe dialog")
        }
        binding.rlSettingsSubscriptionButton.apply {
            // Visibility is decided once per view. onSubscribed and onActivityResult hide the row
            // later if access changes.
            if (!subscriptionProvider.hasPremiumAccess()) setVisible() else setGone()
        }
        adjustBottomMargin()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // On return from the redeem page the row is hidden if the provider now reports premium
        // access. The result code is not checked.
        if (requestCode == 221 && subscriptionProvider.hasPremiumAccess()) {
            binding.rlSettingsSubscriptionButton.setGone()
        }
    }

    override fun onDismissed() {

    }

    override fun onRated() {
        YandexMetrica.reportEvent("Settings Rate Yes")
        rateUsDialog?.dismiss()
        preferences.edit {
            putBoolean("rate_us_shown", true)
        }
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=net.pelnoria.midheaven")))
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=net.pelnoria.midheaven")
                )
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloaded on every resume, so the avatar reflects the current contents of the file.
        loadAvatar()
    }
}
