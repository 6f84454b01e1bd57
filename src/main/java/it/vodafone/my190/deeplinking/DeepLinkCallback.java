/*
 * Events that DeepLinkUseCase raises while resolving a link: completion, deferral, required login
 * level, line outcomes and messages.
 */
package it.vodafone.my190.deeplinking;

public interface DeepLinkCallback {

  void onLoginRequired();

  void onDeepLinkHandled(DeepLink link);

  void onEnrichedRequired();

  void onLineFound(String msisdn);

  void onItemMismatch(String msisdn);

  void onDeepLinkDeferred(DeepLink link);

  void onShowMessage(int messageId);
}
