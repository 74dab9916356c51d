/*
 * Shows a text-input screen for Morse transmission. onCreate reads speed, sound and volume from
 * the launching intent, binds the views, hides the Morse output and start button, and gets the
 * camera service. It then registers an observer on the view model's alphabet data, bound to this
 * activity's lifecycle. It does this by hand on the data's exposed observer list, taking the same
 * steps as LiveData.observe. One HashMap is shared by that observer and the transmit button's
 * listener. The transmit, start and back buttons get their click listeners last.
 */
package com.solmelin;

import actions.ActionClickListener;

import ads.AdsHelper;

import android.hardware.camera2.CameraManager;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;

import com.fentetor.flashlight.flashalert.sosflash.R;

import handlers.MapClickListener;

import java.util.HashMap;

import livedata.ExposedLiveData;
import livedata.LifecycleBoundObserver;
import livedata.LinkedEntry;
import livedata.LinkedEntryMap;
import livedata.ObserverWrapper;

import app.settings.AdHelper;

import ui.ActivityClickListener;

import morse.AlphabetViewModel;

public class CustomInputActivity extends BaseActivity {
    public static final int DEFAULT_VALUE;
    public TextView startButton, transmitButton;
    public EditText inputText;
    public TextView morseText;
    public boolean sound;
    public int speed;
    public int volume;
    public CameraManager cameraManager;
    public Thread flashThread;

    static {
        DEFAULT_VALUE = 0;
    }

    /** Called when the activity is first created. */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_input);
        FrameLayout native_ad_container = (FrameLayout) findViewById(R.id.fr_ads_native);
        AdsHelper.loadNativeAd(this, native_ad_container, false);
        // Each extra has a default (speed 1, sound false, volume 100) that applies when the key is
        // absent, but getExtras() must return a bundle for these reads to work.
        speed = this.getIntent().getExtras().getInt("mSpeed", 1);
        sound = this.getIntent().getExtras().getBoolean("mSound", false);
        volume = this.getIntent().getExtras().getInt("mVolume", 100);
        transmitButton = findViewById(R.id.btnTransmit);
        inputText = findViewById(R.id.edtText);
        morseText = findViewById(R.id.edtMorse);
        startButton = findViewById(R.id.btnStart);
        // Both views start hidden, and nothing in onCreate shows them again.
        morseText.setVisibility(View.GONE);
        startButton.setVisibility(View.GONE);
        cameraManager = (CameraManager) getSystemService(CAMERA_SERVICE);
        // This single map instance goes to both the alphabet observer and the transmit listener,
        // so whatever one stores the other sees.
        final HashMap morseAlphabets = new HashMap<>();
        AlphabetViewModel viewModel = new ViewModelProvider(getViewModelStore(),
                getDefaultViewModelProviderFactory()).get(AlphabetViewModel.class);
        final AdHelper alphabetObserver = new AdHelper(0, this, morseAlphabets);

        // Observe the alphabet data bound to this activity's lifecycle
        ExposedLiveData alphabets = (ExposedLiveData) viewModel.alphabets;
        // This runs before the observer list is touched, so if it fails, nothing has been
        // registered.
        ExposedLiveData.assertMainThread("observe");
        Lifecycle lifecycle = getLifecycle();
        // When the lifecycle is already destroyed, registration is skipped entirely: no entry is
        // added and no lifecycle observer is attached.
        if (lifecycle.getCurrentState() != Lifecycle.State.DESTROYED) {
            LifecycleBoundObserver boundObserver = new LifecycleBoundObserver(alphabets, this, alphabetObserver);
            LinkedEntryMap observers = alphabets.observers;
            // This works as a put-if-absent keyed by the observer: an existing entry is returned
            // unchanged, otherwise a new one is appended and the returned value is null.
            LinkedEntry existingEntry = observers.getEntry(alphabetObserver);
            Object existing;
            if (existingEntry != null) {
                existing = existingEntry.value;
            } else {
                LinkedEntry newEntry = new LinkedEntry(alphabetObserver, boundObserver);
                // The size goes up before linking. The new entry becomes the tail, and it is also
                // the head when the list was empty.
                observers.size++;
                LinkedEntry tail = observers.last;
                if (tail == null) {
                    observers.first = newEntry;
                    observers.last = newEntry;
                } else {
                    tail.next = newEntry;
                    newEntry.previous = tail;
                    observers.last = newEntry;
                }
                existing = null;
            }
            ObserverWrapper wrapper = (ObserverWrapper) existing;
            // Reusing an observer throws when the existing wrapper fails isAttachedTo(this).
            if (wrapper != null && !wrapper.isAttachedTo(this)) {
                throw new IllegalArgumentException("Cannot add the same observer with different lifecycles");
            }
            // Only a newly added wrapper is attached to the lifecycle, so observing twice with the
            // same lifecycle duplicates neither the entry nor the lifecycle observer.
            if (wrapper == null) {
                lifecycle.addObserver(boundObserver);
            }
        }
        this.transmitButton.setOnClickListener(new MapClickListener(3, this, morseAlphabets));
        this.startButton.setOnClickListener(new ActionClickListener(13, this));
        findViewById(R.id.btnBack).setOnClickListener(new ActivityClickListener(7, this));
    }

}
