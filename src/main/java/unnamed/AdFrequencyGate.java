package unnamed;

import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.ads.zzadh;
import com.google.android.gms.internal.ads.zzkb;
import com.google.android.gms.internal.ads.zznk;
import com.google.android.gms.internal.ads.zzua;

/**
 * Decides whether another ad may be shown, based on the configured limits.
 */
@zzadh
public final class AdFrequencyGate
{
    /**
     * Fractions and bit maps come from flags read once, when the class is loaded; later flag
     * changes are not seen.
     */
    public static final float thresholdFraction = zzkb.g().a(zznk.d1).floatValue();
    public static final long thresholdBits = zzkb.g().a(zznk.b1).longValue();
    public static final float limitFraction = zzkb.g().a(zznk.e1).floatValue();
    public static final long limitBits = zzkb.g().a(zznk.c1).longValue();
    public static final zzua tracker = zzua.j();

    /**
     * Returns the 4-bit value stored at the given index (taken modulo 16) of the bit map.
     */
    @VisibleForTesting
    public static int extractNibble(long bitMap, int index)
    {
        // Binds as (bitMap >>> ((index % 16) * 4)) & 15; e.g. index 3 reads bits 12 to 15.
        return (int) (15 & bitMap >>> index % 16 * 4);
    }

    /**
     * Is the frequency of show ad limited to a threshold?
     *
     * @return true if the condition meets.
     */
    public static boolean isWithinLimits()
    {
        int total = tracker.g();
        int adsEarned = tracker.h();
        int adsClosed = tracker.f() + tracker.e();
        int limit;
        // From 16 ads on, or with no bit map, the limit is a fraction of the total; below that it
        // is the nibble for the current total.
        if ((total >= 16) || (limitBits == 0))
        {
            if (limitFraction != 0)
            {
                // E.g. fraction 0.5 and total 20 give 11; a zero fraction removes the limit.
                limit = (int) (limitFraction * total) + 1;
            }
            else
            {
                limit = Integer.MAX_VALUE;
            }
        }
        else
        {
            limit = extractNibble(limitBits, total);
        }

        if (adsEarned <= limit)
        {
            if ((total >= 16) || (thresholdBits == 0))
            {
                if (thresholdFraction != 0)
                {
                    // No +1 here: fraction 0.25 and total 20 allow at most 5 closed ads.
                    limit = (int) (thresholdFraction * total);
                }
                else
                {
                    limit = Integer.MAX_VALUE;
                }
            }
            else
            {
                limit = extractNibble(thresholdBits, total);
            }
            return adsClosed <= limit;
        }

        return false;
    }
}
