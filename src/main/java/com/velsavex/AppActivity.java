package com.velsavex;

import android.os.Bundle;

import com.velsavex.jni.JNIHelper;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity: the engine shows its game view, then JNIHelper lays its ad areas over it.
 */
public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JNIHelper.init(this);
    }
}
