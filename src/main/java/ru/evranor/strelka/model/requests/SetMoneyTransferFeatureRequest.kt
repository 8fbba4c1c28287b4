/*
 * A SetMoneyTransferFeature request whose MoneyTransferAction Gson writes under moneytransfer; the
 * inherited transportCard is left null here.
 */
package ru.evranor.strelka.model.requests

import com.google.gson.annotations.SerializedName

import ru.evranor.strelka.model.objects.MoneyTransferAction

class SetMoneyTransferFeatureRequest(@SerializedName("moneytransfer") val moneyTransfer: MoneyTransferAction)
	: TransportCardBaseRequest("SetMoneyTransferFeature")
