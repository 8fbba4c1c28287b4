/*
 * Collects a transport card number by typing, by an NFC read or by a barcode scan, formats it in
 * the number field, and submits it with an optional name. Scan results arrive in onActivityResult,
 * are parked in scannedCardNumber and applied in onResume, while NFC numbers are applied at once.
 * A text watcher keeps the validation indicator and the save button in step with the field's
 * length. Saving calls the card service, refreshes card info through MainActivity, then looks up
 * the stored card and opens a confirmation screen for it when ConfirmTransportCardHelper finds
 * one.
 */
package ru.evranor.strelka.ui.fragments.TranspoprtCardOperations.add

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.reactivex.rxjava3.core.Observable
import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.MainActivity
import ru.evranor.strelka.R
import ru.evranor.strelka.databinding.FragmentAddTransportCardRealPageBinding
import ru.evranor.strelka.log.LogManager
import ru.evranor.strelka.model.interfaces.Callback
import ru.evranor.strelka.model.objects.shortenNumber
import ru.evranor.strelka.model.responses.AddTransportCardResponse
import ru.evranor.strelka.ui.barcodes.embeddedzxing.BarcodeEmbeddedZXingActivity
import ru.evranor.strelka.ui.fragments.BaseFragment
import ru.evranor.strelka.ui.fragments.NfcReaderFragment
import ru.evranor.strelka.utils.ConfirmTransportCardHelper
import ru.evranor.strelka.utils.ktx.setActionDone
import ru.evranor.strelka.utils.preferences.PreferenceUtils
import ru.evranor.strelka.utils.viewBinding
import ru.evranor.strelka.workers.RxUtils
import ru.evranor.strelka.workers.workers.Manager

class AddTransportCardRealPageFragment : NfcReaderFragment() {
    private val binding by viewBinding(FragmentAddTransportCardRealPageBinding::bind)

