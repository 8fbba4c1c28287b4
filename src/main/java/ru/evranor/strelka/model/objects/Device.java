/*
 * Holds a notification handle, set by the constructor and kept in a public field.
 */
package ru.evranor.strelka.model.objects;

public class Device
{
    public Device(String notification_handle)
    {
        this.notification_handle = notification_handle;
    }

    public String notification_handle;
}
