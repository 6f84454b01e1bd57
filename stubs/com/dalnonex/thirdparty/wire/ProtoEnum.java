/*
 * Stand-in for the protocol-buffer runtime (Wire 1.x) bundled in the mPulse SDK under com.dalnonex.thirdparty (not served by any registry; the served Wire 3+ has another API): an enum with a wire number.
 */
package com.dalnonex.thirdparty.wire;

public interface ProtoEnum {
    int getValue();
}
