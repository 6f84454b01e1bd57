/*
 * Declares an empty public class with no members.
 */
package it.vodafone.common;

public class BindingBoxer {}
