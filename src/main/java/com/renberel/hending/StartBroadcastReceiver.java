/*
 * Receives broadcasts, logs each one's action, and compares that action with the boot-completed
 * action; nothing else is done on receipt.
 */
package com.renberel.hending;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.renberel.hending.utils.LogUtil;

public class StartBroadcastReceiver extends BroadcastReceiver {
	
/**
 * onReceive compares each incoming action with this value.
 */
private static final String ACTION="android.intent.action.BOOT_COMPLETED";
private static final String VOICEACTION="android.media.AUDIO_BECOMING_NOISY";
	
	@Override
	public void onReceive(Context context, Intent intent) {
		
		LogUtil.d("StartBroadcastReceiver---onReceive---in:"+intent.getAction());
		if(intent.getAction().equals(ACTION)){
			
		}
		
	}
}
