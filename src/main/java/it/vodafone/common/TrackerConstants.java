/*
 * String helpers for building tracking labels. Action, State and Page each offer several aliases
 * that all forward to the top-level join, which links words with colons. wrapAndJoin puts a prefix
 * and suffix around each list element and follows every element with the separator.
 */
package it.vodafone.common;

import com.google.android.gms.common.util.CollectionUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class TrackerConstants {
    public static class Action {
        public static String join(String ...words){
            return TrackerConstants.join(words);
        }
        public static String create(String ...words){
            return TrackerConstants.join(words);
        }
        public static String of(String ...words){
            return TrackerConstants.join(words);
        }
        public static String format(String ...words){
            return TrackerConstants.join(words);
        }
    }
    public static class State {
        public static String join(String ...words){
            return TrackerConstants.join(words);
        }
        public static String create(String ...words){
            return TrackerConstants.join(words);
        }
        public static String of(String ...words){
            return TrackerConstants.join(words);
        }
        public static String format(String ...words){
            return TrackerConstants.join(words);
        }
        /**
         * Gives exactly the same output as join; no prefix is added.
         */
        public static String joinWithPrefix(String ...words){
            return TrackerConstants.join(words);
        }
    }
    public static class Page {
        public static String join(String ...words){
            return TrackerConstants.join(words);
        }
        public static String create(String ...words){
            return TrackerConstants.join(words);
        }
        public static String of(String ...words){
            return TrackerConstants.join(words);
        }
        public static String format(String ...words){
            return TrackerConstants.join(words);
        }
        /**
         * Same as join; the output carries no extra prefix.
         */
        public static String joinWithPrefix(String ...words){
            return TrackerConstants.join(words);
        }
    }
    public static class Keyword {
    }

    /**
     * SOURCE retention means the annotation is discarded at compile time and cannot be read
     * through reflection.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface OriginFlow {}

    /**
     * Mutable static that stays null until some code assigns it.
     */
    public static String defaultTag;

    /**
     * Example: ("a", "b") builds ":a:b" and removing the first colon gives "a:b"; with no words
     * the result is "", and a null word appears as "null". The removed colon is the leading one,
     * because it sits at index 0 whenever at least one word is given.
     */
    public static String join(String ...words) {
        String joined = "";
        for (String w: words) {
            joined += ":" + w;
        }
        // drop the leading separator
        return joined.replaceFirst(":","");
    }

    /**
     * Example: (["a","b"], "[", "]", ",") gives "[a],[b]," with the trailing separator kept; a
     * null or empty list gives "", and a null prefix, suffix or separator counts as "".
     */
    public static String wrapAndJoin(List<String> strings, String prefix, String suffix, String separator) {
        StringBuilder result = new StringBuilder();
        if(!CollectionUtils.isEmpty(strings)) {
            for (String s : strings) {
                result.append(prefix != null ? prefix : "");
                result.append(s);
                result.append(suffix != null ? suffix : "");
                result.append(separator != null ? separator : "");
            }
        }
        return result.toString();
    }

    public static String createConcatParam(List<String> strings, String prefix, String suffix, String separator) {
        // Plain alias that returns exactly what wrapAndJoin returns for the same arguments.
        return wrapAndJoin(strings, prefix, suffix, separator);
    }
}
