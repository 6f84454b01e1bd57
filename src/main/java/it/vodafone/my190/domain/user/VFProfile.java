/*
 * Plain holder for one line's profile data. Its checks work out the line kind from lineType (0
 * prospect, 1 SIM, 2 landline) and the line's status from simType and paymentType.
 */
package it.vodafone.my190.domain.user;

import android.text.TextUtils;

import it.vodafone.my190.model.net.action.Action;
import it.vodafone.my190.model.net.simProfileMenuNotification.Offer;

public class VFProfile {
    public String msisdn;
    public String profileType;
    public String profileGroup;
    public String paymentType;
    public String dataMirrorCode;
    public String simType;
    public String simId;
    public Offer offer;
    public Action[] actions;
    public int lineType = 0;

    public boolean isCorporate() {
        return !TextUtils.isEmpty(simType) && "corporate".equalsIgnoreCase(simType);
    }

    public boolean isLandline() {
        return lineType == 2;
    }

    public boolean isSim() {
        return lineType == 1;
    }

    /**
     * The comparison ignores case, and a null paymentType gives false.
     */
    public boolean isPrepaid() {
        return "ricaricabile".equalsIgnoreCase(paymentType);
    }

    public boolean isProspect() {
        return lineType == 0;
    }
}
