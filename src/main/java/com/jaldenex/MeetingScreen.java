/*
 * Lets the user schedule a meeting with a matched person: it shows that person's photo, name and
 * job title from the intent, collects a date, a time and a place, and posts them as an invitation
 * through Controller's API call. The chosen values live in public static fields, and nothing in
 * this class assigns address except clearing it, so the location arrives from outside while this
 * screen is in the background. onResume then swaps the location prompt for the map card. onCreate
 * runs callBack before getDataIntent because callBack ends in initView, which creates the views
 * getDataIntent fills. The request result returns through parentApiCallback.
 */
package com.jaldenex;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import callBacks.DialogCallBack;
import callBacks.LocationCallback;
import callBacks.ParentApiCallback;
import callBacks.RecyclerViewCallBack;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import valreVik.Controller;

import dalroRel.BaseActivity;
import dalroRel.CatchResponse;
import dalroRel.GooglePlaceAutocompleteActivity;

import java.sql.Time;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

public class MeetingScreen extends BaseActivity implements View.OnClickListener , OnMapReadyCallback {
    private RelativeLayout date_edit1, date_time1;
    private ImageView img_back,userImage;
    private TextView  userName,designation;
    private RequestOptions optionsUserImage;
    private Controller controller;
    private Context context;
    private CoordinatorLayout coordinatLayout;
    private DatePicker datePicker;
    private Calendar calendar;
    private int year, month, day;
    GoogleMap gMap;
    LatLng position;
    private LinearLayout  date_layout,time_layout;
    /**
     * Static, so these values persist across instances and are reachable from other classes;
     * latitudeStr and longitudeStr are filled by updateMapAndAddress or onActivityResult and sent
     * as lat and lon.
     */
    public static String match_id="";
    public static  String meeting_with="",image="",name="",dateParam="",latitudeStr="",longitudeStr="",timePaarm="",address="",title="";
    TextView select_Location,submit;
    MapView map;
    private CardView map_card;
    private RelativeLayout get_schdule;
    private LinearLayout edit_loacation;
    TextView date_edit_text;
    LatLng currentPostion = null;
    private String city = "";
    private String latitude = "";
    private String longitude = "";
    private String job_title = "";
    TextView text_time_edit;
    private String result="";
    double latitude1=0;
    double longitude1=0;
    private int sSecond;
    /**
     * mHour and mMinute seed both time pickers with the current clock time when they open.
     */
    private int mYear, mMonth, mDay, mHour, mMinute;
    private DialogCallBack dialogCallBack;
    private RecyclerViewCallBack recyclerViewCallBack;
    private LocationCallback locationCallback;
    private ParentApiCallback parentApiCallback;
    private GoogleMap mMap;
    /**
     * True only after map.onCreate has been forwarded in onResume; onPause and onDestroy check it
     * so a MapView that never received onCreate gets no later lifecycle calls.
     */
    private boolean mapCreated;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meeting_screen);
        context = this;
        controller = (Controller) context.getApplicationContext();
        changeStatusBarColor(context, R.color.white_color , R.color.white_color);

        callBack();

        getDataIntent();
        // address, dateParam and timePaarm are static and outlive any one screen. Clearing them
        // here means a place, date or time picked on an earlier screen is not sent from this one.
        address="";
        dateParam="";
        timePaarm="";
    }

    /**
     * Copies the intent extras into the static fields and shows them; it needs initView to have
     * run, since optionsUserImage and the three views are created there. Missing extras come back
     * as null.
     */
    private void getDataIntent() {
        Intent i = getIntent();
        if(i!=null){
            image = i.getStringExtra("image");
            name = i.getStringExtra("name");
            match_id = i.getStringExtra("match_id");
            meeting_with = i.getStringExtra("meeting_with");
            job_title = i.getStringExtra("job_title");

            Glide.with(context).load(image).apply(optionsUserImage.placeholder(R.drawable.user_image_avatar))
                    .into(userImage);
            userName.setText(name);
            designation.setText(job_title);
            Log.e("GroupChatMessageScreen","chatUserData:"+name+"\n "+image+"\n"+latitude+"\n"+address+"\n"+
                    match_id+"\n"+meeting_with);
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches on view id. The three location cases open GooglePlaceAutocompleteActivity
        // with startActivity, so no result returns to onActivityResult from them; the new location
        // is read in onResume when this screen comes back to the front.
        switch (view.getId()){

            case R.id.img_back:
                finish();
                break;
            case R.id.date_edit1:
                // showDialog(999) reaches onCreateDialog, which builds the date picker; the
                // platform caches managed dialogs by id, so later calls reuse that instance.
                showDialog(999);
                // This runs as the dialog opens, before any date is chosen; showDate restyles the
                // button again once a date is set.
                refreshSubmitButton();
                break;
            case R.id.date_layout:
                showDialog(999);
                break;
            case R.id.date_time1:
                final Calendar c = Calendar.getInstance();
                mHour = c.get(Calendar.HOUR_OF_DAY);
                mMinute = c.get(Calendar.MINUTE);
                // sSecond is recorded, but the chosen time always carries zero seconds.
                sSecond = c.get(Calendar.SECOND);
                TimePickerDialog timePickerDialog = new TimePickerDialog(this, R.style.DialogTheme2,
                        new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay,
                                                  int minute) {
                                // The hh:mm:ss a pattern gives a zero-padded 12-hour value:
                                // picking 14:05 yields "02:05:00 PM", with the AM/PM text in the
                                // default locale.
                                Time time = new Time(hourOfDay, minute,0);
                                SimpleDateFormat formatter = new SimpleDateFormat("hh:mm:ss a");
                                timePaarm = formatter.format(time);
                                Log.e("TAg", "fornmatter"+  timePaarm);
                                text_time_edit.setText(timePaarm);
                                refreshSubmitButton();
                            }
                        }, mHour, mMinute, false);
                timePickerDialog.setTitle("Select Time");
                timePickerDialog.show();
                refreshSubmitButton();
                break;

            case R.id.get_schedule:
                // Checks run in date, time, location order, so only the first empty field is
                // reported; AddInvitation runs only when all three are non-empty.
                if (dateParam.equals("")){
                    controller.snackBarShow(coordinatLayout,"Please select meeting date");
                }else if(timePaarm.equals("")){
                    controller.snackBarShow(coordinatLayout,"Please select meeting time");
                }else if(address.equals("")){
                    controller.snackBarShow(coordinatLayout,"Please select meeting location");
                }else {
                    AddInvitation();
                }
                break;

            case R.id.location_edit:
                Intent intent1 = new Intent(context, GooglePlaceAutocompleteActivity.class);
                startActivity(intent1);
                break;

            case R.id.time_layout:
                // Get current time
                final Calendar c1 = Calendar.getInstance();
                mHour = c1.get(Calendar.HOUR_OF_DAY);
                mMinute = c1.get(Calendar.MINUTE);
                sSecond = c1.get(Calendar.SECOND);
                TimePickerDialog timePickerDialog1 = new TimePickerDialog(this, R.style.DialogTheme2,
                        new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay,
                                                  int minute) {
                                String am_pm = "";
                                Calendar datetime = Calendar.getInstance();
                                datetime.set(Calendar.HOUR_OF_DAY, hourOfDay);
                                datetime.set(Calendar.MINUTE, minute);
                                // AM_PM follows from the HOUR_OF_DAY just set: hours 0 to 11 give
                                // AM, 12 to 23 give PM.
                                if (datetime.get(Calendar.AM_PM) == Calendar.AM)
                                    am_pm = "AM";
                                else if (datetime.get(Calendar.AM_PM) == Calendar.PM)
                                    am_pm = "PM";
                                text_time_edit.setText(hourOfDay + ":" + minute + " "+am_pm);
                                // Values are joined without padding and the hour stays in 24-hour
                                // form: picking 14:05 gives "14:5 PM" on screen and "14:5:00 PM"
                                // in timePaarm.
                                timePaarm = hourOfDay + ":" + minute +":00 "+am_pm;
                                Log.e("TAg", "time"+timePaarm);
                            }
                        }, mHour, mMinute, true);
                timePickerDialog1.setTitle("Select Time");
                timePickerDialog1.show();
                break;

            case R.id.map_view:
                Intent intent2 = new Intent(context, GooglePlaceAutocompleteActivity.class);
                startActivity(intent2);
                break;

            case R.id.select_Location:
                Intent intent = new Intent(context, GooglePlaceAutocompleteActivity.class);
                startActivity(intent);
                break;
        }
    }

    private void callBack() {

        dialogCallBack = new DialogCallBack() {
            @Override
            public void dialogDataCallback(Object... data) {
                // data[0] must be a String; it is compared with the localized accept and reject
                // strings.
                String selected_string =(String)data[0];
                Log.e("delete_notification", "dialogcallbackvalue: "+selected_string);
                if (selected_string.equals(MeetingScreen.this.context.getString(R.string.accept))) {

                } else if (selected_string.equals(MeetingScreen.this.context.getString(R.string.reject))) {

                }
            }
        };

        recyclerViewCallBack = new RecyclerViewCallBack() {
            @Override
            public void dataGet(Object... data) {
                String status=(String)data[0];
            }
        };

        locationCallback = new LocationCallback() {
            @Override
            public void getLocation(double lat, double lng) {
                // A 0.0 on either coordinate counts as no fix: the callback returns without
                // stopping the progress dialog or moving the map.
                if(lat !=0.0 && lng !=0.0){
                    controller.pdStop();
                    currentPostion = new LatLng(lat, lng);
                    Log.e("TAG", "lat : "+lat);
                    Log.e("TAG", "lng : "+lng );
                    updateMapAndAddress(currentPostion);
                }
            }
        };

        parentApiCallback = new ParentApiCallback() {
            @Override
            public void Data_call_back(Object... data) {
                try {
                    // data[0] names the API and data[1] holds the status; a failed cast or missing
                    // index is passed to CatchResponse.Report.
                    String apiName = (String) data[0];
                    String status = (String) data[1];

                    if (apiName.equals(MeetingScreen.this.context.getString(R.string.add_invitation_api))) {
                        // The progress dialog started in AddInvitation is stopped before any
                        // outcome is shown.
                        controller.pdStop();
                        if (status.equals("status_error")) {
                            controller.snackBarShow(coordinatLayout, MeetingScreen.this.context.getString(R.string.oops_error_occur));
                        } else if (status.equals("Api_Error")) {
                            controller.snackBarShow(coordinatLayout, MeetingScreen.this.context.getString(R.string.oops_error_occur));
                        } else if (status.equals("Data not found")) {
                            controller.snackBarShow(coordinatLayout, "Data not found");
                        } else if (status.equals("message_error")) {
                            // Only "message_error" carries a third element, the server's message,
                            // shown as it is.
                            String message = (String) data[2];
                            controller.snackBarShow(coordinatLayout, message);
                        } else {
                            controller.snackBarShow(coordinatLayout, "Invitation sent succesfully");
                            finish();
                        }
                    }
                } catch (Exception e) {
                    CatchResponse.Report(e);

                }
            }
        };

        initView();

    }

    @Override
    public void onResume() {
        // Runs on first display and on each return, such as from the place picker; an empty
        // address shows the location prompt and hides the map card.
        if (address.equals("")){
            edit_loacation.setVisibility(View.VISIBLE);
            map_card.setVisibility(View.GONE);
        }else {
            edit_loacation.setVisibility(View.GONE);
            map_card.setVisibility(View.VISIBLE);
            // MapsInitializer prepares the Maps classes such as CameraUpdateFactory before the map
            // is used.
            MapsInitializer.initialize(context);

            if(map != null)
            {
                // MapView only draws when lifecycle calls are passed to it. onCreate must come
                // before onResume and getMapAsync. onCreate is passed once; the rest runs on each
                // resume while an address is set.
                if (!mapCreated) {
                    map.onCreate(null);
                    mapCreated = true;
                }
                map.onResume();
                // getMapAsync leads to onMapReady, which parses latitudeStr and longitudeStr, so
                // both must hold numeric text once an address is set.
                map.getMapAsync(MeetingScreen.this);
            }
        }
        // The submit button is styled as ready only when date, time and location are all
        // non-empty. The date and time picks restyle it too.
        refreshSubmitButton();
        super.onResume();
    }

    @Override
    public void onPause() {
        if (mapCreated) {
            map.onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (mapCreated) {
            map.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Binds every view and registers this activity as the click listener for the clickable ones;
     * it must run before getDataIntent and onResume, which read these fields.
     */
    public void initView() {
        date_edit1 = (RelativeLayout)findViewById(R.id.date_edit1);
        date_time1 = (RelativeLayout)findViewById(R.id.date_time1);
        date_edit1.setOnClickListener(this);
        coordinatLayout = (CoordinatorLayout)findViewById(R.id.coordinatorLayout);
        date_time1.setOnClickListener(this);
        map = (MapView) findViewById(R.id.mapImageView);
        map.setOnClickListener(this);
        select_Location = (TextView)findViewById(R.id.select_Location);
        select_Location.setOnClickListener(this);
        map_card=(CardView)findViewById(R.id.map_view);
        submit = (TextView)findViewById(R.id.Submit);
        map_card.setOnClickListener(this);
        userImage = (ImageView)findViewById(R.id.user_image);
        userName = (TextView)findViewById(R.id.user_name);
        text_time_edit=(TextView)findViewById(R.id.text_time_edit);
        designation=(TextView)findViewById(R.id.job_title);
        date_layout=(LinearLayout)findViewById(R.id.date_layout);
        time_layout=(LinearLayout)findViewById(R.id.time_layout);
        edit_loacation= (LinearLayout) findViewById(R.id.location_edit);
        edit_loacation.setOnClickListener(this);
        date_edit_text=(TextView)findViewById(R.id.date_edit_text);
        get_schdule = (RelativeLayout) findViewById(R.id.get_schedule);
        get_schdule.setOnClickListener(this);
        // optionsUserImage is created here and getDataIntent adds the avatar placeholder to it.
        optionsUserImage = new RequestOptions();
        coordinatLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        img_back=(ImageView) findViewById(R.id.img_back);
        img_back.setOnClickListener(this);
    }
    @SuppressWarnings("-deprecation")
    public void setDate(View view) {
        showDialog(999);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // 999 is the id every showDialog call here uses; any other id gets no dialog.
        if (id == 999) {
            DatePickerDialog datepickerdialog =  new DatePickerDialog(this,R.style.DialogTheme2, myDateListener, year, month, day);
            // The minimum is now minus one second, so today stays selectable while earlier days
            // are disabled.
            datepickerdialog.getDatePicker().setMinDate(Calendar.getInstance().getTimeInMillis() - 1000);
            return datepickerdialog;
        }
        return null;
    }

    /**
     * Takes a 1-based month. Day 7 and month 3 give "7/3/" plus the year, and parsing then
     * formatting with dd/MM/yyyy turns that into "07/03/" plus the four-digit year, so dateParam
     * is always zero-padded.
     */
    private void showDate(int year, int month, int day) {
        String date = day + "/" + month + "/" + year;
        SimpleDateFormat inFormat = new SimpleDateFormat("dd/MM/yyyy");
        Date MDate=null;
        try {
            MDate = (Date) inFormat.parse(date);
        } catch (Exception e) {
            e.printStackTrace();

        }


        SimpleDateFormat outFormat = new SimpleDateFormat("dd/MM/yyyy");
        String goal = outFormat.format(MDate);
        date_edit_text.setText(goal);
        Log.e("TAG", "dob" + goal);
        dateParam = goal;
        refreshSubmitButton();
    }

    /**
     * Only changes styling; the get_schedule click still checks the three fields itself, so a
     * dimmed button is still clickable and answers with a snackbar.
     */
    private void refreshSubmitButton() {
        if (dateParam.equals("") || timePaarm.equals("") || address.equals("")) {
            get_schdule.setBackground(context.getResources().getDrawable(R.drawable.rounded_corner_location));
            submit.setTextColor(context.getResources().getColor(R.color.black_color));
        }else {
            get_schdule.setBackground(context.getResources().getDrawable(R.drawable.rounded_meeting_btn));
            submit.setTextColor(context.getResources().getColor(R.color.white_color));
        }
    }

    final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

        public void onDateSet(DatePicker view, int intityear, int month, int day) {
            view.setMinDate(System.currentTimeMillis() - 1000);
        }
    };

    private DatePickerDialog.OnDateSetListener myDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker arg0, int arg1, int arg2, int arg3) {
            // arg1 = year
            // arg2 = month
            // arg3 = day
            showDate(arg1, arg2+1, arg3);
        }
    };

    public void AddInvitation(){
        // Starts the progress dialog that parentApiCallback stops when the add_invitation_api
        // response arrives.
        controller.pdStarts(context, "");
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("lat", latitudeStr);
            jsonObject.put("location", address);
            jsonObject.put("lon", longitudeStr);
            jsonObject.put("match_id", match_id);
            jsonObject.put("meeting_date", dateParam);
            jsonObject.put("meeting_time", timePaarm);
            jsonObject.put("meeting_with", meeting_with);
            // The session id is read again from storage here instead of reusing a value cached
            // earlier.
            jsonObject.put("session_id", controller.getStringSP("SESSION ID"));

            Log.e("TAG", "update_add_inviation: "+jsonObject);
            // The API name string doubles as the tag parentApiCallback compares to route the
            // response.
            controller.ApiStartcall(context, context.getString(R.string.add_invitation_api), parentApiCallback, jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateMapAndAddress(LatLng place) {
        // Coordinates are stored as text first, so the request uses them even when mMap is null
        // and no marker is drawn.
        latitudeStr = String.valueOf(place.latitude);
        longitudeStr = String.valueOf(place.longitude);
        Log.e("TAG", "lat : "+place );

        if (mMap != null) {
            // clear removes any earlier marker, so only the newest place is shown.
            mMap.clear();

            mMap.addMarker(new MarkerOptions().position(place));
            mMap.moveCamera(CameraUpdateFactory.newLatLng(place));
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(place)      // Sets the center of the map to location user
                    .zoom(15)                   // Sets the zoom
                    .build();                   // Creates a CameraPosition from the builder
            // Animates to zoom 15 over 100 milliseconds after the instant move above.
            mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), 100, null);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        MapsInitializer.initialize(context);
        gMap=googleMap;
        // Parsing throws NumberFormatException when either string is empty or not numeric.
        latitude1=Double.parseDouble(latitudeStr);
        longitude1=Double.parseDouble(longitudeStr);
        position = new LatLng(latitude1, longitude1);
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(position);
        markerOptions.title("Location");
        gMap.addMarker(markerOptions);
        gMap.addMarker(markerOptions.position(new LatLng(latitude1, longitude1)));
        CameraUpdate point= CameraUpdateFactory.newLatLng(position);
        // zoomTo(10) gives a wider view than updateMapAndAddress's zoom of 15.
        CameraUpdate zoom=CameraUpdateFactory.zoomTo(10);
        gMap.moveCamera(point);
        gMap.animateCamera(zoom);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {

        // Only request code 100 with RESULT_OK updates the coordinates, from the "result" and
        // "result1" extras; address is not touched here, so the map card still depends on the
        // static address.
        if (requestCode == 100 && resultCode == RESULT_OK){

            latitudeStr = data.getStringExtra("result");
            longitudeStr = data.getStringExtra("result1");
            Log.e("TAG", "tester--"+latitudeStr+"="+longitudeStr);

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
