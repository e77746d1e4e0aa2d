/*
 * Reads a whole text asset through AssetManager.open and FileUtils.readText; a missing asset
 * reaches the caller as an IOException.
 */
package com.zenleren.woshare.utils;

import android.content.Context;

import com.zq.common.file.FileUtils;

import java.io.IOException;

/** 资源文件读取 */
public class File {

    /** 读取 assets 下的文本文件 (UTF-8) */
    public static String getFromAssetsFoString(Context context, String assetName) throws IOException {
        return FileUtils.readText(context.getAssets().open(assetName));
    }
}
