/*
 * Binds the same meeting maps as MyDatesMapAdapter into rows whose MapView each holder starts once
 * in its constructor. onMapReady stores the GoogleMap and calls getPosition but itself adds no
 * marker or camera move, and rows have no tap handler. Recycling clears a ready map and sets
 * MAP_TYPE_NONE, and the next bind sets NORMAL again. MyDatesMapAdapterUpdate replaces the list
 * and redraws all rows.
 */
package cymeRa;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import callBacks.RecyclerViewCallBack;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.jaldenex.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Second dates list using the _1 layout and ids; bind fills text and image and restores the map type.
 */
public class MyMapsAdapter2 extends RecyclerView.Adapter {
    /**
     * Replaced on every bind and shared by all holders.
     */
    private RequestOptions optionsUserImage;
    private ArrayList<HashMap<String, String>> list;
    private RecyclerViewCallBack recylcerViewCallBack;
    private LayoutInflater mInflater;
    private Context mContext;

    public MyMapsAdapter2(Context mContext, ArrayList<HashMap<String, String>> data, RecyclerViewCallBack recylcerViewCallBack) {
        this.list = data;
        this.recylcerViewCallBack = recylcerViewCallBack;
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
        Log.e("TAG", "mediaObjects-list-omvcxtee : " + list);
    }

    /**
     * Takes the new list by reference; null is allowed, since getItemCount returns 0 for it.
     */
    public void MyDatesMapAdapterUpdate(ArrayList<HashMap<String, String>> data) {
        this.list = data;
        Log.e("TAG", "mediaObjects-list-2 : " + list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        RecyclerView.ViewHolder pvh;
        View v = mInflater.inflate(R.layout.my_dates_list_1, parent, false);
        pvh = new ViewHolder(v);
        return pvh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder DialogPlus, int i) {
        Log.e("tag", "list11225454");
        ViewHolder holder = (ViewHolder) DialogPlus;
        // A null list or an out-of-range position returns early, leaving the holder's previous
        // text and image.
        if (list == null || i < 0 || i >= list.size()) {
            return;
        }
        holder.bind(list.get(i), i);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Delegates to the typed overload; every holder here comes from onCreateViewHolder, so the
        // cast holds.
        onViewRecycled((ViewHolder) holder);
    }

    public void onViewRecycled(ViewHolder holder) {
        // Maps not yet ready are skipped; clear removes anything drawn on a ready map.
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
        private TextView user_name_dates, date,time,dates_location;
        private ImageView user_pic,country_image;
        private TextView like_user_name;
        /**
         * Null until onMapReady runs, so bind and recycling test it first.
         */
        GoogleMap gMap;
        MapView map;

        public ViewHolder(View v) {
            super(v);
            map = v.findViewById(R.id.mapImageView1);
            user_name_dates = v.findViewById(R.id.user_name1);
            user_pic = v.findViewById(R.id.user_pic2);
            date = v.findViewById(R.id.meeting_date1);
            time = v.findViewById(R.id.meeting_time1);
            dates_location = v.findViewById(R.id.location1);
            // Runs once per holder, so a recycled holder reuses its map and gets no second
            // onMapReady.
            if (map != null) {
                // Initialise the MapView
                map.onCreate(null);
                // Set the map ready callback to receive the GoogleMap object
                map.onResume();
                map.getMapAsync(this);
            }
        }

        /**
         * Missing keys give null text; the map type is restored once the map is ready.
         */
        public void bind(HashMap<String, String> data_user, int position) {
            dates_location .setText(data_user.get("location"));
            user_name_dates .setText(data_user.get("user_name"));
            date .setText(data_user.get("meeting_date"));
            time .setText(data_user.get("meeting_time"));
            // A map that isn't ready yet keeps its default type, so there is nothing to restore.
            if (gMap != null) {
                gMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            }
            // The placeholder shows in user_pic while the user_image load runs.
            optionsUserImage = new RequestOptions();
            Glide.with(mContext).load(data_user.get("user_image")).apply(optionsUserImage.placeholder(R.drawable.user_image_avatar)).into(user_pic);

        }
        @SuppressLint("MissingPermission")
        public void onMapReady(GoogleMap googleMap) {
            // Initialises Maps services before storing the map; from then on bind and recycling
            // can use gMap.
            MapsInitializer.initialize(mContext);
            gMap = googleMap;
            getPosition();

        }
    }
}
