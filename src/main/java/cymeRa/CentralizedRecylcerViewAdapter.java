/*
 * Drives many different list screens from one RecyclerView adapter. A type string passed to the
 * constructor is compared against string resources, and it decides which view ids the ViewHolder
 * looks up and which numbered branch of callViewHolder fills each row. Rows are HashMap<String,
 * String> entries in a list held by reference, and flags in them are compared as the strings
 * "true" and "false". Taps go back through the RecyclerViewCallBack as an action string followed
 * by row values, while chat media and liked-user taps start activities directly. Because the
 * shared field datasub is overwritten on every bind, click listeners read their row back from data
 * by the index captured when they were bound.
 */
package cymeRa;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import callBacks.DialogCallBack;
import callBacks.RecyclerViewCallBack;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.maps.SupportMapFragment;
import com.jaldenex.ImagePreviewActivity;
import com.jaldenex.OtherUserProfileScreen;
import com.jaldenex.R;
import com.jaldenex.ViewFullScreen_WallPostVideos;

import valreVik.Controller;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * One instance serves one kind of list: every row is inflated from the single layout id passed in,
 * and the type string, not the RecyclerView view type, decides which views are looked up and how
 * rows are filled.
 */
public class CentralizedRecylcerViewAdapter extends RecyclerView.Adapter<CentralizedRecylcerViewAdapter.ViewHolder> {

    /**
     * Used for string and colour resources, Glide loads and starting activities; the activity
     * launches from chat media and liked-user rows add no new-task flag, so this needs to be an
     * Activity context.
     */
    private Context context;
    private Intent intent;
    /**
     * Layout resource id inflated for every row; it must contain the view ids the ViewHolder
     * constructor looks up for the current type, or those fields stay null and binding throws.
     */
    private int layout;
    private RecyclerViewCallBack recylcerViewCallBack;
    /**
     * Fixed at construction and compared with equals against resource strings on every holder
     * creation and every bind, so a value matching none of them yields rows with no views wired
     * and nothing bound.
     */
    private String type;
    /**
     * The list object handed in by the caller, kept by reference, so removeItem and clearData
     * change the caller's list as well; each row is a map from string keys to string values.
     */
    private ArrayList<HashMap<String, String>> data;
    /**
     * Null until the first onCreateViewHolder, which takes it from the application context; the
     * ViewHolder constructor depends on it being set.
     */
    private Controller controller;
    /**
     * Holds only the most recently inflated row view; each holder keeps its own reference through
     * RecyclerView.ViewHolder.
     */
    private View view;
    /**
     * Rebuilt on every onCreateViewHolder; it forwards a delete_notification dialog result to
     * recylcerViewCallBack with the position taken from the dialog's arguments.
     */
    private DialogCallBack dialogCallBack;
    /**
     * Image uri of the gallery row tapped most recently, set just before it is reported to the
     * callback.
     */
    private String selected_image;
    /**
     * Scratch reference to the row being bound, overwritten by every bind and many clicks, so code
     * that runs later, such as a click listener, must read its row again from data rather than
     * trust this field.
     */
    private HashMap<String, String> datasub;
    /**
     * Glide's RequestOptions setters change the object they are called on, so branches build a new
     * one before adding a placeholder or cache settings instead of piling them onto the options
     * left from an earlier row.
     */
    private RequestOptions optionsUserImage;
    private SupportMapFragment mapFragment;

    /**
     * Takes positional arguments: 0 the Context, 1 the row list, 2 the type string, 3 the layout
     * resource id, 4 the RecyclerViewCallBack, and 5 a showCheck string only when type is the
     * select-list resource string. A wrong order fails with ClassCastException, fewer than five
     * arguments with ArrayIndexOutOfBoundsException, and the list cast is unchecked, so a list of
     * another element type fails only later when a row is read.
     */
    public CentralizedRecylcerViewAdapter(Object... params) {
        context = (Context) params[0];
        data = (ArrayList<HashMap<String, String>>) params[1];
        // Logging the list calls toString on it, so a null list throws here rather than at the
        // first getItemCount.
        Log.e("dataLog", data.toString());
        type = (String) params[2];
        layout = (int) params[3];
        recylcerViewCallBack = (RecyclerViewCallBack) params[4];
        // For other types showCheck keeps the "true" from its field initializer, which runs before
        // this constructor body even though the field is declared further down.
        if (type.equals(context.getString(R.string.select_list_recyler_view))) {
            showCheck = (String) params[5];
        }

    }

    /**
     * Stores the given list itself, not a copy, and redraws every row; a null argument is stored
     * and then makes the size log throw before notifyDataSetChanged runs.
     */
    public void updateData(ArrayList<HashMap<String, String>> viewModels) {
        data = viewModels;
        Log.e("TAG", "size-" + data.size());
        notifyDataSetChanged();
    }

