/*
 * Shows the tricks menu: six tappable entries, each opening its own guide activity, plus a banner
 * slot filled only when adsListener's b method is called. That callback reads four banner ids and
 * four interstitial ids, picks one of each at random, places the banner in R.id.ads and builds
 * interstitialAd. All six entries share adCounter, which is written to the ad_counter_preference
 * file after every tap and read back in onResume. An entry opens its guide directly until the
 * counter reaches that entry's threshold; it then tries interstitialAd first and resets the
 * counter. The listener passed to adsConfig.a in onCreate is handed to adsConfig.d in onDestroy.
 */
package com.belrero.guideforhappymod_happymod.acts;

import android.content.Context;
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
import c.d.c.o.f_2;

import com.belrero.guideforhappymod_happymod.R;

import java.util.concurrent.ThreadLocalRandom;

public class tricks extends AppCompatActivity {
    public LinearLayout adContainer;
    /**
     * Null until adsListener's b callback runs, so every tap handler checks it before use, and
     * each handler still opens its guide when it is null.
     */
    public h interstitialAd;
    /**
     * Loaded from preferences in onCreate and again in onResume, and shared by all six entries.
     */
    public int adCounter = 0;


    public c.d.c.o.e_2 adsConfig;
    /**
     * Kept in a field so that onDestroy can pass adsConfig.d the same instance that onCreate
     * passed to adsConfig.a.
     */
    public c.d.c.o.j adsListener;
    public LinearLayout jumpLayout;
    public LinearLayout shootLayout;
    public LinearLayout neverLayout;
    public LinearLayout shrinkLayout;
    public LinearLayout aimLayout;
    public LinearLayout charactersLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tricks_guide);

        // Ad ids are read from the remote "Adsmob" node
        adsConfig = f_2.a().b().b("Adsmob");
        // The a callback, which receives configError, is empty: if it runs instead of b, no banner
        // is added, adContainer stays empty and interstitialAd stays null.
        adsConfig.a(adsListener = new c.d.c.o.j() {
            @Override
            public void a(c.d.c.o.c_2 configError) {
            }

            @Override
            public void b(c.d.c.o.b_2 t) {
                // Each value is read with a(key).b() and converted to text with toString. All nine
                // keys are read before anything is built.
                String idapp = t.a("idapp").b().toString();
                String interstitialid = t.a("interstitialid").b().toString();
                String interstitialid2 = t.a("interstitialid2").b().toString();
                String interstitialid3 = t.a("interstitialid3").b().toString();
                String interstitialid4 = t.a("interstitialid4").b().toString();

                String bannerid = t.a("bannerid").b().toString();
                String bannerid2 = t.a("bannerid2").b().toString();
                String bannerid3 = t.a("bannerid3").b().toString();
                String bannerid4 = t.a("bannerid4").b().toString();

                // nextInt(1, 5) yields 1 to 4, one value per banner id; for example, 3 selects
                // bannerid3. The interstitial id is drawn separately below, so the two choices can
                // differ.
                int rom2 = ThreadLocalRandom.current().nextInt(1, 5);

                // Called with idapp before the banner and the interstitial are created.
                b.q.a_2.i(getApplicationContext(), idapp);

                adContainer = findViewById(R.id.ads);

                c.d.b.b.a.e_2 banner = new c.d.b.b.a.e_2(tricks.this);
                banner.setAdSize(d_2.j);
                if (rom2 == 1) {
                    banner.setAdUnitId(bannerid);
                } else if (rom2 == 2) {
                    banner.setAdUnitId(bannerid2);
                }
                if (rom2 == 3) {
                    banner.setAdUnitId(bannerid3);
                }
                if (rom2 == 4) {
                    banner.setAdUnitId(bannerid4);
                }
                c.d.b.b.a.c_2.a_2 adRequest = new c.d.b.b.a.c_2.a_2();
                ViewGroup adContainer1 = null;
                // addView needs a view with no parent, so if the banner already has a parent, that
                // parent drops it first.
                if (banner.getParent() != null) {
                    adContainer1 = (ViewGroup) banner.getParent();
                }
                if (adContainer1 != null) {
                    adContainer1.removeView(banner);
                }
                // Clearing the container first means that a repeated callback replaces the earlier
                // banner instead of adding a second one.
                adContainer.removeAllViews();
                adContainer.addView(banner);
                // The request starts only after the banner is attached to adContainer.
                banner.a(adRequest.a());


                // Same 1-to-4 draw as for the banner: rom 1 picks interstitialid and rom 4 picks
                // interstitialid4.
                int rom = ThreadLocalRandom.current().nextInt(1, 5);
                interstitialAd = new h(tricks.this);

                if (rom == 1) {
                    interstitialAd.d(interstitialid);
                } else if (rom == 2) {
                    interstitialAd.d(interstitialid2);
                }
                if (rom == 3) {
                    interstitialAd.d(interstitialid3);
                }
                if (rom == 4) {
                    interstitialAd.d(interstitialid4);
                }


               // adRequest.a() is called again here, so the interstitial gets a different request
               // object from the banner's.
               interstitialAd.b(adRequest.a());

            }
        });










        // All six views are looked up before their listeners are set. Each view is paired with
        // exactly one guide activity.
        neverLayout = findViewById(R.id.never);
        shootLayout = findViewById(R.id.shoott);
        jumpLayout = findViewById(R.id.jump);
        shrinkLayout = findViewById(R.id.shrinki);
        charactersLayout  = findViewById(R.id.characters);
        aimLayout = findViewById(R.id.aimm);

        // Counts taps so the interstitial is only shown every few openings
        SharedPreferences preference = this.getSharedPreferences("ad_counter_preference", Context.MODE_PRIVATE);
        // A single editor, shared by all six click handlers, each of which puts the counter and
        // commits it.
        SharedPreferences.Editor editor = preference.edit();
        adCounter = preference.getInt("ad_counter", 0);





        neverLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Threshold 2: starting from 0, the first tap stores 1, the second stores 2, and
                // the third takes this branch and stores 0, so one tap in three tries
                // interstitialAd.
                if (adCounter >= 2) {
                    // When interstitialAd.a() is true, f() is called and tr_never is not opened
                    // here; it opens from the callback set through c below. Otherwise the guide
                    // opens at once.
                    if (interstitialAd != null && interstitialAd.a()) {
                        interstitialAd.f();
                    } else {
                        Log.d("TAG", "The interstitial wasn't loaded yet.");
                        Intent activity = new Intent(tricks.this, tr_never.class);
                        startActivity(activity);
                    }
                    // The reset happens on both inner paths, so a null interstitialAd, or one
                    // whose a() is false, still restarts the count.
                    adCounter = 0;
                } else {
                    adCounter++;
                    Intent activity = new Intent(tricks.this, tr_never.class);
                    startActivity(activity);

                }
                // Runs after every tap, whichever branch was taken, so onResume reads back the
                // value just set.
                editor.putInt("ad_counter", adCounter);
                editor.commit();

                // Set on every tap, whether or not f() was called. Its a method starts another b
                // request with a fresh request object and opens tr_never, which is where the guide
                // opens on the f() path.
                if (interstitialAd != null) {
                    interstitialAd.c(new c.d.b.b.a.a_2() {
                        @Override
                        public void a() {
                            interstitialAd.b(new c.d.b.b.a.c_2.a_2().a());
                            Intent activity = new Intent(tricks.this, tr_never.class);
                            startActivity(activity);
                        }
                    });
                }
            }
        });


        shrinkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Threshold 3: taps starting from 0 store 1, 2 and 3, and the fourth tap takes
                // this branch and stores 0. Otherwise the handler works like the tr_never one,
                // with tr_shrink as its target.
                if (adCounter >= 3) {
                    if (interstitialAd != null && interstitialAd.a()) {
                        interstitialAd.f();
                    } else {
                        Log.d("TAG", "The interstitial wasn't loaded yet.");
                        Intent activity = new Intent(tricks.this, tr_shrink.class);
                        startActivity(activity);
                    }
                    adCounter = 0;
                } else {
                    adCounter++;
                    Intent activity = new Intent(tricks.this, tr_shrink.class);
                    startActivity(activity);
                }
                editor.putInt("ad_counter", adCounter);
                editor.commit();
                if (interstitialAd != null) {
                    interstitialAd.c(new c.d.b.b.a.a_2() {
                        @Override
                        public void a() {
                            interstitialAd.b(new c.d.b.b.a.c_2.a_2().a());
                            Intent activity = new Intent(tricks.this, tr_shrink.class);
                            startActivity(activity);
                        }
                    });
                }
            }
        });

        shootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Threshold 2, opening tr_shoot. Because adCounter is shared, taps on other
                // entries count too: starting from 0, two taps on jump store 1 and 2, and a
                // following tap here takes the threshold branch.
                if (adCounter >= 2) {
                    if (interstitialAd != null && interstitialAd.a()) {
                        interstitialAd.f();
                    } else {
                        Log.d("TAG", "The interstitial wasn't loaded yet.");
                        Intent activity = new Intent(tricks.this, tr_shoot.class);
                        startActivity(activity);
                    }
                    adCounter = 0;
                } else {
                    adCounter++;
                    Intent activity = new Intent(tricks.this, tr_shoot.class);
                    startActivity(activity);
                }
                editor.putInt("ad_counter", adCounter);
                editor.commit();
                if (interstitialAd != null) {
                    interstitialAd.c(new c.d.b.b.a.a_2() {
                        @Override
                        public void a() {
                            interstitialAd.b(new c.d.b.b.a.c_2.a_2().a());
                            Intent activity = new Intent(tricks.this, tr_shoot.class);
                            startActivity(activity);
                        }
                    });
                }
            }
        });


        jumpLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Threshold 3, like the shrink entry; the target is tr_jump.
                if (adCounter >= 3) {
                    if (interstitialAd != null && interstitialAd.a()) {
                        interstitialAd.f();
                    } else {
                        Log.d("TAG", "The interstitial wasn't loaded yet.");
                        Intent activity = new Intent(tricks.this, tr_jump.class);
                        startActivity(activity);
                    }
                    adCounter = 0;
                } else {
                    adCounter++;
                    Intent activity = new Intent(tricks.this, tr_jump.class);
                    startActivity(activity);
                }
                editor.putInt("ad_counter", adCounter);
                editor.commit();

                if (interstitialAd != null) {
                    interstitialAd.c(new c.d.b.b.a.a_2() {
                        @Override
                        public void a() {
                            interstitialAd.b(new c.d.b.b.a.c_2.a_2().a());
                            Intent activity = new Intent(tricks.this, tr_jump.class);
                            startActivity(activity);
                        }
                    });
                }
            }
        });

        charactersLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Threshold 2, like the never entry; the target is tr_character.
                if (adCounter >= 2) {
                    if (interstitialAd != null && interstitialAd.a()) {
                        interstitialAd.f();
                    } else {
                        Log.d("TAG", "The interstitial wasn't loaded yet.");
                        Intent activity = new Intent(tricks.this, tr_character.class);
                        startActivity(activity);
                    }
                    adCounter = 0;
                } else {
                    adCounter++;
                    Intent activity = new Intent(tricks.this, tr_character.class);
                    startActivity(activity);
                }
                editor.putInt("ad_counter", adCounter);
                editor.commit();
                if (interstitialAd != null) {
                    interstitialAd.c(new c.d.b.b.a.a_2() {
                        @Override
                        public void a() {
                            interstitialAd.b(new c.d.b.b.a.c_2.a_2().a());
                            Intent activity = new Intent(tricks.this, tr_character.class);
                            startActivity(activity);
                        }
                    });
                }
            }
        });


        aimLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Threshold 3, like the shrink entry; the target is tr_aim.
                if (adCounter >= 3) {
                    if (interstitialAd != null && interstitialAd.a()) {
                        interstitialAd.f();
                    } else {
                        Log.d("TAG", "The interstitial wasn't loaded yet.");
                        Intent activity = new Intent(tricks.this, tr_aim.class);
                        startActivity(activity);
                    }
                    adCounter = 0;
                } else {
                    adCounter++;
                    Intent activity = new Intent(tricks.this, tr_aim.class);
                    startActivity(activity);
                }
                editor.putInt("ad_counter", adCounter);
                editor.commit();
                if (interstitialAd != null) {
                    interstitialAd.c(new c.d.b.b.a.a_2() {
                        @Override
                        public void a() {
                            interstitialAd.b(new c.d.b.b.a.c_2.a_2().a());
                            Intent activity = new Intent(tricks.this, tr_aim.class);
                            startActivity(activity);
                        }
                    });
                }
            }
        });

        // LAYOUT_STABLE with LAYOUT_FULLSCREEN lays the content out behind the status bar and
        // keeps the insets steady as the bars show and hide.
        View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);

        Window window = getWindow();
        // setStatusBarColor only takes effect when the window draws the system bar backgrounds, so
        // this flag is added first; the transparent colour then shows the content underneath.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the stored count each time the activity returns to the front, for example after
        // a guide opened from here is closed.
        adCounter = getSharedPreferences("ad_counter_preference", MODE_PRIVATE).getInt("ad_counter", 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Must receive the same listener that was given to adsConfig.a. adsConfig is assigned at
        // the start of onCreate, so it is set by the time this runs.
        adsConfig.d(adsListener);
    }
}
