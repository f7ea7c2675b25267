/*
 * Home screen that links buttons to other screens and to store and share intents, and shows a
 * banner and an interstitial whose unit ids arrive through the listener given to adsConfig.
 * onCreate registers that listener first. Its callback b fills R.id.ads and creates
 * interstitialAd, so both stay null until it runs. Three navigation rows share one tap counter,
 * stored under "ad_counter" in the "ad_counter_preference" file that d_free also writes. The
 * counter decides when interstitialAd.f() is tried before navigating. onResume reloads that
 * counter, and onDestroy hands the same listener object to adsConfig.d.
 */
package com.belrero.guideforhappymod_happymod;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import c.d.b.b.a.d_2;
import c.d.b.b.a.h;
import c.d.c.o.f_2;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.belrero.guideforhappymod_happymod.acts.about;
import com.belrero.guideforhappymod_happymod.acts.diamond_guide;
import com.belrero.guideforhappymod_happymod.acts.exit;
import com.belrero.guideforhappymod_happymod.acts.textingAct;
import com.belrero.guideforhappymod_happymod.acts.tricks;

import java.util.concurrent.ThreadLocalRandom;

public class MainActivity extends AppCompatActivity {


    private ImageView settingButton;


/**
 * The first three rows go through the counter logic in onCreate; the other three open the store,
 * the share chooser or the about screen without touching the counter.
 */
private RelativeLayout diamondGuideLayout, tricksLayout, chatLayout, rateLayout, shareLayout, contactLayout;
/**
 * Assigned only inside the listener callback, so it is null until adsConfig delivers a snapshot;
 * the click handlers check for null before using it.
 */
private h interstitialAd;
    /**
     * adsListener is kept as a field so that onDestroy can pass adsConfig.d the same instance that
     * onCreate passed to adsConfig.a.
     */
    c.d.c.o.e_2 adsConfig;
    c.d.c.o.j adsListener;


    /**
     * Assigned inside the listener callback rather than in onCreate, so it is null until that
     * callback has run.
     */
    LinearLayout adsLayout;

    /**
     * Tries the market: URI first, which a store app handles; when no activity can handle it, the
     * ActivityNotFoundException is caught and the https page for the same package id opens
     * instead.
     */
    public static void openPlayStore(Context context) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + context.getPackageName())));
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
        }
    }
    /**
     * Sends the store link for this package as plain text through a chooser, so the user picks the
     * target app; the menu's share row builds the same intent inline.
     */
    private void shareApp() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        String shareMessage = "https://play.google.com/store/apps/details?id=" + getPackageName() + " \n";
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "contenu");

        shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
        startActivity(Intent.createChooser(shareIntent, "Share Via"));
    }
    @Override
    protected void onPause() {
        super.onPause();

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Falls back to 0 when the key has never been written, the same default onCreate uses, so
        // a fresh install starts a full cycle of taps.
        adCounter = getSharedPreferences("ad_counter_preference", MODE_PRIVATE).getInt("ad_counter", 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Relies on onCreate having assigned adsConfig and adsListener; the listener passed here
        // is the exact object registered there.
        adsConfig.d(adsListener);
    }
    /**
     * Counts taps on the three counted rows since the last interstitial attempt; it runs 0, 1, 2
     * and is reset to 0 once it reaches 2.
     */
    private int adCounter = 0;

    public static final int UI_FLAG_NONE = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home);
        // The object from f_2.a().b().b("Adsmob") receives the listener through a(...) and has it
        // removed through d(...) in onDestroy.
        adsConfig = f_2.a().b().b("Adsmob");
        adsConfig.a(adsListener = new c.d.c.o.j() {
            @Override
            public void a(c.d.c.o.c_2 error) {

            }

            @Override
            public void b(c.d.c.o.b_2 snapshot) {
                // Each of the nine values is read by key from snapshot and turned into a String
                // with toString. All nine are read, though only one banner id and one interstitial
                // id are used per callback.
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

                adsLayout = findViewById(R.id.ads);

                c.d.b.b.a.e_2 adViews = new c.d.b.b.a.e_2(MainActivity.this);
                adViews.setAdSize(d_2.j);
                // i2 comes from nextInt(1, 5), which yields 1 to 4 inclusive, so exactly one of
                // these branches sets the banner id. For example, i2 = 3 fails the if/else-if pair
                // and matches the next if, selecting bannerId3.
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
                // removeAllViews just above clears any banner added by an earlier callback, so a
                // repeated callback replaces the banner instead of stacking a second one.
                adsLayout.addView(adViews);

                // Start loading the ad in the background.
                adViews.a(requestBuilder.a());
                // A second, independent draw picks the interstitial id, so the two slots need not
                // match; for example, i2 = 1 with i = 4 pairs bannerId1 with interstitialId4.
                int i = ThreadLocalRandom.current().nextInt(1, 5);
                // A new object replaces any interstitialAd from an earlier callback, so the click
                // handlers always act on the latest one.
                interstitialAd = new h(MainActivity.this);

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
                // The same builder's a() that fed the banner load also feeds this interstitial
                // load.
                interstitialAd.b(requestBuilder.a());
            }
        });


        // These three rows share the counter logic set up further down.
        diamondGuideLayout = findViewById(R.id.diamond_guide);
        tricksLayout = findViewById(R.id.tricks);

        chatLayout = findViewById(R.id.chat);

            // Draw the layout behind the status bar
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // The LAYOUT_FULLSCREEN and LAYOUT_STABLE flags let the home layout extend under the
            // status bar. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is what lets setStatusBarColor take
            // effect, so a transparent color shows that layout through the bar.
            Window window = getWindow();