    /**
     * Removes the row and animates its removal, then rebinds the rows from position onward,
     * because each bound click listener captured its row index and would otherwise point at the
     * wrong, shifted data. Example: removing index 2 of 5 leaves 4 rows, and old rows 3 and 4 are
     * rebound as 2 and 3. An index outside 0 to size minus 1 throws IndexOutOfBoundsException from
     * ArrayList.remove.
     */
    public void removeItem(int position) {
        data.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, data.size());
    }

    /**
     * Empties the stored list in place, which is also the caller's list, then redraws; the list
     * then shows zero rows since getItemCount reads data.size().
     */
    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }


    /**
     * One holder class for all list kinds: the constructor looks up only the views belonging to
     * the current type and leaves every other field null, so each binding branch must touch only
     * the fields its own type fills.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        //chat List
        private ImageView user_image;
        private TextView user_name;
        private TextView user_time;
        private TextView user_age;
        private TextView blockedUserTime;
        private LinearLayout user_chat_layout;
        private TextView user_description;
        //country code List
        private LinearLayout country_code_layout;
        private TextView country_name;
        private TextView country_code;
        /**
         * Also used by the options list, where it is bound to the option text view instead of a
         * letter header.
         */
        private TextView char_name;
        private ImageView country_image;
        private LinearLayout char_name_layout;
        //chat messages
        private RelativeLayout right_message_layout;
        private RelativeLayout left_message_layout;
        private RelativeLayout left_message_blank;

        private LinearLayout leftImageLayout;
        private LinearLayout rightImageLayout;
        private TextView right_messges_txt;
        private TextView right_messges_time;
        private TextView left_messges_txt;
        private TextView left_messges_time;
        private TextView leftImageTime;
        private TextView righImageTime;
        private ImageView leftImage;
        private ImageView leftPlay;
        private ImageView rightImage;
        private ImageView rightPlay;
        //notification_list
        private LinearLayout notification_layout;
        private TextView user_notification_txt;
        private TextView notification_time;
        private CircleImageView user_notification_image;
        private CircleImageView userPicLayer;
        private ImageView img_chat_icon;
        //imagegallery
        private ImageView imageGalleryName;
        private ImageView selection_visible;
        //options
        private LinearLayout option_layout;
        //Block List
        private LinearLayout blockParentClick;
        private ImageView blockedUserImage;
        private TextView blockedUserName;
        private TextView blocked;
        private TextView unblocked;
        //upgraded list
        private TextView months;
        private TextView price;
        private RelativeLayout full_layout;
        private ImageView img_selected;
        //my dates list
        private TextView user_name_dates;
        private ImageView user_pic;
        private TextView date;
        private TextView time;
        private TextView dates_location;
        //All images list
        private SimpleDraweeView allImageView;
        //new match list
        CircleImageView match_image_user;
        private TextView match_user_text;
        private LinearLayout layout_selected;
        ImageView like_icon;
        //like user list
        CircleImageView like_user_image;
        private TextView like_user_name;
        private LinearLayout matchLayout;
        //tixx plans
        private TextView tixx1;
        private TextView tixx2;
        private TextView price_tixx1;
        private TextView price_tixx2;
        private TextView tixx3;
        private TextView tixx4;
        private TextView price_tixx3;
        private TextView price_tixx4;
        private LinearLayout tixx_layout1;
        private LinearLayout tixx_layout2;
        private ImageView first_tixx_image;
        private ImageView second_tixx_image;
        private TextView sixx_tixx;
        private TextView sixx_tixx1;
        CircleImageView productImage;
        private SimpleDraweeView userProfilePic;

        /**
         * Runs inside onCreateViewHolder after controller has been taken from the application
         * context; it reads the outer adapter's type and controller, so building a holder before
         * controller is set would throw NullPointerException on the styled branches.
         */
        private ViewHolder(View view) {
            super(view);
            // Only the first matching type runs; a type with no branch here, and the home products
            // branch, leave every view field null.
            if (type.equals(context.getString(R.string.chat_user_list_recyler_view))) {
                //chat_user_List
                user_image = (ImageView) view.findViewById(R.id.user_image);
                user_name = view.findViewById(R.id.profile_Name);
                user_time = view.findViewById(R.id.txt_time);
                user_description = view.findViewById(R.id.user_description);
                user_chat_layout = (LinearLayout) view.findViewById(R.id.user_chat_layout);
                // These controller calls run once per holder when it is created, not on every
                // bind, so text set later on these views keeps whatever they applied.
                controller.lattoTextView_SemiBold(user_time, context);
                controller.lattoTextView_SemiBold(user_name, context);
                controller.lattoTextView_SemiBold(user_description, context);
            } else if (type.equals(context.getString(R.string.country_code_recycler_view))) {
                //country_code_List
                country_code_layout = view.findViewById(R.id.country_code_layout);
                country_name = view.findViewById(R.id.country_name);
                country_code = view.findViewById(R.id.country_code);
                char_name = view.findViewById(R.id.char_name);
                country_image = view.findViewById(R.id.country_image);
                char_name_layout = view.findViewById(R.id.char_name_layout);
            } else if (type.equals(context.getString(R.string.group_chat_message_list_recyler_view))) {
                //chat messages
                right_message_layout = view.findViewById(R.id.right_message_layout);
                left_message_layout = view.findViewById(R.id.left_message_layout);
                left_message_blank = view.findViewById(R.id.left_message_blank);
                leftImageLayout = view.findViewById(R.id.leftImage_layout);
                rightImageLayout = view.findViewById(R.id.rightImage_layout);
                right_messges_txt = view.findViewById(R.id.right_messges_txt);
                right_messges_time = view.findViewById(R.id.right_messges_time);
                left_messges_txt = view.findViewById(R.id.left_messges_txt);
                left_messges_time = view.findViewById(R.id.left_messges_time);
                leftImageTime = view.findViewById(R.id.left_img_time);
                righImageTime = view.findViewById(R.id.right_img_time);
                leftImage = view.findViewById(R.id.leftImage);
                leftPlay = view.findViewById(R.id.leftPlay);
                rightImage = view.findViewById(R.id.rightImage);
                rightPlay = view.findViewById(R.id.rightPlay);
                controller.lattoTextView_SemiBold(right_messges_txt, context);
                controller.lattoTextView_SemiBold(right_messges_time, context);
                controller.lattoTextView_SemiBold(left_messges_txt, context);
                controller.lattoTextView_SemiBold(left_messges_time, context);
            } else if (type.equals(context.getString(R.string.notification_list))) {
                //user notification
                notification_layout = view.findViewById(R.id.notification_layout);
                user_notification_txt = view.findViewById(R.id.notification_txt);
                user_notification_image = view.findViewById(R.id.user_pic);
                userPicLayer = view.findViewById(R.id.user_pic_layer);
                img_chat_icon = view.findViewById(R.id.img_chat_icon);
                controller.lattoTextView_Bold(user_notification_txt, context);
            } else if (type.equals(context.getString(R.string.home_products_list_recyler_view))) {
                //home screen
            } else if (type.equals(context.getString(R.string.photos_image_List))) {
                imageGalleryName = view.findViewById(R.id.image_gallery_name);
                selection_visible = view.findViewById(R.id.selection_visible);

            } else if (type.equals(context.getString(R.string.options_recycler_view))) {
                // The option text view goes into char_name, the same field the country list uses
                // for its letter, and the options binding branch relies on that.
                char_name = view.findViewById(R.id.option);
                option_layout = view.findViewById(R.id.option_layout);

            } else if (type.equals(context.getString(R.string.adapter_blocklist))) {
                blockParentClick = view.findViewById(R.id.blockParentClick);
                blockedUserImage = view.findViewById(R.id.blockedUserImage);
                blockedUserName = view.findViewById(R.id.blockedUserName);
                blocked = view.findViewById(R.id.block);
                unblocked = view.findViewById(R.id.unBlock);

            } else if (type.equals(context.getString(R.string.membership_upgrade_list))) {
                months = view.findViewById(R.id.months);
                price = view.findViewById(R.id.price);
                full_layout = view.findViewById(R.id.full_layout);
                img_selected = view.findViewById(R.id.img_selected);
                controller.lattoTextView_SemiBold(months, context);
                controller.lattoTextView_SemiBold(price, context);
            } else if (type.equals(context.getString(R.string.my_dates_list))) {
                user_name_dates = view.findViewById(R.id.user_name);
                user_pic = view.findViewById(R.id.user_pic1);
                date = view.findViewById(R.id.meeting_date);
                time = view.findViewById(R.id.meeting_time);
                dates_location = view.findViewById(R.id.location);

            } else if (type.equals(context.getString(R.string.my_dates_list1))) {
                user_name_dates = view.findViewById(R.id.user_name);
                user_pic = view.findViewById(R.id.user_pic1);
                date = view.findViewById(R.id.meeting_date);
                time = view.findViewById(R.id.meeting_time);
                dates_location = view.findViewById(R.id.location);
            } else if (type.equals(context.getString(R.string.all_images_list))) {
                allImageView = view.findViewById(R.id.imageView);

            } else if (type.equals(context.getString(R.string.chat_new_match_recyler_view))) {
                match_image_user = (CircleImageView) view.findViewById(R.id.imgNewMatches_image);
                match_user_text = view.findViewById(R.id.text_below);
                layout_selected = view.findViewById(R.id.layoutSelected);
                like_icon = view.findViewById(R.id.like_icon);
                controller.lattoTextView_SemiBold(match_user_text, context);
            } else if (type.equals(context.getString(R.string.unmatch_list))) {
                like_user_image = view.findViewById(R.id.like_image);
                like_user_name = view.findViewById(R.id.like_name);
                matchLayout = view.findViewById(R.id.match_lyt);
                controller.lattoTextView_SemiBold(like_user_name, context);
            } else if (type.equals(context.getString(R.string.tixx_list))) {
                tixx1 = view.findViewById(R.id.tixx1);
                tixx2 = view.findViewById(R.id.tixx2);
                price_tixx1 = view.findViewById(R.id.price_txt1);
                price_tixx2 = view.findViewById(R.id.price_txt2);
                tixx_layout1 = view.findViewById(R.id.tixx_layout1);
                tixx_layout2 = view.findViewById(R.id.tixx_layout2);
                first_tixx_image = view.findViewById(R.id.first_tixx_icon1);
                second_tixx_image = view.findViewById(R.id.first_tixx_icon2);
                sixx_tixx = view.findViewById(R.id.tixx_text);
                sixx_tixx1 = view.findViewById(R.id.tixx_text1);

            }
        }
    }
    /**
     * Random source used only by getRandomIntInRange.
     */
    private Random mRandom = new Random();

    /**
     * Returns a uniform integer from min to max, both inclusive: nextInt(max - min + 1) gives 0 to
     * max - min, then min is added. Example: max 10, min 5 gives nextInt(6), so 0 to 5, plus 5
     * gives 5 to 10. The argument order is max first; if max is less than min the bound is zero or
     * negative and nextInt throws IllegalArgumentException, and a span wider than
     * Integer.MAX_VALUE overflows the bound to a negative value, which throws the same way.
     */
    protected int getRandomIntInRange(int max, int min) {
        return mRandom.nextInt(max - min + 1) + min;
    }

    /**
     * Default for the select-list type's check flag; the constructor replaces it from its sixth
     * argument.
     */
    private String showCheck = "true";
    private int selectedPosition = 0;

    /**
     * Inflates the one configured layout for every view type, takes the Controller from the
     * application context, then builds the holder; that order matters because the ViewHolder
     * constructor calls controller. Because getItemViewType returns the position, RecyclerView
     * asks for a new holder for each distinct position it shows and reuses a holder only for the
     * same position.
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Log.e("TAG", "ViewType" + viewType);
        // attachToRoot is false because RecyclerView adds the view to the parent itself; passing
        // the parent still lets the layout's own layout parameters be resolved against it.
        view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        // The cast requires the app's Application class to be Controller; any other class throws
        // ClassCastException here.
        controller = (Controller) context.getApplicationContext();
        CentralizedRecylcerViewAdapter.ViewHolder viewHolder = new ViewHolder(view);
        // Reads the action from its first argument and, only for the delete_notification string,
        // passes the int in its second argument on to recylcerViewCallBack under the same action
        // string; other actions are ignored.
        dialogCallBack = new DialogCallBack() {
            @Override
            public void dialogDataCallback(Object... params) {
                String type = (String) params[0];
                if (type.equals(context.getString(R.string.delete_notification))) {
                    int position = (int) params[1];
                    recylcerViewCallBack.dataGet(context.getString(R.string.delete_notification), position);
                }
            }
        };
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull CentralizedRecylcerViewAdapter.ViewHolder holder, int position) {
        try {
            if (type.equals(context.getString(R.string.country_code_recycler_view))) {
                //country_code _List
                callViewHolder(0, holder, position);
            } else if (type.equals(context.getString(R.string.photos_image_List))) {
                //image Gallery List
                callViewHolder(1, holder, position);
            } else if (type.equals(context.getString(R.string.create_grp_name_list_recyler_view))) {
                callViewHolder(2, holder, position);
            } else if (type.equals(context.getString(R.string.group_chat_message_list_recyler_view))) {
                //chat_message_List
                callViewHolder(3, holder, position);
            } else if (type.equals(context.getString(R.string.notification_list))) {
                //notification list
                callViewHolder(4, holder, position);
            } else if (type.equals(context.getString(R.string.options_recycler_view))) {
                //options
                callViewHolder(5, holder, position);
            } else if (type.equals(context.getString(R.string.adapter_blocklist))) {
                //Block list
                callViewHolder(6, holder, position);
            } else if (type.equals(context.getString(R.string.membership_upgrade_list))) {
                //membership upgrade list
                callViewHolder(7, holder, position);
            } else if (type.equals(context.getString(R.string.my_dates_list))) {
                //my dates list
                callViewHolder(8, holder, position);
            } else if (type.equals(context.getString(R.string.my_dates_list1))) {
                //my dates list
                callViewHolder(13, holder, position);
            } else if (type.equals(context.getString(R.string.all_images_list))) {
                //all images
                callViewHolder(19, holder, position);
            } else if (type.equals(context.getString(R.string.chat_user_list_recyler_view))) {
                //CHAT user list
                callViewHolder(9, holder, position);
            } else if (type.equals(context.getString(R.string.chat_new_match_recyler_view))) {
                //NEW MATCH USER list
                callViewHolder(10, holder, position);
            } else if (type.equals(context.getString(R.string.unmatch_list))) {
                //unmatch user list
                callViewHolder(11, holder, position);
            } else if (type.equals(context.getString(R.string.tixx_list))) {
                //tixx list
                callViewHolder(12, holder, position);
            }
        } catch (Exception ex) {
            Log.e("centralizedAdapter", "ex: " + ex.toString());
            ex.printStackTrace();
        }
    }

    /**
     * The first parameter is the branch number chosen by onBindViewHolder, despite its name, and
     * getposition is the row index in data. Listeners created here capture getposition, so they
     * act on whatever row sits at that index when tapped, which is why removeItem rebinds the
     * following rows. Only some branches catch their own exceptions; the rest propagate to
     * onBindViewHolder.
     */
    public void callViewHolder(int position, CentralizedRecylcerViewAdapter.ViewHolder holder, int getposition) throws Exception {
        // An index outside the list throws IndexOutOfBoundsException here, which onBindViewHolder
        // catches.
        datasub = data.get(getposition);
        Log.e("datasub", "datasub " + datasub);
        Log.e("viewposition", "viewposition " + position);
        switch (position) {
            case 0: {
                holder.country_name.setText((datasub.get("country_name")));
                // charAt(0) needs a non-empty country_name; an empty one throws
                // StringIndexOutOfBoundsException and the rest of this row is not bound.
                String char_name = String.valueOf(datasub.get("country_name").charAt(0));
                holder.char_name.setText(char_name);
                holder.country_code.setText(datasub.get("country_code"));


                // the letter header is shown only where the first letter changes
                if (getposition == 0) {
                    holder.char_name_layout.setVisibility(View.VISIBLE);
                } else {
                    // The check compares single characters exactly, so headers group rows only
                    // when the list is ordered by name, and different letter cases count as
                    // different letters. Example: Albania, Algeria, Belgium give a header at 0,
                    // none at 1 because A equals A, and one at 2 because B differs from A.
                    String prev_char = String.valueOf(data.get(getposition - 1).get("country_name").charAt(0));
                    String curr_char = String.valueOf(data.get(getposition).get("country_name")
                            .charAt(0));
                    if (prev_char.equals(curr_char)) {
                        holder.char_name_layout.setVisibility(View.GONE);
                    } else {
                        holder.char_name_layout.setVisibility(View.VISIBLE);
                    }
                }
                // The flag address is the API server base followed by a fixed path and the
                // lowercased short_name; for example, short_name "FR" gives a file named
                // flag_fr.png under image/flags. A missing short_name throws NullPointerException
                // on toLowerCase.
                String flag_url = dalroRel.ApiClient.SERVER + "dev_sixx/image/flags/flag_" + datasub.get("short_name").toLowerCase() + ".png";
                Log.e("TAG", "flag_url : " + flag_url);
                Glide.with(context).load(flag_url).into(holder.country_image);

                // The tapped row's whole map goes to the callback under the country-code action
                // string.
                holder.country_code_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.e("TAG", "dataSize=" + datasub.size());
                        Log.e("TAG", "position=" + getposition);
                        datasub = data.get(getposition);
                        recylcerViewCallBack.dataGet(context.getString(R.string.country_code_recycler_view), datasub);
                    }
                });
            }
            break;
            //notification list
            case 4: {
                try {
                    Log.e("Tag", "data--" + datasub);
                    Log.e("TAG", "image-==" + datasub.get("imagee"));
                    // A LIKE notification whose have_active_plan is "false" shows the sender's
                    // picture blurred at radius 25 and leaves userPicLayer as it was. Any other
                    // LIKE, and every other noti_type, loads it plainly with an avatar placeholder
                    // and hides userPicLayer. A missing noti_type or have_active_plan throws
                    // NullPointerException, caught at the end of this branch.
                    if (datasub.get("noti_type").equals("LIKE")) {
                        if (datasub.get("have_active_plan").equals("false")) {
                            Glide.with(context).load(datasub.get("sender_image"))
                            .apply(RequestOptions.bitmapTransform(new BlurTransformation(25))).into(holder.user_notification_image);

                        } else {
                            Glide.with(context).load(datasub.get("sender_image"))
                                    .apply(new RequestOptions().placeholder(R.drawable.user_image_avatar)).into(holder.user_notification_image);

                            holder.userPicLayer.setVisibility(View.GONE);

                        }
                    } else {
                        Glide.with(context).load(datasub.get("sender_image"))
                                .apply(new RequestOptions().placeholder(R.drawable.user_image_avatar)).into(holder.user_notification_image);
                        holder.userPicLayer.setVisibility(View.GONE);

                    }
                    holder.user_notification_txt.setText(datasub.get("message").trim());
                    // The chat icon appears only for MATCHFOUND notifications; both states are set
                    // so the holder does not keep an earlier one.
                    if (datasub.get("noti_type").equals("MATCHFOUND")) {
                        holder.img_chat_icon.setVisibility(View.VISIBLE);
                    } else {
                        holder.img_chat_icon.setVisibility(View.GONE);
                    }

                    // Returning true consumes the long press, so releasing the finger does not
                    // also run the click listener below.
                    holder.notification_layout.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            datasub = data.get(getposition);
                            // The callback receives delete_noti, the notification_id and the row
                            // index, in that order.
                            recylcerViewCallBack.dataGet(context.getString(R.string.delete_noti), data.get(getposition).get("notification_id"), getposition);
                            return true;
                        }
                    });
                    holder.notification_layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            datasub = data.get(getposition);
                            // Sends read_noti followed by notification_id, row index, is_read,
                            // update_history_id, noti_type, sender_id and have_active_plan; the
                            // arguments are positional, so their order is part of the contract
                            // with the receiver.
                            recylcerViewCallBack.dataGet(context.getString(R.string.read_noti), datasub.get("notification_id"), getposition, datasub.get("is_read"),
                            data.get(getposition).get("update_history_id"), datasub.get("noti_type"), data.get(getposition).get("sender_id")
                            ,data.get(getposition).get("have_active_plan"));

                        }
                    });
                    holder.user_notification_image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping the picture reports profile_pic with sender_id, row index
                            // and sender_role; Android delivers the click to this child listener,
                            // not to the row's click listener.
                            recylcerViewCallBack.dataGet(context.getString(R.string.profile_pic),
                                    data.get(getposition).get("sender_id"), getposition,
                            data.get(getposition).get("sender_role"));
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
            case 1: {
                try {
                    optionsUserImage = new RequestOptions();
                    // DiskCacheStrategy.RESOURCE stores the decoded, center-cropped result rather
                    // than the source file, so scrolling back reloads thumbnails without cropping
                    // again; a failure while setting up the load is only logged.
                    optionsUserImage.diskCacheStrategy(DiskCacheStrategy.RESOURCE).skipMemoryCache(false).centerCrop();

                    Glide.with(context).load(datasub.get("image_uri")).apply(optionsUserImage).into(holder.imageGalleryName);

                } catch (Exception e) {
                    Log.e("GalleryExcception", "GalleryExcception" + e);
                }

                // INVISIBLE keeps the tick's space so the cell does not change size. Any value
                // other than "true" or "false" leaves its visibility as it was, and a missing key
                // throws NullPointerException, which this branch does not catch.
                if (datasub.get("image_select").equals("false")) {
                    holder.selection_visible.setVisibility(View.INVISIBLE);
                } else if (datasub.get("image_select").equals("true")) {
                    holder.selection_visible.setVisibility(View.VISIBLE);
                }
                holder.imageGalleryName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        datasub = data.get(getposition);
                        selected_image = datasub.get("image_uri");
                        // Sends the literal action "selectimage" with the uri, index and current
                        // image_select value; this adapter never changes image_select itself, so
                        // the tick changes only after the row is updated and the adapter is
                        // notified.
                        recylcerViewCallBack.dataGet("selectimage", selected_image, getposition, datasub.get("image_select"));

                    }
                });
            }
            break;
            case 5: {
                try {
                    Log.e("Tag", "data--" + datasub);
                    holder.char_name.setText(datasub.get("option_name"));
                    // A selected option gets the filled background and white text, an unselected
                    // one the outline background and black text; both states are set so a rebound
                    // row drops its earlier look.
                    if (datasub.get("option_selected").equals("true")) {
                        holder.option_layout.setBackgroundResource(R.drawable.rounded_options_fill);
                        holder.char_name.setTextColor(context.getColor(R.color.white_color));
                    } else if (datasub.get("option_selected").equals("false")) {
                        holder.option_layout.setBackgroundResource(R.drawable.rounded_options);
                        holder.char_name.setTextColor(context.getColor(R.color.black_color));
                    }
                    holder.char_name.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            datasub = data.get(getposition);
                            // Only option_name is sent, so the receiver learns which option was
                            // tapped from its text alone.
                            recylcerViewCallBack.dataGet(context.getString(R.string.options_recycler_view), datasub.get("option_name"));
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
            case 6: {
                try {
                    Log.e("Tag", "data--block_list" + datasub);
                    holder.blockedUserName.setText(datasub.get("full_name"));
                    optionsUserImage = new RequestOptions();
                    Glide.with(context).load(datasub.get("user_image")).apply(optionsUserImage.placeholder(R.drawable.user_image_avatar)).into(holder.blockedUserImage);
                    holder.unblocked.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Log.e("TAG", "unblocked");
                            datasub = data.get(getposition);
                            recylcerViewCallBack.dataGet(context.getString(R.string.unblocked), data.get(getposition).get("user_id"), getposition);
                        }
                    });
                    holder.blocked.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Log.e("TAG", "blocked");
                            datasub = data.get(getposition);
                            recylcerViewCallBack.dataGet(context.getString(R.string.blocked), data.get(getposition).get("user_id"), getposition);
                        }
                    });
                    // status "true" shows the view with id block and hides unBlock, "false" the
                    // reverse; the two listeners send the same user_id and index under different
                    // action strings, so which action the user can trigger depends only on this
                    // visibility.
                    if (datasub.get("status").equals("true")) {
                        holder.blocked.setVisibility(View.VISIBLE);
                        holder.unblocked.setVisibility(View.GONE);
                    } else if (datasub.get("status").equals("false")) {
                        holder.unblocked.setVisibility(View.VISIBLE);
                        holder.blocked.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
            break;
            case 7: {
                //membership plans
                try {
                    Log.e("Tag", "data--upgrade" + datasub);
                    // Singular only for the exact string "1": duration 1 shows "1 Month", 3 shows
                    // "3 Months", and "01" would show "01 Months".
                    if (datasub.get("duration").equals("1")) {
                        holder.months.setText(datasub.get("duration") + " Month");
                    } else {
                        holder.months.setText(datasub.get("duration") + " Months");
                    }
                    // A dollar sign followed by the per-month price as given, with no number
                    // formatting; a missing key shows "$null" because string concatenation turns
                    // null into that text.
                    holder.price.setText("$" + datasub.get("package_price_per_month"));
                    if (datasub.get("is_selected").equals("true")) {
                        holder.img_selected.setImageDrawable(context.getDrawable(R.drawable.selected_xml));
                        holder.full_layout.setBackground(context.getDrawable(R.drawable.rounded_corner_upgrade_liste));

                        holder.months.setTextColor(context.getColor(R.color.gradient1));
                        holder.price.setTextColor(context.getColor(R.color.gradient1));

                    } else if (datasub.get("is_selected").equals("false")) {
                        holder.img_selected.setImageDrawable(context.getDrawable(R.drawable.ic_unselected));
                        holder.full_layout.setBackground(context.getDrawable(R.drawable.rounded_corner_upgrade_list_colorless));

                        holder.months.setTextColor(context.getColor(R.color.black_color));
                        holder.price.setTextColor(context.getColor(R.color.edit_mesg_color));
                    }
                    holder.full_layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            datasub = data.get(getposition);
                            // Sends plan_id, the current is_selected and the index; this branch
                            // changes nothing itself, so the highlight moves only when the caller
                            // updates is_selected and notifies the adapter.
                            recylcerViewCallBack.dataGet(context.getString(R.string.full_layout), datasub.get("plan_id"),
                                    datasub.get("is_selected"), getposition);

                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
            // Case 13 has no statements of its own and falls through to 8.
            case 13:
            case 8: {
                try {
                    Log.e("Tag", "data--my_dates" + datasub);
                    holder.dates_location.setText(datasub.get("location"));
                    holder.user_name_dates.setText(datasub.get("user_name"));
                    holder.date.setText(datasub.get("meeting_date"));
                    holder.time.setText(datasub.get("meeting_time"));
                    optionsUserImage = new RequestOptions();
                    Glide.with(context).load(datasub.get("user_image")).apply(optionsUserImage.placeholder(R.drawable.user_image_avatar)).into(holder.user_pic);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
            case 19: {
                // Fresco's SimpleDraweeView takes the string, turns it into a Uri and loads it
                // itself, so this list does not go through Glide.
                holder.allImageView.setImageURI(datasub.get("image_url"));
                holder.allImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the whole list and the tapped index under the full_layout action
                        // string, the same string the membership branch sends, but with the list
                        // and index as arguments instead of plan values.
                        recylcerViewCallBack.dataGet(context.getString(R.string.full_layout), data, getposition);
                    }
                });
            }
            break;
            case 9: {
                Log.e("TAG", "datasub ::"+datasub);
                optionsUserImage = new RequestOptions();
                Glide.with(context).load(datasub.get("member_user_image"))
                        .apply(optionsUserImage.placeholder(R.drawable.user_image_avatar)).into(holder.user_image);
                holder.user_name.setText(datasub.get("member_user_name"));
                holder.user_time.setText(datasub.get("time_stamp"));
                // The preview line is removed with GONE when message is null or empty, so rows
                // without a last message take no space for it.
                if (datasub.get("message") != null && !datasub.get("message").toString().equals("")) {
                    holder.user_description.setVisibility(View.VISIBLE);
                    holder.user_description.setText(datasub.get("message").toString());
                } else {
                    holder.user_description.setVisibility(View.GONE);
                }
                holder.user_chat_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.e("Clicked", "Clicked");
                        datasub = data.get(getposition);
                        // Sends the row map and member_user_role.
                        recylcerViewCallBack.dataGet(context.getString(R.string.chat_user_list_recyler_view), datasub,
                                data.get(getposition).get("member_user_role"));
                    }
                });

            }

            break;
            case 3: {
                Log.e("TAG", "DATASUB:: "+datasub);
                // typeMessageFlow equal to the right_message resource string draws the message on
                // the right, and any other value on the left. Each kind sets the visibility of all
                // four content layouts because the holder can be rebound to the same index after
                // its row changes, and the earlier kind must not stay visible.
                if (datasub.get("typeMessageFlow").equals(context.getString(R.string.right_message))) {
                    holder.left_message_blank.setVisibility(View.GONE);
                    // A switch on a null String throws NullPointerException when type is missing,
                    // and an unknown type leaves every layout as it was.
                    switch (datasub.get("type")) {
                        case "text":
                            //text
                            holder.left_message_layout.setVisibility(View.GONE);
                            holder.right_message_layout.setVisibility(View.VISIBLE);
                            holder.rightImageLayout.setVisibility(View.GONE);
                            holder.leftImageLayout.setVisibility(View.GONE);
                            holder.right_messges_txt.setText(datasub.get("message"));
                            holder.right_messges_time.setText(datasub.get("time_stamp"));
                            break;
                        case "image":
                            //image
                            holder.left_message_layout.setVisibility(View.GONE);
                            holder.right_message_layout.setVisibility(View.GONE);
                            holder.leftImageLayout.setVisibility(View.GONE);
                            holder.rightImageLayout.setVisibility(View.VISIBLE);
                            holder.rightPlay.setVisibility(View.GONE);
                            holder.righImageTime.setText(datasub.get("time_stamp"));
                            optionsUserImage = new RequestOptions();
                            // AT_MOST decodes the picture no larger than the target view needs,
                            // which keeps full-resolution bitmaps out of the message list, and
                            // dontAnimate stops the fade-in when a cached bitmap arrives.
                            optionsUserImage.diskCacheStrategy(DiskCacheStrategy.RESOURCE).skipMemoryCache(false).dontAnimate().downsample(DownsampleStrategy.AT_MOST);
                            Glide.with(context).asBitmap().load(datasub.get("url").toString()).apply(optionsUserImage.placeholder(R.drawable.sixx_logo)).into(holder.rightImage);
                            holder.rightImageLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    datasub = data.get(getposition);
                                    String fileUrl = datasub.get("url");
                                    Log.e("TAG", "VideoUrl : " + fileUrl);
                                    // Opens the full-size preview with screenType "chat" and the
                                    // image url; startActivity here adds no
                                    // FLAG_ACTIVITY_NEW_TASK, so context must be an Activity.
                                    Intent intent = new Intent(context, ImagePreviewActivity.class);
                                    intent.putExtra("screenType", "chat");
                                    intent.putExtra("img_url", fileUrl);
                                    context.startActivity(intent);


                                }
                            });
                            break;
                        case "video":
                            //video
                            holder.left_message_layout.setVisibility(View.GONE);
                            holder.right_message_layout.setVisibility(View.GONE);
                            holder.leftImageLayout.setVisibility(View.GONE);
                            holder.rightImageLayout.setVisibility(View.VISIBLE);
                            holder.rightPlay.setVisibility(View.VISIBLE);
                            holder.righImageTime.setText(datasub.get("time_stamp"));
                            optionsUserImage = new RequestOptions();
                            optionsUserImage.diskCacheStrategy(DiskCacheStrategy.RESOURCE).skipMemoryCache(false).dontAnimate().downsample(DownsampleStrategy.AT_MOST);
                            Glide.with(context).asBitmap().load(datasub.get("url")).placeholder(R.drawable.sixx_logo).into(holder.rightImage);
                            // Only the play icon opens the video, not the whole bubble, and it
                            // passes an empty file_path alongside the url.
                            holder.rightPlay.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    datasub = data.get(getposition);
                                    String fileUrl = datasub.get("url").toString();
                                    Log.e("TAG", "VideoUrl : " + fileUrl);
                                    Intent intent = new Intent(context, ViewFullScreen_WallPostVideos.class);
                                    intent.putExtra("file_video_url", fileUrl);
                                    intent.putExtra("file_path", "");
                                    context.startActivity(intent);
                                }
                            });
                            break;
                        default:
                            break;
                    }

                } else {
                    // left_message_blank is hidden first so that only the blank type turns it back
                    // on; a blank row hides all four content layouts and shows left_message_blank
                    // alone.
                    holder.left_message_blank.setVisibility(View.GONE);
                    if (datasub.get("type").equals("blank")) {
                        holder.left_message_blank.setVisibility(View.VISIBLE);
                        holder.right_message_layout.setVisibility(View.GONE);
                        holder.left_message_layout.setVisibility(View.GONE);
                        holder.leftImageLayout.setVisibility(View.GONE);
                        holder.rightImageLayout.setVisibility(View.GONE);
                    } else if (datasub.get("type").equals("text")) {
                        //text
                        holder.left_message_layout.setVisibility(View.VISIBLE);
                        holder.right_message_layout.setVisibility(View.GONE);
                        holder.leftImageLayout.setVisibility(View.GONE);
                        holder.rightImageLayout.setVisibility(View.GONE);
                        holder.left_messges_txt.setText(datasub.get("message"));
                        holder.left_messges_time.setText(datasub.get("time_stamp"));
                    } else if (datasub.get("type").equals("image")) {
                        //image
                        holder.left_message_layout.setVisibility(View.GONE);
                        holder.right_message_layout.setVisibility(View.GONE);
                        holder.leftImageLayout.setVisibility(View.VISIBLE);
                        holder.rightImageLayout.setVisibility(View.GONE);
                        holder.leftPlay.setVisibility(View.GONE);
                        holder.leftImageTime.setText(datasub.get("time_stamp"));
                        optionsUserImage = new RequestOptions();
                        optionsUserImage.diskCacheStrategy(DiskCacheStrategy.RESOURCE).skipMemoryCache(false).dontAnimate().downsample(DownsampleStrategy.AT_MOST);
                        Glide.with(context).asBitmap().load(datasub.get("url")).apply(optionsUserImage.placeholder(R.drawable.sixx_logo)).into(holder.leftImage);
                        holder.leftImageLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                datasub = data.get(getposition);
                                String fileUrl = datasub.get("url").toString();
                                Log.e("TAG", "VideoUrl : " + fileUrl);
                                Intent intent = new Intent(context, ImagePreviewActivity.class);
                                intent.putExtra("screenType", "chat");
                                intent.putExtra("img_url", fileUrl);
                                context.startActivity(intent);
                            }
                        });
                    } else if (datasub.get("type").equals("video")) {
                        //video
                        holder.left_message_layout.setVisibility(View.GONE);
                        holder.right_message_layout.setVisibility(View.GONE);
                        holder.leftImageLayout.setVisibility(View.VISIBLE);
                        holder.rightImageLayout.setVisibility(View.GONE);
                        holder.leftPlay.setVisibility(View.VISIBLE);
                        holder.leftImageTime.setText((datasub.get("time_stamp")));
                        Log.e("TAG", "url : " + datasub.get("url"));

                        optionsUserImage = new RequestOptions();
                        optionsUserImage.diskCacheStrategy(DiskCacheStrategy.RESOURCE).skipMemoryCache(false).dontAnimate().downsample(DownsampleStrategy.AT_MOST);

                        Glide.with(context).asBitmap().load(datasub.get("url")).into(holder.leftImage);
                        holder.leftPlay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                datasub = data.get(getposition);
                                String fileUrl = datasub.get("url").toString();
                                Log.e("TAG", "VideoUrl : " + fileUrl);
                                Intent intent = new Intent(context, ViewFullScreen_WallPostVideos.class);
                                intent.putExtra("file_video_url", fileUrl);
                                intent.putExtra("file_path", "");
                                context.startActivity(intent);
                            }
                        });
                    }
                }
            }

            break;
            case 11: {
                datasub = data.get(getposition);
                holder.like_user_name.setText(datasub.get("full_name"));
                Glide.with(context).load(datasub.get("user_image")).into(holder.like_user_image);
                holder.matchLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        datasub = data.get(getposition);
                        String userId = datasub.get("user_id");
                        // Opens the other user's profile directly with user_id and ActionType
                        // "LikedListScreen" instead of going through the callback.
                        Intent intent = new Intent(context, OtherUserProfileScreen.class);
                        intent.putExtra("user_id", userId);
                        intent.putExtra("ActionType", "LikedListScreen");
                        context.startActivity(intent);
                    }
                });
            }
            break;
            //match users Adapter
            case 10: {
                try {
                    Log.e("Tag", "data--match" + datasub);
                    // Rows with status "true" show the like icon. The first row depends on
                    // havePlanActive: "true" loads the picture clearly and reports taps with a
                    // fourth argument "true", while "false" blurs it at radius 25 and reports
                    // "false". Later rows load with the ic_user_image placeholder and report taps
                    // with only the map and index.
                    if (datasub.get("status").equals("true")) {
                        holder.like_icon.setVisibility(View.VISIBLE);
                        optionsUserImage = new RequestOptions();
                        if (getposition == 0) {
                            if (datasub.get("havePlanActive").equals("true")) {
                                holder.layout_selected.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        datasub = data.get(getposition);
                                        recylcerViewCallBack.dataGet(context.getString(R.string.layout_selected_match), datasub, getposition, "true");
                                    }
                                });
                                Glide.with(context).load(datasub.get("user_image")).into(holder.match_image_user);
                            } else if (datasub.get("havePlanActive").equals("false")) {
                                holder.layout_selected.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        datasub = data.get(getposition);
                                        recylcerViewCallBack.dataGet(context.getString(R.string.layout_selected_match), datasub, getposition, "false");
                                    }
                                });
                                Glide.with(context).load(datasub.get("user_image"))
                                        .apply(RequestOptions.bitmapTransform(new BlurTransformation(25))).into(holder.match_image_user);
                            }
                        } else {
                            Glide.with(context).load(datasub.get("user_image"))
                                    .apply(optionsUserImage.placeholder(R.drawable.ic_user_image)).into(holder.match_image_user);
                            holder.layout_selected.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    datasub = data.get(getposition);
                                    recylcerViewCallBack.dataGet(context.getString(R.string.layout_selected_match), datasub, getposition);
                                }
                            });
                        }

                    } else {
                        holder.like_icon.setVisibility(View.GONE);
                        // For any status other than "true", the first row gets a tap listener only
                        // when havePlanActive is "true" and loads no picture here; later rows load
                        // the picture with the placeholder and report taps without the plan flag.
                        if (getposition == 0) {
                            if (datasub.get("havePlanActive").equals("true")) {
                                holder.layout_selected.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        datasub = data.get(getposition);
                                        recylcerViewCallBack.dataGet(context.getString(R.string.layout_selected_match), datasub, getposition);
                                    }
                                });
                            }
                        } else {
                            holder.layout_selected.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    datasub = data.get(getposition);
                                    recylcerViewCallBack.dataGet(context.getString(R.string.layout_selected_match), datasub, getposition);
                                }
                            });
                            optionsUserImage = new RequestOptions();
                            Glide.with(context).load(datasub.get("user_image"))
                                    .apply(optionsUserImage.placeholder(R.drawable.ic_user_image)).into(holder.match_image_user);
                        }
                    }

                    // A full_name of exactly "0" hides the name, the like icon and the picture;
                    // otherwise name and picture are shown, and the like icon keeps what the
                    // status check gave it.
                    if (datasub.get("full_name").equals("0")) {
                        holder.match_user_text.setVisibility(View.GONE);
                        holder.like_icon.setVisibility(View.GONE);
                        holder.match_image_user.setVisibility(View.GONE);
                    } else {
                        holder.match_user_text.setVisibility(View.VISIBLE);
                        holder.match_image_user.setVisibility(View.VISIBLE);
                    }
                    holder.match_user_text.setText(datasub.get("full_name"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
            case 12: {
                // tixx Adapter
                try {
                    datasub = data.get(getposition);
                    Log.e("Tag", "data--tixx_list" + datasub);
                    // status1 and status2 choose which of the two boxes is coloured:
                    // "true"/"false" colours the first, "false"/"true" the second, and any other
                    // pair, such as both "true", leaves both uncoloured with gradient5 text.
                    if (datasub.get("status1").equals("true") && datasub.get("status2").equals("false")) {
                        holder.first_tixx_image.setBackground(context.getResources().getDrawable(R.drawable.ic_tixx_box_colored));
                        holder.sixx_tixx.setTextColor(ContextCompat.getColor(context, R.color.white));
                        holder.second_tixx_image.setBackground(context.getResources().getDrawable(R.drawable.ic_tixx_box_uncolored));
                        holder.sixx_tixx1.setTextColor(ContextCompat.getColor(context, R.color.gradient5));
                    } else if (datasub.get("status1").equals("false") && datasub.get("status2").equals("true")) {
                        holder.first_tixx_image.setBackground(context.getResources().getDrawable(R.drawable.ic_tixx_box_uncolored));
                        holder.sixx_tixx.setTextColor(ContextCompat.getColor(context, R.color.gradient5));
                        holder.second_tixx_image.setBackground(context.getResources().getDrawable(R.drawable.ic_tixx_box_colored));
                        holder.sixx_tixx1.setTextColor(ContextCompat.getColor(context, R.color.white));
                    } else {
                        holder.second_tixx_image.setBackground(context.getResources().getDrawable(R.drawable.ic_tixx_box_uncolored));
                        holder.sixx_tixx1.setTextColor(ContextCompat.getColor(context, R.color.gradient5));
                        holder.first_tixx_image.setBackground(context.getResources().getDrawable(R.drawable.ic_tixx_box_uncolored));
                        holder.sixx_tixx.setTextColor(ContextCompat.getColor(context, R.color.gradient5));
                    }

                    // Each row shows two packs, each labelled with its quantity plus " Tixx" and a
                    // dollar sign plus its price; for example, quantity 6 and price 4.99 give "6
                    // Tixx" and "$4.99".
                    holder.tixx1.setText(datasub.get("tixx_quantity1") + " Tixx");
                    holder.price_tixx1.setText("$" + datasub.get("tixx_price1"));
                    holder.tixx2.setText(datasub.get("tixx_quantity2") + " Tixx");
                    holder.price_tixx2.setText("$" + datasub.get("tixx_price2"));

                    holder.tixx_layout1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            datasub = data.get(getposition);
                            // Each box sends its own action string with that pack's plan id, the
                            // index, the quantity and the product id, in that order.
                            recylcerViewCallBack.dataGet(context.getString(R.string.tixx_layout1), datasub.get("plan_id1"), getposition, datasub.get("tixx_quantity1"), datasub.get("product_id1"));
                        }
                    });
                    holder.tixx_layout2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            datasub = data.get(getposition);
                            recylcerViewCallBack.dataGet(context.getString(R.string.tixx_layout2), datasub.get("plan_id2"), getposition, datasub.get("tixx_quantity2"), datasub.get("product_id2"));
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
        }
    }


    /**
     * Counts the stored list directly, so the count follows removeItem and clearData at once; a
     * null list stored through updateData makes this throw.
     */
    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Returns the position itself as the view type, so every row is its own type: RecyclerView
     * keeps a separate recycled pool for each index and creates a holder the first time each index
     * is shown. onCreateViewHolder does nothing with viewType except log it.
     */
    @Override
    public int getItemViewType(final int position) {
        return position;
    }

}
