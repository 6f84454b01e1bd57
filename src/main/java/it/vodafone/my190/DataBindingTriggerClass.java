/*
 * Empty class whose only role is to carry the data binding build annotation.
 */
package it.vodafone.my190;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}
