/*
 * Holds the car types answer: status, plus data.cars as a list of Car with id and name. msg is
 * parsed but no getter reads it.
 */
package com.bravador.taxiorderdelivery.Model.AllCarResponse;

import java.util.List;

/**
 * Answer of the car types list.
 */
public class AllCarsResponse {
    boolean status;
    String msg;
    CarsData data;

    public boolean isStatus() {
        return status;
    }

    public CarsData getData() {
        return data;
    }

    public static class CarsData {
        List<Car> cars;

        public List<Car> getCars() {
            return cars;
        }
    }
}
