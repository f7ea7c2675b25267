package com.belrero.guideforhappymod_happymod.acts;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.belrero.guideforhappymod_happymod.R;

/**
 * Lets the user leave the app: its button finishes every activity of the app.
 */
public class exit extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exit);
        findViewById(R.id.quit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes this activity and every one beneath it in the task that shares its
                // affinity; the process is not killed.
                finishAffinity();
            }
        });
    }
}
