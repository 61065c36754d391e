/*
 * Resolves and creates the app's cache subdirectories, offers small file checks that tolerate null
 * or empty paths, and turns a picked Uri into a readable local path. Every directory getter goes
 * through getDir, which joins root, name and a separator and creates the folder on demand. getPath
 * tries a plain file path first, then the media DATA column, and finally copies the content into
 * the download directory through copyToCache.
 */
package com.renberel.hending.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import com.renberel.hending.base.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/****************************************************************************************************
 * 描述: 文件与缓存目录
 *
 * 缓存目录都在应用的外部文件目录（没有时为内部文件目录）下，返回的目录以 "/" 结尾，调用方直接拼文件名。
 ****************************************************************************************************/
public class FileUtil {

    /**
     * 选择文件时允许的类型
     */
    public static final String[] mimeTypes = {"application/pdf", "image/jpeg", "image/png", "video/mp4"};

    /**
     * Subfolder names under the root; changing one moves that cache, and files already stored
     * under the old name are no longer found.
     */
    private static final String IMAGE_DIR = "image";
    private static final String VIDEO_DIR = "video";
    private static final String DOWNLOAD_DIR = "download";
    private static final String UPDATE_DIR = "update";
    private static final String WEB_DIR = "web";
    private static final String QRCODE_DIR = "qrcode";

    /**
     * Returns "" when the application instance is missing or neither files directory is available.
     * getDir then yields a relative path such as "image/".
     */
    private static String getRootDir() {
        Context context = BaseApplication.getInstance();
        File root = null;
        if (context != null) {
            root = context.getExternalFilesDir(null);
            if (root == null) {
                root = context.getFilesDir();
            }
        }
        if (root == null) {
            return "";
        }
        return root.getAbsolutePath() + File.separator;
    }

    /**
     * Called on every getter, so a folder deleted at runtime is recreated on the next access; the
     * mkdirs result is ignored.
     */
    private static String getDir(String name) {
        String dir = getRootDir() + name + File.separator;
        File file = new File(dir);
        if (!file.exists()) {
            file.mkdirs();
        }
        return dir;
    }

    public static String getImageCacheDir() {
        return getDir(IMAGE_DIR);
    }

    public static String getVideoCacheDir() {
        return getDir(VIDEO_DIR);
    }

    public static String getDownloadCacheDir() {
        return getDir(DOWNLOAD_DIR);
    }

    /**
     * 安装包下载目录
     */
    public static String getUpdateCacheDir() {
        return getDir(UPDATE_DIR);
    }

    /**
     * 网页使用的缓存目录
     */
    public static String getWebCacheDir() {
        return getDir(WEB_DIR);
    }

    public static String getQRCodeDir() {
        return getDir(QRCODE_DIR);
    }

    /**
     * 创建所有缓存目录
     */
    public static void createDefaultDir() {
        // Each getter creates its folder as a side effect, so calling them all prepares every
        // cache directory up front.
        getImageCacheDir();
        getVideoCacheDir();
        getDownloadCacheDir();
        getUpdateCacheDir();
        getWebCacheDir();
        getQRCodeDir();
    }

    public static boolean isFileExist(String path) {
        // A null or empty path gives false rather than an exception.
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    public static boolean deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        // False when the path is empty, the file is absent, or File.delete fails; File.delete also
        // fails on a directory that isn't empty.
        return file.exists() && file.delete();
    }

    /**
     * 文件大小（字节），文件不存在时为 0
     */
    public static long getFileSize(String path) {
        if (TextUtils.isEmpty(path)) {
            return 0;
        }
        File file = new File(path);
        return file.exists() ? file.length() : 0;
    }

    /**
     * 选择的文件（Uri）对应的本地路径。
     * file 地址直接取路径；content 地址先查媒体库的路径，查不到或不可读时复制到下载目录。失败返回 null。
     */
    public static String getPath(Context context, Uri uri) {
        if (context == null || uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // A Uri without a scheme, such as one parsed from "/sdcard/a.pdf", is treated as a plain
        // file path.
        if (scheme == null || ContentResolver.SCHEME_FILE.equalsIgnoreCase(scheme)) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(scheme)) {
            return null;
        }
        String path = queryString(context, uri, MediaStore.MediaColumns.DATA);
        // The DATA column may be missing or point to a file this app can't read, so the path is
        // used only when canRead passes.
        if (!TextUtils.isEmpty(path) && new File(path).canRead()) {
            return path;
        }
        return copyToCache(context, uri);
    }

    /**
     * Returns the named column of the first row, or null when the query fails, returns no rows, or
     * lacks the column; the cursor is closed in every case.
     */
    private static String queryString(Context context, Uri uri, String column) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndex returns -1 when the provider doesn't supply the column, which
                // this check turns into null.
                int index = cursor.getColumnIndex(column);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            LogUtil.e(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    private static String copyToCache(Context context, Uri uri) {
        // Name fallback order: the provider's display name, then the Uri's last path segment, then
        // the current time in milliseconds.
        String name = queryString(context, uri, OpenableColumns.DISPLAY_NAME);
        if (TextUtils.isEmpty(name)) {
            name = uri.getLastPathSegment();
        }
        if (TextUtils.isEmpty(name)) {
            name = String.valueOf(System.currentTimeMillis());
        }
        // Keeps the copy inside the download folder: a name such as "docs/a.pdf" becomes
        // "docs_a.pdf" instead of pointing into a subfolder.
        name = name.replace('/', '_');
        // A later pick with the same name overwrites the earlier copy.
        File file = new File(getDownloadCacheDir(), name);
        InputStream is = null;
        OutputStream os = null;
        try {
            is = context.getContentResolver().openInputStream(uri);
            // ContentResolver.openInputStream can return null, and that counts as failure.
            if (is == null) {
                return null;
            }
            os = new FileOutputStream(file);
            byte[] buf = new byte[8192];
            int len;
            while ((len = is.read(buf)) != -1) {
                os.write(buf, 0, len);
            }
            os.flush();
            return file.getAbsolutePath();
        } catch (Exception e) {
            LogUtil.e(e);
            return null;
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (Exception e) {
                LogUtil.e(e);
            }
            try {
                if (os != null) {
                    os.close();
                }
            } catch (Exception e) {
                LogUtil.e(e);
            }
        }
    }
}
