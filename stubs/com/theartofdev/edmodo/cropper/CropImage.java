// Small replacement for the image cropper's result helper (stubs/): the result of a crop
// activity, read from the returned intent's Uri, "data" bitmap and "error" extra.
package com.theartofdev.edmodo.cropper;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

public final class CropImage {
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;

    private CropImage() {
    }

    public static ActivityResult getActivityResult(Intent data) {
        if (data == null) {
            return null;
        }
        return new ActivityResult(data.getData(), data.getParcelableExtra("data"),
                (Exception) data.getSerializableExtra("error"));
    }

    public static class ActivityResult {
        private final Uri uri;
        private final Bitmap bitmap;
        private final Exception error;

        ActivityResult(Uri uri, Bitmap bitmap, Exception error) {
            this.uri = uri;
            this.bitmap = bitmap;
            this.error = error;
        }

        public Uri getUri() {
            return uri;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public Exception getError() {
            return error;
        }
    }
}
