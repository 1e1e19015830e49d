package com.bravador.taxiorderdelivery.Authentication.Intro.IntroResponse;

/**
 * Answer of the intro request. No screen reads it yet.
 */
public class IntroResponse {
    boolean status;
    String msg;
}
