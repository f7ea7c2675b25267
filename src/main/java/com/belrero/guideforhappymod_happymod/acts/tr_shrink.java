/*
 * Displays the tr_shrink layout with a randomly picked banner, prepares a randomly picked
 * interstitial, and sends the user on to tr_aim from its next button. onCreate attaches a listener
 * to the reference under the "Adsmob" key. Its b callback reads nine values, selects one banner id
 * and one interstitial id out of four each, and builds the two ad objects. The click handler
 * counts presses in the shared "ad_counter" preference and takes the ad branch on every third
 * press. onResume rereads the count, and onDestroy detaches the listener with d.
 */
package com.belrero.guideforhappymod_happymod.acts;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import c.d.b.b.a.d_2;
import c.d.b.b.a.h;
import c.d.c.o.f_2;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.belrero.guideforhappymod_happymod.R;

import java.util.concurrent.ThreadLocalRandom;

public class tr_shrink extends AppCompatActivity {
    /**
     * Remains null until the b callback runs; both uses in the click handler check for that.
     */
    public h interstitialAd;

    /**
     * Presses since the last ad attempt, kept in step with the shared preference value.
     */
    public int adCounter = 0;

    public CircularImageView nextButton;
    public LinearLayout adContainer;
    public c.d.c.o.e_2 adsConfigRef;
    /**
     * Held in a field so onDestroy can give d the same instance that a received.
     */
    public c.d.c.o.j adsListener;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tr_shrink);
        nextButton = findViewById(R.id.next);



        adsConfigRef = f_2.a().b().b("Adsmob");
        adsConfigRef.a(adsListener = new c.d.c.o.j() {
            @Override
            public void a(c.d.c.o.c_2 databaseError) {
            }

            @Override
            public void b(c.d.c.o.b_2 snapshot) {
                String AppID = snapshot.a("idapp").b().toString();
                String InsersID = snapshot.a("interstitialid").b().toString();
                String InsersID2 = snapshot.a("interstitialid2").b().toString();
                String InsersID3 = snapshot.a("interstitialid3").b().toString();
                String InsersID4 = snapshot.a("interstitialid4").b().toString();
                String BannerID = snapshot.a("bannerid").b().toString();
                String BannerID2 = snapshot.a("bannerid2").b().toString();
                String BannerID3 = snapshot.a("bannerid3").b().toString();
                String BannerID4 = snapshot.a("bannerid4").b().toString();

                // pick one of the four banner ids at random
                int indexRandomBANNNER = ThreadLocalRandom.current().nextInt(1,5);

                b.q.a_2.i(getApplicationContext(),AppID);

                adContainer = findViewById(R.id.ads);

                c.d.b.b.a.e_2 adView = new c.d.b.b.a.e_2(tr_shrink.this);

                adView.setAdSize(d_2.j);

                // indexRandomBANNNER lies in 1 to 4; a value of 4 fails the first three tests and
                // sets BannerID4, and each other value likewise matches a single test.
                if (indexRandomBANNNER==1){
                    adView.setAdUnitId(BannerID);

                }

                else if (indexRandomBANNNER==2){
                    adView.setAdUnitId(BannerID2);
                }

                if (indexRandomBANNNER==3){
                    adView.setAdUnitId(BannerID3);
                }
                if (indexRandomBANNNER==4){
                    adView.setAdUnitId(BannerID4);
                }

                c.d.b.b.a.c_2.a_2 adRequestBuilder = new c.d.b.b.a.c_2.a_2();

                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                // Clearing first keeps a single banner in the container even when b is called more
                // than once.
                adContainer.removeAllViews();
                adContainer.addView(adView);

                // The same builder produces the interstitial's request further down.
                adView.a(adRequestBuilder.a());

                // pick one of the four interstitial ids at random
                int indexRandomINTER = ThreadLocalRandom.current().nextInt(1,5);

                // A new instance is created on each b run and overwrites the field.
                interstitialAd = new h(tr_shrink.this);

                if(indexRandomINTER==1){
                    interstitialAd.d(InsersID);
                }               if (indexRandomINTER==2){
                    interstitialAd.d(InsersID2);
                }

                if (indexRandomINTER==3){
                    interstitialAd.d(InsersID3);
                }

                if (indexRandomINTER==4){
                    interstitialAd.d(InsersID4);
                }

                interstitialAd.b(adRequestBuilder.a());

            }});

        // The same preference file and key as the other tr_ screens, so the running count is
        // shared with them.
        SharedPreferences sharedPreferences = getSharedPreferences("ad_counter_preference", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        adCounter = sharedPreferences.getInt("ad_counter", 0);

        // every third click tries to show the interstitial instead of moving on
        nextButton.setOnClickListener(view -> {
            // With a stored 0, presses one and two raise the count to 1 and then 2 while opening
            // tr_aim, and press three lands here.
            if (adCounter >= 2) {
                // Show the interstitial ad if it's available
                if (interstitialAd != null && interstitialAd.a()) {
                    // No activity is started on this path; tr_aim is opened only when the a
                    // callback of the listener passed to c runs.
                    interstitialAd.f();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                    Intent intent = new Intent(tr_shrink.this, tr_aim.class);
                    startActivity(intent);
                }

                // Reset on both paths, so a press that finds no ready interstitial still restarts
                // the cycle.
                adCounter = 0;
            } else {
                adCounter++;
                Intent intent = new Intent(tr_shrink.this, tr_aim.class);
                startActivity(intent);
            }

            editor.putInt("ad_counter", adCounter);
            // commit writes synchronously, so the stored count is current before tr_aim is shown.
            editor.commit();
            if (interstitialAd != null) {
                // Set on each press, even after f has run; its a callback loads again with a new
                // request and opens tr_aim.
                interstitialAd.c(new c.d.b.b.a.a_2() {
                    @Override
                    public void a() {
                        interstitialAd.b(new c.d.b.b.a.c_2.a_2().a());
                        Intent intent = new Intent(tr_shrink.this, tr_aim.class);
                        startActivity(intent);


                    }
                });
            }

        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rereads the value in case another screen changed it while this one was in the
        // background.
        adCounter = getSharedPreferences("ad_counter_preference", MODE_PRIVATE).getInt("ad_counter", 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the listener that onCreate attached with a.
        adsConfigRef.d(adsListener);
    }
}
