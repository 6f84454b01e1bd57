/*
 * Lazily created singleton with two independent link slots. currentLink is package-private and is
 * used by DeepLinkUseCase to park a link awaiting login or a line choice. pendingLink is public.
 * Neither setter changes the other slot.
 */
package it.vodafone.my190.deeplinking;

public class DeepLinkingModel {
  private static DeepLinkingModel instance;

  private DeepLink currentLink;
  private DeepLink pendingLink;

  private DeepLinkingModel() {
    // do nothing
  }

  public static DeepLinkingModel getInstance() {
    if (instance == null) {
      instance = new DeepLinkingModel();
    }
    return instance;
  }

  DeepLink getCurrentLink() {
    return currentLink;
  }

  public DeepLink getPendingLink() {
    return pendingLink;
  }

  void setCurrentLink(final DeepLink link) {
    currentLink = link;
  }

  public void setPendingLink(final DeepLink aPendingLink) {
    pendingLink = aPendingLink;
  }
}
