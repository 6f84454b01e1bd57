package it.vodafone.my190.designsystem.components.buttons

/*
Common type for the UI state passed to button components.
 */

interface ButtonUIData {
}
