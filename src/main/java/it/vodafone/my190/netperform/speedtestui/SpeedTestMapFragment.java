/*
 * Shows one saved speed test on a map alongside its details. setupMap checks that Google Play
 * services is usable, inflates a MapView into the layout, starts it with the state captured in
 * onCreateView and requests the map asynchronously. Every lifecycle callback is forwarded to that
 * MapView. Both onMapReady and onResume call updateFromLastEntry, which takes the entry left in
 * the SpeedTestState singleton, binds its details, places a marker and moves the camera, with the
 * entryShown flag limiting this to once per ready map. Tapping the details panel pops the back
 * stack.
 */
package it.vodafone.my190.netperform.speedtestui;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.ixvoza.netperform.NetPerformContext;
import com.ixvoza.netperform.speedtest.history.SpeedTestEntry;

import it.vodafone.my190.application.MyVodafoneApplication;
import it.vodafone.my190.R;
import it.vodafone.my190.model.speedtest.SpeedTestState;
import it.vodafone.my190.netperform.util.NetworkUtils;
import it.vodafone.my190.netperform.util.SpeedTestEntryViewBinder;
import it.vodafone.my190.presentation.base.BaseFragment;
import it.vodafone.my190.presentation.dialog.BaseDialog;
import it.vodafone.my190.presentation.dialog.DialogFactory;

public class SpeedTestMapFragment extends BaseFragment implements OnMapReadyCallback {

    private MapView mapView;
    private GoogleMap googleMap;
    private View rootView;
    /**
     * Kept from onCreateView because the MapView is created later, in setupMap, and needs this
     * bundle for its onCreate.
     */
    private Bundle savedState;
    /**
     * Set once the entry has been drawn; onMapReady resets it so a newly delivered map is drawn
     * too.
     */
    private boolean entryShown;

    /**
     * This method returns an instance of the fragment
     *
     * @return the fragment instance
     */
    public static SpeedTestMapFragment newInstance() {
        return new SpeedTestMapFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        savedState = savedInstanceState;
        setupMap();
        return rootView;
    }

    private View getRootView() {
        return rootView;
    }

    private boolean goBack() {
        getFragmentManager().popBackStack();
        return true;
    }

