/*
 * View contract driven by the presenter. It toggles the loading, empty and connection-problem
 * states and receives each page of conversations, with a flag saying whether to append.
 */
package com.bravador.taxiorderdelivery.Main.Conversation.View;

import com.bravador.taxiorderdelivery.Model.MyConversationsResponse.Chat;
import com.bravador.taxiorderdelivery.Model.MyConversationsResponse.Paginate;

import java.util.List;

public interface MyConversationDeliveryView {

    void ShowProgress();

    void ShowConnectionProplem();

    void DismissProgress();

    void DismissConnectionProplem();

    void SetUpUi(List<Chat> chatList);

    void IsInternetAvailable() ;

    void ShowEmpty();

    void DismissEmpty();

    /**
     * loadMore false replaces the list, and true appends to it.
     */
    void OnMyConversationCome(List<Chat> chatList, Paginate paginate, boolean loadMore);

    void OpenChatPage(String Id);
}
