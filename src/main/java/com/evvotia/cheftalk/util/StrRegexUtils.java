/*
 * Lazily created singleton that tests whether a string contains "*."; both patterns are identical,
 * so match gives the same answer as either alone.
 */
package com.evvotia.cheftalk.util;

import java.util.regex.Pattern;

public class StrRegexUtils {

    Pattern pattern = Pattern.compile(".*\\*\\..*");

    Pattern otherPattern = Pattern.compile(".*\\*\\..*");

    public static StrRegexUtils getInstance() {
        return StrRegexUtilsHolder.INSTANCE;
    }

    private static class StrRegexUtilsHolder {
        private final static StrRegexUtils INSTANCE = new StrRegexUtils();
    }

    private StrRegexUtils() {
    }

    /**
     * A line break around "*." makes this false, since . skips line terminators, and null throws.
     */
    public boolean match(String str) {
        boolean matches1 = pattern.matcher(str).matches();
        boolean matches2 = otherPattern.matcher(str).matches();
        return matches1 && matches2;
    }
}
