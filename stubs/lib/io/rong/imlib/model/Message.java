/*
 * Stand-in for RongCloud IMLib 2.x (io.rong.imlib.model.Message): a received message (conversation, target, sender).
 * The library is not served here.
 */
package io.rong.imlib.model;

public class Message {
    private final Conversation.ConversationType conversationType;
    private final String targetId;
    private final String senderUserId;

    public Message(Conversation.ConversationType conversationType, String targetId, String senderUserId) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.senderUserId = senderUserId;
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
}
