/*
 * The search box triggers a geocoder lookup of up to five matches, and show fills two parallel
 * lists from the result. A tap on a row copies that match into MeetingScreen's static fields and
 * closes the screen. places and adapter are cleared and refilled together, so a row's position
 * always indexes its Address.
 */
package dalroRel;

import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jaldenex.MeetingScreen;
import com.jaldenex.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks the meeting place: the typed name is looked up with the device's geocoder, and the chosen
 * match is written to MeetingScreen's address, latitudeStr and longitudeStr.
 */
public class GooglePlaceAutocompleteActivity extends BaseActivity {

    private final List<Address> places = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_google_place_autocomplete);
        final EditText placeSearch = findViewById(R.id.place_search);
        ListView placeList = findViewById(R.id.place_list);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        placeList.setAdapter(adapter);
        placeSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action, such as the keyboard's done or enter key, starts a search
                // with the trimmed text.
                search(placeSearch.getText().toString().trim());
                return true;
            }
        });
        placeList.setOnItemClickListener((parent, view, position, id) -> {
            Address place = places.get(position);
            MeetingScreen.address = adapter.getItem(position);
            MeetingScreen.latitudeStr = String.valueOf(place.getLatitude());
            MeetingScreen.longitudeStr = String.valueOf(place.getLongitude());
            finish();
        });
    }

    private void search(String name) {
        Geocoder geocoder = new Geocoder(this);
        // From API 33 the geocoder answers through a listener that may run off the main thread, so
        // the result is posted back with runOnUiThread.
        if (Build.VERSION.SDK_INT >= 33) {
            geocoder.getFromLocationName(name, 5, found -> runOnUiThread(() -> show(found)));
        } else {
            // Older devices have only the blocking call, so it runs on its own thread; an
            // IOException or a null answer becomes an empty list.
            new Thread(() -> {
                List<Address> found;
                try {
                    found = geocoder.getFromLocationName(name, 5);
                } catch (IOException e) {
                    found = null;
                }
                List<Address> result = found != null ? found : new ArrayList<Address>();
                runOnUiThread(() -> show(result));
            }).start();
        }
    }

    private void show(List<Address> found) {
        places.clear();
        adapter.clear();
        for (Address place : found) {
            places.add(place);
            // A row shows the first address line when the match has one, and the feature name
            // otherwise.
            adapter.add(place.getMaxAddressLineIndex() >= 0 ? place.getAddressLine(0) : place.getFeatureName());
        }
        if (found.isEmpty()) {
            new CentraliseToast().toastShow(this, "No place found");
        }
    }
}
