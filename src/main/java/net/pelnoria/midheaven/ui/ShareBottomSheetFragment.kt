package net.pelnoria.midheaven.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ui.binding.ShareBottomSheetBinding
import net.pelnoria.midheaven.R
import net.pelnoria.midheaven.utils.setOnSafeClick
import timber.log.Timber

/**
 * The empty primary constructor is the one the framework calls when it recreates the sheet; the
 * uri constructor delegates to it.
 */
class ShareBottomSheetFragment() : BottomSheetDialogFragment() {
    // The uri travels in the arguments, so the sheet the framework rebuilds after a restore keeps it.
    constructor(uri: Uri) : this() {
        arguments = bundleOf("uri" to uri)
    }

    /**
     * requireArguments throws if no arguments were ever set, as with the bare constructor, and the
     * !! throws if the bundle has no "uri" entry.
     */
    private val uri: Uri get() = requireArguments().getParcelable("uri")!!
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ShareBottomSheetBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The style has to be set before the dialog is built, which happens after onCreate.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the dialog fragment adds the returned root to its dialog
        // itself.
        binding = ShareBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.llShareWhatsapp.setOnSafeClick {
            shareToWhatsapp()
        }

        binding.llShareTelegram.setOnSafeClick {
            shareToTelegram()
        }

        binding.llShareFacebook.setOnSafeClick {
            shareToFacebook()
        }

        binding.llShareInstagram.setOnSafeClick {
            try {
                val intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    type = "image/*"
                    putExtra(Intent.EXTRA_STREAM, uri)
                    setPackage("com.instagram.android")
                    // Lets the receiving app read the content uri without holding its own
                    // permission for it.
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                // Goes through a chooser titled "Share to". A missing Instagram app is logged, and
                // any other failure is passed to Timber.e.
                startActivity(Intent.createChooser(intent, "Share to"))
            } catch (nae: ActivityNotFoundException) {
                Timber.e("No app exception")
            } catch (e: Exception) {
                Timber.e(e)
            }
        }

        // Unlike the other buttons, this one sets no package and no read-grant flag, so any app
        // that accepts image sends can be picked.
        binding.llShareMore.setOnSafeClick {
            try {
                val intent = Intent().apply {
                    this.action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_STREAM, uri)
                    type = "image/*"
                }
                // A null title leaves the chooser with the system's default heading.
                val shareIntent = Intent.createChooser(intent, null)
                startActivity(shareIntent)
            } catch (e: Exception) {
                // Every failure here, including no matching app, is logged at debug level with
                // only its message.
                Timber.d(e.localizedMessage)
            }
        }
    }

    /**
     * Only ActivityNotFoundException is caught, so any other exception from startActivity leaves
     * the click handler.
     */
    private fun shareToFacebook() {
        try {
            val intent = Intent().apply {
                action = Intent.ACTION_SEND
                setPackage("com.facebook.katana")
                putExtra(Intent.EXTRA_STREAM, uri)
                type = "image/*"
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            startActivity(intent)
        } catch (nae: ActivityNotFoundException) {
            Timber.e("No app exception")
        }
    }

    /**
     * Built the same way as shareToFacebook, but aimed at the Telegram package.
     */
    private fun shareToTelegram() {
        try {
            val intent = Intent().apply {
                action = Intent.ACTION_SEND
                setPackage("org.telegram.messenger")
                putExtra(Intent.EXTRA_STREAM, uri)
                type = "image/*"
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            startActivity(intent)
        } catch (nae: ActivityNotFoundException) {
            Timber.e("No app exception")
        }
    }

    /**
     * Built the same way as shareToFacebook, but aimed at the WhatsApp package.
     */
    private fun shareToWhatsapp() {
        try {
            val intent = Intent().apply {
                action = Intent.ACTION_SEND
                setPackage("com.whatsapp")
                putExtra(Intent.EXTRA_STREAM, uri)
                type = "image/*"
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            startActivity(intent)
        } catch (nae: ActivityNotFoundException) {
            Timber.e("No app exception")
        }
    }
}
