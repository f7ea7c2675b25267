/*
 * Shows the tr_jumpshoot layout with a banner in its ads container, prepares an interstitial, and
 * moves to tr_never when the next button is pressed. onCreate registers a listener with the
 * reference obtained under the "Adsmob" key. The listener's b callback reads nine string values,
 * picks one of four banner ids and one of four interstitial ids, and builds both ad objects. The
 * click handler counts presses in a preference value that every tr_ screen here shares, so the
 * count carries from one screen to the next. onResume rereads that count, and onDestroy hands the
 * same listener back to d.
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

public class tr_jump extends AppCompatActivity {
    /**
     * Stays null until the listener's b callback has run once, which is why the click handler
     * checks for null before each use.
     */
    public h interstitialAd;

    /**
     * Counts plain forward presses since the last ad attempt and mirrors the "ad_counter"
     * preference; it is reset to 0 once it reaches 2 or more.
     */
    public int adCounter = 0;
    public CircularImageView nextButton;
    public LinearLayout adContainer;
    public c.d.c.o.e_2 adsConfigRef;
    /**
     * Kept in a field so onDestroy can pass the very instance that was registered in onCreate.
     */
    public c.d.c.o.j adsListener;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tr_jumpshoot);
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

                c.d.b.b.a.e_2 adView = new c.d.b.b.a.e_2(tr_jump.this);

                adView.setAdSize(d_2.j);

                // indexRandomBANNNER is 1 to 4 because nextInt excludes its upper bound of 5. The
                // else-if and the two plain ifs all test that one value, so exactly one unit id is
                // set; for example, a draw of 3 skips the first two tests and sets BannerID3.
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
                // Clearing the container before adding keeps at most one banner in it, even if b
                // runs again.
                adContainer.removeAllViews();
                adContainer.addView(adView);

                // The same builder is built a second time further down for the interstitial.
                adView.a(adRequestBuilder.a());

                // pick one of the four interstitial ids at random
                int indexRandomINTER = ThreadLocalRandom.current().nextInt(1,5);

                // Each run of b replaces the previous instance, so the click handler always works
                // on the latest one.
                interstitialAd = new h(tr_jump.this);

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

        // Every tr_ screen shown uses the same file name and key, so a press on one screen
        // advances the count that the next screen starts from.
        SharedPreferences sharedPreferences = getSharedPreferences("ad_counter_preference", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        adCounter = sharedPreferences.getInt("ad_counter", 0);

        // every third click tries to show the interstitial instead of moving on
        nextButton.setOnClickListener(view -> {
            // Trace from a stored 0: the first press goes 0→1 and opens tr_never, the second goes
            // 1→2 and opens tr_never, and the third sees 2, takes this branch and resets the count
            // to 0.
            if (adCounter >= 2) {
                // Show the interstitial ad if it's available
                if (interstitialAd != null && interstitialAd.a()) {
                    // No activity is started in this branch; moving on to tr_never relies on the a
                    // callback of the listener passed to c below.
                    interstitialAd.f();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                    Intent intent = new Intent(tr_jump.this, tr_never.class);
                    startActivity(intent);
                }

                // The reset happens whether or not f was called, so the three-press cycle restarts
                // either way.
                adCounter = 0;
            } else {
                adCounter++;
                Intent intent = new Intent(tr_jump.this, tr_never.class);
                startActivity(intent);
            }

            editor.putInt("ad_counter", adCounter);
            // commit saves synchronously, so the new count is stored before this handler returns
            // and before the next screen's onResume reads it.
            editor.commit();
            if (interstitialAd != null) {
                // A new listener is passed to c on every press, after f may already have been
                // called. Its a callback calls b with a fresh request and then opens tr_never.
                interstitialAd.c(new c.d.b.b.a.a_2() {
                    @Override
                    public void a() {
                        interstitialAd.b(new c.d.b.b.a.c_2.a_2().a());
                        Intent intent = new Intent(tr_jump.this, tr_never.class);
                        startActivity(intent);


                    }
                });
            }

        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Another screen may have changed the shared count while this one was hidden, so the field
        // is reloaded here.
        adCounter = getSharedPreferences("ad_counter_preference", MODE_PRIVATE).getInt("ad_counter", 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hands back the same listener that onCreate passed to a.
        adsConfigRef.d(adsListener);
    }
}
