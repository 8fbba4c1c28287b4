/*
 * A SetDepositReturnFeature request whose DepositReturnAction Gson writes under depositreturn; the
 * inherited transportCard is left null here.
 */
package ru.evranor.strelka.model.requests

import com.google.gson.annotations.SerializedName

import ru.evranor.strelka.model.objects.DepositReturnAction

class SetDepositReturnFeatureRequest(@SerializedName("depositreturn") val depositReturn: DepositReturnAction)
	: TransportCardBaseRequest("SetDepositReturnFeature")
