/*
 * Standalone row holder for a meeting item. The constructor finds the text and image views in the
 * given row view and takes the application object as Controller. onBind fills location, user name,
 * date and time from the row map and loads user_image with Glide over a placeholder. It has no map
 * and no click handling.
 */
package cymeRa;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import callBacks.RecyclerViewCallBack;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jaldenex.R;

import valreVik.Controller;

import java.util.HashMap;

public class MyDatesMapAdapterViewHolder extends RecyclerView.ViewHolder {
    View parent;
    Context mContext;
    Controller controller;
    private RequestOptions optionsUserImage;


    private TextView user_name_dates, date, time, dates_location;
    private ImageView user_pic, country_image;
    private TextView like_user_name;


    public MyDatesMapAdapterViewHolder(Context mContext, View view) {
        super(view);
        this .mContext = mContext;
        // Throws ClassCastException unless the application object is a Controller.
        controller = (Controller) this .mContext.getApplicationContext();

        this .parent = view;
        user_name_dates = parent.findViewById(R.id.user_name);
        user_pic = parent.findViewById(R.id.user_pic1);
        date = parent.findViewById(R.id.meeting_date);
        time = parent.findViewById(R.id.meeting_time);
        dates_location = parent.findViewById(R.id.location);
    }



    /**
     * Missing keys give null text, and a new RequestOptions is made on each bind.
     */
    public void onBind(HashMap<String, String> data_user, int position, final RecyclerViewCallBack calland) {

        Log.e("tag", "list" + data_user);
        Log.e("tag", "list11");
        dates_location .setText(data_user.get("location"));
        user_name_dates .setText(data_user.get("user_name"));
        date .setText(data_user.get("meeting_date"));
        time .setText(data_user.get("meeting_time"));
        optionsUserImage = new RequestOptions();
        Glide.with(mContext).load(data_user.get("user_image")).apply(optionsUserImage.placeholder(R.drawable.user_image_avatar)).into(user_pic);

    }


}
