// Stand-in for Android-Image-Cropper's CropImageActivity (not served): without a crop UI it takes the default crop
// window (the largest centred one of the fixed ratio), sizes it, writes it to the cache dir and returns its Uri.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {
    private static final int PICK_IMAGE = 200;
    private static final int ERROR_RESULT = 204;
    private CropImageOptions options;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE");
        options = bundle.getParcelable("CROP_IMAGE_EXTRA_OPTIONS");
        Uri source = bundle.getParcelable("CROP_IMAGE_EXTRA_SOURCE");
        if (source != null) {
            crop(source);
        } else if (savedInstanceState == null) {
            // No source: the user picks an image first.
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            crop(data.getData());
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    private void crop(Uri uri) {
        Intent result = new Intent();
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            // Decodes the full image with no EXIF rotation or sampling, while the library turns
            // the image by its EXIF orientation first.
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("Failed to decode image: " + uri);
            }
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            if (options.fixAspectRatio) {
                if ((long) w * options.aspectRatioY > (long) h * options.aspectRatioX) {
                    w = h * options.aspectRatioX / options.aspectRatioY;
                } else {
                    h = w * options.aspectRatioY / options.aspectRatioX;
                }
            }
            Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - w) / 2, (bitmap.getHeight() - h) / 2, w, h);
            if (options.outputRequestSizeOptions == CropImageView.RequestSizeOptions.RESIZE_INSIDE
                    && options.outputRequestWidth > 0 && options.outputRequestHeight > 0) {
                float scale = Math.min((float) options.outputRequestWidth / w, (float) options.outputRequestHeight / h);
                if (scale < 1) {
                    cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, (int) (w * scale)), Math.max(1, (int) (h * scale)), true);
                }
            }
            File file = File.createTempFile("cropped", "." + options.outputCompressFormat.name().toLowerCase(), getCacheDir());
            try (OutputStream out = new FileOutputStream(file)) {
                // Quality is fixed at 90, where the library takes outputCompressQuality from the
                // options.
                cropped.compress(options.outputCompressFormat, 90, out);
            }
            result.putExtra("CROP_IMAGE_EXTRA_RESULT", new CropImage.ActivityResult(Uri.fromFile(file), null));
            setResult(RESULT_OK, result);
        } catch (IOException | RuntimeException e) {
            result.putExtra("CROP_IMAGE_EXTRA_RESULT", new CropImage.ActivityResult(null, e));
            setResult(ERROR_RESULT, result);
        }
        finish();
    }
}
