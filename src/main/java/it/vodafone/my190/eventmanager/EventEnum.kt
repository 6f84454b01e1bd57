/*
 * Event types; declaration order sets their order in the manager's TreeMap.
 */
package it.vodafone.my190.eventmanager

enum class EventEnum {
    CONSENTS, //1
    PUSH, //2
    EXTERNAL_ANCHOR, //3
    TUTORIAL, //4
    BANNER_OVERLAY, //5
    APP_UPDATE, //6
    END_CHAIN //7
}
