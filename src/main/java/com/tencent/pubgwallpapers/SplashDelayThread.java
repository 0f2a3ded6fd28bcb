/*
 * Waits three seconds off the UI thread, then starts MainActivity from the splash and finishes the
 * splash. An interrupt during the wait skips both steps, leaving the splash screen open.
 */
package com.tencent.pubgwallpapers;

import android.content.Intent;

class SplashDelayThread extends Thread {
    final SplashAdListener listener;
    SplashDelayThread(SplashAdListener listener) {

        this.listener=listener;
    }

    @Override
    public void run(){
        try {
            sleep(3000);
            listener.splash.startActivity(new Intent(listener.splash, MainActivity.class));
            listener.splash.finish();
        } catch (InterruptedException e) {

        }
    }
}
