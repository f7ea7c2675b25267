/*
 * Shows the tr_shoot layout with one of four banners, prepares one of four interstitials, and
 * leads to tr_never from its next button. The listener registered on the "Adsmob" reference builds
 * both ad objects inside its b callback from the nine string values it reads. Every third counted
 * press takes the ad branch instead of opening tr_never directly. The count is stored in the
 * "ad_counter" preference that the other tr_ screens share. onResume reloads it, and onDestroy
 * unregisters the listener through d.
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

public class tr_shoot extends AppCompatActivity {
    /**
     * Assigned only inside the b callback, so a press made before that callback runs sees null.
     */
    public h interstitialAd;
    /**
     * Shared press count, written to preferences after every click and reset once it reaches 2 or
     * more.
     */
    public int adCounter = 0;
    public CircularImageView nextButton;
    public LinearLayout adContainer;
    public c.d.c.o.e_2 adsConfigRef;
    /**
     * Kept so that the same instance can be passed to d in onDestroy.
     */
    public c.d.c.o.j adsListener;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tr_shoot);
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

                c.d.b.b.a.e_2 adView = new c.d.b.b.a.e_2(tr_shoot.this);

                adView.setAdSize(d_2.j);

                // The draw is 1, 2, 3 or 4; each value matches exactly one of the following tests,
                // so a single banner unit id is set.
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
                // Removing earlier children first means the container holds only the banner
                // created in this run.
                adContainer.removeAllViews();
                adContainer.addView(adView);

                // The builder is reused below to build the interstitial's request.
                adView.a(adRequestBuilder.a());

                // pick one of the four interstitial ids at random
                int indexRandomINTER = ThreadLocalRandom.current().nextInt(1,5);
                // Replaced on each b run; the click handler reads whatever instance is current.
                interstitialAd = new h(tr_shoot.this);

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

                // The interstitial begins loading here, after its unit id has been set by one of
                // the four branches above.
                interstitialAd.b(adRequestBuilder.a());

            }});

        // This is the same file and key that tr_never uses, so the count continues across the two
        // screens.
        SharedPreferences sharedPreferences = getSharedPreferences("ad_counter_preference", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        adCounter = sharedPreferences.getInt("ad_counter", 0);

        // every third click tries to show the interstitial instead of moving on
        nextButton.setOnClickListener(view -> {
            // Worked case from a stored 1: the first press goes 1→2 and opens tr_never, and the
            // next press enters here and resets to 0.
            if (adCounter >= 2) {
                // Show the interstitial ad if it's available
                if (interstitialAd != null && interstitialAd.a()) {
                    // This branch starts nothing itself; tr_never is opened by the a callback of
                    // the listener set through c below.
                    interstitialAd.f();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                    Intent intent = new Intent(tr_shoot.this, tr_never.class);
                    startActivity(intent);
                }

                // The reset applies to both the f call and the fallback, so the next cycle starts
                // from 0.
                adCounter = 0;
            } else {
                adCounter++;
                Intent intent = new Intent(tr_shoot.this, tr_never.class);
                startActivity(intent);
            }

            editor.putInt("ad_counter", adCounter);
            // commit stores the value synchronously, before this handler finishes.
            editor.commit();
            if (interstitialAd != null) {
                // A new listener is set on every press; its a callback rebuilds a request, passes
                // it to b, and opens tr_never.
                interstitialAd.c(new c.d.b.b.a.a_2() {
                    @Override
                    public void a() {
                        interstitialAd.b(new c.d.b.b.a.c_2.a_2().a());
                        Intent intent = new Intent(tr_shoot.this, tr_never.class);
                        startActivity(intent);


                    }
                });
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the count, which another screen may have advanced while this one was paused.
        adCounter = getSharedPreferences("ad_counter_preference", MODE_PRIVATE).getInt("ad_counter", 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses the listener instance kept from onCreate.
        adsConfigRef.d(adsListener);
    }
}
