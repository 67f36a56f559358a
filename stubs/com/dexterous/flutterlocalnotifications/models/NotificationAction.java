// Stand-in for com.dexterous.flutterlocalnotifications.models.NotificationAction (flutter_local_notifications model).
package com.dexterous.flutterlocalnotifications.models;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class NotificationAction {
    public static final class NotificationActionInput {
        public String label;
        public List<String> choices;
        public Boolean allowFreeFormInput;
        public List<String> allowedMimeTypes;
    }

    public String id;
    public String title;
    public Integer titleColor;
    public Object icon;
    public Boolean showsUserInterface;
    public Boolean allowGeneratedReplies;
    public List<NotificationActionInput> actionInputs;

    @SuppressWarnings("unchecked")
    public static NotificationAction from(Map<String, Object> map) {
        NotificationAction action = new NotificationAction();
        action.id = (String) map.get("id");
        action.title = (String) map.get("title");
        Object alpha = map.get("titleColorAlpha");
        if (alpha != null) {
            action.titleColor = Color.argb(((Number) alpha).intValue(), ((Number) map.get("titleColorRed")).intValue(),
                    ((Number) map.get("titleColorGreen")).intValue(), ((Number) map.get("titleColorBlue")).intValue());
        }
        action.icon = map.get("icon");
        action.showsUserInterface = (Boolean) map.get("showsUserInterface");
        action.allowGeneratedReplies = (Boolean) map.get("allowGeneratedReplies");
        List<Map<String, Object>> inputs = (List<Map<String, Object>>) map.get("inputs");
        if (inputs != null) {
            action.actionInputs = new ArrayList<>();
            for (Map<String, Object> inputMap : inputs) {
                NotificationActionInput input = new NotificationActionInput();
                input.label = (String) inputMap.get("label");
                input.choices = (List<String>) inputMap.get("choices");
                input.allowFreeFormInput = (Boolean) inputMap.get("allowFreeFormInput");
                input.allowedMimeTypes = (List<String>) inputMap.get("allowedMimeTypes");
                action.actionInputs.add(input);
            }
        }
        return action;
    }
}
