/*
 * Declares a public class with no fields or methods.
 */
package it.vodafone.my190.presentation.utils;

public class FormatDataThousandsSeparator {

}
