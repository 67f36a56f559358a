// Stand-in for com.dexterous.flutterlocalnotifications.models.styles.MessagingStyleInformation (flutter_local_notifications model).
package com.dexterous.flutterlocalnotifications.models.styles;

import com.dexterous.flutterlocalnotifications.models.MessageDetails;
import com.dexterous.flutterlocalnotifications.models.PersonDetails;

import java.util.ArrayList;

public final class MessagingStyleInformation extends DefaultStyleInformation {
    public PersonDetails person;
    public String conversationTitle;
    public Boolean groupConversation;
    public ArrayList<MessageDetails> messages;

    public MessagingStyleInformation(PersonDetails person, String conversationTitle, Boolean groupConversation,
            ArrayList<MessageDetails> messages, Boolean htmlFormatTitle, Boolean htmlFormatContent) {
        super(htmlFormatTitle, htmlFormatContent);
        this.person = person;
        this.conversationTitle = conversationTitle;
        this.groupConversation = groupConversation;
        this.messages = messages;
    }
}
