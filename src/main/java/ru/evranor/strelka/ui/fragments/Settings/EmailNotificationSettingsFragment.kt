/*
 * Supplies the e-mail versions of the notification settings that NotificationSettingsFragmentBase
 * reads and writes, and lets the user change the account e-mail behind a captcha. When the card
 * reports no settings for a feature, the getters taking TransportCardFeatures return fresh
 * defaults. When the view is created, loadCaptcha shows a captcha image and stores its key in
 * captchaId. Clicking the e-mail field copies the typed captcha into captcha and opens an edit
 * dialog, and the entered address goes to setLoginInfo. On success, a confirmation-code fragment
 * gets the e-mail, captcha text and captchaId, plus a listener that later writes the address into
 * the cached abonent.
 */
package ru.evranor.strelka.ui.fragments.Settings

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.afollestad.materialdialogs.MaterialDialog

import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.MainActivity
import ru.evranor.strelka.R
import ru.evranor.strelka.databinding.FragmentEmailNotificationSettingsBinding
import ru.evranor.strelka.model.enums.ActionForConfirmLogin
import ru.evranor.strelka.model.objects.Abonent
import ru.evranor.strelka.model.objects.TransportCardDailyReportFeatureSettings
import ru.evranor.strelka.model.objects.TransportCardFeatures
import ru.evranor.strelka.model.objects.TransportCardLowBalanceFeatureSettings
import ru.evranor.strelka.model.objects.TransportCardOnlineNotificationFeatureSettings
import ru.evranor.strelka.model.requests.ChangeCardServicesRequest
import ru.evranor.strelka.model.responses.BaseResponse
import ru.evranor.strelka.model.responses.GetCaptchaResponse
import ru.evranor.strelka.ui.fragments.Authorizatioin.InputConfirmationCodeFragment
import ru.evranor.strelka.ui.fragments.Authorizatioin.listeners.OnOperationConfirmedSerializableListenerBase
import ru.evranor.strelka.utils.PersonalInfoManager
import ru.evranor.strelka.utils.ktx.isIllegalState
import ru.evranor.strelka.utils.viewBinding
import ru.evranor.strelka.workers.RxUtils
import ru.evranor.strelka.workers.workers.Manager

open class EmailNotificationSettingsFragment : NotificationSettingsFragmentBase() {
	/**
	 * Holds the captcha text copied from the input when the e-mail field is clicked. captchaId
	 * holds the key from the last successful captcha response. Both are passed to
	 * InputConfirmationCodeFragment.
	 */
	var captcha: String? = null
	var captchaId: String? = null
	override fun getOnlineNotificationsSettings(features: ChangeCardServicesRequest.Features): TransportCardOnlineNotificationFeatureSettings {
		return features.onlineNotificationToEmail
	}

	override fun getOnlineNotificationsSettings(features: TransportCardFeatures): TransportCardOnlineNotificationFeatureSettings {
		val onlineNotificationToEmail = features.onlineNotificationToEmail
		// With no online-notification feature, or with null settings, a new default settings
		// object is returned, so callers never get null.
		return (if (onlineNotificationToEmail != null && onlineNotificationToEmail.settings != null) onlineNotificationToEmail.settings else TransportCardOnlineNotificationFeatureSettings())!!
	}

	override fun setOnlineNotificationsSettings(
		features: ChangeCardServicesRequest.Features,
		settings: TransportCardOnlineNotificationFeatureSettings
	) {
		features.onlineNotificationToEmail = settings
	}

	override fun getLowBalanceSettings(features: ChangeCardServicesRequest.Features): TransportCardLowBalanceFeatureSettings {
		return features.lowBalanceToEmail
	}

	override fun getLowBalanceSettings(features: TransportCardFeatures): TransportCardLowBalanceFeatureSettings {
		val lowBalanceToEmail = features.lowBalanceToEmail
		val res =
			if (lowBalanceToEmail != null && lowBalanceToEmail.settings != null) lowBalanceToEmail.settings else TransportCardLowBalanceFeatureSettings().apply { threshold = 0 }
		return res!!
	}

	override fun setLowBalanceSettings(
		features: ChangeCardServicesRequest.Features,
		settings: TransportCardLowBalanceFeatureSettings
	) {
		features.lowBalanceToEmail = settings
	}

	override fun getDailyReportSettings(features: ChangeCardServicesRequest.Features): TransportCardDailyReportFeatureSettings {
		return features.dailyReportToEmail
	}

	override fun getDailyReportSettings(features: TransportCardFeatures): TransportCardDailyReportFeatureSettings {
		val dailyReportToEmail = features.dailyReportToEmail
		val res =
			if (null == dailyReportToEmail || null == dailyReportToEmail.settings) TransportCardDailyReportFeatureSettings().apply { sendTime = "00:00:00" } else dailyReportToEmail.settings
		return res!!
	}

	override fun setDailyReportSettings(
		features: ChangeCardServicesRequest.Features,
		settings: TransportCardDailyReportFeatureSettings
	) {
		features.dailyReportToEmail = settings
	}

	/**
	 * Bound to the view inflated in onCreateView, so it is only usable while that view exists.
	 */
	private val binding by viewBinding(FragmentEmailNotificationSettingsBinding::bind)

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		return inflater.inflate(R.layout.fragment_email_notification_settings, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		bindButtons()
		// Runs on every view creation, so a recreated view shows a new image and gets a new
		// captchaId.
		loadCaptcha()
	}

	override fun onResume() {
		super.onResume()
		// Refreshed on every resume, so the field shows the current e-mail, for example after
		// returning from the confirmation screen.
		refreshPersonalInfo()
	}

