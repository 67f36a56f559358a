// Stand-in for com.dexterous.flutterlocalnotifications.models.PersonDetails (flutter_local_notifications model): a
// message person as sent from Dart.
package com.dexterous.flutterlocalnotifications.models;

import java.util.Map;

public final class PersonDetails {
    public Boolean bot;
    public Object icon;
    public IconSource iconBitmapSource;
    public Boolean important;
    public String key;
    public String name;
    public String uri;

    public static PersonDetails from(Map<String, Object> map) {
        if (map == null) {
            return null;
        }
        PersonDetails person = new PersonDetails();
        person.bot = (Boolean) map.get("bot");
        person.icon = map.get("icon");
        Object iconSource = map.get("iconSource");
        person.iconBitmapSource = iconSource == null ? null : IconSource.values()[((Number) iconSource).intValue()];
        person.important = (Boolean) map.get("important");
        person.key = (String) map.get("key");
        person.name = (String) map.get("name");
        person.uri = (String) map.get("uri");
        return person;
    }
}
