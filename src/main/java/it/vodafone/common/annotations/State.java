/*
 * Source-only marker for parameters, fields and methods; it is dropped at compile time, so
 * reflection never sees it.
 */
package it.vodafone.common.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.PARAMETER, ElementType.FIELD, ElementType.METHOD})
public @interface State {
}
