package com.zq.common.file;

public class FileUtils {
}
