/*
 * Stand-in for RongCloud IMLib 2.x (io.rong.imlib.model.Message): a text message (conversation, target, sender, text).
 * The library is not served here.
 */
package io.rong.imlib.model;

public class Message {
    private final Conversation.ConversationType conversationType;
    private final String targetId;
    private final String senderUserId;
    private final String content;

    public Message(Conversation.ConversationType conversationType, String targetId, String senderUserId, String content) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.senderUserId = senderUserId;
        this.content = content;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public String getContent() {
        return content;
    }
}
