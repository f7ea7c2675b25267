/*
 * Runs a scripted chat screen. onCreate loads per-language line arrays, wires the input box and
 * three send buttons, picks one of fifteen sound clips and schedules bot messages with Handler
 * delays. A first launch, tracked by the firstRun flag in the ManageRun preferences, gets a
 * localized greeting after about 2.5 seconds, and later launches get a fixed "Hey". After 450
 * seconds a farewell line is added, and 3.5 seconds after that MainActivity is started.
 * sendRandomMessage receives the activity, stores the next localized line in currentMessage and
 * lastIndex, then posts AfterSendTask and ReplyTask. The one MediaPlayer in player is released on
 * back and on destroy, so every playback site checks it for null first.
 */
package com.belrero.guideforhappymod_happymod.acts;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.SavedEntry;
import app.ui.AfterSendTask;
import app.ui.ChatAdapter;
import app.ui.DisplayUtils;
import app.ui.ReplyTask;
import app.ui.SecondSendClickListener;
import app.ui.SendClickListener;
import app.ui.ThirdSendClickListener;

import androidx.appcompat.app.AppCompatActivity;

import com.belrero.guideforhappymod_happymod.MainActivity;
import com.belrero.guideforhappymod_happymod.R;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public class textingAct extends AppCompatActivity {

    public ChatAdapter chatAdapter;
    public RecyclerView chatList;
    public EditText messageInput;
    /**
     * Line sets per language suffix Es, En, Fr, Br and Ru, all filled from string-array resources
     * in onCreate; the Br arrays are the ones chosen when the device language code is "pt".
     */
    public String[] wtspEs, wtspEn, wtspFr, wtspBr, wtspRu, helloEs, helloEn, helloFr, helloBr, helloRu, wellEs, wellEn, wellFr, wellBr, wellRu;
    /**
     * Index of the line last copied into currentMessage; it only means something together with the
     * array the locale selected at that moment.
     */
    public int lastIndex;
    /**
     * Next bot line; onCreate sets it from a hello array and sendRandomMessage replaces it with a
     * line from a wtsp array.
     */
    public String currentMessage;
    public ImageView sendButton, sendButton2, sendButton3;
    /**
     * Single clip chosen in onCreate and replayed by each scheduled bot message; it becomes null
     * after release, which is why every start() call is guarded.
     */
    public MediaPlayer player;
    /**
     * Defaults to true when ManageRun holds no value, so a fresh install counts as a first run.
     */
    public boolean firstRun;
    public SharedPreferences.Editor prefsEditor;
    public SharedPreferences prefs;

    public TextWatcher inputWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        // Swaps the main button icon: empty or whitespace-only text shows the thumb-up image,
        // anything else shows the send image. Example: "  " trims to length 0, so the thumb-up
        // icon stays.
        public void afterTextChanged(Editable editable) {
            if (editable.toString().trim().length() == 0) {
                sendButton.setImageResource(R.drawable.ic_thumb_up);
            } else {
                sendButton.setImageResource(R.drawable.sender);
            }
        }
    };

    @Override
    public void onBackPressed() {
        // Releasing before navigating frees the clip, and nulling the field keeps the delayed
        // runnables from starting a released player.
        if (player != null) {
            player.release();
            player = null;
        }
        // Hands the event to the dispatcher, where the callback registered in onCreate starts
        // MainActivity and finishes this screen.
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.texting);
        prefs = getSharedPreferences("ManageRun", MODE_PRIVATE);
        prefsEditor = prefs.edit();
        // Within this file the flag is only ever written false, right after it has been read as
        // true below.
        firstRun = prefs.getBoolean("firstRun", true);
        Window window = getWindow();
        // The window must draw the system bar background itself for setStatusBarColor to take
        // effect, and clearing translucency serves the same purpose.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.gray1));
        chatList = findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        chatList.setLayoutManager(linearLayoutManager);
        chatList.setHasFixedSize(true);
        wtspEs = getResources().getStringArray(R.array.wtspEs);
        helloEs = getResources().getStringArray(R.array.helloEs);
        wellEs = getResources().getStringArray(R.array.wellEs);
        wtspEn = getResources().getStringArray(R.array.wtspEn);
        helloEn = getResources().getStringArray(R.array.helloEn);
        wellEn = getResources().getStringArray(R.array.wellEn);
        wtspFr = getResources().getStringArray(R.array.wtspFr);
        helloFr = getResources().getStringArray(R.array.helloFr);
        wellFr = getResources().getStringArray(R.array.wellFr);
        wtspBr = getResources().getStringArray(R.array.wtspBr);
        helloBr = getResources().getStringArray(R.array.helloBr);
        wellBr = getResources().getStringArray(R.array.wellBr);
        wtspRu = getResources().getStringArray(R.array.wtspRu);
        helloRu = getResources().getStringArray(R.array.helloRu);
        wellRu = getResources().getStringArray(R.array.wellRu);
        // The adapter is kept in chatAdapter because the delayed runnables and sendRandomMessage
        // append entries through that field.
        ChatAdapter adapter = new ChatAdapter(this);
        chatAdapter = adapter;
        chatList.setAdapter(adapter);
        sendButton2 = findViewById(R.id.btn_send2);
        sendButton3 = findViewById(R.id.btn_send3);
        sendButton = findViewById(R.id.btn_send);
        messageInput = findViewById(R.id.txtcontent);
        messageInput.addTextChangedListener(inputWatcher);
        sendButton.setOnClickListener(new SendClickListener(this));
        sendButton2.setOnClickListener(new SecondSendClickListener(this));
        sendButton3.setOnClickListener(new ThirdSendClickListener(this));
        Random random = new Random();
        // Gives 0..14, exactly one valid index into the fifteen-entry raw resource array on the
        // next line.
        final int nextInt = random.nextInt(15);
        player = MediaPlayer.create(this, new int[]{R.raw.toldyou, R.raw.suden, R.raw.suppresse, R.raw.fsdfds, R.raw.sdbt, R.raw.vdfvfd, R.raw.ze, R.raw.ggf, R.raw.eret, R.raw.rhnr, R.raw.fager, R.raw.at, R.raw.araer, R.raw.efb, R.raw.gfg}[nextInt]);
        // Only the main send button is visible at start.
        sendButton2.setVisibility(View.GONE);
        sendButton3.setVisibility(View.GONE);
        // Enabled callback that replaces default back handling: instead of simply closing, the
        // screen opens MainActivity and then finishes.
        androidx.activity.OnBackPressedCallback backCallback = new androidx.activity.OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
                Intent intent = new Intent(textingAct.this, MainActivity.class);
                textingAct.this.startActivity(intent);
                textingAct.this.finish();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, backCallback);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.showOverflowMenu();
        ThreadLocalRandom.current().nextInt(1, 3);
        // Only the language code is compared. "es", "ru", "fr" and "pt" get their own arrays;
        // every other language, English included, falls through to the En array.
        String language = getApplicationContext().getResources().getConfiguration().locale.getLanguage();
        if (language.equals("es")) {
            // nextInt(length) returns 0..length-1, so the index always fits the array; an empty
            // array would make nextInt throw.
            int index = random.nextInt(helloEs.length);
            lastIndex = index;
            currentMessage = helloEs[index];
        } else if (language.equals("ru")) {
            int index = random.nextInt(helloRu.length);
            lastIndex = index;
            currentMessage = helloRu[index];
        } else if (language.equals("fr")) {
            int index = random.nextInt(helloFr.length);
            lastIndex = index;
            currentMessage = helloFr[index];
        } else if (language.equals("pt")) {
            int index = random.nextInt(helloBr.length);
            lastIndex = index;
            currentMessage = helloBr[index];
        } else {
            int index = random.nextInt(helloEn.length);
            lastIndex = index;
            currentMessage = helloEn[index];
        }
        // The flag is written false and committed synchronously before the greeting is even
        // scheduled, so the first run counts as done even if the screen closes before 2501 ms.
        if (firstRun) {
            Log.i("onCreate: ", "firsttime");
            prefsEditor.putBoolean("firstRun", false);
            prefsEditor.commit();
            // After 2501 ms the localized greeting picked above is appended as an incoming
            // message, since the third argument is false while user text uses true.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    ChatAdapter adapter = chatAdapter;
                    int count = adapter.getItemCount();
                    // The first argument is the current item count, used as the new entry's
                    // position. The fourth is true when that count is a multiple of 5, for example
                    // counts 0, 5 and 10.
                    SavedEntry entry = new SavedEntry(count, currentMessage, false, chatAdapter.getItemCount() % 5 == 0, DisplayUtils.timeOfDay(System.currentTimeMillis()));
                    adapter.add(entry);
                    // Scrolls to count-1, which is the entry that was just added.
                    chatList.smoothScrollToPosition(chatAdapter.getItemCount() - 1);
                    MediaPlayer mediaPlayer = player;
                    if (mediaPlayer != null) {
                        mediaPlayer.start();
                    }
                }
            }, 2501);
        } else {
            // Returning users get the fixed text "Hey" instead of a localized greeting, on the
            // same 2501 ms delay.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    ChatAdapter adapter = chatAdapter;
                    SavedEntry entry = new SavedEntry(adapter.getItemCount(), "Hey", false, chatAdapter.getItemCount() % 5 == 0, DisplayUtils.timeOfDay(System.currentTimeMillis()));
                    adapter.add(entry);
                    chatList.smoothScrollToPosition(chatAdapter.getItemCount() - 1);
                    MediaPlayer mediaPlayer = player;
                    if (mediaPlayer != null) {
                        mediaPlayer.start();
                    }
                }
            }, 2501);
        }
        // 450000 ms is seven and a half minutes. When it elapses the farewell line is added, and
        // 3501 ms later MainActivity is opened unless this activity is finishing.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (!textingAct.this.isFinishing()) {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
                ChatAdapter adapter = chatAdapter;
                SavedEntry entry = new SavedEntry(adapter.getItemCount(), " honey , i have to go now , by by 👏😘", false, chatAdapter.getItemCount() % 5 == 0, DisplayUtils.timeOfDay(System.currentTimeMillis()));
                adapter.add(entry);
                chatList.smoothScrollToPosition(chatAdapter.getItemCount() - 1);
                MediaPlayer mediaPlayer = player;
                if (mediaPlayer != null) {
                    mediaPlayer.start();
                }
                // This post is made only after the farewell line, so the launch comes about 453.5
                // seconds after onCreate.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (!textingAct.this.isFinishing()) {
                            // A BadTokenException from startActivity is logged instead of crashing
                            // the app.
                            try {
                                Intent intent = new Intent(textingAct.this, MainActivity.class);
                                textingAct.this.startActivity(intent);
                            } catch (WindowManager.BadTokenException e) {
                                Log.e("WindowManagerBad ", e.toString());
                            }
                        }
                    }
                }, 3501);
            }
        }, 450000);
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        super.onPostCreate(bundle);
        View currentFocus = getCurrentFocus();
        if (currentFocus != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated menuchat items appear in the toolbar.
        getMenuInflater().inflate(R.menu.menuchat, menu);
        return true;
    }

    /**
     * Both delays start from the same call: the raninktb subtitle appears at 2010 ms and is
     * replaced by the online subtitle at 6001 ms, so the first text stays about four seconds.
     */
    public void showStatusSubtitles() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                ((Toolbar) textingAct.this.findViewById(R.id.toolbar)).setSubtitle(textingAct.this.getString(R.string.raninktb));
            }
        }, 2010);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                ((Toolbar) textingAct.this.findViewById(R.id.toolbar)).setSubtitle(textingAct.this.getString(R.string.online));
            }
        }, 6001);
    }

    /**
     * Reads the typed text and picks a random wtsp line for the device language into
     * currentMessage and lastIndex. Only non-empty text is then added as an outgoing entry, the
     * field is cleared and ReplyTask is scheduled for 6501 ms.
     */
    public static void sendRandomMessage(textingAct textingAct) {
        // The raw text is checked with isEmpty and not trimmed, so a message made only of spaces
        // is still sent even though the watcher shows the thumb-up icon.
        String text = textingAct.messageInput.getText().toString();
        String language = textingAct.getApplicationContext().getResources().getConfiguration().locale.getLanguage();
        Random random = new Random();
        if (language.equals("es")) {
            int index = random.nextInt(textingAct.wtspEs.length);
            textingAct.lastIndex = index;
            textingAct.currentMessage = textingAct.wtspEs[index];
        } else if (language.equals("ru")) {
            int index = random.nextInt(textingAct.wtspRu.length);
            textingAct.lastIndex = index;
            textingAct.currentMessage = textingAct.wtspRu[index];
        } else if (language.equals("fr")) {
            int index = random.nextInt(textingAct.wtspFr.length);
            textingAct.lastIndex = index;
            textingAct.currentMessage = textingAct.wtspFr[index];
        } else if (language.equals("pt")) {
            int index = random.nextInt(textingAct.wtspBr.length);
            textingAct.lastIndex = index;
            textingAct.currentMessage = textingAct.wtspBr[index];
        } else {
            int index = random.nextInt(textingAct.wtspEn.length);
            textingAct.lastIndex = index;
            textingAct.currentMessage = textingAct.wtspEn[index];
        }
        // Posted before the empty check, so AfterSendTask runs after 1010 ms even when nothing was
        // typed.
        new Handler().postDelayed(new AfterSendTask(textingAct), 1010);
        if (!text.isEmpty()) {
            ChatAdapter adapter = textingAct.chatAdapter;
            // The third argument is true, which marks the entry as the user's own message.
            SavedEntry entry = new SavedEntry(adapter.getItemCount(), text, true, textingAct.chatAdapter.getItemCount() % 5 == 0, DisplayUtils.timeOfDay(System.currentTimeMillis()));
            adapter.add(entry);
            // Clearing the field fires inputWatcher, which sets the button back to the thumb-up
            // icon.
            textingAct.messageInput.setText("");
            textingAct.chatList.smoothScrollToPosition(textingAct.chatAdapter.getItemCount() - 1);
            new Handler().postDelayed(new ReplyTask(textingAct), 6501);
        }
    }
}
