/*
 * Callbacks that ChattFragment implements and hands to MyChattPresenter, covering the loading and
 * connection-problem views, the empty state, building the list and delivering pages of messages.
 */
package com.bravador.taxiorderdelivery.Main.Conversation.Chatt.View;

import com.bravador.taxiorderdelivery.Model.ChattResponse.Message;
import com.bravador.taxiorderdelivery.Model.ChattResponse.Paginate;

import java.util.List;

public interface ChattView {

    public void IsInternetAvailable();
    public void DismissProgress();
    public void ShowProgress();
    public void DismissConnectionProplem();
    public void ShowConnectionProplem();
    public void SetUpUi(List<Message> messagesList);
    /**
     * load is false for a first page, which replaces the list, and true for an older page added
     * through the adapter.
     */
    public void onMessageRecived(List<Message> messagesList, Paginate paginate, boolean load);
    public void sendMsg(String msg);

    public void DismissEmpty();
    public void ShowEmpty();

}
