/*
 * Holds three strings that MiddleCardsViewModel fills with the left, right-top and right-bottom
 * card tags before handing them to the event hub.
 */
package it.vodafone.my190.presentation.middlecards;

public class CardMessage {
    public String title;
    public String subtitle;
    public String buttonText;

    public CardMessage(String title, String subtitle, String buttonText) {

        this.title = title;
        this.subtitle = subtitle;
        this.buttonText = buttonText;
    }
}
