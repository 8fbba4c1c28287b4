/*
 * Builds the confirmation fragment that matches a card's confirmation type string and attaches the
 * card id and number as arguments. ConfirmTransportCardFragmentBase reads these arguments back in
 * onCreate.
 */
package ru.evranor.strelka.ui.fragments.TranspoprtCardOperations

import android.os.Bundle

class ConfirmTransportCardFactory {

    fun createInstance(
        type: String,
        cardId: String,
        cardNumber: String
    ): ConfirmTransportCardFragmentBase {
        val confirmFragment = buildInstance(type)
        confirmFragment.arguments = buildArguments(cardId, cardNumber)
        return confirmFragment
    }

    private fun buildInstance(type: String): ConfirmTransportCardFragmentBase {
        // The match is exact and case-sensitive; any string other than the four listed yields
        // ConfirmTransportCardNotSupportedFragment.
        return when (type) {
            "btc.lastdigits" -> ConfirmTransportCardWithBtcFragment()
            "strelka.cardpin" -> ConfirmTransportCardWithPinFragment()
            "troika.cardnum" -> ConfirmTransportCardWithTroikaFragment()
            "unknown" -> ConfirmTransportCardUnknownFragment()
            else -> ConfirmTransportCardNotSupportedFragment()
        }
    }

    private fun buildArguments(
        cardId: String,
        cardNumber: String
    ): Bundle {
        val args = Bundle()

        // CREATE_TRANSPORT_CARD_MODE is never put here, so fragments made by this factory read it
        // as false and show the non-create header.
        args.putString(ConfirmTransportCardFragmentBase.TRANSPORT_CARD_ID, cardId)
        args.putString(ConfirmTransportCardFragmentBase.TRANSPORT_CARD_NUMBER, cardNumber)
        return args
    }
}
