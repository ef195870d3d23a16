/*
 * Settings screen for the agreements: it shows the installed app's version name and opens the
 * terms of service or the privacy policy URL in a Custom Tab, reporting an analytics event first.
 * The binding lives from onCreateView to onDestroyView, so the listeners set in onViewCreated
 * reach it only while the view exists. Touching the toolbar goes back up the navigation stack.
 */
package net.pelnoria.midheaven.ui.settings

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.ui.binding.AgreementsFragmentBinding
import com.yandex.metrica.YandexMetrica
import net.pelnoria.midheaven.R
import net.pelnoria.midheaven.utils.setOnSafeClick
import net.pelnoria.midheaven.utils.setOnTouchDebounce

class AgreementsFragment : Fragment() {
  private var _binding: AgreementsFragmentBinding? = null
  private val binding get() = _binding!!

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?,
  ): View {
    _binding = AgreementsFragmentBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Flags of 0 request only basic package info, which is enough to read versionName.
    val pInfo = context?.packageManager?.getPackageInfo(context?.packageName!!, 0)

    val version = pInfo?.versionName
    // R.string.version is used as a format pattern, so its placeholder receives the version name,
    // which is null if pInfo is null.
    binding.versionText.text = String.format(getString(R.string.version), version)


      binding.termsRow.setOnSafeClick {
        YandexMetrica.reportEvent("Settings Agreements TOS")
        CustomTabsIntent
          .Builder()
          .build()
          .launchUrl(requireContext(), Uri.parse(getString(R.string.terms_of_service_url)))
      }

      binding.privacyPolicyRow.setOnSafeClick {
        YandexMetrica.reportEvent("Settings Agreements PP")
        CustomTabsIntent
          .Builder()
          .build()
          .launchUrl(requireContext(), Uri.parse(getString(R.string.privacy_policy_url)))
      }

    binding.toolbarContainer.setOnTouchDebounce {
            findNavController().navigateUp()
        }
  }
}
