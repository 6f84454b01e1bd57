/*
 * Setters the presenter calls after storing a consent, so the screen shows the stored value.
 */
package it.vodafone.my190.presentation.settings;

interface AppSettingsView {
    void setSondaChecked(boolean sondaChecked);

    void setSondaAnonimaChecked(boolean sondaAnonimaChecked);

    void setNetPerformChecked(boolean netPerformChecked);

    void setFingerprintChecked(boolean checked);
}
