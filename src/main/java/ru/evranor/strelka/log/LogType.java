/*
 * Gives each log category a fixed lowercase key through getType; for example, DEVICE_INFO yields
 * "device-info" and LANGUAGE yields "lang".
 */
package ru.evranor.strelka.log;

public enum LogType {
    LOG("log"),
    ERROR("error"),
    AUTH("auth"),
    CARD("card"),
    DEVICE_INFO("device-info"),
    SOFT_VERSION("soft-version"),
    PHONE_NUMBER("phone-number"),
    IMEI("imei"),
    SERIAL_NUMBER("serial-number"),
    LANGUAGE("lang");

    private final String type;

    LogType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
