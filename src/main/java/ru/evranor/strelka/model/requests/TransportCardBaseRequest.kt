package ru.evranor.strelka.model.requests

import com.google.gson.annotations.SerializedName

import ru.evranor.strelka.model.objects.TransportCard

open class TransportCardBaseRequest : BaseRequest {

    /**
     * Both constructors leave this null, so subclass init blocks or callers must fill it.
     */
    @SerializedName("tcard")
    var transportCard: TransportCard? = null


    /**
     * Конструктор.
     *
     * @param action Тип запроса.
     */
    constructor(action: String) : super(action)

    /**
     * Конструктор.
     *
     * @param action Тип запроса.
     */
    constructor(action: Int) : super(action)
}
