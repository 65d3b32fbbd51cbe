package unnamed;

/**
 * The pixel format decoders prefer.
 */
public enum DecodeFormat {
    PREFER_ARGB_8888,
    PREFER_RGB_565;

    /**
     * RGB_565 is the default: two bytes per pixel against four for ARGB_8888, and no alpha.
     */
    public static final DecodeFormat DEFAULT = PREFER_RGB_565;
}
