/*
 * Moshi qualifier that sends custom-field maps to CustomFieldsAdapter.
 */
package com.ixvoza.lib.seclibng.common

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class CustomFields
