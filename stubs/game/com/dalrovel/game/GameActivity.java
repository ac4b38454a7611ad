/* Stands in for the game's Activity, the bridge's host: it starts the bridge in onCreate and
 * forwards each lifecycle callback to it, as the game does. */
package com.dalrovel.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dalrovel.sdk.ibridge.JEFunSDKMgr;

public class GameActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JEFunSDKMgr.Init(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        JEFunSDKMgr.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        JEFunSDKMgr.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        JEFunSDKMgr.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        JEFunSDKMgr.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        JEFunSDKMgr.onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        JEFunSDKMgr.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        JEFunSDKMgr.onActivityResult(requestCode, resultCode, data);
    }
}
