/*
 * Runs a small sequence over activity results. startTakeWayByCarema (after a permission round trip
 * when one is needed) or startTakeWayByAlbum starts another app. attachToActivityForResult
 * receives the answer, may go on into crop, and reports to the listener through done or fail. The
 * chosen source, the photo file and the crop file stay in fields between these calls, so one
 * instance handles one request at a time, and the host must forward its results to this same
 * instance. Files are created in the cache folder and given to other apps by content Uri.
 */
package com.telrelix.order.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Takes a photo with the camera app or picks one from the album, through Intents started from
 * the given Activity or Fragment (whose onActivityResult / onRequestPermissionsResult must pass
 * the results to attachToActivityForResult / onRequestPermissionsResult). Files travel to the
 * other apps through event.MyProvider. After setTailor the photo goes through the system crop
 * Intent; when no app answers it, the photo itself is handed back.
 */
public class TakePictureManager {
    /**
     * This must match the authority the FileProvider is declared with, or getUriForFile throws.
     */
    private static final String AUTHORITY = "com.telrelix.order.fileprovider";
    /**
     * These request codes separate this class's results from others the host receives;
     * attachToActivityForResult ignores any other code.
     */
    private static final int CODE_CAMERA = 1101;
    private static final int CODE_ALBUM = 1102;
    private static final int CODE_CROP = 1103;
    private static final int CODE_PERMISSION = 1104;
    /** failed() codes. */
    public static final int ERROR_CANCELED = 0;
    public static final int ERROR_PERMISSION = 1;
    public static final int ERROR_FILE = 2;

    /**
     * Each constructor sets only one of mActivity and mFragment; when a fragment is set, context()
     * and start() use it.
     */
    private Activity mActivity;
    private Fragment mFragment;
    private boolean mTailor;
    private int mAspectX, mAspectY, mOutputX, mOutputY;
    /**
     * Set when a request starts and reported back in successful() when it ends.
     */
    private boolean mIsCamera;
    private File mPhotoFile;
    private File mCropFile;
    private takePictureCallBackListener mListener;

    public TakePictureManager(Activity activity) {
        mActivity = activity;
    }

    public TakePictureManager(Fragment fragment) {
        mFragment = fragment;
    }

    /**
     * Crops every picture to aspectX:aspectY, outputX x outputY pixels.
     */
    public void setTailor(int aspectX, int aspectY, int outputX, int outputY) {
        mTailor = true;
        mAspectX = aspectX;
        mAspectY = aspectY;
        mOutputX = outputX;
        mOutputY = outputY;
    }

    public void setTakePictureCallBackListener(takePictureCallBackListener listener) {
        mListener = listener;
    }

