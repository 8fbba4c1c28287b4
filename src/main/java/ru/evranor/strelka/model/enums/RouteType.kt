package ru.evranor.strelka.model.enums

/**
 * The kind of route a trip was made on, as the server names it.
 */
enum class RouteType {
    CityBus,
    IntercityBus,
    SuburbanBus,
    CityTram,
    SuburbanTram,
    CityTrolleybus,
    SuburbanTrolleybus,
    IntercityTrolleybus,
    Underground,
    ElectricTrain,
    RiverMotorShip;

    companion object {
        /**
         * Case is ignored; null for a missing or unknown name.
         */
        @JvmStatic
        fun fromString(value: String?): RouteType? =
            values().firstOrNull { it.name.equals(value, ignoreCase = true) }
    }
}
