/*
 * Lists the home screen variants; toString returns the label passed to each constant, which equals
 * the constant's name.
 */
package it.vodafone.my190.presentation.home;

public enum HomeState {

    SKELETON("SKELETON"),
    RICARICABILE("RICARICABILE"),
    ABBONAMENTO("ABBONAMENTO"),
    LINEA_FISSA("LINEA_FISSA"),
    PROVISIONING("PROVISIONING");

    private final String label;

    HomeState(String s) {
        label = s;
    }

    @Override
    public String toString() {
        return label;
    }
}
