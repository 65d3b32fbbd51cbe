package unnamed;

/**
 * Ad format, each with an integer type code.
 */
public enum AdFormat {
    /**
     * Codes must stay unique, because fromTypeCode returns the first constant whose code matches.
     */
    INLINE(0),
    INTERSTITIAL(1);


    /**
     * {@link AdFormat} typeCode as an int, can be retrieved with {@link AdFormat#getTypeCode}
     */
    public int typeCode;

    /**
     * Constructs an AdFormat with the respective int code
     * @param newTypeCode The code represented by the enum
     */
    AdFormat(int newTypeCode) {
        this.typeCode = newTypeCode;
    }

    /**
     * Gets the int value code of the {@link AdFormat}
     * @return The integer code associated with this enum
     */
    public int getTypeCode() {
        return this.typeCode;
    }

    /**
     * Used in order to do a reverse lookup, and retrieve the enum based off of the int code
     * @param code The integer code that will match the desired {@link AdFormat}
     * @return The respective {@link AdFormat} that the code represents, or null if there is no {@link AdFormat} that matches the code
     */
    public static AdFormat fromTypeCode(int code) {
        //Loops through the enum values to determine which type code matches
        for (AdFormat type: AdFormat.values()) {
            // An unknown code, such as 2, falls through and yields null, so callers must check the
            // result.
            if (type.getTypeCode() == code) return type;
        }

        //No match
        return null;
    }
}
