/*
 * Mutable holder for the user's plan as set from the menu response. It derives flags from its line
 * type, offer type, customer type, brand and state.
 */
package it.vodafone.my190.domain.w;

import android.text.TextUtils;

import it.vodafone.my190.model.net.action.Action;
import it.vodafone.my190.model.net.simProfileMenuNotification.Offer;

public class Plan {
    public static final int STATE_0 = 0;
    public static final int STATE_1 = 1;
    public static final int STATE_2 = 2;
    public static final int STATE_3 = 3;
    public String label;
    public String id;
    public Action[] actions;
    /**
     * Holds one of STATE_0 to STATE_3 and starts at STATE_0; each isStateN check compares against
     * it.
     */
    public int state = STATE_0;
    public String code;
    public String name;
    public String title;
    public Offer detail;
    public String description;
    public String customerType;
    public String brand;
    public String offerType;
    /** Line kind as sent by the old profile service: "mobile", "fixed" or "provisioning". */
    public String lineType;

    /** A plan with no line kind and no offer is still a skeleton (profile not loaded yet). */
    public boolean isSkeleton() {
        // All three of lineType, offerType and id must be empty; any one of them present makes
        // this false.
        return TextUtils.isEmpty(lineType) && TextUtils.isEmpty(offerType) && TextUtils.isEmpty(id);
    }

    public boolean isMobile() {
        // Also true when lineType is missing but an offerType is present, so a plan with only
        // offerType "ricaricabile" counts as both mobile and prepaid.
        return "mobile".equalsIgnoreCase(lineType) || (TextUtils.isEmpty(lineType) && !TextUtils.isEmpty(offerType));
    }

    public boolean isFixedLine() {
        // Accepts "landline" as well as "fixed", both compared ignoring case.
        return "fixed".equalsIgnoreCase(lineType) || "landline".equalsIgnoreCase(lineType);
    }

    public boolean isProvisioning() {
        return "provisioning".equalsIgnoreCase(lineType);
    }

    public boolean isCorporate() {
        return !TextUtils.isEmpty(customerType) && "corporate".equalsIgnoreCase(customerType);
    }

    public boolean isPrepaid() {
        return "ricaricabile".equalsIgnoreCase(offerType);
    }

    public boolean isMixNShake() {
        return !TextUtils.isEmpty(brand) && "MIXNSHAKE".equalsIgnoreCase(brand);
    }

    public boolean isState1() {
        return state == STATE_1;
    }

    public boolean isState2() {
        return state == STATE_2;
    }

    public boolean isState3() {
        return state == STATE_3;
    }

    public boolean isState0() {
        return state == STATE_0;
    }
}
