package com.bravador.taxiorderdelivery.Model.AllCarResponse;

/**
 * One car type a driver can choose.
 */
public class Car {
    int id;
    String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
