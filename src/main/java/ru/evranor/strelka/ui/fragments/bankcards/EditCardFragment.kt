/*
 * Lets the user rename a payment or transport card. The companion factories put the id, alias and
 * display number into the arguments, and the view setup reads them before filling the number and
 * name fields. Pressing save sends the trimmed name and the card id to the view model's edit
 * operation. That operation's state LiveData drives a progress dialog, error handling and a
 * success dialog that closes the screen. The injected factory has to be set in onAttach before the
 * view model is first read.
 */
package ru.evranor.strelka.ui.fragments.bankcards

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import javax.inject.Inject
import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.BaseActivity
import ru.evranor.strelka.R
import ru.evranor.strelka.databinding.FragmentEditTransportCardBinding
import ru.evranor.strelka.model.objects.PaymentCard
import ru.evranor.strelka.model.objects.TransportCard
import ru.evranor.strelka.ui.fragments.BaseFragment
import ru.evranor.strelka.ui.fragments.bankcards.operations.OpState
import ru.evranor.strelka.ui.widgets.bankcards.format
import ru.evranor.strelka.utils.viewBinding
import ru.evranor.strelka.utils.ktx.afterTextChange
import ru.evranor.strelka.utils.ktx.onError
import ru.evranor.strelka.utils.ktx.setMaxLength

class EditCardFragment : BaseFragment(R.layout.fragment_edit_transport_card) {

    private val binding by viewBinding(FragmentEditTransportCardBinding::bind)

    /**
     * Only setupArguments fills these from the argument bundle; reading them before that throws
     * because they are lateinit.
     */
    private lateinit var cardId: String
    private lateinit var alias: String
    private lateinit var cardNum: String

    @Inject
    protected lateinit var viewModelFactory: ViewModelProvider.Factory

    internal val viewModel: EditCardViewModel by viewModels { viewModelFactory }

    /**
     * Injection runs here, before viewModel is first used, because the lazy viewModels delegate
     * needs viewModelFactory to be set by then.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.applicationContext as ApplicationWrapper).applicationComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Has to run first, because each setup step after it reads cardId, alias or cardNum.
        setupArguments()
        setupTitle()
        setupCardNumber()
        setupAlias()
        setupSaveBtn()
        observeState()
    }

    private fun setupArguments() {
        // A missing key falls back to an empty string, so a missing alias leaves the save button
        // disabled from the start.
        cardId = requireArguments().getString(CARD_ID, "")
        alias = requireArguments().getString(ALIAS, "")
        cardNum = requireArguments().getString(CARD_NUM, "")
    }

    private fun setupTitle() {
        val toolbar = mainActivity.findViewById<Toolbar>(R.id.toolbar)

        viewLifecycleOwner.lifecycle.addObserver(
            CloseBackIndicatorToolbarStyleLifecycleListener(
                activity as BaseActivity,
                toolbar,
                getString(R.string.edit)
            )
        )
    }

    private fun setupCardNumber() {
        binding.cardNumber.setText(cardNum)
    }

    private fun setupAlias() {
        binding.cardName.setText(alias)
        binding.cardName.setMaxLength(resources.getInteger(R.integer.card_name_max_length))
        // Checks the button again after every edit, so clearing the name disables saving straight
        // away.
        binding.cardName.afterTextChange { updateSaveButton() }
    }

    private fun updateSaveButton() {
        // Example: "  " trims to "" and disables save, while " Work " becomes "Work" and enables
        // it.
        binding.saveButton.isEnabled = currentAlias.isNotEmpty()
    }

    private fun setupSaveBtn() {
        binding.saveButton.isEnabled = alias.isNotBlank()
        binding.saveButton.setOnClickListener {
            // Sends the trimmed name, not the raw field text, together with the id taken from the
            // arguments.
            viewModel.editCard.doOperation(currentAlias, cardId)
        }
    }

    private val currentAlias: String get() = binding.cardName.text.toString().trim()

    private fun observeState() {
        viewModel.editCard.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is OpState.Loading -> showProgressDialog()
                is OpState.Idle -> hideProgressDialog()
                is OpState.Error -> onError(state.error) {
                    viewModel.editCard.setIdle()
                    hideProgressDialog()
                }
                is OpState.Success -> onEdited()
            }
        }
    }

    private fun onEdited() {
        hideProgressDialog()
        // The dialog can't be cancelled, so the only way out is OK, which pops this fragment off
        // the back stack.
        MaterialDialog.Builder(requireContext())
            .title(getString(R.string.succesfully_changed_card_info))
            .positiveText(getString(R.string.ok))
            .onPositive { _, _ ->
                parentFragmentManager.popBackStack()
            }
            .cancelable(false)
            .show()
    }

    companion object {

        private const val CARD_ID = "card_id"
        private const val ALIAS = "alias"
        private const val CARD_NUM = "card_num"

        fun newInstance(card: PaymentCard) = EditCardFragment().apply {
            arguments = Bundle().apply {
                putString(CARD_ID, card.id)
                putString(ALIAS, card.cardAlias)
                // Payment cards pass their formatted number, while transport cards pass cardNum as
                // it is.
                putString(CARD_NUM, card.format())
            }
        }

        fun newInstance(card: TransportCard) = EditCardFragment().apply {
            arguments = Bundle().apply {
                putString(CARD_ID, card.id)
                putString(ALIAS, card.cardAlias)
                putString(CARD_NUM, card.cardNum)
            }
        }
    }
}
