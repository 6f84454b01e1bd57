/*
 * Reply model that adds nothing to BaseResponse beyond a no-argument constructor.
 */
package it.vodafone.my190.model.net.convergence.model;

import it.vodafone.my190.model.net.BaseResponse;

public class ConvergenceStatusResponse extends BaseResponse {

    public ConvergenceStatusResponse() {
    }
}
