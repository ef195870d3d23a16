/*
 * Asks the user to confirm logging out and reports the answer to the host. The dialog is built
 * from the dialog_logout layout, whose "no" and "yes" views each log an analytics event and close
 * the dialog. Only "yes" goes on to call onLogoutConfirmed on the host, which must implement
 * OnDialogButtonClickListener.
 */
package net.pelnoria.midheaven.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.yandex.metrica.YandexMetrica
import net.pelnoria.midheaven.R

/**
 * Shows a confirmation dialog for logging out the user
 */
class LogoutDialogFragment : DialogFragment() {

    private lateinit var tvNo: TextView

    private lateinit var tvYes: TextView

    private var listener: OnDialogButtonClickListener? = null

    /**
     * The host implements this to carry out the actual logout once the user confirms.
     */
    interface OnDialogButtonClickListener {
        fun onLogoutConfirmed()
    }

    private fun onNoClicked(viewNo: View) {
        YandexMetrica.reportEvent("SignOut No")
        dismiss()
    }

    private fun onYesClicked(viewYes: View) {
        YandexMetrica.reportEvent("SignOut Yes")
        // The dialog is dismissed before the host is notified, so the host's logout work runs with
        // this dialog already closing.
        dismiss()
        listener?.onLogoutConfirmed()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity(), R.style.CustomDialogTheme)
        val inflater = requireActivity().layoutInflater
        val rootView = inflater.inflate(R.layout.dialog_logout, null)
        builder.setView(rootView)
        tvNo = rootView.findViewById(R.id.dialog_logout_no)
        tvYes = rootView.findViewById(R.id.dialog_logout_yes)
        tvNo.setOnClickListener { viewNo -> onNoClicked(viewNo) }
        tvYes.setOnClickListener { viewYes -> onYesClicked(viewYes) }
        return builder.create()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The host is taken from the attach context. Any context that does not implement the
            // interface fails here with a clearer ClassCastException.
            listener = context as OnDialogButtonClickListener?
        } catch (e: ClassCastException) {
            // Activity doesn't implement the interface, throw exception
            throw ClassCastException("$context must implement OnDialogButtonClickListener ")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reads the lateinit views, so this relies on onCreateDialog having run earlier.
        tvNo.setOnClickListener(null)
        tvYes.setOnClickListener(null)
    }
}
