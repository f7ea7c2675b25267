/*
 * Shows a menu screen with three buttons leading to d_what, d_howget and d_free. It sets up the
 * same remotely configured banner and interstitialAd as those screens. All three buttons share one
 * counter persisted in ad_counter_preference. The what and free buttons call f() on interstitialAd
 * once the counter reaches 2, but the get button waits for 3. Each click either navigates at once
 * or calls f() and leaves navigation to the callback attached afterward. The window is also set to
 * draw content behind a transparent status bar.
 */
package com.belrero.guideforhappymod_happymod.acts;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import c.d.b.b.a.d_2;
import c.d.b.b.a.h;

import com.belrero.guideforhappymod_happymod.R;

import java.util.concurrent.ThreadLocalRandom;

public class diamond_guide extends AppCompatActivity {
  public LinearLayout adContainer;
  /**
   * Null until the snapshot listener runs, so clicks before then always navigate directly.
   */
  public h interstitialAd;
  public c.d.c.o.e_2 remoteConfig;
  /**
   * Held in a field because onDestroy must pass this exact instance to remoteConfig.d().
   */
  public c.d.c.o.j adsListener;
  public LinearLayout whatButton;
  public LinearLayout getButton;
  public LinearLayout freeButton;



  /**
   * In-memory copy of the persisted counter, shared by all three button handlers.
   */
  public int adCounter = 0;

  @Override public void onCreate(Bundle savedInstanceState){
    super.onCreate(savedInstanceState);

    setContentView(R.layout.diamond_guide);
    
    remoteConfig = c.d.c.o.f_2.a().b().b("Adsmob");
    remoteConfig.a(adsListener = new c.d.c.o.j() {
      // Errors are ignored; the buttons still work, just without ads.
      @Override public void a(c.d.c.o.c_2 error) {}

      // Reads nine string values from each snapshot, then builds the banner and prepares
      // interstitialAd.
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

        // Called with idapp before the banner view is constructed.
        b.q.a_2.i(getApplicationContext(), idapp);
        adContainer = diamond_guide.this.findViewById(R.id.ads);
        // Create a banner ad
        c.d.b.b.a.e_2 bannerAd = new c.d.b.b.a.e_2(diamond_guide.this);
        bannerAd.setAdSize(d_2.j);
        // nextInt(1, 5) yields 1 to 4, so exactly one of the four tests assigns the banner id; a
        // draw of 4 reaches only the last test.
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
        // A View may have only one parent, and adding one that already has a parent would throw.
        if (bannerAd.getParent() != null) {
          ((ViewGroup) bannerAd.getParent()).removeView(bannerAd);
        }

        // Emptying the container keeps a single banner even if the snapshot callback runs more
        // than once.
        adContainer.removeAllViews();
        adContainer.addView(bannerAd);
        bannerAd.a(adRequest.a());
        // Drawn independently of banner, so the two ad ids need not share an index.
        int interk = ThreadLocalRandom.current()
            .nextInt(1, 5);
        diamond_guide.this.interstitialAd = new h(diamond_guide.this);
        if (interk == 1) {
          diamond_guide.this.interstitialAd.d(interstitialid);
        } else if (interk == 2) {
          diamond_guide.this.interstitialAd.d(interstitialid2);
        }
        if (interk == 3) {
          diamond_guide.this.interstitialAd.d(interstitialid3);
        }
        if (interk == 4) {
          diamond_guide.this.interstitialAd.d(interstitialid4);
        }
        // Builds a second request from the same builder for interstitialAd.
        diamond_guide.this.interstitialAd.b(adRequest.a());
      }
    });


    whatButton = findViewById(R.id.what);
    getButton = findViewById(R.id.get);
    freeButton = findViewById(R.id.free);

    
    // Same preference file and key as d_what and d_howget, so counting continues across screens.
    SharedPreferences sharedPreff =
        getSharedPreferences("ad_counter_preference", MODE_PRIVATE);
    // This single editor is captured and reused by all three click handlers.
    SharedPreferences.Editor editor = sharedPreff.edit();

