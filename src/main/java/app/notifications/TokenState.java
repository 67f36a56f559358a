/*
 * Mutable holder of the current route token and the session, conversation id and route name tied
 * to that token.
 */
package app.notifications;

public final class TokenState {
    public String token;
    public ConversationSession session;
    public Long conversationId;
    public String routeName;
}
