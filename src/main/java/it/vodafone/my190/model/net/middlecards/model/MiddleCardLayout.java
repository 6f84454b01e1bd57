/*
 * Places up to three middle cards in a left, right-top and right-bottom slot; any slot is null
 * when the reply omits it.
 */
package it.vodafone.my190.model.net.middlecards.model;

import com.google.gson.annotations.SerializedName;

public class MiddleCardLayout {
    @SerializedName("left")
    private MiddleCard left;
    @SerializedName("right-top")
    private MiddleCard rightTop;
    @SerializedName("right-bottom")
    private MiddleCard rightBottom;

    public MiddleCard getLeft() {
        return left;
    }

    public MiddleCard getRightTop() {
        return rightTop;
    }

    public MiddleCard getRightBottom() {
        return rightBottom;
    }
}
