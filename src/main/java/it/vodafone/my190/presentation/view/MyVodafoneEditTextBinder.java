/*
 * Carries an empty InverseBindingMethods annotation and declares no members.
 */
package it.vodafone.my190.presentation.view;

import androidx.databinding.InverseBindingMethods;

@InverseBindingMethods({})
public class MyVodafoneEditTextBinder {

}
