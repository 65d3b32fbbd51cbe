// Stands in for a generated protobuf message of the mobile-ads SDK (gms) and its nested enum.
package com.google.android.gms.internal.ads;

public final class zzhu {

    public static final class zza {

        public enum zzb implements zzbbr {
            a(0), b(1);

            public final int number;

            zzb(int number) {
                this.number = number;
            }

            /** The value with this wire number, or null when there is none. */
            public static zzb a(int number) {
                for (zzb value : values()) {
                    if (value.number == number) {
                        return value;
                    }
                }
                return null;
            }
        }
    }
}
