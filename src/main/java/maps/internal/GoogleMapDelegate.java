/*
 * Binder interface for driving one map. It has calls named after lifecycle steps, some of which
 * take or fill a Bundle, plus settings setters and getters, listener registration, add methods
 * that return internal maps types, and queries such as getCameraPosition, getProjection and
 * getMyLocation. Each listener argument is itself a binder interface, and several of them have
 * stubs in this package that turn incoming transactions into calls.
 */
package maps.internal;

import android.location.Location;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

public interface GoogleMapDelegate extends IInterface
{
    void setTrafficEnabled(final boolean p0) throws RemoteException;
    
    void setMinZoomPreference(final float p0) throws RemoteException;
    
    /**
     * Takes a Bundle, as do onSaveInstanceState and onRestoreInstanceState; the Bundle crosses the
     * binder inside a parcel, so its contents must be parcelable.
     */
    void onCreate(final Bundle p0) throws RemoteException;
    
    /**
     * The MapReadyCallback passed here receives a GoogleMapDelegate through MapReadyCallbackStub,
     * which wraps a remote binder in GoogleMapDelegateProxy when no local object answers the
     * descriptor query.
     */
    void getMapAsync(final MapReadyCallback p0) throws RemoteException;
    
    void setOnCameraChangeListener(final OnCameraChangeListener p0) throws RemoteException;
    
    /**
     * The move, idle, move-started and move-canceled camera listeners each register through their
     * own setter, and each of their stubs in this package handles only transaction code 1.
     */
    void setOnCameraMoveListener(final CameraMoveListener p0) throws RemoteException;
    
    /**
     * OnMapLongClickListenerStub reads a LatLng from the parcel before calling onMapLongClick.
     */
    void setOnMapLongClickListener(final OnMapLongClickListener p0) throws RemoteException;
    
    void setMapStyleOptions(final String p0) throws RemoteException;
    
    /**
     * Takes com.google.android.gms.maps.model.MapStyleOptions, not the
     * com.google.android.gms.internal.maps.zzh that addPolyline returns.
     */
    boolean removeObject(final com.google.android.gms.maps.model.MapStyleOptions p0) throws RemoteException;
    
    void onSaveInstanceState(final Bundle p0) throws RemoteException;
    
    void setMapWrapper(final com.google.android.gms.dynamic.IObjectWrapper p0) throws RemoteException;
    
    void setOnCameraIdleListener(final CameraIdleListener p0) throws RemoteException;
    
    /**
     * The IObjectWrapper argument has the same type that CameraUpdateFactoryDelegate methods return.
     */
    void animateCameraWithDuration(final com.google.android.gms.dynamic.IObjectWrapper p0, final int p1, final CancelableCallback p2) throws RemoteException;
    
    /**
     * Returns a CameraPosition value directly, not an IObjectWrapper like the animate inputs.
     */
    CameraPosition getCameraPosition() throws RemoteException;
    
    void setOnInfoWindowClickListener(final OnInfoWindowClickListener2 p0) throws RemoteException;
    
    void setOnCameraMoveStartedListener(final CameraMoveStartedListener p0) throws RemoteException;
    
    void setOnInfoWindowLongClickListener(final OnGroundOverlayClickListener2 p0) throws RemoteException;
    
    /**
     * clear2 and clear both take no arguments and return nothing, so only the name tells them
     * apart at a call site.
     */
    void clear2() throws RemoteException;
    
    void setBuildingsEnabled(final boolean p0) throws RemoteException;
    
    void setLatLngBoundsForCamera(final LatLngBounds p0) throws RemoteException;
    
    void setMapType(final int p0) throws RemoteException;
    
    void setMyLocationEnabled(final boolean p0) throws RemoteException;
    
    com.google.android.gms.internal.maps.zzac addCircle(final com.google.android.gms.maps.model.TileOverlayOptions p0) throws RemoteException;
    
    com.google.android.gms.internal.maps.zzn getUiSettings() throws RemoteException;
    
    boolean isIndoorEnabled() throws RemoteException;
    
    void setOnCameraMoveCanceledListener(final CameraMoveCanceledListener p0) throws RemoteException;
    
    /**
     * MarkerClickListenerStub writes the boolean this listener returns into the reply, after the
     * no-exception header.
     */
    void setOnMarkerClickListener(final MarkerClickListener p0) throws RemoteException;
    
    com.google.android.gms.internal.maps.zzh addPolyline(final com.google.android.gms.maps.model.CircleOptions p0) throws RemoteException;
    
    /**
     * snapshotWithOverlay takes an IObjectWrapper after the callback; snapshot takes the callback alone.
     */
    void snapshotWithOverlay(final BitmapCallback p0, final com.google.android.gms.dynamic.IObjectWrapper p1) throws RemoteException;
    
    void snapshot(final BitmapCallback p0) throws RemoteException;
    
    void setOnMapClickListener(final OnMyLocationButtonClickListener p0) throws RemoteException;
    
