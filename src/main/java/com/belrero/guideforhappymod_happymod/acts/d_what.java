/*
 * Shows a screen whose next button leads to d_howget, with the same ad setup and click counting as
 * the other guide screens. The listener registered on remoteConfig reads nine string values from
 * each snapshot. It passes idapp on, places a banner with one of four randomly drawn ids into the
 * ads container, and prepares interstitialAd with one of four ids. Clicks share one persisted
 * counter: two clicks navigate directly, and the third calls f() when an ad is ready, then resets
 * the count.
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

import com.mikhaellopez.circularimageview.CircularImageView;
import com.belrero.guideforhappymod_happymod.R;

import java.util.concurrent.ThreadLocalRandom;

public class d_what extends AppCompatActivity {
  public CircularImageView nextButton;
  public c.d.c.o.e_2 remoteConfig;
  /**
   * Stored so onDestroy can pass the identical instance to remoteConfig.d().
   */
  public c.d.c.o.j adsListener;
  public LinearLayout adContainer;
  /**
   * Null until a snapshot arrives; a click before that still navigates because of the null checks.
   */
  public h interstitialAd;

  public int adCounter = 0;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.d_what);
    nextButton = findViewById(R.id.next);
    
    remoteConfig = c.d.c.o.f_2.a().b().b("Adsmob");
    remoteConfig.a(adsListener = new c.d.c.o.j() {
      // Failures are dropped silently, leaving interstitialAd null.
      @Override public void a(c.d.c.o.c_2 error) {}

      @Override public void b(c.d.c.o.b_2 snapshot) {
        String idapp = snapshot.a("idapp").b().toString();
        String interstitialid = snapshot.a("interstitialid").b().toString();
        String interstitialid2 = snapshot.a("interstitialid2").b().toString();
        String interstitialid3 = snapshot.a("interstitialid3").b().toString();
        String interstitialid4 = snapshot.a("interstitialid4").b().toString();
        String bannerid = snapshot.a("bannerid").b().toString();
        String bannerid2 = snapshot.a("bannerid2").b().toString();
        String bannerid3 = snapshot.a("bannerid3").b().toString();
        String bannerid4 = snapshot.a("bannerid4").b().toString();

        // Pick one of the four banner unit ids at random
        int banner = ThreadLocalRandom.current().nextInt(1, 5);

        // Runs before any ad view is created, using the idapp value just read.
        b.q.a_2.i(getApplicationContext(), idapp);
        adContainer = d_what.this.findViewById(R.id.ads);
        // Create a banner ad
        c.d.b.b.a.e_2 bannerAd = new c.d.b.b.a.e_2(d_what.this);
        bannerAd.setAdSize(d_2.j);
        // With banner in 1 to 4, exactly one of these tests sets the unit id; a draw of 2 matches
        // the else-if, and the later two tests fail.
        if (banner == 1) {
          bannerAd.setAdUnitId(bannerid);
        } else if (banner == 2) {
          bannerAd.setAdUnitId(bannerid2);
        }
        if (banner == 3) {
          bannerAd.setAdUnitId(bannerid3);
        }
        if (banner == 4) {
          bannerAd.setAdUnitId(bannerid4);
        }

        // Load the banner ad
        c.d.b.b.a.c_2.a_2 adRequest = new c.d.b.b.a.c_2.a_2();
        // Detaches the view from any parent, because addView throws for a view that already has
        // one.
        if (bannerAd.getParent() != null) {
          ((ViewGroup) bannerAd.getParent()).removeView(bannerAd);
        }

        // Removing old children keeps just one banner if the snapshot callback fires again.
        adContainer.removeAllViews();
        adContainer.addView(bannerAd);
        bannerAd.a(adRequest.a());
        // A second independent draw, so banner and interstitial indices vary separately.
        int interk = ThreadLocalRandom.current()
            .nextInt(1, 5);
        d_what.this.interstitialAd = new h(d_what.this);
        if (interk == 1) {
          d_what.this.interstitialAd.d(interstitialid);
        } else if (interk == 2) {
          d_what.this.interstitialAd.d(interstitialid2);
        }
        if (interk == 3) {
          d_what.this.interstitialAd.d(interstitialid3);
        }
        if (interk == 4) {
          d_what.this.interstitialAd.d(interstitialid4);
        }
        d_what.this.interstitialAd.b(adRequest.a());
      }
    });
    
    
    // Same file and key as the other screens, so a count built up elsewhere carries over here.
    SharedPreferences sharedPrefs =
        getSharedPreferences("ad_counter_preference", MODE_PRIVATE);
    SharedPreferences.Editor editor = sharedPrefs.edit();

    // Retrieve the ad counter value from shared preferences
    adCounter = sharedPrefs.getInt("ad_counter", 0);
    nextButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // A stored value of 2 brought over from another screen means the very first click here
        // takes this branch.
        if (adCounter >= 2) {
          // If interstitialAd is null or a() returns false, the click logs and navigates instead.
          if (interstitialAd != null && interstitialAd.a()) {
            interstitialAd.f();
          } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
            Intent mainIntent = new Intent(d_what.this, d_howget.class);
            startActivity(mainIntent);
          }
          // Reset on both inner paths, so a click without a ready ad still restarts the count.
          adCounter = 0;
        } else {
          adCounter++;
          Intent mainIntent = new Intent(d_what.this, d_howget.class);
          startActivity(mainIntent);
        }

        // Save the updated ad counter value to shared preferences
        editor.putInt("ad_counter", adCounter);
        // Synchronous write, so the next screen's onResume sees the value just saved.
        editor.commit();

        // Set after f() in the same click; its a() callback passes a new request and opens
        // d_howget, the only navigation on the path where f() ran.
        if (interstitialAd != null) {
          interstitialAd.c(new c.d.b.b.a.a_2() {
            @Override public void a() {
              interstitialAd.b(new c.d.b.b.a.c_2.a_2().a());
              Intent mainIntent = new Intent(d_what.this, d_howget.class);
              startActivity(mainIntent);
            }
          });
        }
      }
    });
    
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Another screen may have saved a new count while this one was paused, so it is read again
    // here.
    adCounter = getSharedPreferences("ad_counter_preference", MODE_PRIVATE).getInt("ad_counter", 0);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Hands d() the listener kept in onCreate, matching the a() registration.
    remoteConfig.d(adsListener);
  }
}
