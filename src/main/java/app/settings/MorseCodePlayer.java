/*
 * Plays a string of Morse symbols on its own thread by switching the torch inherited from
 * TorchService and, when sound is on, sounding a tone of the same length. Timing is counted in
 * units of unitMillis, which is scale × 100 ms. A '.' is 1 unit lit then 1 dark, a '-' is 3 lit
 * then 1 dark, a '_' is 7 dark, and any other character is 3 dark. With scale 2, "-." lights for
 * 600 ms, waits 200, lights for 200, then waits 200.
 */
package app.settings;

import android.content.Intent;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.IBinder;
import android.util.Log;

public final class MorseCodePlayer extends TorchService implements Runnable {
    public final int dotUnit = 1;
    public final int dashUnit = 3;
    public final int gapUnit = 3;
    public final int wordGapUnit = 7;

    public final float unitMillis;
    public final String message;

    /**
     * Null when sound is off; each use either catches NullPointerException or checks for null.
     */
    public ToneGenerator toneGenerator;

    public MorseCodePlayer(CameraManager cameraManager, String message, int scale, boolean sound, int volume) {
        super(cameraManager);
        this.message = message;
        this.unitMillis = (long) scale * 100;
        Log.d("SCALE", Float.toString(this.unitMillis));
        if (sound) {
            toneGenerator = new ToneGenerator(AudioManager.STREAM_ALARM, volume);
        }
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }


    /**
     * Turns off the torch and the tone, then restores the interrupt flag that the caught exception
     * cleared. A later sleep then throws at once, so playback cannot carry on.
     */
    public final void stopOnInterrupt(InterruptedException e){
        turnTorchOff();
        try {
            toneGenerator.stopTone();
        } catch (NullPointerException ignored) {}
        Thread.currentThread().interrupt();
        e.printStackTrace();
    }

    @Override
    public final void run() {
        // An interrupt during this 250 ms start-up wait does not return. The restored flag makes
        // the first symbol's sleep throw, so playback ends there with the torch off.
        try {
            Thread.sleep(250);
        } catch (InterruptedException e) {
            stopOnInterrupt(e);
            e.printStackTrace();
        }
        for (int i = 0; i < message.length(); i++) {
            char current = message.charAt(i);
            ToneGenerator generator = toneGenerator;


            if (current == '.') {

                try {
                    int units = dotUnit;
                      turnTorchOn();
                    try {
                        // The tone gets the same duration as the lit period, so sound and light
                        // end together.
                        generator.startTone(ToneGenerator.TONE_DTMF_0, (int) (units * unitMillis));
                    } catch (NullPointerException e){}
                    Thread.sleep((long) (units * unitMillis));
                    turnTorchOff();
                    Thread.sleep((long) (units * unitMillis));
                } catch (InterruptedException e) {
                    stopOnInterrupt(e);
                    break;
                }
            } else if (current == '-') {

                try {
                    int units = dashUnit;
                    turnTorchOn();
                    try {
                        generator.startTone(ToneGenerator.TONE_DTMF_0, (int) (units * unitMillis));
                    } catch (NullPointerException e){}
                    Thread.sleep((long) (units * unitMillis));
                    turnTorchOff();
                    Thread.sleep((long) (dotUnit * unitMillis));
                } catch (InterruptedException e) {
                    stopOnInterrupt(e);
                    break;
                }
            } else if (current == '_') {
                try {
                    Thread.sleep((long) (wordGapUnit * unitMillis));
                } catch (InterruptedException e) {
                    stopOnInterrupt(e);
                    break;
                }
            } else {
                try {
                    Thread.sleep((long) (gapUnit * unitMillis));
                } catch (InterruptedException e) {
                    stopOnInterrupt(e);
                    break;
                }
            }
        }
        // Played out or stopped: the tone generator's native resources are freed.
        if (toneGenerator != null) {
            toneGenerator.release();
        }
    }
}