	private fun refreshPersonalInfo() {
		val personalInfoManager = PersonalInfoManager(::onPersonalInfoReceived)
		personalInfoManager.receive(requireContext())
	}

	protected open fun onPersonalInfoReceived(info: Abonent?) {
		// A result that arrives when isIllegalState() is true is dropped, so the binding is not
		// touched.
		if (null == info || isIllegalState())
			return
		binding.settingsEmailField.setText(info.email)
		if (!isEmailFilled()) {
			binding.updateButton.isEnabled = false
		}
	}

	private fun bindButtons() {
		binding.settingsEmailField.setOnClickListener(::showChangeEmailDialog)
	}

	private fun showChangeEmailDialog(view: View?) {
		// The captcha is read at click time, so it is the text later sent to the confirmation
		// fragment.
		captcha = binding.cl.captchaText.text.toString()
		val captchaText = captcha
		if (captchaText == null || captchaText.isBlank()) {
			showErrorDialog(getString(R.string.captcha_hint))
			return
		}
		// The dialog is prefilled with the current field text, and the entered address is passed
		// to requestForChangeEmailInfo.
		val dialog = EditLoginDialog.create(
			"EMAIL",
			binding.settingsEmailField.text.toString(),
			::requestForChangeEmailInfo
		)
		dialog.show(requireActivity())
	}

	protected open fun requestForChangeEmailInfo(email: String) {
		showProgressDialog()
		RxUtils.comfortableSubscribe(
			Manager.getInstance().authenticationServiceWorker
				.setLoginInfo(email), ApplicationWrapper.context,
			object : RxUtils.DefaultComfortableCallback<BaseResponse?>() {

				override fun onResult(baseResponse: BaseResponse?, throwable: Throwable?) {
					hideProgressDialog()
					// A null response means the request failed. An OK response opens the
					// confirmation screen. A rejected one shows the server message, but only while
					// the fragment still has an activity.
					if (null == baseResponse) {
						catchNetworkError(throwable)
					} else if (baseResponse.isOk) {
						val fragment = InputConfirmationCodeFragment.newInstance(
							email,
							ActionForConfirmLogin.CONFIRM_FOR_CHANGE_LOGIN_INFO, captcha!!, captchaId!!
						)
						// The listener is put into the new fragment's arguments as a Serializable
						// under this key. This needs newInstance to have created the arguments
						// Bundle, or requireArguments throws.
						fragment.requireArguments().putSerializable(
							"ON_OPERATION_CONFIRMED_LISTENER_PARAM",
							buildOnOperationConfirmedListener(email)
						)
						addFragment(fragment, true)
					} else if (activity != null) {
						MaterialDialog.Builder(requireActivity())
							.title(R.string.error)
							.content(baseResponse.message!!).positiveText(R.string.ok).show()
					}
				}
			}
		)
	}

	private fun isEmailFilled(): Boolean {
		// Any character, including whitespace, counts as filled.
		return binding.settingsEmailField.text.length > 0
	}

	protected open fun loadCaptcha() {
		showProgressDialog()
		// The cast needs the host activity to be a MainActivity or null.
		RxUtils.comfortableSubscribe2(
			Manager.getInstance().authenticationServiceWorker
				.getCaptcha(), activity as MainActivity?,
			object : RxUtils.DefaultComfortableCallback<GetCaptchaResponse?>() {

				override fun onResult(captchaResponse: GetCaptchaResponse?, throwable: Throwable?) {
					hideProgressDialog()
					// A null response reports the network error and hides the field, leaving the
					// captcha blank so the change-email dialog stays blocked.
					if (captchaResponse == null) {
						catchNetworkError(throwable)
						binding.cl.captchaText.text?.clear()
						binding.cl.captchaText.visibility = View.GONE
						return
					}
					if (captchaResponse.isOk) {
						Log.i("LOG", "captcha Response is ok!")
						val block = captchaResponse.captchaBlock
						// The image arrives as Base64, is decoded to a bitmap and is stretched to
						// 450x200 pixels whatever its own size or aspect ratio.
						val imageBytes = Base64.decode(block?.captchaImage, Base64.DEFAULT)
						val pic = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
						val rescaledBitmap = Bitmap.createScaledBitmap(pic!!, 450, 200, true)
						binding.cl.captchaPic.setImageBitmap(rescaledBitmap)
						binding.cl.captchaText.visibility = View.VISIBLE
						captchaId = captchaResponse.captchaBlock?.captchaKey
						// The old answer is cleared, so it is not sent together with the new
						// captchaId.
						binding.cl.captchaText.text?.clear()
					} else {
						// On a rejected response, captchaId keeps its previous value, and the
						// hidden input leaves the user no way to type a new answer.
						Log.i("LOG", "captcha response is not ok!")
						showErrorDialog(captchaResponse.message)
						binding.cl.captchaText.visibility = View.GONE
					}
				}
			}
		)
	}

	override val titleResId: Int get() {
		// Used as the screen title by the base fragment.
		return R.string.settings_email_notifications
	}

	companion object {
		// Stores the new e-mail in the cached abonent once the change has been confirmed
		private fun buildOnOperationConfirmedListener(email: String): OnOperationConfirmedSerializableListenerBase {
			return object : OnOperationConfirmedSerializableListenerBase() {
				override fun onOperationConfirmed() {
					// The safe call leaves the storage unchanged when no abonent is cached.
					ApplicationWrapper.userInfoStorage.abonent?.email = email
				}
			}
		}
	}
}
