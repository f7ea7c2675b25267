/*
 * Contact screen drawn under a transparent status bar, with two optional rows: the home row starts
 * MainActivity and the category row starts d_what.
 */
package com.belrero.guideforhappymod_happymod.acts;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.belrero.guideforhappymod_happymod.MainActivity;
import com.belrero.guideforhappymod_happymod.R;

public final class about extends AppCompatActivity {


    private RelativeLayout categoryLayout, homeLayout ;
    public static final int UI_FLAG_NONE = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cntct);
        homeLayout = findViewById(R.id.home);
        RelativeLayout contactLayout = findViewById(R.id.contact);
       categoryLayout= findViewById(R.id.category);



        // Draw the layout behind the status bar

        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        );

        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the transparent status bar color to
        // apply, matching the home screen's setup.
        Window window = getWindow();

// add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

// finally change the color
        window.setStatusBarColor(android.graphics.Color.TRANSPARENT);


        // findViewById returns null when R.layout.cntct lacks the id, so a listener is attached
        // only to rows the layout actually contains.
        if (homeLayout != null) {
        homeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts MainActivity with a plain intent and leaves this screen running beneath
                // it.
                Intent homeIntent = new Intent(about.this, MainActivity.class);
                about.this.startActivity(homeIntent);

            }
        });
    }





        if (categoryLayout != null) {
            categoryLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent categoryIntent = new Intent(about.this, d_what.class);
                    about.this.startActivity(categoryIntent);

                }
            });
        }

}}
