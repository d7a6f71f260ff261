/*
 * Two buttons route a logged-out user: sign-in opens SignInActivity, create-account opens
 * SignUpActivity with actionType "Normal", and both then run the app-wide forward transition.
 */
package com.jaldenex;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import valreVik.Controller;

/**
 * The logged-out entry: sign in, or create an account by e-mail and phone.
 */
public class LandingActivity extends AppCompatActivity implements View.OnClickListener {

    private Context context;
    private Controller controller;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landing);
        context = LandingActivity.this;
        // The application object is the Controller, which provides the transition run after each
        // click.
        controller = (Controller) getApplicationContext();
        findViewById(R.id.signIn).setOnClickListener(this);
        findViewById(R.id.create_account).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.signIn) {
            startActivity(new Intent(context, SignInActivity.class));
        } else if (view.getId() == R.id.create_account) {
            Intent intent = new Intent(context, SignUpActivity.class);
            intent.putExtra("actionType", "Normal");
            startActivity(intent);
        }
        // Runs after either branch; only signIn and create_account are wired to this listener, so
        // it always follows one of the two starts.
        controller.animAllForward(context);
    }
}
