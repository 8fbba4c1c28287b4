/*
 * Request sent under code 40 that wraps the given push token in a new Device held in the public
 * device field.
 */
package ru.evranor.strelka.model.requests;

import ru.evranor.strelka.model.objects.Device;

public class PushNotificationTokenRequest extends BaseRequest {

    public static final int PUSH_NOTIFICATION_TOKEN_REQUEST = 40;

    public Device device;

    public PushNotificationTokenRequest(String pushToken) {
        super(PUSH_NOTIFICATION_TOKEN_REQUEST);
        device = new Device(pushToken);
    }
}
