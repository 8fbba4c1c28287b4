/*
 * Shows the payment sources a user can choose from and starts a payment for a fixed amount with
 * the chosen one. Once the view exists, the list is built and then filled from a pay-system
 * source. The default source shows a progress dialog, refreshes, and hands back the stored pay
 * systems. Tapping a row passes its pay system to the selection listener, whose default sends an
 * unassigned payment request, going through the Android Pay processor first for wallet types. Both
 * source and listener can be swapped through setters.
 */
package ru.evranor.strelka.ui.fragments.PaymentProcess

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.R
import ru.evranor.strelka.databinding.FragmentSelectPaymentSourcesBinding
import ru.evranor.strelka.model.interfaces.CallBackHandler
import ru.evranor.strelka.model.objects.PaySystem
import androidx.recyclerview.widget.DividerItemDecoration
import ru.evranor.strelka.ui.adapters.PaysystemsAdapter
import ru.evranor.strelka.utils.AndroidPayProcessor
import ru.evranor.strelka.utils.viewBinding

class SelectPaymentSourceTypeFragment : PaymentFragmentBase() {
    /**
     * Holds the amount in hundredths, since it is divided by 100 for the wallet processor. It is
     * filled from the arguments in onCreate and stays 0 when the key is missing.
     */
    var amount: Int = 0

    private val binding by viewBinding(FragmentSelectPaymentSourcesBinding::bind)
    private lateinit var paySystemsAdapter: PaysystemsAdapter

    interface IOnPaySystemSelectedListener {
        fun onPaySystemSelected(paySystem: PaySystem)
    }

    interface IPaySystemSource {
        fun refreshPaySystems(listener: IRefreshPaySystemListener)
    }

    interface IRefreshPaySystemListener {
        fun onPaySystemsRefreshed(paySystems: MutableList<PaySystem>)
    }

    private var onPaySystemSelectedListener: IOnPaySystemSelectedListener = object: IOnPaySystemSelectedListener {
        override fun onPaySystemSelected(paySystem: PaySystem) {
            // Pay system types 6 and 9 go through AndroidPayProcessor first
            if(paySystem.psTypeId == PaySystem.ANDROID_PAY_PAYSYSTEM_TYPE || paySystem.psTypeId == PaySystem.GOOGLE_PAY_PAYSYSTEM_TYPE){
                // The amount is passed as a decimal string, so 15050 becomes "150.5"
                // (Double.toString drops the trailing zero) and 0 becomes "0.0". The processor's
                // result goes on as the third argument, where other types pass null.
                AndroidPayProcessor(mainActivity, (amount.toDouble() / 100).toString()).processPayment {
                    sendUnassignedPaymentRequest(paySystem, amount, it)
                }
            } else {
                sendUnassignedPaymentRequest(paySystem, amount, null)
            }
        }
    }

    private var paySystemSource: IPaySystemSource = object : IPaySystemSource {
        override fun refreshPaySystems(listener: IRefreshPaySystemListener) {
            showProgressDialog()

            refreshPaySystems(object :CallBackHandler(){
                override fun onSuccess() {
                    super.onSuccess()
                    hideProgressDialog()
                    // The list comes from shared user storage, not from the callback itself.
                    listener.onPaySystemsRefreshed(ApplicationWrapper.userInfoStorage.paySystems)
                }
            })
        }
    }

    companion object {
        fun newInstance(amount: Int): SelectPaymentSourceTypeFragment {
            val args = Bundle()
            args.putInt(AMOUNT_KEY, amount)

            val fragment = SelectPaymentSourceTypeFragment()
            fragment.setArguments(args)
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            amount = it.getInt(AMOUNT_KEY, 0)
        }
    }

    override fun onStart() {
        super.onStart()
        supportActionBar.title = getString(R.string.payment_source_type)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.fragment_select_payment_sources, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: the adapter is lateinit and created in setupRecyclerView, so an answer
        // that arrives before setup would throw.
        setupRecyclerView()
        refreshAvailablePaySystems()
    }

    private fun setupRecyclerView() {

        paySystemsAdapter = PaysystemsAdapter { v: View ->
            showProgressDialog()
            // The row's tag is taken as its list index. A tag that is not an Int throws
            // ClassCastException, and a null entry at that index throws on !!.
            val position = v.tag as Int
            val paySystem = paySystemsAdapter.getPaySystems()[position]!!

            onPaySystemSelectedListener.onPaySystemSelected(paySystem)
        }

        binding.recyclerView.addItemDecoration(DividerItemDecoration(activity, LinearLayoutManager.VERTICAL))
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        binding.recyclerView.adapter = paySystemsAdapter
    }

    fun setOnPaySystemSelectedListener(onPaySystemSelectedListener: IOnPaySystemSelectedListener) {
        this.onPaySystemSelectedListener = onPaySystemSelectedListener
    }

    /**
     * A new source only affects the first load if it is set before onViewCreated, since that is
     * where refreshAvailablePaySystems first runs.
     */
    fun setPaySystemSource(paySystemSource: IPaySystemSource) {
        this.paySystemSource = paySystemSource
    }

    /**
     * Can be called again later, and replaces the adapter's list with whatever the current source
     * reports.
     */
    fun refreshAvailablePaySystems() {
        paySystemSource.refreshPaySystems(object : IRefreshPaySystemListener{
            override fun onPaySystemsRefreshed(paySystems: MutableList<PaySystem>) {
                getMainActivity().hideProgressDialog()
                paySystemsAdapter.setPaySystemsList(paySystems)
            }

        })
    }
}
