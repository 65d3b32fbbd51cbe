/*
 * Merges two comma-separated strings. trimCommas first strips each one of leading and trailing
 * commas. a then joins the two with one comma, or returns whichever one is non-empty.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.ads.zznr;

public final class CommaSeparatedMerger extends zznr<String> {
    /**
     * Trims leading commas, and the maximal trailing comma sequence.
     *
     * @param commaSeparatedString A comma-separated string
     */
    @Nullable
    public static String trimCommas(@Nullable String commaSeparatedString) {
        // Null and empty input come back unchanged.
        if (TextUtils.isEmpty(commaSeparatedString)) {
            return commaSeparatedString;
        }

        int index = 0;
        int lastCharIndex = commaSeparatedString.length();

        // Find the beginning of the non-empty string.
        while (index < commaSeparatedString.length() && commaSeparatedString.charAt(index) == ',') {
            index++;
        }

        // Find the end of the non-empty string.
        while (lastCharIndex > 0 && commaSeparatedString.charAt(lastCharIndex - 1) == ',') {
            lastCharIndex--;
        }

        // This happens only when the string is all commas. For ",,," index reaches 3 and
        // lastCharIndex falls to 0, so the result is null rather than an empty string.
        if (lastCharIndex < index) {
            return null;
        } else if (index == 0 && lastCharIndex == commaSeparatedString.length()) {
            return commaSeparatedString;
        } else {
            return commaSeparatedString.substring(index, lastCharIndex);
        }
    }

    @Override
    public final String a(@Nullable String first, String second) {
        String trimmedFirst = trimCommas(first);
        String trimmedSecond = trimCommas(second);
        // A null or all-comma first value trims to null or stays empty, so the trimmed second
        // value is returned alone, even if it is empty too.
        if (TextUtils.isEmpty(trimmedFirst)) {
            return trimmedSecond;
        } else if (TextUtils.isEmpty(trimmedSecond)) {
            return trimmedFirst;
        } else {
            // For first ",a," and second "b,,", the trimmed parts are "a" and "b", giving "a,b".
            // The builder is sized to both lengths plus one for the comma.
            return new StringBuilder(((String.valueOf(trimmedFirst).length() + 1) + String.valueOf(trimmedSecond).length())).append(trimmedFirst).append(",").append(trimmedSecond).toString();
        }
    }
}
