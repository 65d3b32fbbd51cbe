/*
 * Combines a stream loader and a file-descriptor loader so a model can be fetched as an
 * InputStream, a ParcelFileDescriptor or both. buildLoadData asks each present loader for a
 * fetcher and wraps whatever it gets in a FallbackDataFetcher, or returns null when neither gives
 * one. The wrapper's loadData tries the stream first and then the descriptor, and fails only when
 * no stream was obtained and the last attempt threw; cancel and cleanup are passed on to each
 * present fetcher.
 */
package unnamed;

import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.InputStream;

/**
 * A model loader that combines a stream loader and a file descriptor loader and
 * returns the data of both, or null if neither of them can load the model.
 *
 * @param <A> the type of the model
 */
public class FallbackModelLoader<A> implements MultiModelLoader<A, StreamFileData>
{
	public final MultiModelLoader<A, InputStream> streamLoader;
	public final MultiModelLoader<A, ParcelFileDescriptor> descriptorLoader;

	public FallbackModelLoader(MultiModelLoader<A, InputStream> streamLoader,
							   MultiModelLoader<A, ParcelFileDescriptor> descriptorLoader)
	{
		// One loader may be null but not both; a missing one is skipped in buildLoadData.
		if (streamLoader == null && descriptorLoader == null)
		{
			throw new NullPointerException("At least one of streamLoader and fileDescriptorLoader must be non null");
		}
		this.streamLoader = streamLoader;
		this.descriptorLoader = descriptorLoader;
	}

	@Override
	public DataFetcher<StreamFileData> buildLoadData(A model, int width, int height)
	{
		DataFetcher<InputStream> streamFetcher = null;
		if (streamLoader != null)
		{
			streamFetcher = streamLoader.buildLoadData(model, width, height);
		}

		DataFetcher<ParcelFileDescriptor> fileDescriptorFetcher = null;
		if (descriptorLoader != null)
		{
			fileDescriptorFetcher = descriptorLoader.buildLoadData(model, width, height);
		}

		if (streamFetcher == null && fileDescriptorFetcher == null)
		{
			// Null tells the caller this model cannot be loaded, so a wrapper is only built here
			// with at least one fetcher.
			return null;
		}

		return new FallbackModelLoader.FallbackDataFetcher(streamFetcher, fileDescriptorFetcher);
	}

	public static class FallbackDataFetcher implements DataFetcher<StreamFileData>
	{
		public final DataFetcher<InputStream> streamFetcher;
		public final DataFetcher<ParcelFileDescriptor> fileDescriptorFetcher;

		public FallbackDataFetcher(DataFetcher<InputStream> streamFetcher,
				DataFetcher<ParcelFileDescriptor> fileDescriptorFetcher)
		{
			this.streamFetcher = streamFetcher;
			this.fileDescriptorFetcher = fileDescriptorFetcher;
		}

		@Override
		public void cancel()
		{
			if (streamFetcher != null)
			{
				streamFetcher.cancel();
			}
			if (fileDescriptorFetcher != null)
			{
				fileDescriptorFetcher.cancel();
			}
		}

		@Override
		public String getId()
		{
			// The stream fetcher's id wins; the descriptor fetcher is asked only when there is no
			// stream fetcher, and buildLoadData never builds a wrapper with neither.
			if (streamFetcher != null)
			{
				return streamFetcher.getId();
			}
			else
			{
				return fileDescriptorFetcher.getId();
			}
		}

		@Override
		public StreamFileData loadData(Priority priority) throws Exception
		{
			InputStream inputStream = null;
			if (streamFetcher != null)
			{
				try
				{
					inputStream = streamFetcher.loadData(priority);
				}
				catch (Exception e)
				{
					Log.isLoggable("IVML", Log.VERBOSE);
					// A stream failure is swallowed when a descriptor fetcher exists, leaving
					// inputStream null for the next step.
					if (fileDescriptorFetcher == null)
					{
						throw e;
					}
				}
			}

			ParcelFileDescriptor fileDescriptor = null;
			if (fileDescriptorFetcher != null)
			{
				try
				{
					fileDescriptor = fileDescriptorFetcher.loadData(priority);
				}
				catch (Exception e)
				{
					Log.isLoggable("IVML", Log.VERBOSE);
					// A descriptor failure is rethrown only if no stream was obtained; for
					// example, a stream that loads plus a descriptor that throws gives
					// StreamFileData(stream, null).
					if (inputStream == null)
					{
						throw e;
					}
				}
			}
			// Either part may be null; with only a stream fetcher, the descriptor part is always
			// null.
			return new StreamFileData(inputStream, fileDescriptor);
		}

		@Override
		public void cleanup()
		{
			// Each present fetcher is cleaned up, including one whose load failed.
			if (streamFetcher != null)
			{
				streamFetcher.cleanup();
			}
			if (fileDescriptorFetcher != null)
			{
				fileDescriptorFetcher.cleanup();
			}
		}
	}
}
