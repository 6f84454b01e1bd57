/*
 * Text cleanup helpers that turn null input into an empty string.
 */
package it.vodafone.my190.utils;

public class StringUtils {

  public static String formatText(String text) {
    return text != null ? text.replace("<br/>", " ").replace("\n", " ") : "";
  }

  public static CharSequence trimTrailingWhitespace(CharSequence source) {
    if (source == null) {
      return "";
    }
    int i = source.length();

    // step back over trailing whitespace
    while (--i >= 0 && Character.isWhitespace(source.charAt(i))) {
    }

    // For "ab  " the loop stops at i = 1, giving "ab"; all-whitespace input leaves i at -1 and
    // yields an empty sequence.
    return source.subSequence(0, i + 1);
  }

}
