/*
 * Models one trip taken with a transport card, with its fields filled from JSON by Gson and the
 * inherited type set to trip in the init block. The route type string decides operationType, and
 * the inherited operation key is extended to include the ticket number. For Parcelable,
 * writeToParcel writes the trip number and Creator reads it back, so the two must keep the same
 * fields in the same order.
 */
package ru.evranor.strelka.model.objects

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import ru.evranor.strelka.model.enums.RouteType
import ru.evranor.strelka.model.interfaces.TransportCardOperation

class TCardTrip(
    val tripnumber: String? = null // идентификатор поездки
) : TransportCardOperation(), Serializable, Parcelable {
    /**
     * Fields with private setters are assigned by Gson reflection from the named JSON keys, so
     * Kotlin code can only read them.
     */
    @SerializedName("ticketnumber")
    var ticketNumber: String? = null
        private set

    @SerializedName("ticketseries")
    var ticketSeries: String? = null
        private set

    @SerializedName("zoneintitle")
    var zoneInTitle: String? = null
        private set

    @SerializedName("zoneouttitle")
    var zoneOutTitle: String? = null
        private set

    var companyname: String? = null
        private set

    var ntran: String? = null
        private set

    var routedesc: String? = null
        private set

    var routenum: String? = null
        private set

    var routetype: String? = null
        private set

    var termid: String? = null
        private set

    init {
        // This runs on every construction, including parcel restore and NO_DETAILS, so each
        // instance reports type trip.
        type = "trip"
    }

    override val title: String
        get() = routedesc + "\n" + companyname

    override val operationType: TransportCardOperationType
        get() = when (RouteType.fromString(routetype)) {
            RouteType.RiverMotorShip -> TransportCardOperationType.TRIP_RIVER_BUS
            RouteType.CityBus, RouteType.IntercityBus, RouteType.SuburbanBus -> TransportCardOperationType.TRIP_COMMON
            RouteType.CityTram, RouteType.SuburbanTram -> TransportCardOperationType.TRIP_TRAM
            RouteType.CityTrolleybus, RouteType.SuburbanTrolleybus, RouteType.IntercityTrolleybus -> TransportCardOperationType.TRIP_TROLLEYBUS
            RouteType.Underground, RouteType.ElectricTrain -> TransportCardOperationType.TRIP_TRAIN
            else -> TransportCardOperationType.TRIP_COMMON
        }

    // Ключ операции дополняется номером билета
    override val uniqueKey: String
        get() = super.uniqueKey + this.ticketNumber

    companion object {
        /**
         * This is exposed as a plain static field so that the Android framework can find CREATOR
         * by reflection.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TCardTrip> = Creator()

        /**
         * A shared instance whose trip number is 0 and whose other fields are all null.
         */
        val NO_DETAILS = TCardTrip("0")
    }

    class Creator : Parcelable.Creator<TCardTrip> {
        override fun createFromParcel(parcel: Parcel): TCardTrip {
            return TCardTrip(
                tripnumber = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<TCardTrip?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tripnumber)
    }
}
