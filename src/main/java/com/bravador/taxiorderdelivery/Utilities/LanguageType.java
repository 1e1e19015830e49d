/*
 * Mutable holder of a single public language string, null until assigned.
 */
package com.bravador.taxiorderdelivery.Utilities;

public class LanguageType {
    public String languageType;
}
