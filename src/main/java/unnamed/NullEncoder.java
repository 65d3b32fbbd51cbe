/*
 * Encoder that writes nothing and makes encode return false; one shared instance serves every
 * type.
 */
package unnamed;

import java.io.OutputStream;

/**
 * A simple {@link Encoder} that writes no data.
 */
public class NullEncoder<T> implements Encoder<T>
{
	public static final NullEncoder<?> nullEncoder = new NullEncoder<>();

	public static <T> Encoder<T> getNullEncoder()
	{
		// The cast works for any T because encode never touches the data.
		return (Encoder<T>) nullEncoder;
	}

	@Override
	public boolean encode(T data, OutputStream os)
	{
		return false;
	}

	@Override
	public String getId()
	{
		return "";
	}
}
