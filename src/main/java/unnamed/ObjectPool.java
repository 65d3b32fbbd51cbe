package unnamed;

import java.util.Queue;

/**
 * Object Pooling used for memory optimization.
 */
public abstract class ObjectPool<T extends Poolable>
{
	public final Queue<T> pool = QueueUtil.createQueue(20);

	/**
	 * Returns an instance to the pool unless the pool is full.
	 */
	public void release(T instance)
	{
		// Caps the pool at 20; extra instances are dropped and left to the garbage collector.
		if (pool.size() < 20)
		{
			pool.offer(instance);
		}
	}

	/**
	 * Create a new instance or take it from the pool if exists
	 * @return an instance from the pool or a newly created one
	 */
	public T acquire()
	{
		// poll returns null on an empty pool, so create builds a new instance.
		T result = pool.poll();
		if (result == null)
		{
			result = create();
		}
		return result;
	}

	public abstract T create();
}
