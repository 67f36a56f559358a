// Stand-in for com.dexterous.flutterlocalnotifications.models.NotificationDetails (flutter_local_notifications model):
// a notification as the plugin's Dart side sends it (top-level id/title/body/payload, the rest under "platformSpecifics").
package com.dexterous.flutterlocalnotifications.models;

import android.graphics.Color;

import com.dexterous.flutterlocalnotifications.models.styles.DefaultStyleInformation;
import com.dexterous.flutterlocalnotifications.models.styles.MessagingStyleInformation;
import com.dexterous.flutterlocalnotifications.models.styles.StyleInformation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class NotificationDetails {
    public Integer id;
    public String title;
    public String body;
    public String payload;
    public String icon;
    public String channelId;
    public String channelName;
    public String channelDescription;
    public Boolean channelShowBadge;
    public Integer importance;
    public Integer priority;
    public Boolean playSound;
    public Boolean enableVibration;
    public long[] vibrationPattern;
    public NotificationStyle style;
    public StyleInformation styleInformation;
    public String groupKey;
    public Boolean setAsGroupSummary;
    public Integer groupAlertBehavior;
    public Boolean autoCancel;
    public Boolean ongoing;
    public Boolean silent;
    public Integer color;
    public Boolean onlyAlertOnce;
    public Boolean showWhen;
    public Long when;
    public Integer number;
    public String tag;
    public Boolean fullScreenIntent;
    public String shortcutId;
    public int[] additionalFlags;
    public List<NotificationAction> actions;

    @SuppressWarnings("unchecked")
    public static NotificationDetails from(Map<String, Object> arguments) {
        NotificationDetails details = new NotificationDetails();
        details.id = asInteger(arguments.get("id"));
        details.title = (String) arguments.get("title");
        details.body = (String) arguments.get("body");
        details.payload = (String) arguments.get("payload");
        Map<String, Object> platform = (Map<String, Object>) arguments.get("platformSpecifics");
        if (platform == null) {
            return details;
        }
        details.icon = (String) platform.get("icon");
        details.channelId = (String) platform.get("channelId");
        details.channelName = (String) platform.get("channelName");
        details.channelDescription = (String) platform.get("channelDescription");
        details.channelShowBadge = (Boolean) platform.get("channelShowBadge");
        details.importance = asInteger(platform.get("importance"));
        details.priority = asInteger(platform.get("priority"));
        details.playSound = (Boolean) platform.get("playSound");
        details.enableVibration = (Boolean) platform.get("enableVibration");
        details.vibrationPattern = (long[]) platform.get("vibrationPattern");
        details.groupKey = (String) platform.get("groupKey");
        details.setAsGroupSummary = (Boolean) platform.get("setAsGroupSummary");
        details.groupAlertBehavior = asInteger(platform.get("groupAlertBehavior"));
        details.autoCancel = (Boolean) platform.get("autoCancel");
        details.ongoing = (Boolean) platform.get("ongoing");
        details.silent = (Boolean) platform.get("silent");
        details.onlyAlertOnce = (Boolean) platform.get("onlyAlertOnce");
        details.showWhen = (Boolean) platform.get("showWhen");
        Object when = platform.get("when");
        details.when = when == null ? null : ((Number) when).longValue();
        details.number = asInteger(platform.get("number"));
        details.tag = (String) platform.get("tag");
        details.fullScreenIntent = (Boolean) platform.get("fullScreenIntent");
        details.shortcutId = (String) platform.get("shortcutId");
        details.additionalFlags = (int[]) platform.get("additionalFlags");
        Object alpha = platform.get("colorAlpha");
        if (alpha != null) {
            details.color = Color.argb(((Number) alpha).intValue(), ((Number) platform.get("colorRed")).intValue(),
                    ((Number) platform.get("colorGreen")).intValue(), ((Number) platform.get("colorBlue")).intValue());
        }
        Integer style = asInteger(platform.get("style"));
        details.style = style == null ? NotificationStyle.Default : NotificationStyle.values()[style];
        Map<String, Object> styleMap = (Map<String, Object>) platform.get("styleInformation");
        if (styleMap != null) {
            Boolean htmlTitle = (Boolean) styleMap.get("htmlFormatTitle");
            Boolean htmlContent = (Boolean) styleMap.get("htmlFormatContent");
            if (details.style == NotificationStyle.Messaging) {
                ArrayList<MessageDetails> messages = null;
                List<Map<String, Object>> messageMaps = (List<Map<String, Object>>) styleMap.get("messages");
                if (messageMaps != null) {
                    messages = new ArrayList<>();
                    for (Map<String, Object> message : messageMaps) {
                        messages.add(MessageDetails.from(message));
                    }
                }
                details.styleInformation = new MessagingStyleInformation(
                        PersonDetails.from((Map<String, Object>) styleMap.get("person")),
                        (String) styleMap.get("conversationTitle"), (Boolean) styleMap.get("groupConversation"),
                        messages, htmlTitle, htmlContent);
            } else {
                // Only Messaging gets its own style class here; BigPicture, BigText and Inbox fall
                // back to DefaultStyleInformation, so their extra keys (a big picture, big text or
                // inbox lines) are never read, unlike the plugin, which builds a separate style
                // class for each of them.
                details.styleInformation = new DefaultStyleInformation(htmlTitle, htmlContent);
            }
        }
        List<Map<String, Object>> actionMaps = (List<Map<String, Object>>) platform.get("actions");
        if (actionMaps != null) {
            details.actions = new ArrayList<>();
            for (Map<String, Object> action : actionMaps) {
                details.actions.add(NotificationAction.from(action));
            }
        }
        return details;
    }

    private static Integer asInteger(Object value) {
        return value == null ? null : ((Number) value).intValue();
    }
}
