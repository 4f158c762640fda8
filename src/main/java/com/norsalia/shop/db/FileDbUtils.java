/*
 * Stores strings in app-private files named by key, written and read as UTF-8. The single shared
 * instance holds no state, so every call goes straight to the file.
 */
package com.norsalia.shop.db;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * 以应用私有文件保存的键值数据，一个 key 一个文件
 */
public class FileDbUtils {
    private static FileDbUtils instance;

    private FileDbUtils() {
    }

    /**
     * Synchronized so two threads calling it first cannot each create an instance.
     */
    public static synchronized FileDbUtils getInstance() {
        if (instance == null) {
            instance = new FileDbUtils();
        }
        return instance;
    }

    /**
     * 读取 key 对应的内容，没有时返回空串
     */
    public String load(Context context, String key) {
        try (FileInputStream in = context.openFileInput(key)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // read returns -1 at end of file, which ends the loop; an empty file yields an empty
            // string, the same result as a missing one.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // 文件不存在或读取失败
            return "";
        }
    }

    /**
     * 保存 key 对应的内容（覆盖原有的）；写不进去时只丢掉这次保存
     */
    public void save(Context context, String key, String value) {
        // MODE_PRIVATE truncates any existing file, so the whole value replaces the old content.
        try (FileOutputStream out = context.openFileOutput(key, Context.MODE_PRIVATE)) {
            out.write(value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
