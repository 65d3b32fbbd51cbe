/*
 * Gives the two ways of making new message instances.
 */
package unnamed;

public final class NewInstanceSchemas {

    public static NewInstanceSchema lite() {
        return NewInstanceSchema.LITE;
    }

    public static NewInstanceSchema full() {
        return NewInstanceSchema.FULL;
    }
}
