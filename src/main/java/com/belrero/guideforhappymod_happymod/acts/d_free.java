/*
 * Screen built around a GIF spinner. Tapping it plays the animation for 5010 ms, then shows a
 * number drawn once in onCreate and reveals a hidden row. Tapping that row shows a Snackbar and,
 * 3000 ms later, opens diamond_guide. A next button moves on to d_what through the same tap
 * counter as MainActivity, read from and committed to the shared "ad_counter" preference. The
 * banner and interstitial are set up as on the home screen, inside the listener given to
 * adsConfig, and that listener goes to adsConfig.d in onDestroy.
 */
package com.belrero.guideforhappymod_happymod.acts;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import c.d.b.b.a.d_2;
import c.d.b.b.a.h;
import c.d.c.o.f_2;

import com.google.android.material.snackbar.Snackbar;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.belrero.guideforhappymod_happymod.R;

import java.util.concurrent.ThreadLocalRandom;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageButton;

public class d_free extends AppCompatActivity {
    private h interstitialAd;
    private int adCounter = 0;
    private c.d.c.o.e_2 adsConfig;
    private c.d.c.o.j adsListener;
    LinearLayout adsLayout;

    GifImageButton spinButton;
    TextView diamondText;
    CircularImageView nextButton;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.d_free);
        LinearLayout getLayout = findViewById(R.id.get);
        // Hidden until a spin finishes; INVISIBLE rather than GONE keeps its space in the layout,
        // so nothing shifts when it appears.
        getLayout.setVisibility(View.INVISIBLE);
       spinButton = findViewById(R.id.spiner);
       diamondText = findViewById(R.id.diamo);
       // The GIF is set as background and stopped at once, so the spinner sits still until tapped;
       // the cast requires R.drawable.spiner to load as a GifDrawable.
       spinButton.setBackgroundResource(R.drawable.spiner);
       GifDrawable spinnerAnimation = (GifDrawable) spinButton.getBackground();
       spinnerAnimation.stop();

        // nextInt(10, 195) yields 10 to 194 and is drawn only once per onCreate, so repeated spins
        // on this screen show the same number, for example 57 every time.
        int diamondValue = ThreadLocalRandom.current().nextInt(10, 195);
        String spinResult = String.valueOf(diamondValue);


       spinButton.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               GifDrawable spinnerAnimation = (GifDrawable) spinButton.getBackground();
               spinnerAnimation.start();

               // The no-argument Handler binds to the calling thread's looper, here the main
               // thread, so run executes there and may update views.
               new Handler().postDelayed(new Runnable() {
                   @Override
                   public void run() {
                       GifDrawable spinnerAnimation = (GifDrawable) spinButton.getBackground();
                       spinnerAnimation.stop();
                       // The text and the get row appear only after the delay, so the row cannot
                       // be tapped before a spin ends; each tap on the spinner within the delay
                       // posts one more delayed run.
                       diamondText.setText(spinResult);
                       getLayout.setVisibility(View.VISIBLE);


                   }
               }, 5010);
           }
       });
       getLayout.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // Disabled until the next screen opens, so a second tap posts no second navigation.
               v.setEnabled(false);
               final View view = findViewById(R.id.relativ);
               // LENGTH_INDEFINITE keeps the bar shown until it is dismissed; R.id.relativ is the
               // view Snackbar.make uses to find a parent to attach to.
               Snackbar snackbar = Snackbar.make(view, " Congratulation ! ", Snackbar.LENGTH_INDEFINITE);
               snackbar.show();
               new Handler().postDelayed(new Runnable() {
                   @Override
                   public void run() {
                       Intent intent = new Intent(d_free.this, diamond_guide.class);
                       d_free.this.startActivity(intent);
                       // Re-enabled after navigating, so the row works again when the user comes
                       // back to this screen.
                       v.setEnabled(true);

                   }
               }, 3000);

           }
       });




        nextButton = findViewById(R.id.next);


        // The same configuration path and listener pattern as MainActivity; the listener is kept
        // in a field for onDestroy.
        adsConfig = f_2.a().b().b("Adsmob");
        adsConfig.a(adsListener = new c.d.c.o.j() {
            @Override
            public void a(c.d.c.o.c_2 error) {

            }

            @Override
            public void b(c.d.c.o.b_2 snapshot) {
                String appId = snapshot.a("idapp").b().toString();
                String interstitialId1 = snapshot.a("interstitialid").b().toString();
                String interstitialId2 = snapshot.a("interstitialid2").b().toString();
                String interstitialId3 = snapshot.a("interstitialid3").b().toString();
                String interstitialId4 = snapshot.a("interstitialid4").b().toString();
                String bannerId1 = snapshot.a("bannerid").b().toString();
                String bannerId2 = snapshot.a("bannerid2").b().toString();
                String bannerId3 = snapshot.a("bannerid3").b().toString();
                String bannerId4 = snapshot.a("bannerid4").b().toString();

                // shuffling inline ads
                int i2 = ThreadLocalRandom.current().nextInt(1, 5);


                b.q.a_2.i(getApplicationContext(), appId);

                // Looked up inside the callback, so adsLayout stays null until the snapshot
                // arrives.
                adsLayout = findViewById(R.id.ads);

                c.d.b.b.a.e_2 adViews = new c.d.b.b.a.e_2(d_free.this);
                adViews.setAdSize(d_2.j);
                // i2 is 1 to 4, so exactly one branch sets the banner id; i2 = 2 selects
                // bannerId2.
                if (i2 == 1) {
                    adViews.setAdUnitId(bannerId1);
                } else if (i2 == 2) {
                    adViews.setAdUnitId(bannerId2);
                }
                if (i2 == 3) {
                    adViews.setAdUnitId(bannerId3);
                }
                if (i2 == 4) {
                    adViews.setAdUnitId(bannerId4);
                }

                // Create ad request.
                c.d.b.b.a.c_2.a_2 requestBuilder = new c.d.b.b.a.c_2.a_2();

                if (adViews.getParent() != null) {
                    ((ViewGroup) adViews.getParent()).removeView(adViews);
                }

                // Add the AdView to the view hierarchy. The view will have no size
                // until the ad is loaded.
                adsLayout.removeAllViews();
                // removeAllViews just above keeps a repeated callback from adding a second banner.
                adsLayout.addView(adViews);

                // Start loading the ad in the background.
                adViews.a(requestBuilder.a());
                // Independent draw for the interstitial id; interstitialAd is replaced with a new
                // object on each callback.
                int i = ThreadLocalRandom.current().nextInt(1, 5);
                interstitialAd = new h(d_free.this);

                if (i == 1) {
                    interstitialAd.d(interstitialId1);
                } else if (i == 2) {
                    interstitialAd.d(interstitialId2);

                }
                if (i == 3) {
                    interstitialAd.d(interstitialId3);
                }
                if (i == 4) {
                    interstitialAd.d(interstitialId4);
                }
                interstitialAd.b(requestBuilder.a());
            }
        });


        // Same preference file and key as MainActivity, so the tap count carries on across both
        // screens.
        SharedPreferences sharedPreferences = d_free.this.getSharedPreferences("ad_counter_preference", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        adCounter = sharedPreferences.getInt("ad_counter", 0);

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same cycle as the home screen: at counts 0 and 1 the tap increments and opens
                // d_what; at 2 the interstitial is tried through a() and f(), and the count
                // returns to 0.
                if (adCounter >= 2) {

                    if (interstitialAd != null && interstitialAd.a()) {
                        // No startActivity on this path; d_what is opened by the callback
                        // registered below through c.
                        interstitialAd.f();
                    } else {
                        Log.d("TAG", "The interstitial wasn't loaded yet.");
                        Intent intent = new Intent(d_free.this, d_what.class);
                        d_free.this.startActivity(intent);

                    }
                    adCounter = 0;

                } else {
                    adCounter++;
                    Intent intent = new Intent(d_free.this, d_what.class);
                    d_free.this.startActivity(intent);

                }
                // Save the adCounter value in SharedPreferences
                editor.putInt("ad_counter", adCounter);
                // Synchronous commit, so MainActivity's onResume reads this value when the user
                // goes back to it.
                editor.commit();
                if (interstitialAd != null) {
                    // Registered on every tap; its callback a loads interstitialAd again with a
                    // fresh request and then opens d_what.
                    interstitialAd.c(new c.d.b.b.a.a_2() {
                        @Override
                        public void a() {
                            // When dismissed, load the next ad and open the activity
                            interstitialAd.b(new c.d.b.b.a.c_2.a_2().a());
                            Intent i = new Intent(d_free.this, d_what.class);
                            d_free.this.startActivity(i);
                        }
                    });
                }

            }

        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the shared count, since MainActivity may have changed it while this screen was
        // paused; the default is 0 when the key is absent.
        adCounter = getSharedPreferences("ad_counter_preference", MODE_PRIVATE).getInt("ad_counter", 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes back the exact listener registered in onCreate, which must have run first to set
        // adsConfig.
        adsConfig.d(adsListener);
    }
}
