package unnamed;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

/**
 * An object that can write its identity into a {@link MessageDigest}.
 */
public interface ImageSource
{

	/**
	 * Updates the given digest with unique bytes.
	 */
	void updateDigest(MessageDigest messageDigest) throws UnsupportedEncodingException;
}
