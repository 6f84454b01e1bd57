/*
 * Empty nested classes used as namespaces; StickyFeed, Charset and Anchors are inner classes
 * needing an enclosing instance, while Agreements classes are static.
 */
package it.vodafone.common;

public class Constants {

    public class StickyFeed {
        public class StickyFeedType {
        }
    }

    public class Charset {
    }

    public static class Agreements {
        public static class AgreementsAction {
        }
    }

    public class Anchors {
        public class Params {
        }

        public class Values {
        }
    }
}
