/*
 * Lets the user pick a country dialling code and returns it to the calling activity as the
 * "result" extra with RESULT_OK. onCreate first builds the callbacks, binds the views and attaches
 * an adapter over an empty list. Only then does it request the country list, because the snackbar
 * and adapter must already exist when the response or an offline message arrives. The response
 * turns each CountryCodeData into a string map and appends it to that same list. A search field
 * filters a copy of the list, and tapping a row, or the fixed layout that returns "+1", ends the
 * screen.
 */
package com.jaldenex;

import DataModel.CountryCodeData;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callBacks.ParentApiCallback;
import callBacks.RecyclerViewCallBack;

import cymeRa.CentralizedRecylcerViewAdapter;

import valreVik.Controller;

import dalroRel.BaseActivity;
import dalroRel.CentraliseToolBar;

import java.util.ArrayList;
import java.util.HashMap;

public class CountryCodeScreen extends BaseActivity {

    private RecyclerViewCallBack recyclerViewCallBack;
    private Context context;
    private Controller controller;
    private RecyclerView countrycodelist;
    /**
     * data is the full list the adapter was built with; searchedData holds only the current filter
     * result.
     */
    private ArrayList<HashMap<String, String>> data, searchedData;
    private CentralizedRecylcerViewAdapter centralizedRecylcerViewAdapter;
    private HashMap<String, String> dataPass, getData, getSearchedSubData;
    private LinearLayout country_code_layout;
    private TextView tv_select_country;
    private ArrayList<CountryCodeData> getResponseData;
    private CoordinatorLayout coordinate_layout;
    private ParentApiCallback parentApiCallback;
    private CentraliseToolBar centraliseToolBar;
    private EditText searchField;
    private ImageView img_back;
    private Intent returnIntent;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country_code_screen);

        context = CountryCodeScreen.this;
        controller = (Controller) context.getApplicationContext();

        changeStatusBarColor(context, R.color.white_color, R.color.white_color);
        callBack();
        if (controller.isNetWorkStatusAvailable(context)) {
            controller.pdStarts(context, "");
            callCountryCodeApi();
        } else {
            controller.pdStop();
            controller.snackBarShow(coordinate_layout, getString(R.string.enable_internet));
        }

    }

    private void callBack() {

        // Exceptions from the response handler are only logged here; the progress indicator is not
        // stopped in this wrapper.
        parentApiCallback = new ParentApiCallback() {
            @Override
            public void Data_call_back(Object... response) {
                try {
                    getApiResponse(response);
                } catch (Exception e) {
                    Log.e("Exception", "Exception" + e);
                }
            }
        };

        recyclerViewCallBack = new RecyclerViewCallBack() {
            @Override
            public void dataGet(Object... response) {
                // response[0] is the tag string the adapter was created with, and response[1] is
                // the tapped row's map.
                String data = (String) response[0];
                if (data.equals(context.getString(R.string.country_code_recycler_view))) {
                    controller.hideKeyboardAll(CountryCodeScreen.this);
                    dataPass = (HashMap<String, String>) response[1];
                    returnIntent = new Intent();
                    // Returns only the dialling code, e.g. "+91", not the country name or id.
                    returnIntent.putExtra("result", dataPass.get("country_code"));
                    setResult(Activity.RESULT_OK, returnIntent);
                    finish();
                }
            }
        };
        UIComponents();

        callRecyclerView();
    }

    private void UIComponents() {
        countrycodelist = findViewById(R.id.country_code_list);
        tv_select_country = findViewById(R.id.tv_select_country);
        country_code_layout = findViewById(R.id.country_code_layout);
        country_code_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                controller.hideKeyboardAll(CountryCodeScreen.this);
                returnIntent = new Intent();
                // This layout bypasses the list and always returns the fixed code "+1".
                returnIntent.putExtra("result", "+1");
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
            }
        });
        img_back = findViewById(R.id.img_Back);
        img_back.setOnClickListener(v -> onBackPressed());
        coordinate_layout = findViewById(R.id.coordinate_layout);
        searchField = findViewById(R.id.search_field);
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                try {
                    // Filtering starts at three characters. Example: "ind" keeps every country
                    // whose lower-cased name contains "ind", such as India and Indonesia. Going
                    // back to "in" shows the full list again.
                    if (charSequence.length() > 2) {
                        searchedData = new ArrayList<>();
                        for (int i = 0; i < data.size(); i++) {
                            // A row with a null country_name throws here; the catch below abandons
                            // this keystroke's filter without updating the adapter.
                            if (data.get(i).get("country_name").toLowerCase().contains(charSequence.toString().toLowerCase())) {
                                // Copies the four keys the response handler stores, so filtered
                                // rows look the same to the adapter as full-list rows.
                                getSearchedSubData = new HashMap<>();
                                getSearchedSubData.put("country_name", (data.get(i).get("country_name")));
                                getSearchedSubData.put("country_code", (data.get(i).get("country_code")));
                                getSearchedSubData.put("country_id", (data.get(i).get("country_id")));
                                getSearchedSubData.put("short_name", (data.get(i).get("short_name")));
                                searchedData.add(getSearchedSubData);
                            }
                        }
                        centralizedRecylcerViewAdapter.updateData(searchedData);


                    } else {
                        searchedData = new ArrayList<>();
                        centralizedRecylcerViewAdapter.updateData(data);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }


            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void callRecyclerView() {
        // The adapter receives this list object, and getApiResponse later appends to it, so it has
        // to be created before any response arrives.
        data = new ArrayList<>();

        centralizedRecylcerViewAdapter = new CentralizedRecylcerViewAdapter(context, data, context.getString(R.string.country_code_recycler_view), R.layout.listview_country_code, recyclerViewCallBack);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        countrycodelist.setLayoutManager(layoutManager);
        countrycodelist.setAdapter(centralizedRecylcerViewAdapter);

    }

    private void callCountryCodeApi() {
        controller.ApiStartcall(context, context.getString(R.string.get_country_code_api), parentApiCallback);

    }

    private void getApiResponse(Object... response) throws Exception {

        String apiType = (String) response[0];
        String stringMsg = (String) response[1];

        if (apiType.equals(context.getString(R.string.get_country_code_api))) {

            if (stringMsg.equals("Api_Error")) {
                controller.pdStop();
                controller.snackBarShow(coordinate_layout, context.getString(R.string.oops_error_occur));
            } else if (stringMsg.equals("message_error")) {
                controller.pdStop();
                // For this status the third argument is the server's message text.
                controller.snackBarShow(coordinate_layout, (String) response[2]);
            } else if (stringMsg.equals("Data not found")) {
                controller.pdStop();
                controller.snackBarShow(coordinate_layout, context.getString(R.string.no_country_code_found));

            } else if (stringMsg.equals("status_error")) {
                controller.pdStop();
                controller.snackBarShow(coordinate_layout, context.getString(R.string.oops_error_occur));
            } else {
                // Success is any status not matched above; the payload is cast to a list of
                // CountryCodeData.
                controller.pdStop();
                getResponseData = (ArrayList<CountryCodeData>) response[2];
                for (int i = 0; i < getResponseData.size(); i++) {
                    getData = new HashMap<>();
                    getData.put("country_name", (getResponseData.get(i).getCountryName()));
                    // The tele code is stored under "country_code", the key the row tap and the
                    // search filter both read.
                    getData.put("country_code", (getResponseData.get(i).getTeleCode()));
                    getData.put("country_id", (getResponseData.get(i).getCountryID()));
                    getData.put("short_name", (getResponseData.get(i).getShort_name()));
                    // Rows are appended, not replaced, so each successful response adds its
                    // countries to any already in the list.
                    data.add(getData);
                }

                centralizedRecylcerViewAdapter.updateData(data);

            }
        }

    }


}
