/*
 * Matches candidates that are ListenerForwarder instances whose delegate equals the target; other
 * candidates and null give false, while non-zzv values fail the cast.
 */
package unnamed;

import com.google.android.gms.ads.internal.gmsg.zzv;
import com.google.android.gms.common.util.Predicate;

public final class SameSourcePredicate implements Predicate {
  public final zzv target;

  public SameSourcePredicate(zzv target) {
    this.target = target;
  }

  @Override // com.google.android.gms.common.util.Predicate
  public final boolean apply(Object value) {
    zzv candidate = (zzv) value;
    return (candidate instanceof ListenerForwarder) && ((ListenerForwarder) candidate).delegate.equals(target);
  }
}
