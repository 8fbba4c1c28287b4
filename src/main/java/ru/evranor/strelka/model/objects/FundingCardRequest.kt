/*
 * Serializable request with device id, optional code and check flag, which Gson sends as ischeck;
 * both ignore flags are fixed false.
 */
package ru.evranor.strelka.model.objects

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FundingCardRequest(
    val deviceId: String,
    val code: String?,
    @field:SerializedName("ischeck") val isCheck: Boolean,
    val isRestorePhase: Boolean = false
) : Serializable {
    val ignoreIssued: Boolean = false
    val ignorePendingIssue: Boolean = false
}
