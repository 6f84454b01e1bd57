/*
 * Extracts links from an HTML string using two regexes. The first finds each anchor tag and
 * captures its attribute text and inner text. The second scans that attribute text for href
 * values. Each href found becomes an HtmlLink, and HtmlLink.setAddress removes the quotes from its
 * address.
 */
package it.vodafone.my190.model.network;

import it.vodafone.my190.core.Logger2;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Java class about html link parser
 */

public class HtmlLinkParser {

    private static final String TAG = HtmlLinkParser.class.getCanonicalName();

    // Use a regex to get links.
    private Pattern ANCHOR_PATTERN = Pattern.compile("(?i)<a([^>]+)>(.+?)</a>");
    private Pattern HREF_PATTERN = Pattern.compile("\\s*(?i)href\\s*=\\s*(\"([^\"]*\")|'[^']*'|([^'\">\\s]+))");

    private Matcher anchorMatcher;
    private Matcher hrefMatcher;

    public HtmlLinkParser() {

    }

    public ArrayList<HtmlLink> parseLinks(String html) {

        ArrayList<HtmlLink> linksArray = new ArrayList<>();

        anchorMatcher = ANCHOR_PATTERN.matcher(html);
        while (anchorMatcher.find()) {
            String anchorGroup = anchorMatcher.group(1);
            String elementGroup = anchorMatcher.group(2);
            hrefMatcher = HREF_PATTERN.matcher(anchorGroup);
            while (hrefMatcher.find()) {
                // Group 1 keeps the quotes. For example, <a href="x.html">Go</a> gives "x.html"
                // here, which setAddress turns into x.html, with Go as the element.
                String addressLink = hrefMatcher.group(1);
                HtmlLink htmlLinkElement = new HtmlLink();
                htmlLinkElement.setAddress(addressLink);
                htmlLinkElement.setElement(elementGroup);
                linksArray.add(htmlLinkElement);
                Logger2.debug(TAG, "htmlLinkElement Added -> " + htmlLinkElement);
            }
        }

        return linksArray;
    }
}
