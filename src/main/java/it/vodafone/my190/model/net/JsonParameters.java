/*
 * Declares an empty class with no fields or methods.
 */
package it.vodafone.my190.model.net;

public class JsonParameters {


}
