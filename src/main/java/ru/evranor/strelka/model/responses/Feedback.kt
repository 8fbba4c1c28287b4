/*
 * Feedback entry; Gson maps feedback_num and feedback_msg onto num and msg.
 */
package ru.evranor.strelka.model.responses

import com.google.gson.annotations.SerializedName

class Feedback(
    @SerializedName("feedback_num")
    val num: String = "",

    @SerializedName("feedback_msg")
    val msg: String = ""
)
