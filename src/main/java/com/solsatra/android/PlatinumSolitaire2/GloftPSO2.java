/*
 * MIDlet entry point that passes platform lifecycle calls to the cGame singleton. startApp builds
 * and initializes the game on its first call and resumes it afterwards. pauseApp sets cGame's
 * pause and interrupt flags, and destroyApp exits and quits the game before reporting destruction.
 */
package com.solsatra.android.PlatinumSolitaire2;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class GloftPSO2 extends MIDlet {
    static cGame s_cGameInstance = null;
    static Display s_display = null;
    static GloftPSO2 s_midletInstance;


    public GloftPSO2() {
        s_midletInstance = this;
        Display.CALL_SERIALLY_ENQUEUED = true;
    }

    @Override
    public void startApp() {
        if (s_display == null)
            s_display = Display.getDisplay(this); // called only once
        // This null check makes any later startApp call, such as one after a pause, resume the
        // existing game rather than build a new one.
        if (s_cGameInstance == null) {
            s_cGameInstance = new cGame(this, Display.getDisplay(this));
            s_cGameInstance.Init();
        } else
            s_cGameInstance.Resume();
        System.out.println("startApp");
    }

    @Override
    public void pauseApp() {
        System.out.println("pauseApp");
        cGame.s_game_isPaused = true;
        cGame.s_game_interruptNotify = true;
    }

    @Override
    public void destroyApp(boolean unconditional) {
        // Cleanup is skipped when no game exists, so notifyDestroyed is still reached if
        // destruction comes before startApp.
        if (s_cGameInstance != null) {
            cGame.ExitGame();
            cGame.Quit();
        }
        notifyDestroyed();
    }
}
