/*
 * Declares the two chat operations: loading one page of a conversation's messages, and sending a
 * message.
 */
package com.bravador.taxiorderdelivery.Main.Conversation.Chatt.Presenter;

public interface ChattPresenterInterface {
    void GetMessages(int Page,String conversationId, boolean loadMore);
    void SendMessage(String cartId,String chatId,String message);

}
