/*
 * Stand-in for PictureSelector 2.x (no registry serves it): the camera and the album are devices,
 * so this plain picker lists the image files in the app's external Pictures folder
 * (getExternalFilesDir(DIRECTORY_PICTURES)) and returns the tapped one as the result: a list of
 * one LocalMedia in PictureConfig.EXTRA_RESULT_SELECTION. With enableCrop it sets cutPath to a
 * copy of the file, with compress it sets compressPath to a copy (of the crop when there is one)
 * and marks it compressed.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PictureSelectorActivity extends Activity {
    private final List<File> images = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File[] files = dir == null ? null : dir.listFiles();
        List<String> names = new ArrayList<>();
        if (files != null) {
            Arrays.sort(files);
            for (File f : files) {
                String n = f.getName().toLowerCase();
                if (n.endsWith(".jpg") || n.endsWith(".jpeg") || n.endsWith(".png") || n.endsWith(".webp")) {
                    images.add(f);
                    names.add(f.getName());
                }
            }
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(getIntent().getBooleanExtra(PictureSelectionModel.EXTRA_CAMERA, false) ? "拍照" : "相册");
        title.setPadding(30, 30, 30, 30);
        root.addView(title);
        TextView empty = new TextView(this);
        empty.setText("没有图片");
        empty.setPadding(30, 30, 30, 30);
        root.addView(empty);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setEmptyView(empty);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pick(images.get(position));
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    private void pick(File file) {
        Intent in = getIntent();
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        try {
            String source = file.getAbsolutePath();
            if (in.getBooleanExtra(PictureSelectionModel.EXTRA_CROP, false)) {
                source = copy(file, "crop_");
                media.setCutPath(source);
            }
            if (in.getBooleanExtra(PictureSelectionModel.EXTRA_COMPRESS, false)) {
                media.setCompressPath(copy(new File(source), "compress_"));
                media.setCompressed(true);
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(media);
        setResult(RESULT_OK, new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, result));
        finish();
    }

    private String copy(File file, String prefix) throws IOException {
        File out = new File(getCacheDir(), prefix + System.currentTimeMillis() + "_" + file.getName());
        Files.copy(file.toPath(), out.toPath());
        return out.getAbsolutePath();
    }
}
