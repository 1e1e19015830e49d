/*
 * Serializable holder for one chat's details: its id, channel name and person name, a cart id, and
 * three flags. It has no logic of its own; every field is read and written through a plain getter
 * and setter, so callers decide what the values and flags mean.
 */
package com.bravador.taxiorderdelivery.Utilities;

import java.io.Serializable;

public class ChatParse implements Serializable {

    String Chat_ID , Channel_Name , Person_Name;
    /**
     * NotFrom_Cart starts false, like any unassigned boolean field, until setNotFrom_Cart is
     * called.
     */
    boolean NotFrom_Cart ;
    String cart_id ;
    /**
     * Both completion flags start false and change only through setFinshed and setCanFinshe.
     */
    boolean IsFinshed=false ,CanFinshe=false ;

    public String getCart_id() {
        return cart_id;
    }

    public void setCart_id(String cart_id) {
        this.cart_id = cart_id;
    }

    public String getChat_ID() {
        return Chat_ID;
    }

    public void setChat_ID(String chat_ID) {
        Chat_ID = chat_ID;
    }

    public String getChannel_Name() {
        return Channel_Name;
    }

    public void setChannel_Name(String channel_Name) {
        Channel_Name = channel_Name;
    }

    public String getPerson_Name() {
        return Person_Name;
    }

    public void setPerson_Name(String person_Name) {
        Person_Name = person_Name;
    }

    public boolean isNotFrom_Cart() {
        return NotFrom_Cart;
    }

    public void setNotFrom_Cart(boolean notFrom_Cart) {
        NotFrom_Cart = notFrom_Cart;
    }

    /**
     * Reads the field IsFinshed; the accessor name drops the Is prefix.
     */
    public boolean isFinshed() {
        return IsFinshed;
    }

    public void setFinshed(boolean finshed) {
        IsFinshed = finshed;
    }

    public boolean isCanFinshe() {
        return CanFinshe;
    }

    public void setCanFinshe(boolean canFinshe) {
        CanFinshe = canFinshe;
    }
}
