/*
 * Screen where the user types an idea and sends it as a feedback request of type "i". Tapping send
 * builds the request from the text, shows a progress dialog and subscribes to the reference
 * service call. The callback hides the dialog, then either shows the sent message and leaves the
 * screen or shows an error dialog.
 */
package ru.evranor.strelka.ui.fragments.Settings.feedback

import android.os.Bundle
import android.view.View

import ru.evranor.strelka.MainActivity
import ru.evranor.strelka.R
import ru.evranor.strelka.databinding.FragmentIdeaBinding
import ru.evranor.strelka.log.LogManager
import ru.evranor.strelka.model.requests.FeedbackRequest
import ru.evranor.strelka.model.responses.FeedbackResponse
import ru.evranor.strelka.ui.fragments.BaseFragment
import ru.evranor.strelka.utils.viewBinding
import ru.evranor.strelka.workers.NetworkChecker
import ru.evranor.strelka.workers.RxUtils
import ru.evranor.strelka.workers.workers.Manager

/**
 * Фрагмент для оправки идеи.
 */
class IdeaFragment : BaseFragment(R.layout.fragment_idea) {

    private val binding by viewBinding(FragmentIdeaBinding::bind)

    override fun onStart() {
        super.onStart()
        setupToolbar(R.string.settings_idea)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindButtons()
    }

    private fun bindButtons() {
        binding.sendButton.setOnClickListener(::onSendClick)
    }

    private fun onSendClick(v: View) {
        val message = binding.feedbackMessage.text.toString()
        // Empty text sends nothing and tells the user nothing, while text of only spaces is still
        // sent.
        if (message.isEmpty()) {
            return
        }
        showProgressDialog()
        val feedbackRequest = FeedbackRequest()
        feedbackRequest.type = FEEDBACK_REQUEST_TYPE_IDEA
        // A text shorter than 50 characters is the whole subject; a 60-character text gives its
        // first 50 characters plus "...", 53 in all.
        feedbackRequest.subject = message.takeIf { it.length < 50 }
            ?: message.substring(0, 50) + "..."
        feedbackRequest.body = message
        // A null activity passes the MainActivity? cast as null, but an activity of another class
        // would throw.
        RxUtils.comfortableSubscribe2(
            Manager.getInstance().referenceServiceWorker.feedback(feedbackRequest),
            activity as MainActivity?,
            object : RxUtils.DefaultComfortableCallback<FeedbackResponse>() {
                override fun onResult(response: FeedbackResponse?, e: Throwable?) {
                    hideProgressDialog()
                    if (response != null && response.isOk) {
                        // The dialog and back-stack pop run only while resumed, so a success that
                        // arrives after the user left is dropped.
                        if (isResumed) {
                            showFeedbackSentMsg(FeedbackMsg(response.feedback.msg, FeedbackType.IDEA))
                            parentFragmentManager.popBackStack()
                        }
                    } else if (response != null){
                        LogManager.error(response)
                        showErrorDialog(response.message)
                    } else {
                        LogManager.error(R.string.log_network_error)
                        // With no response, a server-not-responding error gets its own text, and
                        // any other failure gets the general network error.
                        if (e is NetworkChecker.ServerNotResponseException) {
                            showErrorDialog(getString(R.string.network_server_error_toast))
                        } else {
                            showErrorDialog(getString(R.string.network_error_toast))
                        }
                    }
                }
            }
        )
    }

    companion object {
        private const val FEEDBACK_REQUEST_TYPE_IDEA = "i"
    }
}
