/*
 * Reports an operation's outcome: success with an Object, or failure with a VFError.
 */
package it.vodafone.my190.model;

import it.vodafone.my190.domain.VFError;

public interface VFCallback<T> {

    void onSuccess(Object object);

    void onError(VFError vfError);
}
