// Stand-in for com.dexterous.flutterlocalnotifications.models.MessageDetails (flutter_local_notifications model).
package com.dexterous.flutterlocalnotifications.models;

import java.util.Map;

public final class MessageDetails {
    public String text;
    public Long timestamp;
    public PersonDetails person;
    public String dataMimeType;
    public String dataUri;

    @SuppressWarnings("unchecked")
    public static MessageDetails from(Map<String, Object> map) {
        MessageDetails message = new MessageDetails();
        message.text = (String) map.get("text");
        Object timestamp = map.get("timestamp");
        message.timestamp = timestamp == null ? null : ((Number) timestamp).longValue();
        message.person = PersonDetails.from((Map<String, Object>) map.get("person"));
        message.dataMimeType = (String) map.get("dataMimeType");
        message.dataUri = (String) map.get("dataUri");
        return message;
    }
}
