/*
 * Carries the driver's profile. Gson maps the snake_case keys named in SerializedName onto the
 * camelCase fields. Only carId, carName and fcmTokenAndroid can change after parsing, and carName
 * has a setter but no getter here.
 */
package com.bravador.taxiorderdelivery.Model.AuthenticationResponse.UserResponse;

import com.google.gson.annotations.SerializedName;

/**
 * The driver as the server answers it and as SharedPrefManager stores it. car_name is not sent by
 * the server; the app fills it from the car spinner.
 */
public class Data {
    String token;
    String name;
    String email;
    String phone;
    String image;
    @SerializedName("identity_num")
    String identityNum;
    @SerializedName("car_model")
    String carModel;
    @SerializedName("car_id")
    String carId;
    @SerializedName("car_name")
    String carName;
    @SerializedName("fcm_token_android")
    String fcmTokenAndroid;

    public String getToken() {
        return token;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getImage() {
        return image;
    }

    public String getIdentityNum() {
        return identityNum;
    }

    public String getCarModel() {
        return carModel;
    }

    public String getCarId() {
        return carId;
    }

    /**
     * carId is a String while Car.getId returns an int, so setting it from a Car needs a
     * conversion.
     */
    public void setCarId(String carId) {
        this.carId = carId;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public String getFcmTokenAndroid() {
        return fcmTokenAndroid;
    }

    public void setFcmTokenAndroid(String fcmTokenAndroid) {
        this.fcmTokenAndroid = fcmTokenAndroid;
    }
}
