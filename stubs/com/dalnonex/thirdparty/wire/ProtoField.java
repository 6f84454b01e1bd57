/*
 * Stand-in for the protocol-buffer runtime (Wire 1.x) bundled in the mPulse SDK under com.dalnonex.thirdparty (not served by any registry; the served Wire 3+ has another API): marks a message field with its tag, wire type and label.
 */
package com.dalnonex.thirdparty.wire;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ProtoField {
    int tag();

    Message.Datatype type() default Message.Datatype.MESSAGE;

    Message.Label label() default Message.Label.OPTIONAL;
}
