/*
 * Image loader for the album picker. It loads album files by their path, and plain URLs, into
 * image views with Glide.
 */
package cn.dratator.gtb.android.base.ui;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.AlbumLoader;

public class MediaLoader implements AlbumLoader {
    @Override
    public void load(ImageView imageView, AlbumFile albumFile) {
        load(imageView, albumFile.getPath());
    }

    @Override
    public void load(ImageView imageView, String url) {
         Glide.with(imageView.getContext()).load(url).into(imageView);
    }
}
