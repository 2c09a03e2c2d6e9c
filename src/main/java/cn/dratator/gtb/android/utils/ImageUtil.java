/*
 * Shrinks a picture file in two passes, first a power-of-two subsample while decoding and then an
 * exact scale, and writes the result as a new JPEG file. Any step that fails hands back the source
 * path, so the caller can still use the original.
 */
package cn.dratator.gtb.android.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 上传前压缩图片
 */
public class ImageUtil {

    /**
     * 把图片缩小到不超过 maxWidth x maxHeight（保持比例），存成 JPEG 放到 Constants.CACHE_PATH_IMAGE，
     * 返回新文件的路径；读不出图片或写不了文件时返回原路径
     */
    public static String dealImage(String sourcePath, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only the image size, so no pixels are allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(sourcePath, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return sourcePath;
        }
        int sampleSize = 1;
        // Doubles the sample while the halved image still covers both limits. A 4000x3000 picture
        // with a 1000x1000 limit stops at 2 and decodes at 2000x1500; the scale below, 0.5, then
        // makes it 1000x750.
        while (options.outWidth / (sampleSize * 2) >= maxWidth && options.outHeight / (sampleSize * 2) >= maxHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(sourcePath, options);
        if (bitmap == null) {
            return sourcePath;
        }
        // The scale is capped at 1, so a smaller picture is only recompressed, never enlarged.
        float scale = Math.min(1f, Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight()));
        if (scale < 1f) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            // createScaledBitmap can return the same bitmap, which must not be recycled while it
            // is still in use.
            if (scaled != bitmap) {
                bitmap.recycle();
            }
            bitmap = scaled;
        }
        File dir = new File(Constants.CACHE_PATH_IMAGE);
        dir.mkdirs();
        File target = new File(dir, "deal_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(target);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            return target.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            return sourcePath;
        } finally {
            bitmap.recycle();
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
