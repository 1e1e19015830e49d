/*
 * Contract for requesting one page of conversations.
 */
package com.bravador.taxiorderdelivery.Main.Conversation.Presenter;

public interface ConversationDeliveryViewPresenter {

    void GetMyConversations( int page);
}
