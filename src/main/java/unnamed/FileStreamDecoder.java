package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * An {@link ResourceDecoder} that converts the {@link File} into an {@link Resource2}
 * by obtaining an {@link InputStream} for the file and passing it to the given
 * {@link ResourceDecoder}.
 *
 * @param <T> The type of the resource that will be decoded from the file
 */
public class FileStreamDecoder<T> implements ResourceDecoder<File, T>
{

	public static final FileOpener DEFAULT_OPENER = new FileOpener();

	public ResourceDecoder<InputStream, T> streamDecoder;

	/**
	 * The opener can be replaced to supply streams other than FileInputStream.
	 */
	public final FileOpener opener;

	public FileStreamDecoder(ResourceDecoder<InputStream, T> streamDecoder)
	{
		this(streamDecoder, DEFAULT_OPENER);
	}

	public FileStreamDecoder(ResourceDecoder<InputStream, T> streamDecoder,
							 FileOpener opener)
	{
		this.streamDecoder = streamDecoder;
		this.opener = opener;
	}

	@Override
	public Resource2<T> decode(File source, int width, int height) throws IOException
	{
		InputStream inputStream = null;
		try
		{
			inputStream = opener.open(source);
			return streamDecoder.decode(inputStream, width, height);
		}
		finally
		{
			// The stream is always closed, even when decode throws; a close failure is ignored so
			// it cannot replace the decode result or its exception.
			if (inputStream != null)
			{
				try
				{
					inputStream.close();
				}
				catch (IOException e)
				{
				}
			}
		}
	}

	@Override
	public String getId()
	{
		return "";
	}

	public static class FileOpener
	{

		public InputStream open(File file) throws FileNotFoundException
		{
			return new FileInputStream(file);
		}
	}
}