    private void setupMap() {
        getRootView().findViewById(R.id.bottom_bar_padding).setVisibility(isContentRoot() ? View.VISIBLE : View.GONE);
        ((TextView) getRootView().findViewById(R.id.header_box_title)).setText(NetworkUtils.replaceAppName(getString(R.string.vodafone_my_tests), getActivity().getApplicationContext()));
        try {
            GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
            int result = googleAPI.isGooglePlayServicesAvailable(getActivity().getApplicationContext());

            // When services are unavailable, a user-resolvable problem shows the library's error
            // dialog and the screen stays without a map; any other result leaves the screen by
            // popping the back stack.
            if (result != ConnectionResult.SUCCESS) {
                if (googleAPI.isUserResolvableError(result)) {
                    googleAPI.getErrorDialog(getActivity(), result, 9000).show();
                } else {
                    goBack();
                }
                return;
            }

            // Gets to GoogleMap from the MapView and does initialization stuff
            ViewGroup layout = (ViewGroup) getRootView().findViewById(R.id.mapViewLayout);
            LayoutInflater inflater = LayoutInflater.from(getActivity().getApplicationContext());
            // Inflated without a parent and added to mapViewLayout only after the MapView has been
            // started, replacing whatever the layout held.
            RelativeLayout container = (RelativeLayout) inflater.inflate(R.layout.np_elem_mapview_api_v2, null);

            mapView = (MapView) container.findViewById(R.id.map);

            // An initializer failure is reported but not fatal, so the MapView is still created.
            try {
                MapsInitializer.initialize(getActivity());
            } catch (Exception e) {
                NetPerformContext.onException(e);
            }
            if (mapView != null) {
                // MapView needs onCreate before getMapAsync and before the lifecycle calls
                // forwarded below.
                mapView.onCreate(savedState);
                mapView.getMapAsync(this);
            }

            layout.removeAllViews();
            layout.addView(container);
        } catch (Exception e) {
            NetPerformContext.onException(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
        // Does nothing until onMapReady has set googleMap, and the entry is drawn only once per
        // ready map: by this resume or the ready callback.
        updateFromLastEntry();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Markers are cleared while the map is still alive, before the MapView itself is
        // destroyed.
        clearMap();
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mapView != null) {
            mapView.onLowMemory();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    private boolean hasFineLocationPermission() {
        return (MyVodafoneApplication.getInstance().checkCallingOrSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED);
    }

    private boolean hasCoarseLocationPermission() {
        return (MyVodafoneApplication.getInstance().checkCallingOrSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED);
    }

    private void showEntryOnMap(SpeedTestEntry entry) {
        // Coordinates of exactly 0,0 mean no position, so no marker is added and the camera stays
        // where it was.
        if (mapView != null && !(entry.getLongitude() == 0 && entry.getLatitude() == 0)) {
            double lat = entry.getLatitude();
            double lng = entry.getLongitude();
            BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable.np_ic_header_netperform);
            googleMap.addMarker(new MarkerOptions().position(new LatLng(lat, lng)).icon(icon));
            moveCamera(lat, lng);
        }
    }

    private void clearMap() {
        if (mapView != null && googleMap != null) {
            googleMap.clear();
        }
    }

    private void moveCamera(double lat, double lng) {
        if (mapView != null && googleMap != null) {
            // Zooms out six levels from the map's maximum after truncating it to an int. For
            // example, a maximum of 21.0 gives 15.
            int zoomLevel = (int) googleMap.getMaxZoomLevel() - 6;
            CameraUpdate update = CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), zoomLevel);
            googleMap.animateCamera(update);
        }
    }

    private void showEntryDetails(SpeedTestEntry entry) {
        LinearLayout layout = (LinearLayout) getRootView().findViewById(R.id.entry);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        SpeedTestEntryViewBinder.bindEntry(layout, entry, getActivity().getApplicationContext());
        // The details are bound in every case; the dialog only adds a notice that this test has no
        // position.
        if (entry.getLongitude() == 0 && entry.getLatitude() == 0) {
            final BaseDialog dialog = DialogFactory.createDialogWithButton(getString(R.string.vodafone_footer_item_info), getString(R.string.vodafone_no_location_available), "Chiudi");
            dialog.setListener(new BaseDialog.DialogButtonListener() {
                @Override
                public void onPositiveClick() {
                    dialog.dismiss();
                }

                @Override
                public void onNegativeClick() {
                    dialog.dismiss();
                }
            });

            dialog.show(getFragmentManager(), "dialog_netperformInfo");
        }
    }

    private void updateFromLastEntry() {
        if (googleMap != null && !entryShown) {
            entryShown = true;
            // The flag is set before the work, so a failure reading or drawing the entry is
            // reported once and not retried on the next resume.
            try {
                SpeedTestEntry entry = SpeedTestState.getInstance().getEntry();
                showEntryDetails(entry);
                showEntryOnMap(entry);
            } catch (Exception e1) {
                NetPerformContext.onException(e1);
                e1.printStackTrace();
            }
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        this.googleMap.setBuildingsEnabled(true);
        this.googleMap.getUiSettings().setMyLocationButtonEnabled(true);
        // My-location display is enabled only when both location permissions are granted, because
        // the map refuses it without location permission.
        if (hasFineLocationPermission() && hasCoarseLocationPermission()) {
            this.googleMap.setMyLocationEnabled(true);
        }
        this.googleMap.getUiSettings().setMapToolbarEnabled(false);
        // A new map has no marker yet, so allow the entry to be drawn on it.
        entryShown = false;

        updateFromLastEntry();
    }

    @Override
    protected String getScreenTag() {
        return getString(R.string.vodafone_speed_test_sections_header);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.np_fragment_speedtest_history_map;
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public String getSectionName() {
        return null;
    }


}
