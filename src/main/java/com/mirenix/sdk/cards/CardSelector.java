package com.mirenix.sdk.cards;

/**
 * Chooses the card layouts for a device: card A is the large card under the caller screen, card C the compact
 * movable one. Compact cards are used on locked screens, in dark mode and on devices whose call screen covers the
 * large card (Android 10 and later, and the reference devices).
 */
public final class CardSelector {
    public enum CardType { A, C }

    /** The card types and the card's start position and visible share of the screen (0-1). */
    public static final class CardSet {
        private final CardType defaultCardType;
        private final CardType altCardType;
        private final CardType lockedCardType;
        private final double cardPosition;
        private final double cardVisibility;

        CardSet(CardType defaultCardType, CardType altCardType, CardType lockedCardType, double cardPosition, double cardVisibility) {
            this.defaultCardType = defaultCardType;
            this.altCardType = altCardType;
            this.lockedCardType = lockedCardType;
            this.cardPosition = cardPosition;
            this.cardVisibility = cardVisibility;
        }

        public CardType getDefaultCardType() { return defaultCardType; }

        public CardType getAltCardType() { return altCardType; }

        public CardType getLockedCardType() { return lockedCardType; }

        public double getCardPosition() { return cardPosition; }

        public double getCardVisibility() { return cardVisibility; }
    }

    private static final CardSelector INSTANCE = new CardSelector();

    private CardSelector() {
    }

    public static CardSelector getInstance() {
        return INSTANCE;
    }

    public CardSet selectCards(String os, String model, String sdkVersion) {
        int sdk;
        try {
            sdk = Integer.parseInt(sdkVersion);
        } catch (NumberFormatException e) {
            sdk = 0;
        }
        boolean compactOnly = sdk >= 10 || "NEXUS".equals(model);
        return new CardSet(compactOnly ? CardType.C : CardType.A, CardType.C, CardType.C, 0.25, 0.45);
    }
}
