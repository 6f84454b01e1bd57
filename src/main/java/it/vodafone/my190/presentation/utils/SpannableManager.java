/*
 * Holds only a private inner class, IndexesSpan, which has no members.
 */
package it.vodafone.my190.presentation.utils;

public class SpannableManager {

    private class IndexesSpan {
    }

}
