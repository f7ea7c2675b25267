/*
 * Shows a screen whose next button leads to tr_shoot, and fills an ads area from remote
 * configuration under the "Adsmob" key. When adsListener receives a snapshot, it reads an app id
 * plus four banner and four interstitial ids and picks one of each at random. It then attaches a
 * new banner view to the ads layout and builds interstitialAd. The click handler keeps a counter
 * in the ad_counter preference: two clicks go straight on, and the third turns to interstitialAd
 * and resets the count.
 */
package com.belrero.guideforhappymod_happymod.acts;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import c.d.b.b.a.d_2;
import c.d.b.b.a.h;
import c.d.c.o.f_2;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.belrero.guideforhappymod_happymod.R;

import java.util.concurrent.ThreadLocalRandom;

public class tr_aim extends AppCompatActivity {
    /**
     * Kept so onDestroy can detach adsListener from the same reference it was attached to.
     */
    public c.d.c.o.e_2 adsConfig;
    public c.d.c.o.j adsListener;
    public h interstitialAd;
    public CircularImageView nextButton;
    public LinearLayout adsLayout;
    /**
     * Clicks since the last ad turn; it is reloaded from preferences in onCreate and onResume so
     * changes made on other screens are picked up.
     */
    public int adCounter = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tr_aim);
        nextButton = findViewById(R.id.next);
        c.d.c.o.e_2 reference = f_2.a().b().b("Adsmob");
        this.adsConfig = reference;
        reference.a(adsListener = new c.d.c.o.j() {
            @Override
            public void b(c.d.c.o.b_2 snapshot) {
                // Each id is read from its own key in the snapshot and turned into a String with
                // toString.
                String appId = snapshot.a("idapp").b().toString();
                String interstitialId1 = snapshot.a("interstitialid").b().toString();
                String interstitialId2 = snapshot.a("interstitialid2").b().toString();
                String interstitialId3 = snapshot.a("interstitialid3").b().toString();
                String interstitialId4 = snapshot.a("interstitialid4").b().toString();
                String bannerId1 = snapshot.a("bannerid").b().toString();
                String bannerId2 = snapshot.a("bannerid2").b().toString();
                String bannerId3 = snapshot.a("bannerid3").b().toString();
                String bannerId4 = snapshot.a("bannerid4").b().toString();
                // The upper bound of nextInt(1, 5) is exclusive, so the value is 1..4 and exactly
                // one of the four banner ids is applied.
                int nextInt = ThreadLocalRandom.current().nextInt(1, 5);
                b.q.a_2.i(tr_aim.this.getApplicationContext(), appId);
                tr_aim.this.adsLayout = tr_aim.this.findViewById(R.id.ads);
                c.d.b.b.a.e_2 adView = new c.d.b.b.a.e_2(tr_aim.this);
                adView.setAdSize(d_2.j);
                if (nextInt == 1) {
                    adView.setAdUnitId(bannerId1);
                } else if (nextInt == 2) {
                    adView.setAdUnitId(bannerId2);
                }
                if (nextInt == 3) {
                    adView.setAdUnitId(bannerId3);
                }
                if (nextInt == 4) {
                    adView.setAdUnitId(bannerId4);
                }
                c.d.b.b.a.c_2.a_2 requestBuilder = new c.d.b.b.a.c_2.a_2();
                // addView fails for a child that already has a parent, so any parent is detached
                // first.
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                // Clearing the layout first means a repeated snapshot replaces the old banner
                // instead of adding a second one.
                tr_aim.this.adsLayout.removeAllViews();
                tr_aim.this.adsLayout.addView(adView);
                adView.a(requestBuilder.a());
                int interstitialIndex = ThreadLocalRandom.current().nextInt(1, 5);
                // Every snapshot builds a new interstitialAd, so the field stays null only until
                // the first snapshot arrives.
                tr_aim.this.interstitialAd = new h(tr_aim.this);
                if (interstitialIndex == 1) {
                    tr_aim.this.interstitialAd.d(interstitialId1);
                } else if (interstitialIndex == 2) {
                    tr_aim.this.interstitialAd.d(interstitialId2);
                }
                if (interstitialIndex == 3) {
                    tr_aim.this.interstitialAd.d(interstitialId3);
                }
                if (interstitialIndex == 4) {
                    tr_aim.this.interstitialAd.d(interstitialId4);
                }
                tr_aim.this.interstitialAd.b(requestBuilder.a());
            }

            @Override
            public void a(c.d.c.o.c_2 error) {
            }
        });
        // tr_character uses the same preference file and key, so clicks on either screen add to
        // one shared counter.
        SharedPreferences sharedPreferences = getSharedPreferences("ad_counter_preference", MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        this.adCounter = sharedPreferences.getInt("ad_counter", 0);
        this.nextButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                int count = tr_aim.this.adCounter;
                // A count of 2 or more makes this the ad turn. Example: starting from a stored 0,
                // the first two clicks raise it to 1 and then 2 and navigate, and the third click
                // sees 2 and resets it to 0.
                if (count >= 2) {
                    h ad = tr_aim.this.interstitialAd;
                    // When interstitialAd is null or its a() check fails, the click navigates
                    // directly; otherwise f() is called and navigation is left to the callback
                    // attached below.
                    if (ad == null || !ad.a()) {
                        Log.d("TAG", "The interstitial wasn't loaded yet.");
                        Intent intent = new Intent(tr_aim.this, tr_shoot.class);
                        tr_aim.this.startActivity(intent);
                    } else {
                        tr_aim.this.interstitialAd.f();
                    }
                    tr_aim.this.adCounter = 0;
                } else {
                    tr_aim.this.adCounter = count + 1;
                    Intent intent2 = new Intent(tr_aim.this, tr_shoot.class);
                    tr_aim.this.startActivity(intent2);
                }
                // commit writes the value synchronously, so it is on disk before another screen's
                // onResume reads it.
                edit.putInt("ad_counter", tr_aim.this.adCounter);
                edit.commit();
                // The interstitial only exists once the remote ad config has arrived
                if (tr_aim.this.interstitialAd != null) {
                    // The callback is attached again on every click; its a() sends a fresh request
                    // to interstitialAd and then opens tr_shoot.
                    tr_aim.this.interstitialAd.c(new c.d.b.b.a.a_2() {
                        @Override
                        public void a() {
                            tr_aim.this.interstitialAd.b(new c.d.b.b.a.c_2.a_2().a());
                            Intent intent = new Intent(tr_aim.this, tr_shoot.class);
                            tr_aim.this.startActivity(intent);
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The other screen may have changed the shared count while this one was paused.
        adCounter = getSharedPreferences("ad_counter_preference", MODE_PRIVATE).getInt("ad_counter", 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Depends on onCreate having set adsConfig; the listener removed here is the one attached
        // there.
        adsConfig.d(adsListener);
    }
}
