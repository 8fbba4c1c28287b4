package ru.evranor.strelka.model.objects;

/**
 * PAYMENT is the only non-trip constant; trips are split by transport kind.
 */
public enum TransportCardOperationType {
    PAYMENT,
    TRIP_COMMON, //Неизвестный транспорт
    TRIP_RIVER_BUS, //Речной автобус
    TRIP_TROLLEYBUS, //Троллейбус
    TRIP_TRAM, //Трамвай
    TRIP_TRAIN //Электричка
}
