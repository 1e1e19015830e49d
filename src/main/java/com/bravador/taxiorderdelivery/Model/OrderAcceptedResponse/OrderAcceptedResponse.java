package com.bravador.taxiorderdelivery.Model.OrderAcceptedResponse;

import com.bravador.taxiorderdelivery.Model.GeneralResponse;

/**
 * Same shape as GeneralResponse: status, msg and a text in data.
 */
public class OrderAcceptedResponse extends GeneralResponse {
}
