/*
 * Lets the user have the current PIN of the selected transport card sent to them. The layout
 * depends on whether the stored current card is confirmed. For a confirmed card, the abonent's
 * personal info is loaded and used to enable the phone and email radio buttons. The chosen channel
 * and the card id are then sent through the transport card service worker, and the reply is shown
 * in a dialog whose OK button leaves the screen. For a missing or unconfirmed card, the screen
 * instead offers a portal link to open in a browser or share.
 */
package ru.evranor.strelka.ui.fragments.Settings

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.R
import ru.evranor.strelka.databinding.FragmentSendCurrentPinBinding
import ru.evranor.strelka.model.LoginFormatter
import ru.evranor.strelka.model.enums.ChannelType
import ru.evranor.strelka.model.objects.Abonent
import ru.evranor.strelka.model.responses.BaseResponse
import ru.evranor.strelka.ui.fragments.TransportCardFragmentBase
import ru.evranor.strelka.utils.PersonalInfoManager
import ru.evranor.strelka.utils.browserprocessors.BrowserProcessorFactory
import ru.evranor.strelka.utils.viewBinding
import ru.evranor.strelka.utils.ktx.isIllegalState
import ru.evranor.strelka.workers.RxUtils
import ru.evranor.strelka.workers.workers.Manager

open class SendCurrentPinFragment : TransportCardFragmentBase() {
    private val binding: FragmentSendCurrentPinBinding by viewBinding(FragmentSendCurrentPinBinding::bind)

    /**
     * Set only by the radio group listener, which also enables the send button, so it has to be
     * assigned before onSendPinClick reads it.
     */
    private lateinit var channel: ChannelType


    override fun onStart() {
        super.onStart()
        toolBar.setTitle(R.string.send_current_pin_title_short)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_send_current_pin, container, false)
    }

    /**
     * A null current card is treated the same as an unconfirmed one.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val card = ApplicationWrapper.userInfoStorage.currentTransportCard
        if (card != null && card.isCardConfirmed) {
            setupForConfirmedCard()
        } else {
            setupForUnconfirmedCard()
        }
    }

    private fun setupForConfirmedCard() {
        binding.unconfirmedCardCodeRestoreModeLayout.visibility = View.GONE
        binding.confirmedCardCodeRestoreModeLayout.visibility = View.VISIBLE
        // Stays disabled until a channel radio button is checked.
        binding.sendPinButton.isEnabled = false

        // Personal info arrives asynchronously; until it does, neither radio button is enabled by
        // this fragment.
        PersonalInfoManager { abonent: Abonent? -> this.onPersonalInfoReceived(abonent) }
            .receive(requireContext())

        binding.sendPinChannelRadioGroup.setOnCheckedChangeListener { radioGroup: RadioGroup?, id: Int ->
            when (id) {
                R.id.sendPinChannelEmailRadioButton -> channel = ChannelType.email
                R.id.sendPinChannelPhoneRadioButton -> channel = ChannelType.phone
            }
            binding.sendPinButton.isEnabled = true
        }
        binding.sendPinButton.setOnClickListener { this.onSendPinClick(it) }
    }

    /**
     * Does nothing if there is no abonent or the fragment is in an illegal state. Each radio
     * button is enabled only when its contact is non-empty; for example, an abonent with an email
     * but an empty dn gets only the email option.
     */
    protected open fun onPersonalInfoReceived(abonent: Abonent?) {
        if (abonent == null) return
        if (isIllegalState()) return
        if (!abonent.dn.isNullOrEmpty()) enableRadio(
            binding.sendPinChannelPhoneRadioButton,
            LoginFormatter.toDisplayablePhone(abonent.dn)
        )
        if (!abonent.email.isNullOrEmpty()) enableRadio(
            binding.sendPinChannelEmailRadioButton,
            abonent.email!!
        )
    }

    /**
     * Replaces the button caption with the actual phone number or email, and switches its colour
     * to text_dark to mark it as selectable.
     */
    private fun enableRadio(radioButton: RadioButton, caption: String) {
        radioButton.isEnabled = true
        radioButton.text = caption
        radioButton.setTextColor(
            ContextCompat.getColor(
                radioButton.context,
                R.color.text_dark
            )
        )
    }

    /**
     * Shows a progress dialog, then sends the current card's id, which is asserted non-null,
     * together with the selected channel.
     */
    private fun onSendPinClick(v: View) {
        showProgressDialog()
        RxUtils.comfortableSubscribe(
            Manager.getInstance().transportCardServiceWorker.sendCurrentPinToAbonent(
                ApplicationWrapper.userInfoStorage.currentTransportCard?.id!!,
                this.channel
            ), ApplicationWrapper.context,
            object : RxUtils.DefaultComfortableCallback<BaseResponse>() {
                // The progress dialog is hidden in every outcome. A null response is passed to
                // catchNetworkError. If the activity is gone, no dialog is built. Otherwise the
                // title reflects response.isOk, the server's message is shown, and OK pops this
                // fragment off the back stack.
                public override fun onResult(response: BaseResponse?, e: Throwable?) {
                    hideProgressDialog()
                    if (response != null) {
                        if (activity == null) return

                        AlertDialog.Builder(requireActivity())
                            .setTitle(if (response.isOk) R.string.send_pin_dialog_title_succeed else R.string.send_pin_dialog_title_error)
                            .setMessage(response.message)
                            .setPositiveButton(R.string.ok) { dialog, which ->
                                parentFragmentManager.popBackStack()
                            }.show()
                    } else catchNetworkError(e)
                }
            })
    }

    /**
     * Only the portal options are wired here; the confirmed-card controls stay hidden and unbound.
     */
    private fun setupForUnconfirmedCard() {
        binding.unconfirmedCardCodeRestoreModeLayout.visibility = View.VISIBLE
        binding.confirmedCardCodeRestoreModeLayout.visibility = View.GONE

        binding.redirectToPortalButton.setOnClickListener { v: View ->
            BrowserProcessorFactory.instance.getBrowserProcessor(requireContext())
                .openBrowser(getString(R.string.send_current_pin_restore_pin_portal_link))
        }

        // Builds a plain-text share intent whose subject and body are the restore-PIN title and
        // portal link, and wraps it in a chooser with its own caption.
        binding.sharePortalLinkButton.setOnClickListener { v: View ->
            val share = Intent(Intent.ACTION_SEND)
            share.setType("text/plain")

            share.putExtra(
                Intent.EXTRA_SUBJECT,
                getString(R.string.send_current_pin_restore_pin_title)
            )
            share.putExtra(
                Intent.EXTRA_TEXT,
                getString(R.string.send_current_pin_restore_pin_portal_link)
            )

            startActivity(Intent.createChooser(share, getString(R.string.send_current_pin_portal_share_link_button)))
        }
    }
}
