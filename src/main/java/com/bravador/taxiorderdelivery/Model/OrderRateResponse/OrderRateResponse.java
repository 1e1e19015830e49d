package com.bravador.taxiorderdelivery.Model.OrderRateResponse;

import com.bravador.taxiorderdelivery.Model.GeneralResponse;

/**
 * Same shape as GeneralResponse: status, msg and a text in data.
 */
public class OrderRateResponse extends GeneralResponse {
}