    // Retrieve the ad counter value from shared preferences
    adCounter = sharedPreff.getInt("ad_counter", 0);
    whatButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // The threshold differs per button; from a stored 2, a tap on get raises it to 3 and
        // navigates, and then a tap on what takes this branch and resets it to 0.
        if (adCounter >= 2) {
          // f() runs only when interstitialAd exists and a() returns true; otherwise the click
          // navigates directly.
          if (interstitialAd != null && interstitialAd.a()) {
            interstitialAd.f();
          } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
            Intent mainIntent = new Intent(diamond_guide.this, d_what.class);
            startActivity(mainIntent);
          }
          // Reset on both paths, so a click without a ready ad still starts the count again.
          adCounter = 0;
        } else {
          adCounter++;
          Intent mainIntent = new Intent(diamond_guide.this, d_what.class);
          startActivity(mainIntent);
        }

        // Save the updated ad counter value to shared preferences
        editor.putInt("ad_counter", adCounter);
        // commit() is synchronous, so d_what reads the updated count in its onCreate and onResume.
        editor.commit();

        // Attached after f(); its a() callback passes a fresh request and opens d_what, the only
        // navigation when f() ran.
        if (interstitialAd != null) {
          interstitialAd.c(new c.d.b.b.a.a_2() {
            @Override public void a() {
              interstitialAd.b(new c.d.b.b.a.c_2.a_2().a());
              Intent mainIntent = new Intent(diamond_guide.this, d_what.class);
              startActivity(mainIntent);
            }
          });
        }
      }
    });
    getButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {

        // With a threshold of 3, the get button navigates directly three times before taking this
        // branch, one more than the other two buttons.
        if (adCounter >= 3) {
          if (interstitialAd != null && interstitialAd.a()) {
            interstitialAd.f();
          } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
            Intent mainIntent = new Intent(diamond_guide.this, d_howget.class);
            startActivity(mainIntent);
          }
          // Resetting the shared counter also delays the next ad check for the other two buttons.
          adCounter = 0;
        } else {
          adCounter++;
          Intent mainIntent = new Intent(diamond_guide.this, d_howget.class);
          startActivity(mainIntent);
        }

        // Save the updated ad counter value to shared preferences
        editor.putInt("ad_counter", adCounter);
        editor.commit();

        // Its callback targets d_howget, matching this button's direct navigation.
        if (interstitialAd != null) {
          interstitialAd.c(new c.d.b.b.a.a_2() {
            @Override public void a() {
              interstitialAd.b(new c.d.b.b.a.c_2.a_2().a());
              Intent mainIntent = new Intent(diamond_guide.this, d_howget.class);
              startActivity(mainIntent);
            }
          });
        }
      }
    });
    freeButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Uses the same threshold of 2 as the what button, on the shared counter.
        if (adCounter >= 2) {
          if (interstitialAd != null && interstitialAd.a()) {
            interstitialAd.f();
          } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
            Intent mainIntent = new Intent(diamond_guide.this, d_free.class);
            startActivity(mainIntent);
          }
          adCounter = 0;
        } else {
          adCounter++;
          Intent mainIntent = new Intent(diamond_guide.this, d_free.class);
          startActivity(mainIntent);
        }

        // Save the updated ad counter value to shared preferences
        editor.putInt("ad_counter", adCounter);
        editor.commit();

        // Its callback passes a new request and opens d_free, where f() replaced the direct start.
        if (interstitialAd != null) {
          interstitialAd.c(new c.d.b.b.a.a_2() {
            @Override public void a() {
              interstitialAd.b(new c.d.b.b.a.c_2.a_2().a());
              Intent mainIntent = new Intent(diamond_guide.this, d_free.class);
              startActivity(mainIntent);
            }
          });
        }
      }
    });
    
    // These flags let the layout extend under the status bar while keeping insets stable.
    getWindow().getDecorView()
        .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    Window window = getWindow();
    // setStatusBarColor takes effect only when the window draws the system bar backgrounds, so
    // this flag is added first.
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    // A transparent colour lets the full-screen layout show through the status bar.
    window.setStatusBarColor(Color.TRANSPARENT);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // A child screen may have changed the shared count, so it is reloaded on return.
    adCounter = getSharedPreferences("ad_counter_preference", MODE_PRIVATE).getInt("ad_counter", 0);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Passes d() the listener saved in onCreate, pairing with the a() registration there.
    remoteConfig.d(adsListener);
  }
}
