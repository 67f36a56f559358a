package app.notifications;

/**
 * Kind of a chat notification: the payload type it carries and the pattern its event ids match.
 */
public enum NotificationKind {
    MESSAGE("chat_message", "chat_[0-9a-f]{32}"),
    REACTION("chat_reaction", "reaction_[0-9a-f]{32}");

    public final String type;
    public final String pattern;

    NotificationKind(String type, String pattern) {
        this.type = type;
        this.pattern = pattern;
    }
}
