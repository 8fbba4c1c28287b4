/*
 * A SetMoneyRefundFeature request carrying a MoneyRefundAction, which Gson writes as moneyrefund
 * although the property is named moneyTransfer.
 */
package ru.evranor.strelka.model.requests

import com.google.gson.annotations.SerializedName

import ru.evranor.strelka.model.objects.MoneyRefundAction

class SetMoneyRefundFeatureRequest(@SerializedName("moneyrefund") val moneyTransfer: MoneyRefundAction)
	: TransportCardBaseRequest("SetMoneyRefundFeature")
