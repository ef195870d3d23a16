/*
 * Like or dislike prompt built as an AlertDialog around a custom view. Creating it starts a Play
 * in-app review request whose ReviewInfo is stored when the request completes. Like launches the
 * review flow if that info has arrived and reports onRated once the flow succeeds; otherwise it
 * reports onRated at once. Dislike reports onDisliked, and close only dismisses. The listener is
 * the target fragment, which must be set and implement the interface before attaching.
 */
package net.pelnoria.midheaven.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.ui.binding.DialogRateUsBinding
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.tasks.Task
import net.pelnoria.midheaven.R
import net.pelnoria.midheaven.utils.UiHelper
import net.pelnoria.midheaven.utils.setOnTouchDebounce
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

class RateUsDialog : DialogFragment() {
    interface OnRateUsDialogContinueClickListener {
        fun onRated()
        fun onDisliked()
    }

    private var reviewInfo: ReviewInfo? = null
    private var binding: DialogRateUsBinding? = null
    private val getBinding get() = binding!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity(), R.style.FullScreenDialog)
        binding = DialogRateUsBinding.inflate(LayoutInflater.from(context))
        builder.setView(getBinding.root)

        val manager = ReviewManagerFactory.create(requireContext())
        val request = manager.requestReviewFlow()

        // The request completes asynchronously, so a Like tap before completion finds reviewInfo
        // null and takes the else branch.
        request.addOnCompleteListener { request -> onReviewFlowResult(this, request) }

        getBinding.ivRateUsClose.setOnTouchDebounce {
            // Close reports nothing to the listener and dismisses only while a context is
            // attached.
            context?.let {
                UiHelper.vibrate(it)
                dismiss()
            }
        }

        getBinding.ivRateUsLike.setOnTouchDebounce {
            context?.let { UiHelper.vibrate(it) }
            if (reviewInfo != null && activity != null) {
                val flow = manager.launchReviewFlow(requireActivity(), reviewInfo!!)
                // Completion does not show whether the user actually rated; an unsuccessful flow
                // leaves the dialog open and calls no listener.
                flow.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        dismiss()
                        listener?.onRated()
                    }
                }
            } else {
                dismiss()
                listener?.onRated()
            }
        }

        getBinding.ivRateUsDislike.setOnTouchDebounce {
            context?.let { UiHelper.vibrate(it) }
            dismiss()
            listener?.onDisliked()
        }

        return builder.create()
    }

    private fun onReviewFlowResult(dialog: RateUsDialog, task: Task<ReviewInfo>) {
        // A failed request leaves reviewInfo null and sends the exception message to the debug log
        // and Crashlytics.
        if (task.isSuccessful) {
            Timber.d(task.result.toString())
            dialog.reviewInfo = task.result
        } else {
            Timber.d(task.exception?.message.toString())
            FirebaseCrashlytics.getInstance().log(task.exception?.message.toString())
        }
    }

    private var listener: OnRateUsDialogContinueClickListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A missing target fragment, or one that does not implement the interface, makes the
            // cast fail and attaching throw.
            listener = targetFragment as OnRateUsDialogContinueClickListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement OnRateUsDialogContinueClickListener")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, getBinding throws, so no click handler may reach the binding once the view
        // is gone.
        binding = null
    }
}
