package com.bravador.taxiorderdelivery.Model.AboutResponse;

import com.bravador.taxiorderdelivery.Model.GeneralResponse;

/**
 * Same shape as GeneralResponse: status, msg and a text in data.
 */
public class AboutResponse extends GeneralResponse {
}