    void stopAnimation() throws RemoteException;
    
    void setOnPoiClickListener(final OnMyLocationClickListener p0) throws RemoteException;
    
    void setOnMyLocationChangeListener(final OnCircleClickListener p0) throws RemoteException;
    
    float getMaxZoomLevel() throws RemoteException;
    
    /**
     * The source passed here exposes activate, which takes a LocationChangeListener, and
     * deactivate; its stub maps them to codes 1 and 2.
     */
    void setLocationSource(final LocationSourceDelegate p0) throws RemoteException;
    
    void setInfoWindowAdapter(final InfoWindowAdapter p0) throws RemoteException;
    
    float getMinZoomLevel() throws RemoteException;
    
    void setPadding(final int p0, final int p1, final int p2, final int p3) throws RemoteException;
    
    Location getMyLocation() throws RemoteException;
    
    void setOnMyLocationButtonClickListener(final OnMyLocationButtonClickListener2 p0) throws RemoteException;
    
    /**
     * Overloaded with the setter of the same name that takes ObjectEventListener, so a bare null
     * argument matches both and will not compile without a cast.
     */
    void setOnIndoorStateChangeListener(final OnIndoorStateChangeListener2 p0) throws RemoteException;
    
    void clear() throws RemoteException;
    
    com.google.android.gms.internal.maps.zzw addMarker(final com.google.android.gms.maps.model.PolygonOptions p0) throws RemoteException;
    
    void onRestoreInstanceState(final Bundle p0) throws RemoteException;
    
    boolean isCompassEnabled() throws RemoteException;
    
    /**
     * Takes the same IObjectWrapper input as animateCameraWithDuration, but no int.
     */
    void animateCameraWithCallback(final com.google.android.gms.dynamic.IObjectWrapper p0, final CancelableCallback p1) throws RemoteException;
    
    /**
     * getIndoorBuilding returns a UiSettingsDelegate, while getUiSettings returns an internal zzn;
     * go by the types.
     */
    UiSettingsDelegate getIndoorBuilding() throws RemoteException;
    
    /**
     * The returned type has a proxy in this package that sends fromScreenLocation,
     * toScreenLocation and getVisibleRegion as codes 1, 2 and 3.
     */
    ProjectionDelegate getProjection() throws RemoteException;
    
    void setOnMapLoadedCallback(final OnInfoWindowClickListener p0) throws RemoteException;
    
    void setOnPolygonClickListener(final OnPolygonClickListener p0) throws RemoteException;
    
    com.google.android.gms.internal.maps.zzz addTileOverlay(final com.google.android.gms.maps.model.PolylineOptions p0) throws RemoteException;
    
    /**
     * onDestroy, onDestroyView, onLowMemory, onPause, onResume, onStart and onStop take no
     * arguments, unlike onCreate and the save and restore calls.
     */
    void onDestroy() throws RemoteException;
    
    void onLowMemory() throws RemoteException;
    
    void onPause() throws RemoteException;
    
    void onResume() throws RemoteException;
    
    void onStop() throws RemoteException;
    
    void setOnPolylineClickListener(final OnGroundOverlayClickListener p0) throws RemoteException;
    
    void setOnGroundOverlayClickListener(final OnMyLocationChangeListener p0) throws RemoteException;
    
    void setOnMarkerDragListener(final OnIndoorStateChangeListener p0) throws RemoteException;
    
    com.google.android.gms.internal.maps.zzk addGroundOverlay(final com.google.android.gms.maps.model.GroundOverlayOptions p0) throws RemoteException;
    
    boolean isBuildingsEnabled() throws RemoteException;
    
    void onStart() throws RemoteException;
    
    void setOnMyLocationClickListener(final com.google.android.gms.dynamic.IObjectWrapper p0) throws RemoteException;
    
    void setIndoorEnabled(final boolean p0) throws RemoteException;
    
    void onDestroyView() throws RemoteException;
    
    /**
     * The ObjectEventListener passed here has three callbacks that share one argument type; see
     * the overload noted above for null arguments.
     */
    void setOnIndoorStateChangeListener(final ObjectEventListener p0) throws RemoteException;
    
    int getMapType() throws RemoteException;
    
    boolean isLocationEnabled() throws RemoteException;
    
    void setMaxZoomPreference(final float p0) throws RemoteException;
    
    /**
     * Returns zzt, the same type that MarkerClickListener.onMarkerClick receives.
     */
    com.google.android.gms.internal.maps.zzt addPolygon(final com.google.android.gms.maps.model.MarkerOptions p0) throws RemoteException;
    
    boolean isRotateGesturesEnabled() throws RemoteException;
    
    void setOnInfoWindowCloseListener(final OnPoiClickListener p0) throws RemoteException;
    
    void setOnCircleClickListener(final MarkerEventListener p0) throws RemoteException;
    
    boolean setRotateGesturesEnabled(final boolean p0) throws RemoteException;
}