    /**
     * Set from a successful scan in onActivityResult, used as the starting text in
     * setupCardNumber, and formatted then cleared in onResume.
     */
    var scannedCardNumber: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_add_transport_card_real_page, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupCardNumber runs before setupSaveButton, so the button's starting enabled state
        // reflects any text already put in the field.
        setupCardNumber()
        setupSaveButton()
        setupScanBarcodeButton()
        setupCardName()
    }

    /**
     * Wires the keyboard Done action of the number field: it submits only when the text has
     * exactly the required length, passing null for the view.
     */
    private fun setupCardName() = binding.run {
        cardNumber.setActionDone {
            if (isValid(cardNumber.text.toString())) {
                onSaveButtonClick(null)
            }
        }
    }

    private fun isValid(cardNumber: String): Boolean {
        // Only the length is checked, so any 13 characters pass, whatever they are.
        return cardNumber.length == CARD_NUMBER_LENGTH
    }


    private fun setupScanBarcodeButton() {
        binding.scanBarcodeImageView.setOnClickListener {
            // The request code must match the one checked in onActivityResult, or the result falls
            // through to super.
            startActivityForResult(Intent(context, BarcodeEmbeddedZXingActivity::class.java), MainActivity.RC_BARCODE_CAPTURE)
        }
    }


    private fun setupSaveButton() = binding.run {
        saveButton.setOnClickListener { onSaveButtonClick(it) }
        saveButton.isEnabled = isValid(cardNumber.text.toString())
    }

    private fun setupCardNumber() = binding.run {
        // This setText runs before the watcher is attached, so it triggers no formatting or
        // validation.
        cardNumber.setText(scannedCardNumber)

        cardNumber.addTextChangedListener(object : TextWatcher {
            // setFormattedCardNumber calls setText, which calls onTextChanged again from inside
            // this call; the flag makes that nested call skip formatting once and reset itself, so
            // formatting is not repeated.
            var isListenerBlocked = false

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                if (isListenerBlocked) {
                    isListenerBlocked = !isListenerBlocked
                } else {
                    // Formatting runs only when the text reaches 5 or 10 characters, so text of
                    // any other length, such as a pasted 13-character number, stays as entered.
                    if (charSequence.length == 5 || charSequence.length == 10) {
                        isListenerBlocked = !isListenerBlocked
                        setFormattedCardNumber(charSequence.toString())
                    }
                }

                val isValid = isValid(charSequence.toString())
                // The validation layout and the save button are shown only for a valid number, and
                // the button is also disabled otherwise.
                cardNumberValidationLayout.visibility =
                    if (isValid) View.VISIBLE
                    else View.INVISIBLE
                saveButton.isEnabled = isValid
                saveButton.visibility = if (!isValid) View.INVISIBLE else View.VISIBLE
            }

            override fun beforeTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {

            }

            override fun afterTextChanged(editable: Editable) {}
        })

        // Applied after the watcher is attached, so the watcher runs for the new text and updates
        // the button.
        val scannedBarcodeValue = mainActivity.consumeScannedBarcodeValue()
        if (scannedBarcodeValue != null) {
            setFormattedCardNumber(scannedBarcodeValue)
        }
    }

    override fun onResume() {
        super.onResume()
        // The local copy gives a stable value for the null check, since the property is a mutable
        // var.
        val scannedCardNumber = scannedCardNumber
        if (scannedCardNumber != null) {
            setFormattedCardNumber(scannedCardNumber)
            binding.saveButton.isEnabled = true
            // Clearing it stops the same number from being applied again on a later resume.
            this.scannedCardNumber = null
        }
    }

    override fun onCardNumberReceived(cardNumber: String) {
        // NFC numbers go through the same shortening and formatting as scanned ones.
        setFormattedCardNumber(cardNumber)
    }

    private fun onSaveButtonClick(v: View?) = binding.run {
        showProgressDialog()
        val controller = AddCardController(dto())
        // The same cleared number is sent to the server and later used to find the stored card
        // after the refresh.
        val cardNumber = controller.clearedNumber()
        addTransportCard(cardNumber, controller.buildName(), object : Callback {
            override fun onSuccess() {
                PreferenceUtils.writeTransportCardsState(true)
                PreferenceUtils.writeAskAboutPincode(false)
                // IMPORTANT Показываем окно с картой после добавления
                val transportCardByNumber = ApplicationWrapper.userInfoStorage.getTransportCardByNumber(cardNumber)
                // If the refreshed storage has no card with this number, the progress dialog is
                // hidden and the screen stays as it is.
                if (transportCardByNumber != null) {
                    ConfirmTransportCardHelper.getConfirmationFragment(requireContext(), transportCardByNumber, object : ConfirmTransportCardHelper.IOnSuitableConfirmationFragmentFoundListener {
                        override fun onSuitableConfirmationFragmentFound(fragment: BaseFragment) {
                            hideProgressDialog()
                            // requireArguments throws if the found fragment has no arguments
                            // bundle; the flag is added to that existing bundle.
                            fragment.requireArguments().putBoolean("CREATE_TRANSPORT_CARD_MODE", true)
                            mainActivity.addFragment(fragment, true)
                        }

                        override fun onError(message: String?) {
                            hideProgressDialog()
                            // The card is added even when it needs no confirmation: the main
                            // screen shows it, with the server's word on the probe.
                            mainActivity.showMainFragment()
                            mainActivity.showErrorDialog(message)
                        }
                    })
                } else {
                    hideProgressDialog()
                }
            }

            override fun onFailure() {
                hideProgressDialog()
            }
        })
    }

    private fun dto(): AddCardDto {
        val name = binding.cardName.text.toString()
        val number = binding.cardNumber.text.toString()
        val defaultName = getString(R.string.strelka_card)
        // The raw name, the raw number text and the localized default name are passed on;
        // AddCardController builds the cleared number and the final title from them.
        return AddCardDto(name, number, defaultName)
    }

    private fun addTransportCard(
        cardNumber: String,
        cardTitle: String,
        callback: Callback
    ) {
        val responseObservable: Observable<AddTransportCardResponse> =
            Manager.getInstance().transportCardServiceWorker.addCard(cardNumber, cardTitle)
        showProgressDialog()
        RxUtils.comfortableSubscribe2(
            responseObservable, activity as MainActivity?,
            object : RxUtils.DefaultComfortableCallback<AddTransportCardResponse?>() {
                override fun onResult(
                    response: AddTransportCardResponse?,
                    error: Throwable?
                ) {
                    // Three outcomes: an ok response refreshes card info through MainActivity and
                    // forwards that result to the callback; a response that is not ok fails, is
                    // logged and shows its message; a null response fails and the throwable goes
                    // to catchNetworkError.
                    if (response != null) {
                        if (response.isOk) {
                            (activity as MainActivity).updateTransportCardInfo(object :
                                Callback {
                                override fun onSuccess() {
                                    callback.onSuccess()
                                }

                                override fun onFailure() {
                                    callback.onFailure()
                                }
                            }, true, true)
                        } else {
                            callback.onFailure()
                            LogManager.error(response)
                            showErrorDialog(response.message)
                        }
                    } else {
                        callback.onFailure()
                        catchNetworkError(error)
                    }
                }
            })
    }

    private fun setFormattedCardNumber(cardNumber: String) {
        // The number is shortened and then formatted, and the cursor is moved to the end so typing
        // continues after the inserted text.
        val shortCardNumber = shortenNumber(cardNumber)
        val finalCardNumber = ApplicationWrapper.textFormatter.formatNormalCardNumber(
            shortCardNumber
        )
        binding.cardNumber.setText(finalCardNumber)
        binding.cardNumber.setSelection(finalCardNumber.length)
    }

    /**
     * Получаем номер карты и автоматически заполняем поле
     *
     * @param requestCode Код запроса
     * @param resultCode  Код результата
     * @param data        Интент с данными
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Must match the request code passed to startActivityForResult in setupScanBarcodeButton.
        if (requestCode == MainActivity.RC_BARCODE_CAPTURE) {
            when (resultCode) {
                // The number is only stored here; onResume formats it into the field. A missing
                // "barcode" extra leaves null, so nothing is applied.
                Activity.RESULT_OK -> scannedCardNumber =
                    data?.extras?.getString("barcode")
                // код результата сканера при отсутствии разрешения на камеру
                BarcodeEmbeddedZXingActivity.RESULT_NO_CAMERA_PERMISSION -> {
                    // Any other result code, such as a cancelled scan, is ignored.
                    showErrorDialog(R.string.no_camera_permission_message)
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {
        /**
         * Compared with the full field text, including any characters that formatting adds.
         */
        const val CARD_NUMBER_LENGTH = 13
    }
}
