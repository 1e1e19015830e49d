package com.bravador.taxiorderdelivery.Model.TermsAndConditionResponse;

import com.bravador.taxiorderdelivery.Model.GeneralResponse;

/**
 * Same shape as GeneralResponse: status, msg and a text in data.
 */
public class TermsAndConditionResponse extends GeneralResponse {
}
