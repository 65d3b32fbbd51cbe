package unnamed;

/**
 * If a class implements this it is able to deliver change notifications to listeners.
 */
public interface BooleanChangeSource extends BaseListener
{
    /**
     * The callback to listen to changes of a boolean state.
     */
    interface BooleanChangeListener
    {
        /**
         * Called when the state has changed.
         *
         * @param selected The new state.
         */
        void onChanged(boolean selected);
    }
}
