/*
 * Records from the microphone into one cache file. While a recording runs, it samples the peak
 * amplitude on a timer, converts each sample to decibels and hands the value to a registered
 * listener. start checks the audio permission and then does one of three things: begins recording,
 * opens a permission screen whose result must be forwarded to onActivityResult, or shows a toast.
 * startMediaRecorder and updateMicStatus share mMediaRecorder, and the sampling loop reschedules
 * itself through mHandler only while that field is non-null, so stop ends the loop by clearing it.
 * pause and resume only gate publishing, and sampling goes on meanwhile.
 */
package com.renberel.hending.ui.webview;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;

import com.renberel.hending.utils.FileUtil;
import com.renberel.hending.utils.LogUtil;
import com.renberel.hending.utils.ToastUtil;
import com.renberel.hending.utils.Util;

import java.io.File;
import java.io.IOException;

public class MicroPhoneHelper {
    private Context mContext;
    /**
     * Divisor for the raw peak amplitude; any peak below 1200 (twice this value) publishes 0 dB.
     */
    private static final int BASE = 600;
    //默认每200ms采样一次
    private double mSample = 200;
    /**
     * Handler() binds to the Looper of the thread that constructs this helper, so every sampling
     * tick runs on that thread.
     */
    private Handler mHandler = new Handler();
    private MediaRecorder mMediaRecorder = null;
    private static final int PERMISSIONS_GRANTED = 0; // 权限授权
    private static final int PERMISSIONS_REQUEST = 134; // 权限请求
    private static final String[] PERMISSIONS = { Manifest.permission.RECORD_AUDIO};
    /**
     * Starts true, so values publish as soon as recording begins without a resume call.
     */
    private boolean mIsResume = true;
    /**
     * A single fixed path, so each new recording reuses the same file and stop deletes it.
     */
    private static final String PATH = FileUtil.getWebCacheDir() + "recorder";
    private File mSoundFile;
    private OnPulishListener mOnPulishListener;

    /**
     * A sample interval of zero or less keeps the 200 ms default.
     */
    public MicroPhoneHelper(Context mContext, double sample) {
        this.mContext = mContext;
        if (sample > 0)
            this.mSample = sample;
    }

    public void resume() {
        mIsResume = true;
    }

    public void pause() {
        mIsResume = false;
    }

    public interface OnPulishListener {
        void onPulish(double value);

        void onStart();
    }

    public void setOnPulishListener(OnPulishListener onPulishListener) {
        mOnPulishListener = onPulishListener;
    }

    public void start() {
        if (Util.isGetPermission(mContext,PERMISSIONS)) {
            startMediaRecorder();
        } else { // 不具备获取权限
            // Below API level 23 the permission cannot be requested at run time, so only a toast
            // is shown.
            int sdkInt = Integer.parseInt(Build.VERSION.SDK);
            if(sdkInt >= 23){//6.0以后需要动态获取权限
                startPermissionsActivity();//获取权限
            }else{
                ToastUtil.showCustomToast(mContext, "请打开录音机权限");
            }
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Recording starts only on a matching request code with PERMISSIONS_GRANTED; any other
        // result does nothing here.
        if (requestCode == PERMISSIONS_REQUEST) { // 请求权限页面回调
            if (resultCode == PERMISSIONS_GRANTED) {
                startMediaRecorder();
            }
        }
    }

    private void startMediaRecorder() {
        // onStart fires before the storage check, so the listener hears it even when recording
        // then aborts for a missing SD card.
        if(mOnPulishListener != null){
            mOnPulishListener.onStart();
        }
        if(!isExitsSdcard()){
            ToastUtil.showCustomToast(mContext, "未检测到SD卡");
            return;
        }
        // A recorder left from an earlier start is stopped and released first. stop can throw
        // RuntimeException, and the finally block still releases and clears the field, so only one
        // recorder is ever held.
        if(mMediaRecorder != null){
            try {
                mMediaRecorder.stop();
            } catch (RuntimeException e) {
                LogUtil.e(e);
            } finally {
                mMediaRecorder.release();
                mMediaRecorder = null;
            }
        }
        mSoundFile = new File(PATH);
        // A failed create is only logged, and setOutputFile and prepare then decide whether
        // recording goes on.
        if(!mSoundFile.exists() || !mSoundFile.isFile()){
            try {
                mSoundFile.createNewFile();
            } catch (IOException e) {
                LogUtil.e(e);
            }
        }
        // MediaRecorder needs source, output format, encoder and output file set in this order
        // before prepare.
        mMediaRecorder = new MediaRecorder();
        mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);  // 设置麦克风
        mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        mMediaRecorder.setOutputFile(mSoundFile.getAbsolutePath());
        try {
            // If prepare fails, the recorder is released and cleared and no sampling loop starts.
            mMediaRecorder.prepare();
        } catch (Exception e) {
            LogUtil.e(e);
            mMediaRecorder.release();
            mMediaRecorder = null;
            return;
        }
        mMediaRecorder.start();
        updateMicStatus();
    }

    public void publish(double value) {
        if(mOnPulishListener != null){
            mOnPulishListener.onPulish(value);
        }
    }

    public void stop() {
        stopRecoder();
    }

    private void stopRecoder() {
        try {
            // Deletes the recording, then stops and releases the recorder. The inner finally
            // clears the field even if stop throws, and the outer catch only logs.
            if(mSoundFile != null && mSoundFile.exists()){
                mSoundFile.delete();
            }
            if(mMediaRecorder != null)
            {
                try {
                    mMediaRecorder.stop();
                } finally {
                    mMediaRecorder.release();
                    mMediaRecorder = null;
                }
            }
        }catch(Exception e){
            LogUtil.e(e);
        }
    }

    private void startPermissionsActivity() {
        // The answer comes back to the activity's onActivityResult, which hands it to
        // onActivityResult here through the web view and JS helpers.
        if (mContext instanceof android.app.Activity) {
            PermissionsActivity.startActivityForResult((android.app.Activity) mContext, PERMISSIONS_REQUEST, PERMISSIONS);
        }
    }

    /**
     * Re-enters updateMicStatus on each tick, which together with postDelayed forms the sampling
     * loop.
     */
    private Runnable mUpdateMicStatusTimer = () -> {
        updateMicStatus();
    };

    private void updateMicStatus()
    {
        if(mMediaRecorder != null)
        {
            // Integer division. For example, a peak of 6000 gives ratio 10 and 20 * log10(10) = 20
            // dB, while a peak of 1100 gives ratio 1 and stays at 0 dB.
            int ratio = mMediaRecorder.getMaxAmplitude()/BASE;
            double db = 0;
            if (ratio > 1){
                db = 20 * Math.log10(ratio);
            }
            if(mIsResume){
                publish(db);
            }
            // Removing any pending tick before posting keeps exactly one scheduled, even when
            // startMediaRecorder runs while a loop is live.
            mHandler.removeCallbacks(mUpdateMicStatusTimer);
            mHandler.postDelayed(mUpdateMicStatusTimer, (long)mSample);
        }
    }

    /**
     * True only for MEDIA_MOUNTED; read-only or absent storage gives false.
     */
    public boolean isExitsSdcard() {
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            return true;
        } else
            return false;
    }
}
