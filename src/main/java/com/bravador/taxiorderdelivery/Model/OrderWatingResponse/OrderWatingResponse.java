package com.bravador.taxiorderdelivery.Model.OrderWatingResponse;

import com.bravador.taxiorderdelivery.Model.GeneralResponse;

/**
 * Same shape as GeneralResponse: status, msg and a text in data.
 */
public class OrderWatingResponse extends GeneralResponse {
}