// add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

// finally change the color
            window.setStatusBarColor(android.graphics.Color.TRANSPARENT);



        ImageView rate = findViewById(R.id.rate);
        ImageView share = findViewById(R.id.share);

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);


        // The callback is enabled from creation by the true argument, so Back opens the exit
        // screen instead of finishing. This activity is not finished here and stays beneath the
        // exit screen.
        androidx.activity.OnBackPressedCallback callback = new androidx.activity.OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
                // Opens the exit screen when Back is pressed.
                Intent intent = new Intent(MainActivity.this, exit.class);
                MainActivity.this.startActivity(intent);
            }
        };
        // Passing this activity as lifecycle owner ties the callback to the activity's lifecycle,
        // so the dispatcher drops it when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, callback);


        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.openPlayStore(MainActivity.this);
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareApp();
            }
        });


        settingButton = findViewById(R.id.setting);
        settingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // A new bottom sheet is built on each tap of the settings button, so its four row
                // listeners are attached fresh every time it opens.
                com.google.android.material.bottomsheet.BottomSheetDialog dialog = new com.google.android.material.bottomsheet.BottomSheetDialog(MainActivity.this);
                dialog.setContentView(R.layout.dialogmenu);
                LinearLayout rat = dialog.findViewById(R.id.rat);
                LinearLayout more = dialog.findViewById(R.id.more);
                LinearLayout openPrivacyPolicy = dialog.findViewById(R.id.privacy);
                LinearLayout shar = dialog.findViewById(R.id.shar);

                openPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opened with ACTION_VIEW, so whichever installed app handles https links
                        // shows the page.
                        String url = "https://privacy.example/policy";
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url));
                        startActivity(i);
                    }
                });
                // Builds the same intent as shareApp, inline.
                shar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("text/plain");
                        String shareMessage = "https://play.google.com/store/apps/details?id=" + getPackageName() + " \n";
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "contenu");

                        shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                        startActivity(Intent.createChooser(shareIntent, "Share Via"));
                    }
                });
                rat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MainActivity.openPlayStore(MainActivity.this);
                    }
                });
                more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Publisher search opens in a store app first and falls back to the
                            // web search page when no activity handles the market: scheme, the
                            // same pattern as openPlayStore.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:ExampleStudio")));
                        } catch (ActivityNotFoundException anfe) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=pub:ExampleStudio")));
                        }
                    }
                });

                dialog.show();

            }
        });
                // One editor is created here and captured by all three counted click handlers
                // below; each handler puts and commits through it.
                SharedPreferences sharedPreferences = MainActivity.this.getSharedPreferences("ad_counter_preference", Context.MODE_PRIVATE);
               final SharedPreferences.Editor editor = sharedPreferences.edit();
                // onResume reads the count again, so values saved by another activity meanwhile are
                // seen when this screen returns.
                adCounter = sharedPreferences.getInt("ad_counter", 0);


        diamondGuideLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Trace from a stored 0: the first tap makes the count 1 and opens diamond_guide,
                // and the second makes it 2 and opens it again. The third tap sees 2, tries the
                // interstitial and resets the count to 0. When interstitialAd is still null or a()
                // returns false, the screen opens directly instead.
                if (adCounter >= 2) {

                    if (interstitialAd != null && interstitialAd.a()) {
                        // No startActivity on this path; opening diamond_guide is left to the
                        // callback registered below through c.
                        interstitialAd.f();
                    } else {
                        Log.d("TAG", "The interstitial wasn't loaded yet.");
                        Intent intent = new Intent(MainActivity.this, diamond_guide.class);
                        MainActivity.this.startActivity(intent);

                    }
                    // The reset happens whichever branch ran above, so a tap where f() was not
                    // reached still starts a new cycle of three taps.
                    adCounter = 0;

                } else {
                    adCounter++;
                    Intent intent = new Intent(MainActivity.this, diamond_guide.class);
                    MainActivity.this.startActivity(intent);

                }
                // Save the adCounter value in SharedPreferences
                editor.putInt("ad_counter", adCounter);
                // commit writes synchronously and returns after the value is stored, so the next
                // reader of ad_counter, here or in d_free, sees the updated count.
                editor.commit();
                // This registration runs on every tap, after f() may already have been called
                // above. Its callback a loads interstitialAd again with a fresh request and then
                // opens diamond_guide.
                if (interstitialAd != null) {
                    interstitialAd.c(new c.d.b.b.a.a_2() {
                        @Override
                        public void a() {
                            // When dismissed, load the next ad and open the activity
                            interstitialAd.b(new c.d.b.b.a.c_2.a_2().a());
                            Intent i = new Intent(MainActivity.this, diamond_guide.class);
                            MainActivity.this.startActivity(i);
                        }
                    });
                }

            }

        });

        tricksLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same three-tap cycle as diamondGuideLayout, on the same adCounter and stored
                // value, so taps on any of the three rows count together; the target here is
                // tricks.
                if (adCounter >= 2) {

                    if (interstitialAd != null && interstitialAd.a()) {
                        interstitialAd.f();
                    } else {
                        Log.d("TAG", "The interstitial wasn't loaded yet.");
                        Intent intent = new Intent(MainActivity.this, tricks.class);
                        MainActivity.this.startActivity(intent);

                    }
                    adCounter = 0;

                } else {
                    adCounter++;
                    Intent intent = new Intent(MainActivity.this, tricks.class);
                    MainActivity.this.startActivity(intent);

                }
                // Save the adCounter value in SharedPreferences
                editor.putInt("ad_counter", adCounter);
                editor.commit();
                // Same callback shape as for diamondGuideLayout: load again through b, then open
                // tricks.
                if (interstitialAd != null) {
                    interstitialAd.c(new c.d.b.b.a.a_2() {
                        @Override
                        public void a() {
                            // When dismissed, load the next ad and open the activity
                            interstitialAd.b(new c.d.b.b.a.c_2.a_2().a());
                            Intent i = new Intent(MainActivity.this, tricks.class);
                            MainActivity.this.startActivity(i);
                        }
                    });
                }

            }

        });
        chatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same cycle again on the shared count, with textingAct as the target; a tap here
                // can trigger f() even if the two earlier taps were on the other rows.
                if (adCounter >= 2) {

                    if (interstitialAd != null && interstitialAd.a()) {
                        interstitialAd.f();
                    } else {
                        Log.d("TAG", "The interstitial wasn't loaded yet.");
                        Intent intent = new Intent(MainActivity.this, textingAct.class);
                        MainActivity.this.startActivity(intent);

                    }
                    adCounter = 0;

                } else {
                    adCounter++;

                    Intent intent = new Intent(MainActivity.this, textingAct.class);
                    MainActivity.this.startActivity(intent);

                }
                // Save the adCounter value in SharedPreferences
                editor.putInt("ad_counter", adCounter);
                editor.commit();

                // Same callback shape, opening textingAct after loading interstitialAd again.
                if (interstitialAd != null) {
                    interstitialAd.c(new c.d.b.b.a.a_2() {
                        @Override
                        public void a() {
                            // When dismissed, load the next ad and open the activity
                            interstitialAd.b(new c.d.b.b.a.c_2.a_2().a());
                            Intent i = new Intent(MainActivity.this, textingAct.class);
                            MainActivity.this.startActivity(i);
                        }
                    });
                }
            }
        });



        // These three rows never read or change adCounter, so tapping them does not move the
        // interstitial cycle.
        rateLayout= findViewById(R.id.ratee);

        contactLayout= findViewById(R.id.contact);
        shareLayout= findViewById(R.id.sharrr);


        rateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.openPlayStore(MainActivity.this);
            }
        });
        contactLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    Intent intent = new Intent(MainActivity.this, about.class);
                    MainActivity.this.startActivity(intent);

            }
        });
        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareApp();
            }
        });
    }



}