    /**
     * Opens the camera app; asks for the camera permission first when it is missing.
     */
    public void startTakeWayByCarema() {
        if (ContextCompat.checkSelfPermission(context(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            String[] permissions = {Manifest.permission.CAMERA};
            if (mFragment != null) {
                // A fragment asks for the permission itself, so the result reaches the fragment's
                // callback rather than the activity's.
                mFragment.requestPermissions(permissions, CODE_PERMISSION);
            } else {
                ActivityCompat.requestPermissions(mActivity, permissions, CODE_PERMISSION);
            }
            // Nothing starts yet; a grant re-enters this method through
            // onRequestPermissionsResult.
            return;
        }
        mIsCamera = true;
        // The camera app writes the photo into this file, and mPhotoFile is read back when the
        // result arrives.
        mPhotoFile = newFile("IMG_");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriOf(mPhotoFile));
        // The grant flags let the camera app write through the content Uri into a file in this
        // app's cache.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        start(intent, CODE_CAMERA);
    }

    public void startTakeWayByAlbum() {
        mIsCamera = false;
        start(new Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*"), CODE_ALBUM);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != CODE_PERMISSION) {
            return;
        }
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        // An empty result array, as the platform returns for an interrupted request, counts as a
        // failure and is reported with an empty denied list.
        if (denied.isEmpty() && permissions.length > 0) {
            startTakeWayByCarema();
        } else if (mListener != null) {
            mListener.failed(ERROR_PERMISSION, denied);
        }
    }

    public void attachToActivityForResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != CODE_CAMERA && requestCode != CODE_ALBUM && requestCode != CODE_CROP) {
            return;
        }
        // A cancel from any of the three steps is reported as ERROR_CANCELED; a cancelled crop
        // also drops the picture that was already taken.
        if (resultCode != Activity.RESULT_OK) {
            fail(ERROR_CANCELED);
            return;
        }
        if (requestCode == CODE_CROP) {
            // A crop app that wrote nothing leaves the uncropped photo.
            done(mCropFile.length() > 0 ? mCropFile : mPhotoFile);
            return;
        }
        if (requestCode == CODE_ALBUM) {
            // The album returns a content Uri owned by another app, so its bytes are copied into a
            // local file; a missing Uri or a failed copy gives null and so ERROR_FILE.
            mPhotoFile = data == null || data.getData() == null ? null : copy(data.getData());
        }
        // File.length() is 0 for a file that is absent or empty, which covers a camera app that
        // returned OK without writing the photo.
        if (mPhotoFile == null || mPhotoFile.length() == 0) {
            fail(ERROR_FILE);
        } else if (mTailor) {
            crop();
        } else {
            done(mPhotoFile);
        }
    }

    private void crop() {
        mCropFile = newFile("CROP_");
        Uri output = uriOf(mCropFile);
        // This action string is not a platform constant, so devices differ in whether any app
        // handles it, which is why resolveActivity is checked below.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uriOf(mPhotoFile), "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", mAspectX);
        intent.putExtra("aspectY", mAspectY);
        intent.putExtra("outputX", mOutputX);
        intent.putExtra("outputY", mOutputY);
        intent.putExtra("scale", true);
        // With return-data false and EXTRA_OUTPUT set, the crop app is asked to write into
        // mCropFile rather than return a bitmap inside the Intent.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        // Putting the output Uri in ClipData makes the grant flags cover it as well as the input
        // data Uri.
        intent.setClipData(ClipData.newRawUri("", output));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        if (intent.resolveActivity(context().getPackageManager()) == null) {
            done(mPhotoFile);
        } else {
            start(intent, CODE_CROP);
        }
    }

    /** The picked picture copied into the app's own folder, or null. */
    private File copy(Uri uri) {
        File file = newFile("ALBUM_");
        try (InputStream in = context().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return file;
        } catch (Exception e) {
            // Any failure lands here and gives null, including a null stream from openInputStream,
            // which fails on the first read.
            return null;
        }
    }

    private void done(File file) {
        if (mListener != null) {
            // Both the file and its FileProvider Uri are passed; mIsCamera still holds the value
            // set when the request started.
            mListener.successful(mIsCamera, file, uriOf(file));
        }
    }

    private void fail(int errorCode) {
        if (mListener != null) {
            mListener.failed(errorCode, Collections.<String>emptyList());
        }
    }

    /** A new file in the cache folder, which @xml/file_paths shares. */
    private File newFile(String prefix) {
        // The system may delete files in the cache folder when storage runs low, so the listener
        // should use the returned file soon.
        return new File(context().getCacheDir(), prefix + System.currentTimeMillis() + ".jpg");
    }

    private Uri uriOf(File file) {
        return FileProvider.getUriForFile(context(), AUTHORITY, file);
    }

    private Context context() {
        // requireContext throws when the fragment is no longer attached.
        return mFragment != null ? mFragment.requireContext() : mActivity;
    }

    private void start(Intent intent, int requestCode) {
        if (mFragment != null) {
            mFragment.startActivityForResult(intent, requestCode);
        } else {
            mActivity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * successful: isCamera tells the camera from the album; file is the (cropped) picture and
     * outputUri its content Uri. failed: errorCode is ERROR_CANCELED, ERROR_PERMISSION (with the
     * denied permissions) or ERROR_FILE.
     */
    public interface takePictureCallBackListener {
        void successful(boolean isCamera, File file, Uri outputUri);

        void failed(int errorCode, List<String> deniedPermissions);
    }
}
