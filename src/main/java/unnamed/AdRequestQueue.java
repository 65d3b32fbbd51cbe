/*
 * Holds a first-in, first-out list of QueuedRequest entries for one ad unit, together with the
 * request info last supplied and a fixed slot count. Requests enter at the tail through enqueue or
 * enqueueAndCheckReady, and each entry gets a back reference to this queue. They leave at the head
 * through pollRequest, which can also replace the stored request info. countFinished and
 * countReady scan the whole list on every call. The queue-level finished flag is kept apart from
 * the per-entry flags.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.zzadh;
import com.google.android.gms.internal.ads.zzjj;
import com.google.android.gms.internal.ads.zzss;

import java.util.Iterator;
import java.util.LinkedList;

@zzadh
public final class AdRequestQueue {
  public final LinkedList<QueuedRequest> queue;
  public final String adUnitId;
  public zzjj requestInfo;
  public final int slotCount;
  public boolean finished;

  public AdRequestQueue(zzjj remoteRequestInfo, String adUnitId, int slotCount) {
    this.queue = new LinkedList<>();
    Preconditions.checkNotNull(remoteRequestInfo);
    Preconditions.checkNotNull(adUnitId);
    this.requestInfo = remoteRequestInfo;
    this.adUnitId = adUnitId;
    this.slotCount = slotCount;
  }

  public static String adUnitIdOf(AdRequestQueue requestQueue) {
    return requestQueue.adUnitId;
  }

  public static zzjj requestInfoOf(AdRequestQueue requestQueue) {
    return requestQueue.requestInfo;
  }

  public final String getAdUnitId() {
    return this.adUnitId;
  }

  public final void enqueue(zzss request, zzjj remoteRequestInfo) {
    QueuedRequest queuedRequest = new QueuedRequest(this, request, remoteRequestInfo);
    queue.add(queuedRequest);
  }

  // Returns whether the newly queued request is ready
  public final boolean enqueueAndCheckReady(zzss request) {
    QueuedRequest queuedRequest = new QueuedRequest(this, request);
    queue.add(queuedRequest);
    return queuedRequest.isReady();
  }

  public final int getSlotCount() {
    return this.slotCount;
  }

  public final int getQueueSize() {
    return this.queue.size();
  }

  public final zzjj getRequestInfo() {
    return this.requestInfo;
  }

  /**
   * A null argument keeps the current request info, and any other value replaces it before the
   * head is removed. LinkedList.remove() throws NoSuchElementException on an empty queue, so
   * callers should check getQueueSize first.
   */
  public final QueuedRequest pollRequest(@Nullable zzjj remoteRequestInfo) {
    if (remoteRequestInfo != null) {
      this.requestInfo = remoteRequestInfo;
    }
    return queue.remove();
  }

  /**
   * Reads each entry's finished field directly, while countReady asks each entry through isReady.
   */
  public final int countFinished() {
    int finishedCount = 0;
    Iterator<QueuedRequest> iterator = queue.iterator();
    while(iterator.hasNext()) {
      QueuedRequest queuedRequest = iterator.next();
      if (queuedRequest.finished) {
        finishedCount += 1;
      }
    }
    return finishedCount;
  }

  public final int countReady() {
    int readyCount = 0;
    Iterator<QueuedRequest> iterator = queue.iterator();
    while(iterator.hasNext()) {
      QueuedRequest queuedRequest = iterator.next();
      if (queuedRequest.isReady()) {
        readyCount += 1;
      }
    }
    return readyCount;
  }

  public final void markFinished() {
    finished = true;
  }

  public final boolean isFinished() {
    return finished;
  }
}
