// Stand-in for the Pubnative SDK's base of its ready-made ad layouts and their listeners.
package net.pubnative.sdk.layouts;

public abstract class PNLayout {
    public interface LoadListener {
        void onPNLayoutLoadFinish(PNLayout layout);

        void onPNLayoutLoadFail(PNLayout layout, Exception exception);
    }

    public interface TrackListener {
        void onPNLayoutTrackImpression(PNLayout layout);

        void onPNLayoutTrackClick(PNLayout layout);
    }
}
