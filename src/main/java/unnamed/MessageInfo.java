/*
 * Holds the description a schema is built from: which syntax a message class uses, whether it is
 * written in message-set wire form, and its default instance; getters return the constructor's
 * values as given.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbbo;

/**
 * Description of a message class: its syntax, wire format and default instance.
 */
public final class MessageInfo {
    /**
     * Type of the protobuf internals; read through getSyntax().
     */
    public final zzbbo.zze syntax;
    public final boolean messageSetWireFormat;
    public final Object defaultInstance;

    public MessageInfo(zzbbo.zze syntax, boolean messageSetWireFormat, Object defaultInstance) {
        this.syntax = syntax;
        this.messageSetWireFormat = messageSetWireFormat;
        this.defaultInstance = defaultInstance;
    }

    public zzbbo.zze getSyntax() {
        return syntax;
    }

    public boolean isMessageSetWireFormat() {
        return messageSetWireFormat;
    }

    public Object getDefaultInstance() {
        return defaultInstance;
    }
}
