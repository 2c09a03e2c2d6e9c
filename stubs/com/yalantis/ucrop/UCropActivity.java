// Stand-in for the uCrop library (com.yalantis.ucrop), which no registry serves: crops the source image to the aspect ratio around its centre, scales it within the maximum size and writes it to the destination, without showing a screen.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class UCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        Uri output = in.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try {
            crop(in, output);
            // Only the output URI is returned, unlike uCrop, which also adds the crop's aspect
            // ratio, size and offsets.
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        } catch (IOException e) {
            // No error extra is set, unlike uCrop, which puts the throwable for UCrop.getError.
            setResult(UCrop.RESULT_ERROR);
        }
        finish();
    }

    private static void crop(Intent in, Uri output) throws IOException {
        Uri input = in.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        // Only a file path is read, unlike uCrop, which also loads content URIs.
        Bitmap source = BitmapFactory.decodeFile(input.getPath());
        if (source == null) {
            throw new IOException("Cannot decode " + input);
        }
        int width = source.getWidth();
        int height = source.getHeight();
        float ratioX = in.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0);
        float ratioY = in.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0);
        if (ratioX > 0 && ratioY > 0) {
            // The largest centred rectangle of the wanted ratio.
            if (width * ratioY > height * ratioX) {
                width = Math.max(1, Math.round(height * ratioX / ratioY));
            } else {
                height = Math.max(1, Math.round(width * ratioY / ratioX));
            }
        }
        Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2,
                (source.getHeight() - height) / 2, width, height);
        int maxX = in.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0);
        int maxY = in.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0);
        if (maxX > 0 && maxY > 0 && (width > maxX || height > maxY)) {
            float scale = Math.min((float) maxX / width, (float) maxY / height);
            cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(width * scale)),
                    Math.max(1, Math.round(height * scale)), true);
        }
        File file = new File(output.getPath());
        File dir = file.getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        boolean png = file.getName().toLowerCase().endsWith(".png");
        try (OutputStream out = new FileOutputStream(file)) {
            if (!cropped.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out)) {
                throw new IOException("Cannot write " + output);
            }
        }
    }
}
