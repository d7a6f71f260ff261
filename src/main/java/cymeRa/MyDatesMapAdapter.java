/*
 * Binds a list of meeting rows, each a string map, into RecyclerView rows showing location, user
 * name, date, time, a Glide-loaded user picture and a MapView. Each holder starts its MapView once
 * and receives its GoogleMap asynchronously. bind stores the row's lat and long in the holder and,
 * when the map is ready, clears it and redraws the marker. Recycling clears the map and sets
 * MAP_TYPE_NONE until the next bind sets NORMAL again. Tapping the map area starts Google Maps
 * navigation to the holder's current coordinates.
 */
package cymeRa;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import callBacks.RecyclerViewCallBack;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.jaldenex.R;

import java.util.ArrayList;
import java.util.HashMap;

public class MyDatesMapAdapter extends RecyclerView.Adapter {
    private RequestOptions optionsUserImage;
    private ArrayList<HashMap<String, String>> list;
    private RecyclerViewCallBack recylcerViewCallBack;
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Shared by all holders and overwritten by each onMapReady, so they hold the last map's point,
     * not one per row.
     */
    LatLng position;
    double latitude1 = 0.0, longitude1 = 0.0;

    public MyDatesMapAdapter(Context mContext, ArrayList<HashMap<String, String>> data, RecyclerViewCallBack recylcerViewCallBack) {
        this.list = data;
        this.recylcerViewCallBack = recylcerViewCallBack;
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
        Log.e("TAG", "mediaObjects-list-omvcxtee : " + list);
    }

    /**
     * Keeps the given list reference without copying and redraws every row; null is allowed, since
     * getItemCount then returns 0.
     */
    public void MyDatesMapAdapterUpdate(ArrayList<HashMap<String, String>> data) {
        this.list = data;
        Log.e("TAG", "mediaObjects-list : " + list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        RecyclerView.ViewHolder pvh;
        View v = mInflater.inflate(R.layout.my_dates_list, parent, false);
        pvh = new ViewHolder(v);
        return pvh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder DialogPlus, int i) {
        Log.e("tag", "list11225454");
        ViewHolder holder = (ViewHolder) DialogPlus;
        // Skips binding on a null list or an index outside it, e.g. i = 3 for a 3-row list, which
        // leaves the holder's old content.
        if (list == null || i < 0 || i >= list.size()) {
            return;
        }
        holder.bind(list.get(i), i);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // RecyclerView calls this overload; the cast holds because onCreateViewHolder only creates
        // this adapter's ViewHolder.
        onViewRecycled((ViewHolder) holder);
    }

    public void onViewRecycled(ViewHolder holder) {
        // A holder whose map isn't ready yet has nothing to clear.
        if (holder.gMap != null) {
            holder.gMap.clear();
            holder.gMap.setMapType(GoogleMap.MAP_TYPE_NONE);
        }
    }

    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements OnMapReadyCallback {
        private TextView user_name_dates, date, time, dates_location;
        private ImageView user_pic, country_image;
        private TextView like_user_name;
        GoogleMap gMap;
        MapView map;
        private LinearLayout mapMainLyt;
        /**
         * This row's coordinates, used by its click and its map.
         */
        String latitude = "", longitude = "";

        public ViewHolder(View v) {
            super(v);
            map = v.findViewById(R.id.mapImageView);
            user_name_dates = v.findViewById(R.id.user_name);
            user_pic = v.findViewById(R.id.user_pic1);
            date = v.findViewById(R.id.meeting_date);
            time = v.findViewById(R.id.meeting_time);
            dates_location = v.findViewById(R.id.location);
            mapMainLyt = v.findViewById(R.id.main_map_lyt);
            mapMainLyt.setOnClickListener(view -> {
                // Coordinates are read at tap time, so the latest bound row is used, and null
                // values become the text null. Without an app in the Google Maps package,
                // resolveActivity returns null and the tap does nothing.
                String uri = "google.navigation:q="+ latitude +","+ longitude;
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));
                intent.setPackage("com.google.android.apps.maps");
                try
                {
                    if (intent.resolveActivity(mContext.getPackageManager()) != null)
                    {
                        mContext.startActivity(intent);
                    }
                }
                catch (NullPointerException e)
                {
                    e.printStackTrace();
                }

            });

            // Runs once per holder, not per bind, so onMapReady fires once per holder; later
            // binds redraw the marker themselves.
            if (map != null) {
                // Initialise the MapView
                map.onCreate(null);
                // Set the map ready callback to receive the GoogleMap object
                map.onResume();
                map.getMapAsync(this);
            }
        }



        /**
         * Missing keys give null text; lat and long are copied into this holder's fields for
         * the map and the click.
         */
        public void bind(HashMap<String, String> data_user, int position) {

                dates_location .setText(data_user.get("location"));
                user_name_dates .setText(data_user.get("user_name"));
                date .setText(data_user.get("meeting_date"));
                time .setText(data_user.get("meeting_time"));
                latitude = data_user.get("lat");
                longitude = data_user.get("long");
                // If the map isn't ready, onMapReady later draws from the stored coordinates; if
                // it is, clear drops the previous row's marker and NORMAL undoes the NONE set on
                // recycle.
                if (gMap != null) {
                    gMap.clear();
                    gMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                    onMapReady(gMap);
                }
            // A new RequestOptions replaces the shared field on each bind; the placeholder shows
            // in user_pic while the image loads.
            optionsUserImage = new RequestOptions();
            Glide.with(mContext).load(data_user.get("user_image")).apply(optionsUserImage.placeholder(R.drawable.user_image_avatar)).into(user_pic);

        }

        @SuppressLint("MissingPermission")
        public void onMapReady(GoogleMap googleMap) {
            // Initialises Maps services before CameraUpdateFactory is used below.
            MapsInitializer.initialize(mContext);
            gMap = googleMap;
            getPosition();
            // Both strings must be decimal numbers: parseDouble throws NumberFormatException on
            // non-numeric text and NullPointerException on null. Example: lat 28.6 and long 77.2
            // give a marker at LatLng(28.6, 77.2).
            latitude1 = Double.parseDouble(latitude);
            longitude1 = Double.parseDouble(longitude);
            position = new LatLng(latitude1, longitude1);
            MarkerOptions marker = new MarkerOptions();
            marker.position(position);
            marker.title("Location");
            googleMap.addMarker(marker);
            googleMap.addMarker(marker.position(new LatLng(latitude1, longitude1)));
            // moveCamera centres at once, then animateCamera zooms to level 10 around that centre.
            CameraUpdate center =
                    CameraUpdateFactory.newLatLng(position);
            CameraUpdate zoom = CameraUpdateFactory.zoomTo(10);

            googleMap.moveCamera(center);
            googleMap.animateCamera(zoom);

        }
    }
}
