/*
 * Holds the banks list answer: status tells success, and data.banks gives each bank's id and name.
 * msg has no getter. data or banks stay null when the JSON leaves them out.
 */
package com.bravador.taxiorderdelivery.Model.AllBanksResponse;

import java.util.List;

/**
 * Answer of the banks list.
 */
public class AllBanksResponse {
    boolean status;
    String msg;
    BanksData data;

    public boolean isStatus() {
        return status;
    }

    public BanksData getData() {
        return data;
    }

    public static class BanksData {
        List<Bank> banks;

        public List<Bank> getBanks() {
            return banks;
        }
    }

    public static class Bank {
        int id;
        String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
