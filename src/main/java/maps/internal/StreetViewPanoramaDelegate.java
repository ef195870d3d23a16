/*
 * Declares the remote controls of a Street View panorama: gesture and display toggles, position
 * and pano-id setters, camera reads and animation, and listener registration.
 * StreetViewPanoramaDelegateProxy implements it by giving each method its own binder transaction
 * code. Every toggle setter here has a matching boolean query.
 */
package maps.internal;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;

public interface StreetViewPanoramaDelegate extends android.os.IInterface {
    /**
     * The proxy sends the listener alone in the parcel as transaction 16.
     */
    void setOnStreetViewPanoramaCameraChangeListener(StreetViewPanoramaCameraChangeListener listener)
            throws android.os.RemoteException;

    void setPanningGesturesEnabled(boolean enabled)
            throws android.os.RemoteException;

    StreetViewPanoramaCamera getPanoramaCamera()
            throws android.os.RemoteException;

    void setZoomGesturesEnabled(boolean enabled)
            throws android.os.RemoteException;

    boolean isPanningGesturesEnabled()
            throws android.os.RemoteException;

    com.google.android.gms.maps.model.StreetViewPanoramaLocation getPosition()
            throws android.os.RemoteException;

    boolean isZoomGesturesEnabled()
            throws android.os.RemoteException;

    /**
     * The StreetViewPanoramaOrientation returned here is the same type getPanoramaImage takes, so the two calls can be
     * chained.
     */
    com.google.android.gms.maps.model.StreetViewPanoramaOrientation getPanoramaInfo(IObjectWrapper wrapper)
            throws android.os.RemoteException;

    /**
     * This listener is sent as transaction 17, between the camera-change listener (16) and
     * getPanoramaInfo (18).
     */
    void setOnStreetViewPanoramaClickListener(StreetViewPanoramaClickListener listener)
            throws android.os.RemoteException;

    /**
     * The radius is written as an int right after the position, as transaction 13; setPosition
     * without a radius uses 12.
     */
    void setPositionWithRadius(com.google.android.gms.maps.model.LatLng position, int radius)
            throws android.os.RemoteException;

    /**
     * The duration travels as a long after the camera, as transaction 9.
     */
    void animateTo(com.google.android.gms.maps.model.StreetViewPanoramaCamera camera, long durationMs)
            throws android.os.RemoteException;

    void setUserNavigationEnabled(boolean enabled)
            throws android.os.RemoteException;

    boolean isStreetNamesEnabled()
            throws android.os.RemoteException;

    void setPosition(com.google.android.gms.maps.model.LatLng position)
            throws android.os.RemoteException;

    /**
     * The proxy sends this as code 19 and hands the reply to ObjectWrapperReply.read instead of
     * parsing it inline.
     */
    IObjectWrapper getPanoramaImage(com.google.android.gms.maps.model.StreetViewPanoramaOrientation info)
            throws android.os.RemoteException;

    /**
     * The id goes into the parcel as a single string, as transaction 11.
     */
    void setPanoId(String panoId)
            throws android.os.RemoteException;

    boolean isUserNavigationEnabled()
            throws android.os.RemoteException;

    void setStreetNamesEnabled(boolean enabled)
            throws android.os.RemoteException;

    /**
     * Same position and radius as setPositionWithRadius, plus an StreetViewSource argument that travels with
     * them.
     */
    void setPositionWithRadiusAndListener(com.google.android.gms.maps.model.LatLng position,
                                        int radius, com.google.android.gms.maps.model.StreetViewSource listener)
            throws android.os.RemoteException;

    /**
     * Like setPosition, but an StreetViewSource argument is sent after the position.
     */
    void setPositionWithListener(com.google.android.gms.maps.model.LatLng position,
                               com.google.android.gms.maps.model.StreetViewSource listener)
            throws android.os.RemoteException;

    void setOnStreetViewPanoramaChangeListener(StreetViewPanoramaChangeListener listener)
            throws android.os.RemoteException;

    /**
     * Registers a StreetViewPanoramaLongClickListener; the proxy sends it as transaction 20.
     */
    void setOnMarkerListener(StreetViewPanoramaLongClickListener listener)
            throws android.os.RemoteException;
}
