/*
 * Asks the transport card service to confirm a card and reports the result through a listener.
 * Response code 47 yields a confirmation fragment, which the shared factory builds from the
 * response's binding form. Any other code passes the server's message to onError, and a null
 * response passes the network error string.
 */
package ru.evranor.strelka.utils

import android.content.Context
import kotlin.jvm.JvmStatic
import ru.evranor.strelka.R
import ru.evranor.strelka.model.objects.TransportCard
import ru.evranor.strelka.model.responses.ConfirmTransportCardResponse
import ru.evranor.strelka.ui.fragments.BaseFragment
import ru.evranor.strelka.ui.fragments.TranspoprtCardOperations.ConfirmTransportCardFactory
import ru.evranor.strelka.workers.RxUtils
import ru.evranor.strelka.workers.workers.Manager

@Suppress("UNUSED")
object ConfirmTransportCardHelper {
  private val factory = ConfirmTransportCardFactory()
  
  @JvmStatic
  fun getConfirmationFragment(context: Context, transportCard: TransportCard, listener: IOnSuitableConfirmationFragmentFoundListener) {
    val transportCardServiceWorker = Manager.getInstance().transportCardServiceWorker
    val id: String? = transportCard.id
    // transportCard.id must not be null, or the !! throws before any request is sent.
    RxUtils.comfortableSubscribe(transportCardServiceWorker.confirmTransportCard(id!!, null), context, object : RxUtils.DefaultComfortableCallback<ConfirmTransportCardResponse>() {
      override fun onResult(response: ConfirmTransportCardResponse?, e: Throwable?) {
        if (response != null) {
          if (response.code == 47) {
            val form = response.transportCardBinding.form
            // A missing card id or card number is passed to the factory as an empty string.
            val baseConfirmationFragment = factory.createInstance(form!!, transportCard.id ?: "", transportCard.cardNum ?: "")
            listener.onSuitableConfirmationFragmentFound(baseConfirmationFragment)
            
          } else {
            listener.onError(response.message)
          }
          
        } else {
          listener.onError(context.resources.getString(R.string.network_error_toast))
        }
      }
      
    })
  }
  
  /**
   * Each onResult call ends in exactly one of these two methods.
   */
  interface IOnSuitableConfirmationFragmentFoundListener {
    fun onError(message: String?)
    fun onSuitableConfirmationFragmentFound(baseFragment: BaseFragment)
  }
}
