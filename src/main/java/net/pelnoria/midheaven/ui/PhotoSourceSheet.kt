/*
 * Shows a bottom sheet with camera, gallery and delete choices and reports the pick to the
 * FragmentManager as a fragment result. The chosen option is carried by the result key alone,
 * always with an empty Bundle, and the sheet dismisses itself right after. When canDelete is
 * false, the delete row is disabled and its icon and hint take a dimmed color chosen by the
 * current theme.
 */
package net.pelnoria.midheaven.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ui.binding.PhotoSourceSheetBinding
import net.pelnoria.midheaven.R
import net.pelnoria.midheaven.utils.isDarkTheme
import net.pelnoria.midheaven.utils.setOnSafeClick

class PhotoSourceSheet(private val canDelete: Boolean = true) : BottomSheetDialogFragment() {

    private lateinit var binding: PhotoSourceSheetBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setStyle has to run here, before the dialog is created later in the lifecycle, for the
        // custom theme to apply.
        setStyle(
            BottomSheetDialogFragment.STYLE_NORMAL,
            R.style.CustomBottomSheetDialogTheme
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment system adds the returned root to the
        // container itself.
        binding = PhotoSourceSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * binding is already set here, because onCreateView always runs before this method.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (!canDelete) {
            binding.llChoosePhotoDelete.isEnabled = false
            // Dark theme uses the dark hint color and light theme the form hint color, so the
            // disabled icon reads as greyed out in both themes.
            binding.icon.setColorFilter(
                ContextCompat.getColor(
                    requireContext(), if (requireContext().isDarkTheme()) R.color.dark_theme_onboarding_text_view_hint_color
                    else R.color.form_hint_text_color
                )
            )
            binding.hintText.setTextColor(
                ContextCompat.getColor(
                    requireContext(), if (requireContext().isDarkTheme()) R.color.pureWhite_50_opacity
                    else R.color.deepBlue_50_opacity
                )
            )
        }

        binding.llChoosePhotoCamera.setOnSafeClick {
            setFragmentResult(PHOTO_RESULT_KEY, bundleOf())
            dismiss()
        }

        binding.llChoosePhotoGallery.setOnSafeClick {
            setFragmentResult(LIBRARY_RESULT_KEY, bundleOf())
            dismiss()
        }

        binding.llChoosePhotoDelete.setOnSafeClick {
            setFragmentResult(DELETE_RESULT_KEY, bundleOf())
            dismiss()
        }
    }

    /**
     * A listener must register under these same strings to receive the choice; the keys differ so
     * a single listener per key tells the options apart.
     */
    companion object {
        const val PHOTO_RESULT_KEY = "photo_rk"
        const val LIBRARY_RESULT_KEY = "library_rk"
        const val DELETE_RESULT_KEY = "delete_rk"
    }
}
