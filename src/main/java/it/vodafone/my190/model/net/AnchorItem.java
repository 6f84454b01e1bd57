package it.vodafone.my190.model.net;

/**
 * An entry a selector is anchored on (a line of the line picker); its type is the line kind
 * ("sim", "landline", "contract").
 */
public abstract class AnchorItem {

    public abstract String getType();
}
