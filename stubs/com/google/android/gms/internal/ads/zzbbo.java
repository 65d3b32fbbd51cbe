// Stands in for the mobile-ads SDK's (gms) base of generated lite protobuf messages.
package com.google.android.gms.internal.ads;

public abstract class zzbbo {

    /** Syntax of a message's .proto file: h is proto2, i is proto3. */
    public enum zze { h, i }

    /** Describes this message type; called on its default instance. */
    public abstract Object buildMessageInfo();
}
