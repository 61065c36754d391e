/*
 * Holds integer request codes for runtime permission requests, plus a base permission value.
 */
package com.renberel.hending.agora.auvideo;

public class ConstantApp {
    public static final int PERMISSION_REQ_ID_RECORD_AUDIO = 2;
    /**
     * Each code is one above the previous: audio 2, camera 3, storage 4.
     */
    public static final int PERMISSION_REQ_ID_CAMERA = PERMISSION_REQ_ID_RECORD_AUDIO + 1;
    public static final int PERMISSION_REQ_ID_WRITE_EXTERNAL_STORAGE = PERMISSION_REQ_ID_CAMERA + 1;

    public static final int BASE_VALUE_PERMISSION = 0x0001;
}
